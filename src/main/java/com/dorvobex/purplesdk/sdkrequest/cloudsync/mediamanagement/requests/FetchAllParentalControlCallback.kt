/*
 * Adapts the cloud's reply to a fetch of all parental controls: a list reply is filtered to
 * ParentalControlModel items and passed to PMMParentalControlRequest.updateParentalControlList,
 * while a null or non-list reply, or an error, passes an empty list.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import callback.SdkResponseCallback
import com.dorvobex.purplesdk.sdkmodels.ParentalControlModel

class FetchAllParentalControlCallback constructor(
    private val request: PMMParentalControlRequest) :
    SdkResponseCallback {
    override fun onSdkResponse(response: Any?) {
        var list :List<ParentalControlModel> ?= null
       response?.let { groupList->
           val castList = groupList as? List<*>
           // Non-matching elements are dropped, so a list holding none of them still gives an
           // empty, non-null list.
           list = castList?.filterIsInstance<ParentalControlModel>()
           list?.let {
               PMMParentalControlRequest.updateParentalControlList(request,it)
           }
       }
        if (list == null){
            PMMParentalControlRequest.updateParentalControlList(request, emptyList())
        }

    }

    override fun onSdkError(t: Throwable) {
        PMMParentalControlRequest.updateParentalControlList(request, emptyList())

    }

    override fun onSdkToken(token: String) {
    }
}
