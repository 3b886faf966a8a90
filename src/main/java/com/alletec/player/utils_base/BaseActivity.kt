/*
 * Base activity that the app's screens extend, giving them a full-screen, locale-wrapped window,
 * shared loader and progress dialogs, header clock and logo setup, and fragment helpers. onCreate
 * must run first: it creates the loader, registers the fragment callbacks and starts observing
 * cloud-delete results. A logout flow clears stored credentials and then, through view-model
 * LiveData, routes to device activation, key login or a connection check, which opens either the
 * user playlist or the login screen. Two Rx subscriptions are kept in fields: the timer is
 * restarted on each resume and disposed on pause, and both are disposed in finish and onDestroy.
 */
package com.alletec.player.utils_base

import io.reactivex.rxjava3.core.Observable as RxTimerSource
import io.reactivex.rxjava3.disposables.Disposable
import com.bumptech.glide.load.engine.DiskCacheStrategy as CacheStrategy
import com.bumptech.glide.request.RequestOptions as ImageRequestOptions
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alletec.player.utils.SmoothScrollByBehavior
import android.app.ProgressDialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Interpolator
import android.widget.ImageView
import android.widget.TextView
import app.animation.ImageLoader
import com.bumptech.glide.Glide
import app.extensions.applyCaptionLayout
import app.extensions.applyTitleLayout
import app.extensions.applyTopMargin
import app.extensions.formatDayMonth
import app.extensions.formatTimeOfDay
import app.extensions.isNullOrBlank
import app.extensions.isNullOrNul
import app.extensions.showToast
import app.extensions.startNewTvLoginOption
import app.extensions.startUserPlaylist
import app.player.dialogs.CommonDialog
import app.settings.PlatformUtils
import app.settings.PreferenceKey
import com.dorvobex.iptv.lite.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.alletec.player.models.OptionListModel
import com.alletec.player.utils.AppConfig
import com.alletec.player.utils.AppPreferences
import com.alletec.player.utils.AppPreferences2
import com.alletec.player.utils.ComponentFactory
import com.alletec.player.utils.LocaleManager
import com.alletec.player.utils.Logger
import com.alletec.player.utils.MessageDialog
import com.alletec.player.utils.SineInterpolator
import com.alletec.player.viewmodels.AccountViewModel
import com.alletec.player.viewmodels.LoginViewModel
import com.alletec.player.viewmodels.PlaylistViewModel
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.system.exitProcess
import ly.count.android.sdk.Countly
import scheduler.looper.LooperSchedulers
import org.koin.androidx.viewmodel.ext.android.viewModel

open class BaseActivity : FragmentActivity() {
    /**
     * Created by startPollingTimer on each resume; set back to null after disposal on pause,
     * finish and destroy.
     */
    private var timerDisposable: Disposable? =   null
    /**
     * Set by setupHeaderData and disposed in finish and onDestroy.
     */
    private var headerDisposable: Disposable? =   null
    /**
     * Stays null until initLoader runs in onCreate, so the loader methods do nothing before that
     * because they use safe calls.
     */
    private var loader: MessageDialog? =    null
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var animator: ImageLoader
    /**
     * Points to this activity once onCreate has run; null before.
     */
    var appContext: Context? =    null
    var isFlagged: Boolean = false
    /**
     * Uses the runtime class, so each subclass logs under its own simple name.
     */
    val TAG: String = javaClass.simpleName
    /**
     * Read once, when the activity object is constructed.
     */
    var settings : AppPreferences = AppPreferences.get()
    protected var progressDialog: ProgressDialog? =    null


    /**
     * Koin lazy delegate: the view model is resolved on first access, not at construction.
     */
    val settingsViewModel by viewModel<AccountViewModel>()
    private val mainViewModel by viewModel<PlaylistViewModel>()
    private val optionViewModel by viewModel<LoginViewModel>()
    /**
     * Seeded from the stored preference at construction; loadUserProfile later replaces it with
     * the active profile's pin once its callback runs.
     */
    private var  parentalPin: String? =   AppPreferences2.instance.getString(PreferenceKey.KEY_PARENTAL_CONTROL_PWD)
    /**
     * Makes observeSessionState add its LiveData observers only once per instance, while the
     * logout request itself is still sent on every call.
     */
    private var sessionObserversAdded: Boolean = false

    /* * * * * *   *
    * PROGRESS
    * * * * * * */
    private fun startPollingTimer(){
        // Disposing the previous timer first means repeated resumes never leave two timers
        // running.
        timerDisposable?.let { it.dispose(); timerDisposable = null }
        // 3 second timer whose result is ignored; disposed on pause, finish and destroy
        timerDisposable = RxTimerSource.timer(3000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(LooperSchedulers.mainThread())
            .subscribe {}
    }
    /**
     * Dismisses only a dialog that is showing; the field keeps its reference afterwards.
     */
    fun dismissProgressDialog() {
        if (progressDialog?.isShowing == true){progressDialog?.dismiss()}
    }
    fun liteShowProgressDialog(loaderText: String? =   null) {
        // Every call dismisses any dialog still showing before building a new one and
        // overwriting the field.
        dismissProgressDialog()
        progressDialog =  ProgressDialog(this, R.style.ProgressDialogTheme)
        progressDialog?.setMessage(loaderText ?: getString(R.string.loading_message))
        progressDialog?.setProgressStyle(  ProgressDialog.STYLE_SPINNER  )
        progressDialog?.isIndeterminate =  true
        // Back press cannot close this dialog, so a caller must call dismissProgressDialog.
        progressDialog?.setCancelable(false)
        progressDialog?.show()
    }

    /* * * * * *   *
     * LOGOUT
     * * * * * * */
    fun observeSessionState(isShowLoader:  Boolean) {
        cancelLoader()
        // Sent before the once-only guard, so each call triggers a new logout.
        settingsViewModel.logout(isShowLoader)
        if (sessionObserversAdded) return
        sessionObserversAdded = true
        // On true, the stored email and password are cleared, user info rows are deleted, and the
        // next step is chosen. On false, the loader is hidden and an error toast is shown.
        settingsViewModel.logoutDoneLive.observe(this) { val res: Boolean = it
            if(res){
                AppPreferences2.instance.run {
                    putValue(PreferenceKey.LoginUserEmail,  "")
                    putValue(PreferenceKey.LoginUserPassword,  "")
                }
                hideLoader()
                PurpleSDK.db.xstreamUserInfo()
                    .deleteAllOnMainThread() {  }

                // A stored activation code takes priority over the activated flag. Both view-model
                // calls report through the observers below, which end in loadConnections.
                if(AppPreferences2.instance.getString( PreferenceKey.KEY_ACTIVATION_CODE,  "") != ""){
                    optionViewModel.activateDevice(AppPreferences2.instance.getString( PreferenceKey.KEY_ACTIVATION_CODE), resources.getString(R.string.login_message))
                }
                else if (AppPreferences2.instance.getBoolean(PreferenceKey.KEY_DEVICE_ACTIVATED, false)) {
                    optionViewModel.macKeyLogin("1234",  resources.getString(R.string.login_message), "Splash Setting Logout")

                } else {
                    loadConnections()}
            }else{
                hideLoader()
                this.showToast(resources.getString(R.string.error_message))
            }

        }
        optionViewModel.run {
            // The result value is not inspected: any emission from either LiveData leads straight
            // to loadConnections.
            deviceCodeResultLive.observe(this@BaseActivity) { onDeviceCodeResult(it) }
            macKeyResultLive.observe(this@BaseActivity) { onMacKeyResult(it) }
        }
    }

    private fun onMacKeyResult(result: Any?) {
        loadConnections()
    }

    private fun onDeviceCodeResult(result: Any?) {
        loadConnections()
    }

    /**
     * Reads all saved connections asynchronously. A non-empty list opens the user playlist; an
     * empty or null list opens the login option screen, and finishAffinity closes this task's
     * activities.
     */
    fun loadConnections(){
        PurpleSDK.db.connection().getAllConnections {
            val list = it
            if(!list.isNullOrEmpty()){
                startUserPlaylist(false)
            }else{
                this@BaseActivity.startNewTvLoginOption(true)
                this@BaseActivity.finishAffinity()
            }
        }
    }

    /**
     * Type 19 sets a fixed subtitle. Type 3 returns without change when remove-ads is not
     * purchased and the device is a TV. Type 2 always returns. Every other type shows the option
     * name, and the view is hidden when isNullOrNul holds. For example, type 2 leaves whatever
     * text was there before.
     */
    fun bindOption(option: OptionListModel) {
        val txtSubTitle = findViewById<TextView>(R.id.txt_sub_title)
        if (option.type == 19){
            txtSubTitle?.text = this.resources.getString(R.string.option_subtitle)
            return
        }
        if (option.type == 3) { if (!AppPreferences2.instance.getBoolean(
                PreferenceKey.KEY_REMOVE_ADS_PURCHASED) && PlatformUtils.isTvDevice()
        ) { return } }
        if(option.type == 2){ return }
        txtSubTitle?.visibility =   if (option.name.isNullOrNul()) View.GONE else View.VISIBLE
        txtSubTitle?.setText(option.name)
    }

    /**
     * Same visibility rule as bindOption, but with no type checks.
     */
    fun setTitleText(title: String) {
        val txtSubTitle = findViewById<TextView>(R.id.txt_sub_title)
        txtSubTitle?.visibility =   if (title.isNullOrNul()) View.GONE else View.VISIBLE
        txtSubTitle?.setText(title)
    }

    /**
     * Hidden on non-TV devices. On TV, the config's legal message is rendered as HTML, using
     * compact mode on API 24 and above and the older overload below that.
     */
    fun showLegalMessage(textView: TextView) {
        if (!PlatformUtils.isTvDevice())  { textView.visibility = View.GONE
        } else { textView.visibility = View.VISIBLE
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { textView.setText(
                Html.fromHtml(
                    settings.getConfig().legal_msg,
                    Html.FROM_HTML_MODE_COMPACT
                )
            ) } else { textView.setText(Html.fromHtml(settings.getConfig().legal_msg)) }

            // TV layouts additionally get the caption layout.
            if(settings.isTvLayout()){ textView.applyCaptionLayout()   }
        }
    }



    /* * *   *
     * User profile and cloud delete result
     *  * * * * */
    fun loadUserProfile() {
        // The callback is asynchronous, so parentalPin keeps its constructor value until it runs.
        // With no active profile, the pin is read from preferences again.
        PurpleSDK.db.userProfile().getActivateProfile {
            it?.run{
                parentalPin =  it.parentalPin ?: ""
            }?:run{ parentalPin =  AppPreferences2.instance.getString(PreferenceKey.KEY_PARENTAL_CONTROL_PWD)  }
        }
        // A null value shows a generic error. A PSCloudError with code 8 shows the cloud message,
        // and any other code shows the generic one. Any other non-null value counts as success:
        // user info is deleted and the user is routed as in loadConnections.
        mainViewModel.cloudDelete.observe(this@BaseActivity) {
            val data = it
            if (data != null) {
                if (data is PSCloudError) {
                    hideLoader()
                    val error: PSCloudError = data
                    if (error.errorCode == 8) {
                        showToast(resources.getString(R.string.cloud_error_message), 0)
                    } else {
                        showToast(resources.getString(R.string.error_message), 0)
                    }
                } else {
                    hideLoader()
                    PurpleSDK.db.xstreamUserInfo()
                        .deleteAllOnMainThread() {  }
                    // Same routing as loadConnections, with the branch order reversed.
                    PurpleSDK.db.connection().getAllConnections {
                        val list = it
                        if (list.isNullOrEmpty()) {
                            startNewTvLoginOption( true)
                                finishAffinity()
                        } else {
                                startUserPlaylist(false)
                        }
                    }

                }
            } else {
                hideLoader()
                showToast(resources.getString(R.string.error_message))
            }
        }
    }

    fun showExitDialog(){
        CommonDialog.Builder()
            .withTitle(getString(R.string.exit_title) )
            .withMessage(getString(R.string.exit_message))
            .withButton1(getString(R.string.exit_confirm) ) {
                // finishAffinity closes this task's activities, and exitProcess(0) then ends the
                // whole process.
                finishAffinity()
                exitProcess(0)
            }
            .withButton2(getString(R.string.exit_cancel) ) {  }
            .create(this)
    }

    /* * *   *
     * LOADER
     *  * * * * */
    fun showLoader(loaderText: String = getString(R.string.loading_message), isCancellable: Boolean = true)  {
        loader?.showMessage(loaderText, isCancellable)
    }
    /**
     * Each Pair holds a button label and the action run when that button is clicked.
     */
    fun showConfirmDialog(
        title: String,
        message: String,
        positiveAction: Pair<String, () -> Unit>,
        negativeAction: Pair<String, () -> Unit>) {
        CommonDialog.Builder()
            .withTitle(title)
            .withMessage(message)
            .withButton1(positiveAction.first,positiveAction.second)
            .withButton2(negativeAction.first,negativeAction.second)
            .create(this)
    }

    fun hideLoader() { loader?.dismissSafely()    }

    fun cancelLoader() { loader?.showIfAlive()    }

    /* * * * * *   *
     * LIFECYCLE OVERRIDES
     * * * * * * * */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appContext = this
        // On non-TV devices the background view becomes the content. Later layouts added through
        // attachContentView call addContentView, so they stack on top of it.
        if (!PlatformUtils.isTvDevice()) {
            val backgroundView = BaseBackgroundView(this)
            setContentView(backgroundView.createView())
        }
        // The window is set up before the loader and animator. loadUserProfile runs last and
        // starts the cloud-delete observer.
        setupStatusBar()
        initLoader()
        animator = ComponentFactory.create()
        // The true argument makes the callbacks also report nested child fragments.
        supportFragmentManager.registerFragmentLifecycleCallbacks(animator, true)
        loadUserProfile()

    }
    fun setupStatusBar(){
        // Any exception is printed and swallowed, so a failure here leaves the activity running
        // with its default window setup.
        try {
            // Display cutout mode exists only from API 28, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val layoutParams = window.attributes
                layoutParams.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                )
            }
            // Content is drawn behind the system bars, which are then hidden through the insets
            // controller.
            WindowCompat.setDecorFitsSystemWindows(window, false)
            val insetsController =
                WindowCompat.getInsetsController(window, window.decorView)
            insetsController.hide(WindowInsetsCompat.Type.systemBars())
            insetsController.systemBarsBehavior = 2
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * On TV layouts, margins and title layouts are adjusted first. The date and time are then set
     * immediately and kept current by the subscription. The emission "update_time_format_setting"
     * refreshes only the date; any other string is shown as the time text, so an emission of
     * "10:45" sets txtTime to "10:45".
     */
    fun setupHeaderData(){

        if (settings.isTvLayout()){
            findViewById<ImageView>(R.id.img_header)?.applyTopMargin()
            findViewById<TextView>(R.id.txt_header_title)?.applyTitleLayout()
            findViewById<TextView>(R.id.txt_header_subtitle)?.applyTitleLayout()

            findViewById<ImageView>(R.id.img_logo)?.applyTopMargin()
            findViewById<ImageView>(R.id.img_logo_secondary)?.applyTopMargin()

        }
        val txtDate: TextView? = findViewById(R.id.txt_date)
        val txtTime: TextView? = findViewById(R.id.txt_time)

        txtDate?.text = formatDayMonth()
        txtTime?.text = formatTimeOfDay(System.currentTimeMillis())
        headerDisposable = settings.headerTimeUpdates().subscribe {
                val timeDispose = it
                TAG
                "setHeaderData: timeDispose: $it"
                when (timeDispose) {
                    "update_time_format_setting" -> txtDate?.text = formatDayMonth()
                    else -> txtTime?.text = timeDispose
                }
            }
    }
    /**
     * Repeats the TV layout adjustments of setupHeaderData without the header image, then shows
     * the fixed version text only on TV.
     */
    fun setupVersionLabel(){

        if (settings.isTvLayout()){
            findViewById<TextView>(R.id.txt_header_title)?.applyTitleLayout()
            findViewById<TextView>(R.id.txt_header_subtitle)?.applyTitleLayout()

            findViewById<ImageView>(R.id.img_logo)?.applyTopMargin()
            findViewById<ImageView>(R.id.img_logo_secondary)?.applyTopMargin()

        }
        val tvVersion = findViewById<TextView>(R.id.txt_version)
        tvVersion?.run {
             if (!PlatformUtils.isTvDevice())  { visibility = View.GONE
            } else { visibility = View.VISIBLE
                 text = "V 1.0"
            }
        }
    }
    /**
     * Adds the view at full size on top of the existing content. On non-TV screens other than the
     * splash class, the config logo is loaded into both logo views when app_img is true and
     * app_logo is not blank.
     */
    fun attachContentView ( view: View  ) {
        addContentView(view, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )    )
        if( !PlatformUtils.isTvDevice()) {
            // Compares the fully qualified class name with the SPLASH_ACTIVITY constant.
            if( javaClass.name == BaseBackgroundView.SPLASH_ACTIVITY){} else {
              // Each image is limited to 500 pixels and disk-cached in both its source and
              // transformed forms.
              if (settings.getConfig().app_img && !settings.getConfig().app_logo.isNullOrBlank()){
                  findViewById<ImageView>(R.id.img_logo)?.let {
                      it.let { imgView ->
                          Glide.with(this@BaseActivity)
                                  .load(  settings.getConfig().app_logo)
                              .apply(ImageRequestOptions.overrideOf(500))
                                  .diskCacheStrategy(CacheStrategy.ALL)
                                  .into(imgView)

                      }
                  }

                  findViewById<ImageView>(R.id.img_logo_secondary)?.let {
                      it.let { imgView ->
                          Glide.with(this@BaseActivity)
                              .load(settings.getConfig().app_logo)
                              .apply(ImageRequestOptions.overrideOf(500))
                              .diskCacheStrategy(CacheStrategy.ALL)
                              .into(imgView)

                      }
                  }
              }

        }   }


    }
    fun initLoader() {  loader = MessageDialog(this)    }
    fun updateLoaderText(loaderText: String)   {   loader?.updateText(loaderText)  }
    /**
     * Both subscriptions are released before finishing. Because the fields are nulled, the repeat
     * in onDestroy has nothing left to dispose.
     */
    override fun finish() {
        headerDisposable?.let { it.dispose(); headerDisposable = null }
        timerDisposable?.let { it.dispose(); timerDisposable = null }
        super.finish()
    }
    /**
     * Each resource lookup then goes through the locale manager's wrapped context; a null base is
     * passed on unchanged.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(
            if (newBase != null) LocaleManager.instance.wrapContext(newBase) else null
        )
    }
    override fun onDestroy() {
        headerDisposable?.let { it.dispose(); headerDisposable = null }
        timerDisposable?.let { it.dispose(); timerDisposable = null }
        super.onDestroy()
    }
    override fun onPause() {
        timerDisposable?.let { it.dispose(); timerDisposable = null }
        super.onPause()
    }
    /**
     * The config is reloaded when AppConfig has a non-positive width or height, so a width of 0
     * triggers a reload. The timer is then restarted.
     */
    override fun onResume() {
        super.onResume()
        with( AppConfig.instance ) {
            if ( width  <=  0   || height <=  0   ){  settings.loadConfig(this@BaseActivity)   }
        }
        startPollingTimer()
    }
    open override fun onStart() {
        super.onStart()
        LocaleManager.instance.wrapContext(this)
        // Countly's onStart here is paired with its onStop in onStop.
        Countly.sharedInstance().onStart(this)
    }
    override fun onStop() {
        super.onStop()
        Countly.sharedInstance().onStop()
    }

    /* * * * * *   *
     * FRAGMENTS
     * * * * * * * */
    fun addFragment(fragment: Fragment, containerId: Int) {
        Logger.instance.logErrorWithTag(TAG,"addFragment:  simpleName=" + fragment.javaClass.simpleName + " ")
        supportFragmentManager.run {   beginTransaction().run {
                add(containerId, fragment, fragment.javaClass.simpleName)
                commit()
            }
        }
    }

    /**
     * The back stack entry is named after the fragment's simple name, so back press restores the
     * previous fragment in this container.
     */
    fun replaceFragment(fragment: Fragment, containerId: Int) {
        supportFragmentManager.run {   beginTransaction().run {
                replace(containerId, fragment, fragment.javaClass.simpleName)
                addToBackStack(fragment.javaClass.simpleName)
                commit()
            }
        }
    }

    /* * * * * *   *
     * SCREEN CONTROL
     * * * * * * * */
    fun keepScreenOn() {
        // Takes effect only while this window is visible; clearKeepScreenOn removes the flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
    fun clearKeepScreenOn() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /* * * * * *   *
     * LAYOUT TRANSITIONS
     * * * * * * * */
    val interpolatorProvider: SmoothScrollByBehavior = object : SmoothScrollByBehavior  {
        // Returns 0 for any pair of positions.
        override fun configSmoothScrollByDuration(fromPosition: Int, toPosition: Int): Int {
            return 0
        }
        override fun configSmoothScrollByInterpolator(fromPosition: Int, toPosition: Int): Interpolator {
            // A new SineInterpolator is built on every call.
            return SineInterpolator()
        }
    }
}
