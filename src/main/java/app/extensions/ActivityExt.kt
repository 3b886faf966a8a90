/*
 * Launches the app's screens from an Activity through extension functions. Each one builds an
 * explicit Intent with the extras and task flags its target screen reads, then starts it directly
 * or through an ActivityResultLauncher when the caller wants a result back. Large objects travel
 * one of two ways. Some are turned into Gson JSON strings, while others are stored in the shared
 * AppPreferences base-model slot before launch, so the target reads them from there and each such
 * launch replaces the model stored before. Other helpers read typed Parcelable and Serializable
 * extras across API levels and slide views in and out.
 */
package app.extensions

import compat.CompatToast
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StringRes
import app.settings.PreferenceKey
import com.google.gson.Gson
import com.dorvobex.iptv.lite.AppResources
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdkmodels.models.Vod
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.activities.AddDeviceQRCodeActivity
import com.alletec.player.activities.AddProfileActivity
import com.alletec.player.activities.CatchupDetailActivity
import com.alletec.player.activities.ChooseProfileActivity
import com.alletec.player.activities.DashboardNewActivity
import com.alletec.player.activities.FetchDataActivityOld as FetchDataActivity
import com.alletec.player.activities.LiveTvActivity
import com.alletec.player.activities.LoginActivity
import com.alletec.player.activities.LoginOptionActivity
import com.alletec.player.activities.DashboardActivity as MainActivity
import com.alletec.player.activities.MovieDetailsActivity
import com.alletec.player.activities.MovieSeriesListActivity
import com.alletec.player.activities.NewTVLoginOptionActivity
import com.alletec.player.activities.PlayerActivity
import com.alletec.player.activities.PlaylistActivity
import com.alletec.player.activities.PurchaseActivity
import com.alletec.player.activities.PurpleLoginActivity
import com.alletec.player.activities.SearchActivity
import com.alletec.player.activities.SeriesDetailActivity
import com.alletec.player.activities.SeriesDetailsNewActivity
import com.alletec.player.activities.SettingsNewActivity
import com.alletec.player.activities.ShowDetailActivity
import com.alletec.player.activities.SplashActivity
import com.alletec.player.activities.UserPlaylistActivity
import com.alletec.player.models.FetchDataModel
import com.alletec.player.models.PlayerModel
import com.alletec.player.utils.AppPreferences
import com.alletec.player.utils.AppPreferences2 as SharedPrefs
import com.alletec.player.utils.connectionInfo
import com.alletec.player.utils.setBaseModel
import com.alletec.player.utils.tab
import com.alletec.player.utils.Logger
import java.io.Serializable

const val TAG = "ActivityExt"

/**
 * The Vod travels as a Gson JSON string under "VOD_MODEL", so the detail screen must parse it
 * back. The other four values go as plain string extras, nullable ones included.
 */
fun Activity.startMovieDetails( movieId: String, extension: String?, user: String?, type: String?,modelVOD: Vod){
    val intent = Intent(this, MovieDetailsActivity::class.java)
    intent.putExtra("MOVIE_ID", movieId)
    intent.putExtra("CONTAINER_EXTENSION_ID", extension)
    intent.putExtra("USER_AGENT",user)
    intent.putExtra("STREAM_TYPE",type)
    intent.putExtra("VOD_MODEL",Gson().toJson(modelVOD))
    startActivity(intent)
}
/**
 * Uses the same extras as startMovieDetails, but launches through the given launcher so the detail
 * screen's result reaches the caller's registered callback.
 */
fun Activity.startMovieDetailsForResult( movieId: String, extension: String?, user: String?, type: String?,modelVOD:Vod,activityLauncherResult: ActivityResultLauncher<Intent>){
    val intent = Intent(this, MovieDetailsActivity::class.java)
    intent.putExtra("MOVIE_ID", movieId)
    intent.putExtra("CONTAINER_EXTENSION_ID", extension)
    intent.putExtra("USER_AGENT",user)
    intent.putExtra("STREAM_TYPE",type)
    intent.putExtra("VOD_MODEL",Gson().toJson(modelVOD))
    activityLauncherResult.launch(intent)
}
/**
 * The stream type is sent as its toString() text. A non-null baseModel is written to the shared
 * AppPreferences slot and flagged with isFromDashboard, so the list screen knows to read it.
 */
fun Activity.startMovieSeriesList(streamType:PSStreamType,baseModel:BaseModel?=null){
    val intent = Intent(this, MovieSeriesListActivity::class.java)
    intent.putExtra("STREAM_TYPE", streamType.toString())
    if (baseModel != null){
        intent.putExtra("isFromDashboard", true)
        AppPreferences.getInstance().setBaseModel(baseModel)
    }
    this.startActivity(intent)
}
/**
 * CLEAR_TOP only changes anything when the target already sits in this task's back stack; the
 * screens above it are then finished instead of a second copy being pushed.
 */
fun Activity.startNewTvLoginOption(isFinishActivity:Boolean=false){
    val intent = Intent(this, NewTVLoginOptionActivity::class.java)
    if (isFinishActivity){
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }
    startActivity(intent)
}
fun Activity.startPlayer(whatFrom:String,baseModel: BaseModel?,playerModelData:PlayerModel?,streamId: String,seriesseasons:Int){
    Logger.logErrorWithTag("PlayerLaunchX","data1: ${playerModelData?.media_info}, ${playerModelData?.stream_type}, ${playerModelData?.media_info}")
    Logger.logErrorWithTag("PlayerLaunchX","data2: $baseModel")

    val intent = Intent(this, PlayerActivity::class.java)
    intent.putExtra("whatfrom", whatFrom)
    // The model is written to the shared slot even when it is null, before launch, so
    // PlayerActivity reads whatever this call stored.
    AppPreferences.getInstance().setBaseModel(baseModel)
    intent.putExtra("PLAYER_MODEL",playerModelData)
    intent.putExtra("Stream_ids", streamId)
    // "seriesseasons" is a Boolean that is true only when whatFrom is the literal text "whatfrom",
    // while the Int parameter of that name travels under "position". For example, whatFrom "movie"
    // with 3 sends seriesseasons=false and position=3.
    intent.putExtra("seriesseasons", whatFrom=="whatfrom")
    intent.putExtra("position", seriesseasons)
    startActivity(intent)
}
fun Activity.startPlaylist(isFromSetting:Boolean,isValidateCode:Boolean=false){
    val intent = Intent(this, PlaylistActivity::class.java)
    intent.putExtra("isFromSetting", isFromSetting)
    intent.putExtra("isValidateCode", isValidateCode)
    // CLEAR_TASK together with NEW_TASK makes the playlist screen the root of a fresh task and
    // finishes every activity in the current one, so Back from it leaves the app.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}
/**
 * The block runs on the intent before launch, so callers add their own extras, for example
 * startPurchase { putExtra("key", 1) }.
 */
fun Activity.startPurchase(block:Intent.()->Unit){
    val intent = Intent(this, PurchaseActivity::class.java)
    block(intent)
    startActivity(intent)
}
fun Activity.startPurpleLogin(isFinish:Boolean=false,loginType:Int=6){
    val intent = Intent(this, PurpleLoginActivity::class.java)
    if (isFinish){
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }
    // loginType is always sent, taking the default when the caller passes none.
    intent.putExtra("loginType",loginType)
    startActivity(intent)
}
fun Activity.startSearch(stream:PSStreamType){
    // Sends the stream type as its enum name string.
    startActivity(
        Intent(this, SearchActivity::class.java).putExtra("STREAM_TYPE", stream.name)
    )
}
/**
 * Only the id goes in the intent. The model goes through the shared AppPreferences slot and
 * overwrites any model stored earlier.
 */
fun Activity.startSeriesDetail(seriesId:String,baseModel:BaseModel){
    val intent = Intent(this, SeriesDetailActivity::class.java)
    intent.putExtra("SERIES_ID", seriesId)
    AppPreferences.getInstance().setBaseModel(baseModel)
    startActivity(intent)
}
fun Activity.startSeriesDetailsNew(streamId:String,baseModel: BaseModel){
    val intent = Intent(this, SeriesDetailsNewActivity::class.java)
    // The newer series screen reads the id under "STREAM_ID_X", not "SERIES_ID" as
    // startSeriesDetail uses.
    intent.putExtra("STREAM_ID_X", streamId)
    AppPreferences.getInstance().setBaseModel(baseModel)
    startActivity(intent)
}
/**
 * Uses the same hand-off as startSeriesDetailsNew, but the screen's result returns through the
 * caller's launcher.
 */
fun Activity.startSeriesDetailsNewForResult(streamId:String,baseModel: BaseModel,activityResult:ActivityResultLauncher<Intent>){
    val intent = Intent(this, SeriesDetailsNewActivity::class.java)
    intent.putExtra("STREAM_ID_X", streamId)
    AppPreferences.getInstance().setBaseModel(baseModel)
    activityResult.launch(intent)
}
fun Activity.startSettings(isFromDashboard:Boolean=false,isFrom:Int=-1){
    val intent = Intent(this, SettingsNewActivity::class.java)
    // isFrom is put only when it is zero or more, so the default -1 leaves the extra out and the
    // settings screen uses its own default. For example, 2 sends 2 and -1 sends nothing.
    if (isFrom > -1){
        intent.putExtra("isFrom",isFrom)
    }
    intent.putExtra("isFromDashboard",isFromDashboard)
    startActivity(intent)
}

fun Activity.startSplash(){
    val intent = Intent(this, SplashActivity::class.java)
    // If a SplashActivity already exists in this task, it is brought forward and everything above
    // it is finished.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    startActivity(intent)
}
fun Activity.startSplashNewTask(isFinish:Boolean){
    val intent = Intent(this, SplashActivity::class.java)
    // Only when isFinish is true does the splash become the root of a new, cleared task; false
    // just pushes it onto the current stack.
    if (isFinish){
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    startActivity(intent)
}
fun Activity.startUserPlaylist(isFromSetting:Boolean){
    val intent = Intent(this, UserPlaylistActivity::class.java)
    intent.putExtra("isFromSetting", isFromSetting)
    // Applies the same fresh-task flags as startPlaylist, but with no condition, so every call
    // clears the current task.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}
fun Activity.openWifiSettings(){
    val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
    startActivity(intent)
}

/**
 * On API 33 and up, the class-checked overload is used, which returns null for a stored value of
 * another class; below that, the deprecated untyped call is used. The function is inline so that
 * reified T can supply the Class object.
 */
inline fun <reified T : android.os.Parcelable> Intent.getParcelableIntentExtra(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this.getParcelableExtra(key, T::class.java)
    } else {
        @Suppress("DEPRECATION") this.getParcelableExtra(key)
    }
}
/**
 * This is the Bundle counterpart of getParcelableIntentExtra and chooses the overload by the same
 * API 33 check.
 */
inline fun <reified T : android.os.Parcelable> Bundle.getParcelableFromBundle(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this.getParcelable(key, T::class.java)
    } else {
        @Suppress("DEPRECATION") this.getParcelable(key)
    }
}
inline fun <reified T : Serializable> Intent.getSerializableIntentExtra(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this.getSerializableExtra(key, T::class.java)
    } else {
        // Below API 33 the value is cast with as T?, so a stored Serializable of another type
        // throws ClassCastException here, whereas API 33 and up returns null for it.
        @Suppress("DEPRECATION") this.getSerializableExtra(key) as T?
    }
}
inline fun <reified T : Serializable> Bundle.getSerializableFromBundle(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this.getSerializable(key, T::class.java)
    } else {
        // Has the same API split as getSerializableIntentExtra, so a mismatched type throws on
        // older devices and yields null on newer ones.
        @Suppress("DEPRECATION") this.getSerializable(key) as T?
    }
}


fun Context.showPrimaryToast(){
    // Shows the app's default toast message through showToast.
    showToast(getString(AppResources.StringRes.default_toast_message))


}

/**
 * Moves the view left by its own width while fading, so it ends fully past its left edge; a width
 * of 400 gives translationX -400. A view not yet laid out has width 0 and only fades.
 */
fun View.slideOutAndHide(duration: Long = 300) {
    this.animate()
        .translationX(-this.width.toFloat())  // Slide out to the left
        .alpha(0f)  // Fade out
        .setDuration(duration)
        .withEndAction {
            // Resetting after hiding puts the view back at rest with full alpha, so later
            // showAndSlideIn calls or plain VISIBLE changes start from a known state.
            this.hideAndReset()
        }
}
fun View.hideAndReset() {
    this.visibility = View.GONE
    this.translationX = 0f
    this.alpha = 1f
}

fun View.showAndSlideIn(duration: Long = 300) {
    // Offset and alpha are set before VISIBLE so the first drawn frame is already off-screen and
    // transparent, with no flash at the rest position.
    this.translationX = -this.width.toFloat()  // Start from completely outside the left edge
    this.alpha = 0f  // Start with alpha 0
    this.visibility = View.VISIBLE
    this.animate()
        .translationX(0f)  // Slide back to original position
        .alpha(1f)  // Fade in
        .setDuration(duration)
        .start()
}


fun Activity.startAddDeviceQrCode(isFinish:Boolean){
    val intent = Intent(this, AddDeviceQRCodeActivity::class.java)
    // Only when isFinish is true does the QR screen start as the root of a new, cleared task.
    if (isFinish){
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    startActivity(intent)
}
fun Activity.startAddProfileForResult(isProfile:ConnectionInfoModel?,addProfileLauncher:ActivityResultLauncher<Intent>){
    val intent = Intent(this, AddProfileActivity::class.java)
    // The model goes as Gson JSON, and a null model serializes to the text "null", which the
    // add-profile screen must accept.
    intent.putExtra("playlist_model", Gson().toJson(isProfile))
    addProfileLauncher.launch(intent)
}
fun Activity.startCatchupDetail(streamType:PSStreamType,baseModel:BaseModel?=null,position: Int=0){
    val intent = Intent(this, CatchupDetailActivity::class.java)
    // The stream type is put as the object itself rather than its text, unlike startLiveTv, so the
    // catch-up screen must read it back as a serializable value.
    intent.putExtra("STREAM_TYPE", streamType)
    if (baseModel != null){
        intent.putExtra("isFromDashboard", true)
        AppPreferences.getInstance().setBaseModel(baseModel)
    }
    this.startActivity(intent)
}
fun Activity.startLiveTv(streamType:PSStreamType,baseModel: BaseModel?=null){
    val intent = Intent(this, LiveTvActivity::class.java)
    // The stream type goes as text, like startMovieSeriesList; a non-null model also marks the
    // launch as from the dashboard.
    intent.putExtra("STREAM_TYPE", streamType.toString())
    if (baseModel != null){
        intent.putExtra("isFromDashboard", true)
        AppPreferences.getInstance().setBaseModel(baseModel)
        // The live screen opens on the last played channel: the channel handed on becomes that.
        (baseModel as? LiveChannel)?.streamId?.let { SharedPrefs.putValue(PreferenceKey.KEY_LAST_PLAYED_STREAM_ID, it) }
    }
    this.startActivity(intent)
}
fun Activity.startChooseProfile(appData:AppPreferences,showPlaylistScreen:Boolean=false){
    val uid = appData.connectionInfo.uid
    StringBuilder().append("launchChooseProfileActivity: isConnectionInfoModel: ").append(uid)
    // The stored connection info goes as Gson JSON under "playlist_model", along with the flag
    // that tells the profile screen whether to show the playlist screen.
    startActivity(
        Intent(this, ChooseProfileActivity::class.java)
            .putExtra("playlist_model", Gson().toJson(appData.connectionInfo))
            .putExtra("show_playlist_screen",showPlaylistScreen)
    )
}
fun Activity.startHomeByLayoutSetting(isFinish:Boolean){
    val appData=AppPreferences.getInstance()
    // Any tab value other than L1 or L2 is rewritten to "L1", and this call opens MainActivity,
    // the same screen later calls open for "L1".
    val intent = if (appData.tab.equals("L1", ignoreCase = true)){
        Intent(this,MainActivity::class.java)
    } else if (appData.tab.equals("L2", ignoreCase = true)){
        Intent(this, DashboardNewActivity::class.java)
    }else {
        appData.tab = "L1"
        Intent(this, MainActivity::class.java)
    }
    // CLEAR_TOP is added only when isFinish is set, after the target is chosen.
    if (isFinish) intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    this.startActivity(intent)

}
fun Activity.startHomeByThemeFlag(isFinish:Boolean){
    // The home screen follows the stored new-theme boolean rather than the layout tab used by
    // startHomeByLayoutSetting.
    val intent = if (SharedPrefs.getBoolean(PreferenceKey.KEY_IS_NEW_THEME))
        Intent(this, DashboardNewActivity::class.java)
    else Intent(this, MainActivity::class.java)

    // setFlags replaces any flags rather than adding to them. CLEAR_TASK works only alongside
    // NEW_TASK, and the pair starts home as the only activity of a new task.
    if (isFinish) intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
    this.startActivity(intent)
}
fun Activity.startShowDetail(streamType:PSStreamType,baseModel:BaseModel?=null){
    val intent = Intent(this, ShowDetailActivity::class.java)
    // Like startCatchupDetail, this puts the stream type object itself, so the show screen reads
    // it as a serializable value.
    intent.putExtra("STREAM_TYPE", streamType)
    if (baseModel != null){
        intent.putExtra("isFromDashboard", true)
        AppPreferences.getInstance().setBaseModel(baseModel)
    }
    this.startActivity(intent)
}
fun Activity.openInExternalPlayer(packageName: String,url: String){
    val intent = Intent(Intent.ACTION_VIEW)
    intent.setPackage(packageName)
    intent.setDataAndType(Uri.parse(url), "video/*")
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    try {
        startActivity(intent)
    }catch (e:Exception){
        // If the package is missing or has no matching activity, startActivity throws, and the
        // exception message is shown after the localized failure text.
        this.showToast("${getString(AppResources.StringRes.external_player_launch_failed)}  ${e.message}")
    }
}
fun Activity.startFetchData(fetchDataModel: FetchDataModel,isFinish: Boolean,activityLauncherResult: ActivityResultLauncher<Intent>?=null){
    val intent = Intent(this, FetchDataActivity::class.java)
    // CLEAR_TOP is added only on isFinish. Putting the model through putExtra means FetchDataModel
    // must be Parcelable or Serializable.
    if (isFinish)intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    intent.putExtra("FETCH_DATA_MODEL",fetchDataModel)
    // With a launcher the fetch screen's result returns to the caller; without one it is a plain
    // start whose result is discarded.
    if (activityLauncherResult!=null)activityLauncherResult.launch(intent)
    else startActivity(intent)


}
fun Activity.startLogin(isFromPlaylist:Boolean,isFinish:Boolean,loginType:Int,openFrom:String,activityLauncherResult: ActivityResultLauncher<Intent>?=null){
    val intent = Intent(this, LoginActivity::class.java)
    if (isFinish)intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    intent.putExtra("isFromPlaylist",isFromPlaylist)
    intent.putExtra("loginType",loginType)
    intent.putExtra("isFrom",openFrom)
    // The launcher choice works as in startFetchData: a result comes back only when a launcher is
    // passed.
    if (activityLauncherResult != null)activityLauncherResult.launch(intent)
    else startActivity(intent)


}
fun Activity.startLoginWithPlaylist(isFromPlaylist:Boolean,isFinish:Boolean,loginType:Int,openFrom:String,isProfile:ConnectionInfoModel?=null){
    val intent = Intent(this, LoginActivity::class.java)
    if (isFinish)intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    intent.putExtra("isFromPlaylist",isFromPlaylist)
    intent.putExtra("loginType",loginType)
    intent.putExtra("isFrom",openFrom)
    // Sends the same extras as startLogin plus the profile as Gson JSON, which is the text "null"
    // when no profile is given. It always uses a plain start, so no result returns.
    intent.putExtra("playlist_model", Gson().toJson(isProfile))
    startActivity(intent)


}
fun Activity.startLoginOption(isFromPlaylist:Boolean,isFinishActivity:Boolean){
    val intent = Intent(this, LoginOptionActivity::class.java)
    // CLEAR_TOP only on isFinishActivity, so an existing LoginOptionActivity in this task is
    // reused and the screens above it are closed.
    if (isFinishActivity)intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    intent.putExtra("isFromPlaylist",isFromPlaylist)
    startActivity(intent)


}

/** Opens the playlist list, where the user picks the playlist to switch to (PlaylistDialog). */
fun switchPlaylist(activity: Activity, isFromSetting: Boolean) = activity.startUserPlaylist(isFromSetting)
