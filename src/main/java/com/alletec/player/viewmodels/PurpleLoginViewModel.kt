/*
 * Reports whether the signed-in SDK user account is active by looking up the stored user row for
 * the current access token.
 */
package com.alletec.player.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.alletec.player.utils_base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PurpleLoginViewModel : BaseViewModel() {

    private val purpleLoginAccountActivated = MutableLiveData<Boolean?>()
    val purpleAccountActivatedLiveData: LiveData<Boolean?> = purpleLoginAccountActivated

    fun isPurpleUserAccountActivated(): Job {
        return viewModelScope.launch(Dispatchers.Main) {
           val pUser = PurpleSDK.db.pUser().getUserByToken(PurpleSDK.purpleUserAccessToken)
            // True only when a row exists and its status is 1. A missing row gives false, so this
            // method never publishes null.
            purpleLoginAccountActivated.value = (pUser!=null && pUser.status==1)
        }
    }




}
