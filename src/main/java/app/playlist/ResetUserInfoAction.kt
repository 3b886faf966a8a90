/*
 * When invoked, sets both the given user info's connectionId and the session's current connection
 * uid to 1.
 */
package app.playlist

import com.dorvobex.purplesdk.sdkmodels.entity_models.XstreamUserInfoModel

class ResetUserInfoAction(private val userInfo: XstreamUserInfoModel, private val session: PurpleSyncManager) {
    operator fun invoke() {
        userInfo.connectionId = 1L
         session.psData.connectionInfoModel.uid = 1L
    }
}
