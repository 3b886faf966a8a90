package com.alletec.player.utils_base

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.MutableLiveData
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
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

    /** The device's network as the queries read it: online searches go to the panel. */
    fun networkState(): NetworkState = NetworkState()

    class NetworkState {
        /** True when the active network reaches the internet (ConnectivityManager); false without one. */
        fun isOnline(): Boolean {
            val manager = PurpleSDK.sdkContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
    }
}
