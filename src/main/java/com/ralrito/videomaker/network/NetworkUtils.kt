/*
 * Reports whether the activity has an active network that is currently connected, and returns
 * false when there is no active network.
 */
package com.ralrito.videomaker.network

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager

fun isNetworkConnected(activity: Activity): Boolean {
    val connectivityManager =
        activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnected
}
