/*
 * Stand-in for Tencent MMKV. The served AAR is native code that does not load in the JVM host, and
 * the app only calls initialize, which sets up MMKV's root folder.
 */
package com.tencent.mmkv

import android.content.Context
import java.io.File

object MMKV {
    private var rootDir: String? = null

    @JvmStatic
    fun initialize(context: Context): String {
        val dir = File(context.filesDir, "mmkv").apply { mkdirs() }
        rootDir = dir.absolutePath
        return dir.absolutePath
    }

    @JvmStatic
    fun getRootDir(): String? = rootDir
}
