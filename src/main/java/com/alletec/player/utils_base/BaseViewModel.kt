package com.alletec.player.utils_base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alletec.player.utils.AppPreferences

open class BaseViewModel : ViewModel() {
    val className: String? = this.javaClass.simpleName
    var appPreferences: AppPreferences = AppPreferences.instance

    /** The log tag: the view model's class name. */
    val TAG: String = this.javaClass.simpleName

    fun logTag(): String = TAG

    fun appSettings(): AppPreferences = appPreferences

    fun settings(): AppPreferences = appPreferences

    /** True while a query of this view model runs; screens show their loader meanwhile. */
    val isLoading = MutableLiveData<Boolean>()

    fun showLoading() = isLoading.postValue(true)

    fun hideLoading() = isLoading.postValue(false)

    /** Clears the loading state before and after a query. */
    fun resetState() = hideLoading()
}
