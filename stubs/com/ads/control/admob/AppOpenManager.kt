/*
 * Stand-in for the ad library's app-open ad manager (not served). It follows the activities and the
 * process as the real one does, but there is no ad to show on resume.
 */
package com.ads.control.admob

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver

class AppOpenManager private constructor() : Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    var isShowingAd = false
    var application: Application? = null
    var appResumeAdId: String? = null
    var splashAdId: String? = null
    val disabledActivities: MutableList<Class<*>> = ArrayList()
    var currentActivity: Activity? = null
        private set

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) { currentActivity = activity }
    override fun onActivityResumed(activity: Activity) { currentActivity = activity }
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity === activity) currentActivity = null
    }

    companion object {
        private val shared by lazy { AppOpenManager() }

        @JvmStatic
        fun getInstance(): AppOpenManager = shared
    }
}
