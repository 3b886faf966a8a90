package com.alletec.player.utils_base

import androidx.lifecycle.ViewModel
import com.alletec.player.utils.AppPreferences

open class BaseViewModel : ViewModel() {
    val className: String? = this.javaClass.simpleName
    var appPreferences: AppPreferences = AppPreferences.instance

    /** The log tag: the view model's class name. */
    val TAG: String = this.javaClass.simpleName

    fun logTag(): String = TAG

    fun appSettings(): AppPreferences = appPreferences
}
