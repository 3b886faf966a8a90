package com.dorvobex.purplesdk.sdkcore

import app.ads.AdService
import app.config2.StreamUrlBuilder
import analytics.Analytics
import util.isNullOrEmptyString
import prefs.ConfigCache
import prefs.PSPreferenceKey
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.Uri
import com.google.gson.Gson
import com.dorvobex.imdbscrapper.PScrapper
import com.dorvobex.purplesdk.sdkcore.manager.AIContentManager
import com.dorvobex.purplesdk.sdkcore.manager.CloudRecordingDownloadManager
import com.dorvobex.purplesdk.sdkcore.manager.RecordingManager
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel
import com.dorvobex.purplesdk.sdkmodels.ConfigModel
import com.dorvobex.purplesdk.sdkmodels.Episodes
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.OpenSubtitleItem
import com.dorvobex.purplesdk.sdkmodels.OpenSubtitlesUrl
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.PSCountryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannelForSc
import com.dorvobex.purplesdk.sdknums.PSCodeModeConfigurations
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMMParentalControlRequest
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMMParentalControlRequest.FetchAllParentalControlFromCloudMediaMBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMMParentalControlRequest.UpdateParentalControlToCloudMediaMBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudLoginRequest.AccessProfileMediaMUserBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudLoginRequest.ChangeProfileImageMediaMUserBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudLoginRequest.ChangeProfileParentalPinMediaMUserBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudLoginRequest.ChangeProfilePinMediaMUserBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudLoginRequest.CreateDefaultProfileMediaMUserBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudLoginRequest.CreateProfileMediaMUserBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudLoginRequest.DeleteProfileMediaMUserBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudLoginRequest.GetAllAvatarBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudLoginRequest.GetAllProfilesMediaMUserBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudLoginRequest.GetProfileByProfileIdMediaMUserBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudLoginRequest.LoginMediaMUserBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudLoginRequest.RegisterMediaMUserBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudLoginRequest.RenameProfileMediaMUserBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudPlaylistRequest
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudPlaylistRequest.DeleteHistoryFromCloudMediaMBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudPlaylistRequest.FetchAllFavFromCloudMediaMBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudPlaylistRequest.FetchAllHistoryFromCloudMediaMBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudPlaylistRequest.UpdateBulkFavouriteToCloudMediaMBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudPlaylistRequest.UpdateFavouriteToCloudMediaMBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudPlaylistRequest.UpdateHistoryToCloudMediaBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests.PUDeviceRequest.ActivateDeviceCUserBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests.PUDeviceRequest.AddDeviceCUserBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests.PUDeviceRequest.DeleteDeviceCUserBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests.PUDeviceRequest.FetchDevicesListCUserBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests.PUDeviceRequest.FetchPlanListCloudBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests.PULoginRequest.ChangePasswordCloudUserBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests.PULoginRequest.DeleteAccountCloudUserBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests.PULoginRequest.ForgetPasswordCloudUserBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests.PULoginRequest.LoginCloudUserBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests.PULoginRequest.RegisterCloudUserBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests.PULoginRequest.ResetPasswordCloudUserBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests.PUPlaylistRequest.DeletePlaylistCloudUserBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests.PUPlaylistRequest.GetPlaylistCloudUserBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests.PUPlaylistRequest.UploadPlaylistCloudUserBuilder
import com.dorvobex.purplesdk.sdkrequest.requests.PSAuthRequest.AuthBuilder
import com.dorvobex.purplesdk.sdkrequest.requests.PSCodeModeConfigurationsRequest
import com.dorvobex.purplesdk.sdkrequest.requests.PSConfigRequest
import com.dorvobex.purplesdk.sdkrequest.requests.PSConfigRequest.ConfigRequestBuilder
import com.dorvobex.purplesdk.sdkrequest.requests.PSDbRequest
import com.dorvobex.purplesdk.sdkrequest.requests.PSFetchDataRequest
import com.dorvobex.purplesdk.sdkrequest.requests.PSFetchDataRequest.FetchRequestBuilder
import com.dorvobex.purplesdk.sdkrequest.requests.PSLoginRequest.ActivateDeviceLoginBuilder
import com.dorvobex.purplesdk.sdkrequest.requests.PSLoginRequest.CodeLoginBuilder
import com.dorvobex.purplesdk.sdkrequest.requests.PSLoginRequest.DnsLoginBuilder
import com.dorvobex.purplesdk.sdkrequest.requests.PSLoginRequest.LoginWithCodeBuilder
import com.dorvobex.purplesdk.sdkrequest.requests.PSLoginRequest.M3ULoginBuilder
import com.dorvobex.purplesdk.sdkrequest.requests.PSLoginRequest.MacKeyLoginBuilder
import com.dorvobex.purplesdk.sdkrequest.requests.PSLoginRequest.OneStreamLoginBuilder
import com.dorvobex.purplesdk.sdkrequest.requests.PSLoginRequest.QrCodeLoginBuilder
import com.dorvobex.purplesdk.sdkrequest.requests.PSLoginRequest.UserIdPinBuilder
import com.dorvobex.purplesdk.sdkrequest.requests.PSLoginRequest.XstreamLoginBuilder
import com.dorvobex.purplesdk.sdkrequest.requests.PSParseDataRequest.ParseDataBuilder
import com.dorvobex.purplesdk.sdkrequest.requests.PSSwitchPlaylistRequest.SwitchPlaylistBuilder
import com.dorvobex.purplesdk.sdkrequest.requests.PSVpnRequest
import okhttp3.HttpUrl.Companion.toHttpUrl
import java.io.File
import org.koin.java.KoinJavaComponent
import org.koin.java.KoinJavaComponent.inject























































        // ========== PLAYLIST MANAGEMENT ==========

        /**
         * Switch active playlist
         */
        fun switchPlaylist(uid: Long): SwitchPlaylistBuilder {
            ensureInitialization()
            return SwitchPlaylistBuilder(uid)
        }

        /**
         * Upload playlist to cloud
         */
        fun uploadPlaylistToCloud(): UploadPlaylistCloudUserBuilder {
            ensureInitialization()
            return UploadPlaylistCloudUserBuilder()
        }

        /**
         * Get all local and cloud playlists
         */
        fun getAllLocalAndCloudPlayList(): GetPlaylistCloudUserBuilder {
            ensureInitialization()
            return GetPlaylistCloudUserBuilder()
        }

        /**
         * Delete playlist
         */
        fun deletePlayList(playlistId: String?, uId: Long): DeletePlaylistCloudUserBuilder {
            ensureInitialization()
            return DeletePlaylistCloudUserBuilder(playlistId, uId)
        }

















        /**
         * Get fav content
         */
        fun fetchFavouritesFromCloud(): FetchAllFavFromCloudMediaMBuilder {
            ensureInitialization()
            return FetchAllFavFromCloudMediaMBuilder()
        }

        /**
         * Get history content
         */
        fun fetchHistoryFromCloud(): FetchAllHistoryFromCloudMediaMBuilder {
            ensureInitialization()
            return FetchAllHistoryFromCloudMediaMBuilder()
        }
        /**
         * updates favourite to cloud
         */
        fun updateFavourite(): UpdateFavouriteToCloudMediaMBuilder {
            ensureInitialization()
            return UpdateFavouriteToCloudMediaMBuilder()
        }
        /**
         * updates bulk favourites to cloud
         */
        fun updateBulkFavourite(): UpdateBulkFavouriteToCloudMediaMBuilder {
            ensureInitialization()
            return UpdateBulkFavouriteToCloudMediaMBuilder()
        }
        /**
         * updates history to cloud
         */
        fun updateHistory(): UpdateHistoryToCloudMediaBuilder {
            ensureInitialization()
            // The builder is an inner class, so each call creates a new outer request object to
            // own it.
            return PMediaMCloudPlaylistRequest().UpdateHistoryToCloudMediaBuilder()
        }
        /**
         * Delete history from cloud
         */
        fun deleteHistory(): DeleteHistoryFromCloudMediaMBuilder {
            ensureInitialization()
            // Each call builds a separate outer request object.
            return PMediaMCloudPlaylistRequest().DeleteHistoryFromCloudMediaMBuilder()
        }




        /**
         * Returns the manager object directly, with no initialization check, so it works before
         * initialize.
         */
        fun aiSearch(): AIContentManager {
            return AIContentManager
        }


























        /**
         * For search subtitle
         * @param omdbApiKey
         */

        fun searchSubtitle(
            context: Activity,
            openSubtitlesUrl: OpenSubtitlesUrl,
            omdbApiKey: String = "YOUR_OMDB_API_KEY",
            hSuccessListener: (Int, List<OpenSubtitleItem>) -> Unit,
            hErrorListener: (PSCloudError) -> Unit
        ) {
            ensureInitialization()
            PMediaMCloudPlaylistRequest().searchSubtitle(
                context,
                openSubtitlesUrl,
                omdbApiKey,
                hSuccessListener,
                hErrorListener
            )
        }

        /**
         * For download subtitle
         * @param openSubtitleItem
         * @param streamId
         */

        fun downloadSubtitle(
            openSubtitleItem: OpenSubtitleItem,
            streamId: String,
            resultSuccess: (String) -> Unit,
            resultFailed: (Throwable) -> Unit,
        ) {
            ensureInitialization()
            // The context is non-null after ensureInitialization, so subtitles go under the app's
            // private files directory.
            val subtitleDir = getSdkContext()?.filesDir
            // The file name is built from two item fields, so "English" and "movie.srt" give
            // filesDir/English-movie.srt. Either field can contain path segments, which is why the
            // result is checked before use.
            val subtitleFile = File(
                subtitleDir,
                "${openSubtitleItem.languageName}-${openSubtitleItem.subFileName}",
            )
            // A name that escapes filesDir is reported through resultFailed, not thrown, and no
            // download starts.
            if (!isInsideDirectory(subtitleFile, subtitleDir)) {
                resultFailed(IllegalArgumentException("Invalid subtitle file name"))
                return
            }
            val outputSubtitleUri = Uri.fromFile(subtitleFile)
            return PMediaMCloudPlaylistRequest().downloadSubtitleInternal(
                getSdkContext(),
                openSubtitleItem,
                streamId,
                outputSubtitleUri,
                resultSuccess,
                resultFailed
            )
        }


        /**
         * Checks that a file resolves inside a base directory, after ".." and symlinks are
         * resolved. When baseDir is null, File("") resolves to the process working directory, so
         * the check is made against that instead.
         */
        private fun isInsideDirectory(file: File, baseDir: File?): Boolean {
            val base = (baseDir ?: File("")).canonicalFile
            val target = file.canonicalFile
            // The trailing separator is trimmed and then added back, so "/data/files2/x" does not
            // match base "/data/files". The base directory itself also fails, because a path must
            // continue past "/data/files/". Example: "/data/files/../x" becomes "/data/x" and is
            // rejected.
            return target.path.startsWith(base.path.trimEnd(File.separatorChar) + File.separator)
        }

        // ========== VPN FUNCTIONALITY ==========




        // ========== SERVICE ACCESS METHODS ==========

        /**
         * Get recording service instance (database management)
         * @return RecordingManager instance
         */
        fun getRecordingManager(): RecordingManager {
            // No initialization check is made, so the object is returned even before initialize.
            return RecordingManager
        }


    }
}
