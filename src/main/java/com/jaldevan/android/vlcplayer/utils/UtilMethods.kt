package com.jaldevan.android.vlcplayer.utils

import android.util.Log

object UtilMethods {
    /** Debug log under the caller's tag; the EPG views trace focus and scroll through it. */
    @JvmStatic
    fun LogMethod(tag: String, message: String) {
        Log.d(tag, message)
    }
}
