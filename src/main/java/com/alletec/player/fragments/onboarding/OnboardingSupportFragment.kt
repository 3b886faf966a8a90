/*
 * Runs a three-page onboarding screen whose pages are a device-type choice, a language list and an
 * "All set!" page. onCreateView inflates one layout, looks up every view, fills pageTitles with
 * three fixed English titles, saves a device type at once and builds the language grid.
 * onViewCreated either resets state and waits for the first pre-draw to start the logo step, or
 * restores the page index and animation flags from the saved Bundle. mLogoAnimationFinished blocks
 * all page moves until the logo step ends. After that, runEnterAnimation shows the current page,
 * and nextPage or previousPage slide the title and continue views out and back in, swapping the
 * page-specific panes in between. Subclasses supply the header, content, footer and page
 * descriptions.
 */
package com.alletec.player.fragments.onboarding

import adapters.LanguageAdapter
import com.alletec.player.activities.getLanguages
import com.alletec.player.activities.setMobileDevice
import com.dorvobex.iptv.lite.AppResources
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.alletec.player.activities.OnBoardingActivity
import com.alletec.player.common.DeviceChecker
import com.alletec.player.models.LanguageModel
import com.alletec.player.utils.AppPreferences2
import com.alletec.player.utils.LocaleManager
import com.alletec.player.utils_base.BaseFragment
import com.airbnb.lottie.LottieAnimationView
import leanback.LeanbackResources
import app.settings.PlatformUtils
import app.settings.PreferenceKey
import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.leanback.widget.PagingIndicator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale

/**
 * Implements View.OnClickListener so that bindNavigationViews can register the fragment on the
 * skip, back and next text views. Page moves go through mNavigationListener,
 * mNavigationKeyListener and the option click handlers.
 */
abstract class OnboardingSupportFragment : BaseFragment(), View.OnClickListener {

    /**
     * Read once in onCreate from the "startup_device_select" intent extra; it is false when the
     * extra is absent.
     */
    var startupDeviceSelect = false
    /**
     * Assigned in onCreate. mNavigationListener uses it to set the result and finish the host.
     */
    var onBoardingActivity: OnBoardingActivity? = null

    /**
     * Shows the views of the current page without animation.
     */
    @SuppressLint("RestrictedApi")
    fun initCurrentPage() {
        // The logo view is hidden because page content takes its place; the icon is shown only
        // when mIconResId is nonzero.
        mLogoView!!.visibility = View.GONE
        if (mIconResId != 0) {
            mIconView!!.setImageResource(mIconResId)
            mIconView!!.visibility = View.VISIBLE
        }

        val view = view
        // The inflater is cloned with the theme wrapper when applyThemeWrapper found one, so
        // subclass views inflate with the onboarding theme.
        val inflater = themedInflater(LayoutInflater.from(context))

        // The header container keeps its layout visibility unless createHeaderView returns a view.
        // The content and footer containers below follow the same rule.
        val headerContainer =
            view!!.findViewById<View>(AppResources.ViewIds.headerContainer) as ViewGroup
        val headerView = createHeaderView(inflater, headerContainer)
        if (headerView != null) {
            headerContainer.visibility = View.VISIBLE
            headerContainer.addView(headerView)
        }

        val contentContainer =
            view.findViewById<View>(AppResources.ViewIds.contentContainer) as ViewGroup
        // The content view receives the current page title, so a subclass can build different
        // content per page.
        val contentView =
            createContentView(inflater, contentContainer, getPageTitle(mCurrentPageIndex))
        if (contentView != null) {
            contentContainer.visibility = View.VISIBLE
            contentContainer.addView(contentView)
        }

        val footerContainer =
            view.findViewById<View>(AppResources.ViewIds.footerContainer) as ViewGroup
        val footerView = createFooterView(inflater, footerContainer)
        if (footerView != null) {
            footerContainer.visibility = View.VISIBLE
            footerContainer.addView(footerView)
        }

        // requireViewById throws if the id is missing, where the findViewById lookups above return
        // null instead.
        view.requireViewById<View>(AppResources.ViewIds.pageContainer).visibility = View.VISIBLE
        view.requireViewById<View>(AppResources.ViewIds.contentContainer).visibility = View.VISIBLE

        // The indicator is set up only for more than one page; with the three fixed titles it
        // always gets a count of 3.
        if (getPageCount() > 1) {
            mPageIndicator?.setPageCount(getPageCount())
            mPageIndicator?.onPageSelected(mCurrentPageIndex, false)
        }

        // On the last page (index 2 of 3) the start and skip buttons are shown. On any other page
        // the indicator is revealed instead.
        if (mCurrentPageIndex == getPageCount() - 1) {
            mStartButton!!.visibility = View.VISIBLE
            mSkipButton!!.visibility = View.VISIBLE
        } else {
            mPageIndicator?.visibility = View.VISIBLE
        }

        // Each update call compares the title against its own fixed string, ignoring case. The
        // three fixed titles therefore make exactly one of the device-type, language and all-set
        // panes visible.
        applyPageTitle(getPageTitle(mCurrentPageIndex))
        updateDeviceTypeVisibility(getPageTitle(mCurrentPageIndex))
        updateLanguageVisibility(getPageTitle(mCurrentPageIndex))
        updateAllSetVisibility(getPageTitle(mCurrentPageIndex))
        // The text is set even though onCreateView hid this view, so it is ready if the view is
        // made visible later.
        mSubtitleView!!.text = getPageDescription(mCurrentPageIndex)
    }

    /**
     * Called when the onboarding process reaches its end.
     */
    open fun onFinishFragment() {}

    /**
     * Runs the enter animation unless it has already finished.
     */
    fun startEnterAnimation() {
        // Passing false means runEnterAnimation returns right after initCurrentPage when the enter
        // animation already finished, for example after a restore. The page is then redrawn
        // without replaying the animation.
        runEnterAnimation(false /* with_logo */)
    }

    /**
     * Called when page transition happens.
     *
     * @param newPosition      The new visible page index.
     * @param previousPosition Previous visible page index.
     */
    open fun onPageChanged(newPosition: Int, previousPosition: Int) {}

    /**
     * Returns the description for the given page.
     */
    abstract fun getPageDescription(index: Int): CharSequence?

    /**
     * Inflates a view which is set as the content pane for the given page title.
     */
    abstract fun createContentView(
        inflater: LayoutInflater?, container: ViewGroup?,
        title: CharSequence?,
    ): View?

    /**
     * Inflates a view which is set as the content of the footer pane of the onboarding screen.
     */
    abstract fun createFooterView(inflater: LayoutInflater?, container: ViewGroup?): View?

    /**
     * Inflates a view which is set as the content of the header pane of the onboarding screen.
     */
    abstract fun createHeaderView(inflater: LayoutInflater?, container: ViewGroup?): View?

    /**
     * Returns the number of pages contained by this onboarding screen.
     */
    fun getPageCount(): Int {
        // This depends on pageTitles, which onCreateView fills. Before that the count is 0, so
        // checks against getPageCount() - 1 compare with -1.
        return pageTitles.size
    }

    /**
     * Returns the title for the given page.
     */
    fun getPageTitle(index: Int): String {
        // Throws IndexOutOfBoundsException for any index outside 0 until getPageCount().
        return pageTitles[index]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host must be an OnBoardingActivity; the cast throws ClassCastException otherwise.
        onBoardingActivity = requireActivity() as OnBoardingActivity

        val activity = onBoardingActivity
        if (activity != null) {
            val intent = activity.intent
            // A missing extra yields false.
            startupDeviceSelect = intent.getBooleanExtra("startup_device_select", false)
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // This must run before themedInflater so that the clone picks up the wrapper built here.
        applyThemeWrapper()
        val themedInflater = themedInflater(inflater)

        val root: ViewGroup = themedInflater.inflate(
            AppResources.LayoutIds.onboardingFragment,
            container, false
        ) as ViewGroup


        // The version label is visible only in debug mode, and only with a fixed string.
        val versionTv = root.requireViewById<TextView>(AppResources.ViewIds.versionText)


        if (!PlatformUtils.isDebugMode()) {
            versionTv.visibility = View.GONE

        } else {
            versionTv.visibility = View.VISIBLE

            val version = "V 1.0"

            versionTv.text = version

        }

        // mLtr decides how D-pad left and right map to previous and next page in
        // mNavigationKeyListener.
        mLtr = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_LTR

        // Page indicator
        mPageIndicator = root.findViewById<View>(AppResources.ViewIds.pageIndicator) as PagingIndicator

        mPageIndicator?.setOnClickListener(mNavigationListener)
        mPageIndicator?.setOnKeyListener(mNavigationKeyListener)

        // Controls and buttons
        mStartButton = root.findViewById(AppResources.ViewIds.startButton)
        mSkipButton = root.findViewById(AppResources.ViewIds.skipButton)

        mStartButton?.setOnClickListener(mNavigationListener)
        mSkipButton?.setOnClickListener(mNavigationListener)

        mStartButton?.setOnKeyListener(mNavigationKeyListener)
        mSkipButton?.setOnKeyListener(mNavigationKeyListener)

        // Icon
        mIconView = root.findViewById(AppResources.ViewIds.icon)

        mLogoView = root.findViewById(AppResources.ViewIds.logo)

        // Title and description
        mTitleView = root.findViewById(AppResources.ViewIds.title)

        mSubtitleView = root.findViewById(AppResources.ViewIds.description)

        // The description view starts hidden; later code still updates its text.
        mSubtitleView!!.visibility = View.GONE


        mContinueButton = root.findViewById(AppResources.ViewIds.continueButton)
        defaultDeviceTypeView = root.findViewById(AppResources.ViewIds.deviceTypeView)
        languageSelectView = root.findViewById(AppResources.ViewIds.languageSelectView)
        sdkErrorRview = root.findViewById(AppResources.ViewIds.allSetView)
        allSetlottie = root.findViewById(AppResources.ViewIds.allSetLottie)

        // Clearing first keeps a recreated view at three titles instead of appending more. These
        // strings are matched literally in applyPageTitle and the three update methods, so
        // renaming one means changing those matches too.
        pageTitles.clear()

        pageTitles.add("Device Type")
        pageTitles.add("Select Language")
        pageTitles.add("All set!")

        // Style attributes
        if (mTitleColorSet) {
            mTitleView!!.setTextColor(mTitleColor)
        }

        if (mDescriptionColorSet) {
            mSubtitleView!!.setTextColor(mDescriptionColor)
        }

        if (mDotBackgroundColorSet) {
            mPageIndicator?.setDotBackgroundColor(mDotBackgroundColor)
        }

        if (mArrowColorSet) {
            mPageIndicator?.setArrowColor(mArrowColor)
        }

        if (mArrowBackgroundColorSet) {
            mPageIndicator?.setArrowBackgroundColor(mArrowBackgroundColor)
        }

        if (mButtonTextSet) {
            (mStartButton as Button?)!!.text = mButtonText
        }

        val context = context

        // translationOffset lives in the companion object, so it is computed once for all
        // instances. It is 60 dp times scaledDensity; at 2.0 that gives 120 px.
        if (translationOffset == 0) {
            translationOffset =
                (TRANSLATION_DP * context!!.resources.displayMetrics.scaledDensity).toInt()
        }

        // This must be set before the next call, which reads it to decide whether to keep the
        // stored device type.
        restoringDeviceType = savedInstanceState != null
        onDefaultDeviceTypeViewCreateCreate(root)
        // This runs after the device-type setup because setupLanguageList reads KEY_DEVICE_TYPE,
        // which that setup has just written.
        bindNavigationViews(root)


        return root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // These three values are read back in the restore branch of onViewCreated.
        outState.putInt(KEY_CURRENT_PAGE_INDEX, mCurrentPageIndex)
        outState.putBoolean(KEY_LOGO_ANIMATION_FINISHED, mLogoAnimationFinished)
        outState.putBoolean(KEY_ENTER_ANIMATION_FINISHED, mEnterAnimationFinished)
    }

    @SuppressLint("RestrictedApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        refreshScreen()

        if (DEBUG_MODE) {
            Log.v(
                TAG,
                "getIntentdata onViewCreated:  mPageIndicator=$mPageIndicator"
            )
        }

        // Fresh start: the page and both animation flags are reset, and the logo step waits until
        // the view tree is about to draw.
        if (null == savedInstanceState) {
            mCurrentPageIndex = 0

            mLogoAnimationFinished = false
            mEnterAnimationFinished = false

            mPageIndicator?.onPageSelected(0, false)

            // Wait for the View objects to be created before setting current page.
            view.getViewTreeObserver().addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // The listener removes itself so the logo step runs once. Returning true lets
                    // the frame draw.
                    this@OnboardingSupportFragment.view!!.getViewTreeObserver().removeOnPreDrawListener(this)

                    // When no logo animator is started, the flag is set here and the enter
                    // animation starts at once. Otherwise the logo animator's end listener does
                    // both.
                    if (!runLogoAnimation()) {
                        mLogoAnimationFinished = true
                        startEnterAnimation()
                    }

                    return true
                }
            })
        } else {
            // getInt returns 0 if the key is missing, which lands on the first page.
            mCurrentPageIndex = savedInstanceState.getInt(KEY_CURRENT_PAGE_INDEX)
            mLogoAnimationFinished = savedInstanceState.getBoolean(KEY_LOGO_ANIMATION_FINISHED)
            mEnterAnimationFinished = savedInstanceState.getBoolean(KEY_ENTER_ANIMATION_FINISHED)

            // A logo step interrupted by recreation is started again. A finished one goes straight
            // to the enter animation, which only redraws the page if it had already finished.
            if (!mLogoAnimationFinished) {
                if (!runLogoAnimation()) {
                    mLogoAnimationFinished = true
                    startEnterAnimation()
                }
            } else {
                startEnterAnimation()
            }
        }
        // Focus goes to the indicator so its key listener receives D-pad events.
        mPageIndicator?.requestFocus()


    }

    //<--------------------------------- Language List for Language Tab ----------------------------------->

    var pageAdapter: LanguageAdapter? = null
    /**
     * Null until bindNavigationViews finds the language list; the safe calls in setupLanguageList
     * skip it when absent.
     */
    private var recyclerView: RecyclerView? = null


    /**
     * Builds the language grid from settings.getLanguages(), with the saved language code (default
     * "en") marked as current. Picking a language saves its code, wraps the activity with that
     * language and advances one page.
     */
    fun setupLanguageList() {
        //default device type value
        AppPreferences2.let { pref ->
            val typeOfDeviceTV = pref.getString(PreferenceKey.KEY_DEVICE_TYPE)
            // Only the exact stored value "Mobile" sets the mobile flag; any other value,
            // including none, clears it.
            settings.setMobileDevice(typeOfDeviceTV == "Mobile")

            val languageList: ArrayList<LanguageModel> = settings.getLanguages()

            val currentLanguageCode = pref.getStringOrDefault(
                PreferenceKey.KEY_CURRENT_LANGUAGE_CODE, "en"
            )

            // A null languageCode is stored as an empty string, while the locale call falls back
            // to "en".
            val languageAdapter =
                LanguageAdapter(true, currentLanguageCode, languageList) { languageModel, _ ->
                    pref.putValue(
                        PreferenceKey.KEY_CURRENT_LANGUAGE_CODE,
                        languageModel.languageCode ?: ""
                    )
                    LocaleManager.wrapContextWithLanguage(
                        requireActivity(), languageModel.languageCode ?: "en"
                    )

                    // nextPage does nothing until the logo step has finished, but the choice above
                    // is saved either way.
                    nextPage()
                }

            // The grid has 2 spans, orientation 1 (RecyclerView.VERTICAL) and no reversed layout.
            recyclerView?.layoutManager = GridLayoutManager(requireContext(), 2, 1, false)
            recyclerView?.adapter = languageAdapter

            // The scroll is posted 500 ms later, after the adapter has been attached. It runs only
            // for a valid position: with 5 languages, position 3 scrolls, while -1 or 7 do
            // nothing.
            recyclerView?.postDelayed({
                if (languageAdapter.selectedPosition != -1 && languageList.size > languageAdapter.selectedPosition) {
                    recyclerView?.smoothScrollToPosition(languageAdapter.selectedPosition)
                }
            }, 500)
        }
    }

    /**
     * Clicks are ignored until the logo step ends. On the last page the host gets RESULT_OK with
     * an empty Intent and is finished, and then onFinishFragment runs; on any earlier page the
     * click advances one page.
     */
    private val mNavigationListener =
        View.OnClickListener {
            if (!mLogoAnimationFinished) {
                return@OnClickListener
            }

            if (mCurrentPageIndex == getPageCount() - 1) {

                val intent = Intent()
                // The result is set before finish so it is delivered with the closing activity.
                onBoardingActivity?.setResult(Activity.RESULT_OK, intent)

                // Outside debug mode, finishing records the "User" analytics event and clears
                // KEY_USER_FIRST_TIME.
                if (!PlatformUtils.isDebugMode()) {
                    PurpleSDK.countly.recordEvent("User")
                    AppPreferences2.putValue(PreferenceKey.KEY_USER_FIRST_TIME, false)

                }
                onBoardingActivity?.finish()

                onFinishFragment()

            } else {
                nextPage()
            }
        }

    /**
     * Before the logo step ends, every key except BACK is consumed (true), so BACK still reaches
     * the activity.
     */
    private val mNavigationKeyListener =
        View.OnKeyListener { _, keyCode, event ->
            if (!mLogoAnimationFinished) {
                return@OnKeyListener keyCode != KeyEvent.KEYCODE_BACK
            }

            // Navigation acts on key-up only. Returning false for ACTION_DOWN lets down events go
            // on to default handling.
            if (event.action == KeyEvent.ACTION_DOWN) {
                return@OnKeyListener false
            }

            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    // BACK on the first page is not consumed, so the activity handles it.
                    if (mCurrentPageIndex == 0) {
                        return@OnKeyListener false
                    }
                    previousPage()
                    return@OnKeyListener true
                }

                // In right-to-left layouts the D-pad directions are swapped: left moves forward
                // and right moves back.
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    if (mLtr) {
                        previousPage()
                    } else {
                        nextPage()
                    }
                    return@OnKeyListener true
                }

                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    if (mLtr) {
                        nextPage()
                    } else {
                        previousPage()
                    }
                    return@OnKeyListener true
                }

                else -> return@OnKeyListener false
            }
        }

    // Theme from XML
    private var mThemeWrapper: ContextThemeWrapper? = null

    // UI widgets
    var mPageIndicator: PagingIndicator? = null
    private var mStartButton: View? = null
    var mSkipButton: View? = null
    private var mIconView: ImageView? = null
    private var mLogoView: ImageView? = null
    var mTitleView: TextView? = null
    var mSubtitleView: TextView? = null
    var mContinueButton: View? = null
    var defaultDeviceTypeView: View? = null
    var languageSelectView: View? = null
    var allSetlottie: LottieAnimationView? = null
    var sdkErrorRview: View? = null

    // State related
    var mLtr: Boolean = false
    /**
     * Kept within 0 until getPageCount() by nextPage and previousPage; also restored from the
     * saved Bundle.
     */
    var mCurrentPageIndex: Int = 0
    /**
     * 0 means no icon; initCurrentPage and applyIconResource show the icon only for a nonzero id.
     */
    var mIconResId = 0
        private set
    /**
     * 0 makes runLogoAnimation fall back to createNoLogoAnimator.
     */
    var mLogoResId = 0

    /**
     * The gate checked by both listeners, nextPage and previousPage. It is set when the logo
     * animation ends, when no logo animation is started, or from saved state.
     */
    var mLogoAnimationFinished: Boolean = false

    /**
     * Filled in onCreateView with the three fixed titles; the page count and the title lookups
     * read from it.
     */
    val pageTitles = ArrayList<String>()

    // Theme attributes
    @ColorInt
    var mTitleColor: Int = 0
        private set
    /**
     * Set only by applyTitleColor so that onCreateView knows to apply mTitleColor. The other
     * colour flags below work the same way.
     */
    private var mTitleColorSet: Boolean = false

    @ColorInt
    var mDescriptionColor: Int = 0
        private set
    private var mDescriptionColorSet: Boolean = false

    @ColorInt
    var mDotBackgroundColor: Int = 0
        private set
    private var mDotBackgroundColorSet: Boolean = false

    @ColorInt
    var mArrowColor: Int = 0
        private set
    private var mArrowColorSet: Boolean = false

    @ColorInt
    var mArrowBackgroundColor: Int = 0
        private set
    private var mArrowBackgroundColorSet: Boolean = false
    var mButtonText: CharSequence? = null
        private set

    private var mButtonTextSet: Boolean = false
    private var skipTextView: TextView? = null
    private var backtTextView: TextView? = null
    private var nextTextView: TextView? = null

    // Animation
    var mEnterAnimationFinished: Boolean = false
    /**
     * Holds the last enter or page-change set. animatePageChange ends it before building a new
     * one.
     */
    private var mCurrentAnimatorSet: AnimatorSet? = null
    /**
     * True when the view is rebuilt from saved state, so the stored device type is kept instead of
     * being detected again.
     */
    private var restoringDeviceType = false

    /**
     * Sets the labels, preselects TV or Mobile and saves that choice at once. It also wires the
     * two options to save a tapped choice and advance.
     */
    fun onDefaultDeviceTypeViewCreateCreate(root: ViewGroup) {
        val titleBothNavigationView = root.requireViewById<TextView>(AppResources.ViewIds.deviceTypeTitle)

        val titleDeviceType = root.requireViewById<TextView>(AppResources.ViewIds.tvLabel)
        val selectLanguage = root.requireViewById<TextView>(AppResources.ViewIds.mobileLabel)
        val mobile = root.requireViewById<LinearLayout>(AppResources.ViewIds.mobileOption)
        val tv = root.requireViewById<LinearLayout>(AppResources.ViewIds.tvOption)


        titleDeviceType.text = resources.getString(AppResources.StringRes.tv)
        selectLanguage.text = resources.getString(AppResources.StringRes.mobile)
        tv.isSelected = true


        // The device type is preselected from the hardware and persisted at once, so
        // KEY_DEVICE_TYPE is set even if the user never taps an option. When the view is
        // recreated from saved state, the stored choice is kept.
        val storedType = if (restoringDeviceType) {
            AppPreferences2.getString(PreferenceKey.KEY_DEVICE_TYPE)
        } else {
            null
        }
        // A stored "TV" or "Mobile" wins. Any other value, including the null used on a fresh
        // start, falls back to DeviceChecker.isTv.
        val isTvType = when (storedType) {
            "TV" -> true
            "Mobile" -> false
            else -> DeviceChecker.isTv(requireActivity())
        }
        // Both branches update the settings flag and the preference together, so they always
        // agree.
        val devcieType = if (isTvType) {
            mobile.isSelected = false
            tv.isSelected = true

            settings.setMobileDevice(false)
            AppPreferences2.putValue(PreferenceKey.KEY_DEVICE_TYPE, "TV")
            resources.getString(AppResources.StringRes.tv)
        } else {
            tv.isSelected = false
            mobile.isSelected = true

            settings.setMobileDevice(true)
            AppPreferences2.putValue(PreferenceKey.KEY_DEVICE_TYPE, "Mobile")
            resources.getString(AppResources.StringRes.mobile)
        }


        // The localized type name is inserted into the selectedDeviceType format string using
        // Locale.US formatting.
        titleBothNavigationView.text = String.format(
            Locale.US,
            context!!.getString(AppResources.StringRes.selectedDeviceType), devcieType
        )

        // A tap saves the choice, updates selection state and advances. Before the logo step ends,
        // nextPage does nothing but the choice is still saved.
        mobile.setOnClickListener {
            settings.setMobileDevice(true)
            AppPreferences2.putValue(PreferenceKey.KEY_DEVICE_TYPE, "Mobile")

            mobile.isSelected = true
            tv.isSelected = false


            nextPage()


        }
        tv.setOnClickListener {
            settings.setMobileDevice(false)
            AppPreferences2.putValue(PreferenceKey.KEY_DEVICE_TYPE, "TV")

            mobile.isSelected = false
            tv.isSelected = true

            nextPage()
        }
    }

    /**
     * The !! calls throw if any of the three text views is missing. setupLanguageList runs last
     * because it needs recyclerView, found here.
     */
    fun bindNavigationViews(view: ViewGroup) {
        recyclerView = view.findViewById(AppResources.ViewIds.languageList)
        skipTextView = view.findViewById(AppResources.ViewIds.skipText)
        backtTextView = view.findViewById(AppResources.ViewIds.backText)
        nextTextView = view.findViewById(AppResources.ViewIds.nextText)

        backtTextView!!.setOnClickListener(this)
        nextTextView!!.setOnClickListener(this)
        skipTextView!!.setOnClickListener(this)

        setupLanguageList()
    }

    override fun onClick(v: View) {
    }

    /**
     * Moves to the next page if the logo animation has finished.
     */
    fun nextPage() {
        // Ignored until the logo step ends. On the last page nothing happens: with 3 pages, index
        // 2 stays 2.
        if (!mLogoAnimationFinished) {
            return
        }
        if (mCurrentPageIndex < getPageCount() - 1) {
            val previousPageIndex = mCurrentPageIndex
            mCurrentPageIndex = previousPageIndex + 1
            animatePageChange(previousPageIndex)
        }
    }

    /**
     * Moves to the previous page if the logo animation has finished.
     */
    fun previousPage() {
        if (!mLogoAnimationFinished) {
            return
        }
        // The old index is kept so animatePageChange can tell the direction. At index 0 nothing
        // happens.
        val previousPageIndex = mCurrentPageIndex
        if (previousPageIndex > 0) {
            mCurrentPageIndex = previousPageIndex - 1
            animatePageChange(previousPageIndex)
        }
    }

    /**
     * Returns a new animator each call; the caller sets its target. createContinueAnimator below
     * works the same way.
     */
    fun createTitleAnimator(): Animator {
        return AnimatorInflater.loadAnimator(
            context,
            LeanbackResources.Animators.titleEnter
        )
    }

    fun createContinueAnimator(): Animator {
        return AnimatorInflater.loadAnimator(
            context,
            LeanbackResources.Animators.descriptionEnter
        )
    }

    /**
     * Returning null adds nothing to the enter set.
     */
    fun createExtraEnterAnimator(): Animator? {
        return null
    }

    fun createNoLogoAnimator(): Animator? {
        // If app doesn't want to have logo animation, return null here.
        return null
    }

    /**
     * Builds a fade plus horizontal slide. Direction is "forward" for END in LTR, START in RTL, or
     * RIGHT. Forward uses +translationOffset, otherwise -translationOffset. With an offset of 120,
     * an exit toward START in LTR goes from 0 to -120 and an enter from END goes from +120 to 0,
     * so the content moves left on a forward page change.
     */
    private fun createSlideAnimator(
        target: View?,
        enter: Boolean,
        gravity: Int,
        delay: Long,
    ): Animator {
        // Direction comes from the view itself, and view!! throws if the fragment has no view.
        val layoutDirection = view!!.layoutDirection

        val ltr = layoutDirection == View.LAYOUT_DIRECTION_LTR
        val forward = (ltr && gravity == Gravity.END)
                || (!ltr && gravity == Gravity.START)
                || gravity == Gravity.RIGHT

        // Entering animates from this offset to 0; exiting animates from 0 to this offset.
        val offset = if (forward) translationOffset.toFloat() else (-translationOffset).toFloat()

        val alphaAnimator: ObjectAnimator
        val translationAnimator: ObjectAnimator
        val animationSet: AnimatorSet

        if (enter) {
            alphaAnimator =
                ObjectAnimator.ofFloat(target, View.ALPHA, 0f, 1f)
            translationAnimator = ObjectAnimator.ofFloat(
                target, View.TRANSLATION_X, offset, 0f
            )

            alphaAnimator.interpolator =
                DECELERATE_INTERPOLATOR
            translationAnimator.interpolator =
                DECELERATE_INTERPOLATOR
        } else {
            alphaAnimator = ObjectAnimator.ofFloat(
                target, View.ALPHA, 1f, 0f
            )

            translationAnimator = ObjectAnimator.ofFloat(
                target, View.TRANSLATION_X, 0f, offset
            )
            alphaAnimator.interpolator =
                ACCELERATE_INTERPOLATOR
            translationAnimator.interpolator =
                ACCELERATE_INTERPOLATOR
        }

        alphaAnimator.duration = ANIMATION_DURATION


        alphaAnimator.setTarget(target)
        translationAnimator.duration = ANIMATION_DURATION
        translationAnimator.setTarget(target)

        animationSet = AnimatorSet()
        animationSet.playTogether(alphaAnimator, translationAnimator)
        // A delay of 0 keeps the default start delay.
        if (delay > 0) {
            animationSet.startDelay = delay
        }

        return animationSet
    }

    @SuppressLint("RestrictedApi")
    private fun animatePageChange(previousPageIndex: Int) {
        // Ending a running set jumps it to its final values and fires its end listeners. The
        // previous page's views are therefore applied before the new animators start.
        if (mCurrentAnimatorSet == null) {
            // Do Nothing
        } else {
            mCurrentAnimatorSet!!.end()
        }

        mPageIndicator?.onPageSelected(
            mCurrentPageIndex, true
        )

        val animators: MutableList<Animator> =
            ArrayList<Animator>()
        // After the second assignment this holds the continue-button exit. The listener below
        // therefore fires at 33 + 417 = 450 ms, before the enter slides start at 500 ms.
        var slideDescriptionAnimation: Animator
        // A forward move slides out toward START and in from END; a backward move mirrors that.
        if (previousPageIndex < mCurrentPageIndex) {
            slideDescriptionAnimation = createSlideAnimator(
                mTitleView, false, Gravity.START, 0
            )
            animators.add(slideDescriptionAnimation)

            slideDescriptionAnimation = createSlideAnimator(
                mContinueButton, false, Gravity.START, STAGGER_DELAY
            )
            animators.add(slideDescriptionAnimation)
            animators.add(
                createSlideAnimator(
                    mTitleView, true, Gravity.END, PAGE_SWITCH_DELAY
                )
            )
            animators.add(
                createSlideAnimator(
                    mContinueButton, true, Gravity.END,
                    PAGE_SWITCH_DELAY + STAGGER_DELAY
                )
            )
        } else {
            slideDescriptionAnimation = createSlideAnimator(
                mTitleView, false, Gravity.END, 0
            )
            animators.add(slideDescriptionAnimation)

            slideDescriptionAnimation = createSlideAnimator(
                mContinueButton, false, Gravity.END, STAGGER_DELAY
            )
            animators.add(slideDescriptionAnimation)
            animators.add(
                createSlideAnimator(
                    mTitleView, true, Gravity.START, PAGE_SWITCH_DELAY
                )
            )
            animators.add(
                createSlideAnimator(
                    mContinueButton, true, Gravity.START,
                    PAGE_SWITCH_DELAY + STAGGER_DELAY
                )
            )
        }

        // The target page is captured so the end listener applies this transition's page even if
        // the index changes again before it runs.
        val originalPage = mCurrentPageIndex
        slideDescriptionAnimation.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Set correct title and page views when the slide out has ended
                applyPageTitle(getPageTitle(originalPage))

                updateDeviceTypeVisibility(getPageTitle(originalPage))

                updateLanguageVisibility(getPageTitle(originalPage))

                updateAllSetVisibility(getPageTitle(originalPage))

                mSubtitleView!!.text = getPageDescription(originalPage)
            }
        })

        val context = context
        // Arriving on the last page shows the start and skip buttons, fades the indicator out
        // (setting it GONE at the end) and fades the skip button in.
        if (mCurrentPageIndex == getPageCount() - 1) {
            mStartButton!!.visibility = View.VISIBLE
            mSkipButton!!.visibility = View.VISIBLE

            val fadeOutAnimator = AnimatorInflater.loadAnimator(context, LeanbackResources.Animators.indicatorFadeOut)

            fadeOutAnimator.setTarget(mPageIndicator)
            fadeOutAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    mPageIndicator?.visibility = View.GONE
                }
            })
            animators.add(fadeOutAnimator)

            val fadeInAnimator: Animator =
                AnimatorInflater.loadAnimator(context,
                    LeanbackResources.Animators.buttonFadeIn)
            fadeInAnimator.setTarget(mSkipButton)
            animators.add(fadeInAnimator)
        } else if (previousPageIndex == getPageCount() - 1) {
            mStartButton!!.visibility = View.GONE
            mPageIndicator?.visibility = View.VISIBLE

            val fadeInAnimator: Animator =
                AnimatorInflater.loadAnimator(context, LeanbackResources.Animators.indicatorFadeIn)

            fadeInAnimator.setTarget(mPageIndicator)
            animators.add(fadeInAnimator)

            val fadeOutAnimator: Animator =
                AnimatorInflater.loadAnimator(context, LeanbackResources.Animators.buttonFadeOut)
            fadeOutAnimator.setTarget(mSkipButton)
            fadeOutAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    mSkipButton!!.visibility = View.GONE
                }
            })
            animators.add(fadeOutAnimator)
        }

        mCurrentAnimatorSet = AnimatorSet()
        mCurrentAnimatorSet!!.playTogether(animators)
        mCurrentAnimatorSet!!.start()

        // Subclasses are notified right after the set starts, not when it finishes.
        onPageChanged(mCurrentPageIndex, previousPageIndex)
    }

    /**
     * Runs the logo animation when a logo resource is set, or the animator from
     * [createNoLogoAnimator] otherwise, and starts the enter animation when it ends.
     *
     * @return true if a logo animation was started, false otherwise.
     */
    fun runLogoAnimation(): Boolean {
        // Returns false without animating when the fragment has no context, and callers then mark
        // the logo step finished.
        var logoAnimator: Animator?
        val context = context ?: return false
        // With a logo, it fades in, waits LOGO_ANIMATION_DELAY (1333 ms) and fades out in
        // sequence. setTarget on the set passes mLogoView to both children.
        if (mLogoResId != 0) {
            mLogoView!!.visibility = View.VISIBLE
            mLogoView!!.setImageResource(mLogoResId)

            val fadeInAnimator: Animator =
                AnimatorInflater.loadAnimator(context, LeanbackResources.Animators.logoEnter)
            val logoAnimatorFadeOut: Animator =
                AnimatorInflater.loadAnimator(context, LeanbackResources.Animators.logoExit)
            logoAnimatorFadeOut.startDelay = LOGO_ANIMATION_DELAY
            logoAnimator = AnimatorSet()
            logoAnimator.playSequentially(fadeInAnimator, logoAnimatorFadeOut)
            logoAnimator.setTarget(mLogoView)
        } else {
            logoAnimator = createNoLogoAnimator()
        }

        return if (logoAnimator != null) {
            // Only this listener completes the logo step: it opens navigation and starts the enter
            // animation.
            logoAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    mLogoAnimationFinished = true
                    startEnterAnimation()
                }
            })
            logoAnimator.start()
            true
        } else {
            false
        }
    }

    /**
     * Shows the current page and runs the enter animation of the navigation, title and
     * description views.
     */
    fun runEnterAnimation(hasLogoAnimation: Boolean) {
        // Without a context nothing happens, not even initCurrentPage.
        val context = context ?: return

        // The page is drawn on every call, even when the animation below is skipped.
        initCurrentPage()

        // startEnterAnimation always passes false, so any call after the enter animation has
        // finished stops here.
        if (mEnterAnimationFinished && !hasLogoAnimation) {
            return
        }

        val animators: MutableList<Animator> =
            ArrayList<Animator>()
        var fadeInAnimator: Animator =
            AnimatorInflater.loadAnimator(context, LeanbackResources.Animators.navigatorEnter)
        // With more than one page the navigator fade targets the indicator; otherwise it targets
        // the skip button.
        val pageIndicator: View? = if (pageTitles.size > 1) {
            mPageIndicator
        } else {
            mSkipButton
        }
        fadeInAnimator.setTarget(pageIndicator)
        animators.add(fadeInAnimator)

        fadeInAnimator = createTitleAnimator()
        fadeInAnimator.setTarget(mTitleView)
        animators.add(fadeInAnimator)

        fadeInAnimator = createContinueAnimator()
        fadeInAnimator.setTarget(mContinueButton)
        animators.add(fadeInAnimator)

        val extraAnimator: Animator? = createExtraEnterAnimator()
        if (null != extraAnimator) {
            animators.add(extraAnimator)
        }

        if (animators.isEmpty()) {
            return
        }

        mCurrentAnimatorSet = AnimatorSet()
        mCurrentAnimatorSet!!.playTogether(animators)
        mCurrentAnimatorSet!!.start()
        mCurrentAnimatorSet!!.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                mEnterAnimationFinished = true
            }
        })

        mPageIndicator?.requestFocus()


    }

    // Theme related functions
    private fun themedInflater(inflater: LayoutInflater): LayoutInflater {
        var inflater: LayoutInflater = inflater
        if (mThemeWrapper != null) {
            inflater = inflater.cloneInContext(mThemeWrapper)
        }
        return inflater
    }

    /**
     * themeResId() returns -1, so the onboardingTheme attribute of the current theme is looked up.
     * If that attribute is not defined, the wrapper stays null and inflation uses the plain
     * inflater.
     */
    private fun applyThemeWrapper() {
        val context = context

        val themeResId = themeResId()
        if (themeResId == -1) {
            // No explicit style, so use the onboarding theme attribute of the current theme.
            val value = TypedValue()
            if (context!!.theme.resolveAttribute(LeanbackResources.Attrs.onboardingTheme, value, true)) {
                mThemeWrapper = ContextThemeWrapper(context, value.resourceId)
            }
        } else {
            mThemeWrapper = ContextThemeWrapper(context, themeResId)
        }
    }

    /**
     * Returns the style that wraps the fragment, or -1 to use the theme attribute.
     */
    fun themeResId(): Int {
        return -1
    }

    // Styling
    /**
     * Sets the text color of all titles in the fragment.
     */
    fun applyTitleColor(color: Int) {
        // Stores the colour for onCreateView and applies it now if the title view already exists.
        // The dot, arrow and button setters below follow the same pattern.
        mTitleColor = color
        mTitleColorSet = true

        if (mTitleView != null) {
            mTitleView!!.setTextColor(color)
        }
    }

    /**
     * Sets the text color for description text shown in the fragment.
     */
    fun applyTextDescriptionColor(color: Int) {
        // Only stores the colour; it reaches the description view in onCreateView.
        mDescriptionColor = color
        mDescriptionColorSet = true
    }

    /**
     * Sets the background color of the pager dots.
     */
    @SuppressLint("RestrictedApi")
    fun applyDotBackgroundColor(color: Int) {
        mDotBackgroundColor = color
        mDotBackgroundColorSet = true

        if (mPageIndicator != null) {
            mPageIndicator!!.setDotBackgroundColor(color)
        }
    }

    /**
     * Sets the color of the arrow button color.
     */
    @SuppressLint("RestrictedApi")
    fun applyArrowColor(color: Int) {
        mArrowColor = color
        mArrowColorSet = true

        if (mPageIndicator != null) {
            mPageIndicator!!.setArrowColor(color)
        }
    }

    /**
     * Sets the background color of the container row of the arrow button.
     */
    @SuppressLint("RestrictedApi")
    fun applyArrowBackgroundColor(color: Int) {
        mArrowBackgroundColor = color
        mArrowBackgroundColorSet = true

        if (mPageIndicator != null) {
            mPageIndicator!!.setArrowBackgroundColor(color)
        }
    }

    /**
     * Sets text shown on the start button.
     */
    fun applyButtonText(text: CharSequence?) {
        mButtonText = text
        mButtonTextSet = true

        // The cast throws ClassCastException if the start view is not a Button.
        if (mStartButton != null) {
            (mStartButton as Button).text = mButtonText
        }
    }

    /**
     * Sets the image resource for the icon view in the fragment.
     */
    fun applyIconResource(resourceId: Int) {
        // Also read by initCurrentPage, so an icon set before the views exist is shown once the
        // page is drawn.
        mIconResId = resourceId

        if (mIconView != null) {
            mIconView!!.setImageResource(mIconResId)
            mIconView!!.visibility = View.VISIBLE
        }
    }

    /**
     * Sets the title text for the fragment.
     */
    fun applyPageTitle(title: String) {
        // Maps a fixed English title to its localized string resource; any other title produces
        // empty text. Does nothing when the title view is null.
        if (mTitleView != null) {
            val localTitle = when (title) {
                "Boot Option" -> resources
                    .getString(AppResources.StringRes.bootOption)

                "Device Type" -> resources
                    .getString(AppResources.StringRes.deviceType)

                "Select Language" -> resources
                    .getString(AppResources.StringRes.selectLanguage)

                "All set!" -> resources
                    .getString(AppResources.StringRes.allSet)

                else -> ""
            }
            mTitleView!!.text = localTitle
        }
    }


    /**
     * On the "All set!" page this stores KEY_USER_SELECT_DEFAULT_LANGUAGE as true, shows
     * sdkErrorRview and starts the lottie animation; any other page hides the view and cancels it.
     * It runs from both initCurrentPage and the page-change listener, so the animation restarts
     * each time the page is shown.
     */
    fun updateAllSetVisibility(language: CharSequence) {
        if (language.toString().lowercase(Locale.ROOT).equals("All set!".lowercase(Locale.ROOT), true)
        ) {

            refreshScreen()
            AppPreferences2.putValue(PreferenceKey.KEY_USER_SELECT_DEFAULT_LANGUAGE, true)
            sdkErrorRview!!.visibility = View.VISIBLE
            allSetlottie?.setAnimation(AppResources.RawRes.allSetAnimation)
            allSetlottie?.playAnimation()
        } else {
            sdkErrorRview!!.visibility = View.GONE
            allSetlottie?.cancelAnimation()
        }
    }

    /**
     * Shows the device-type pane only for the "Device Type" title and hides it for every other
     * page.
     */
    fun updateDeviceTypeVisibility(language: CharSequence) {
        if (language.toString().lowercase(Locale.ROOT).equals("Device Type".lowercase(Locale.ROOT), true)
        ) {
            defaultDeviceTypeView!!.visibility = View.VISIBLE
            refreshScreen()
        } else {
            defaultDeviceTypeView!!.visibility = View.GONE
        }
    }

    /**
     * Shows the language pane only for the "Select Language" title and hides it for every other
     * page.
     */
    fun updateLanguageVisibility(language: CharSequence) {
        if (language.toString().lowercase(Locale.ROOT)
                .equals("Select Language".lowercase(Locale.ROOT), true)
        ) {
            refreshScreen()

            languageSelectView!!.visibility = View.VISIBLE
        } else {
            languageSelectView!!.visibility = View.GONE
        }
    }

    companion object {
        // Special objects
        const val TAG = "OnboardingF"

        const val DEBUG_MODE = false

        /**
         * Time in milliseconds the logo stays between its fade-in and fade-out.
         */
        const val LOGO_ANIMATION_DELAY: Long = 1333

        /**
         * Duration in milliseconds of each fade-and-slide animator.
         */
        const val ANIMATION_DURATION: Long = 417

        const val STAGGER_DELAY: Long = 33

        /**
         * The enter slides start 500 ms after the exit slides, which take 417 ms, so the exits are
         * done first. The continue-button enter starts at 500 + 33 = 533 ms.
         */
        const val PAGE_SWITCH_DELAY: Long = 500

        // Translation animation
        const val TRANSLATION_DP = 60
        /**
         * Shared by all instances and computed once from the first display metrics seen; 0 means
         * not yet computed.
         */
        var translationOffset = 0
        /**
         * Shared by every slide animator built in createSlideAnimator.
         */
        val DECELERATE_INTERPOLATOR: TimeInterpolator =
            DecelerateInterpolator()
        val ACCELERATE_INTERPOLATOR: TimeInterpolator =
            AccelerateInterpolator()

        // State
        const val KEY_CURRENT_PAGE_INDEX =
            "leanback.onboarding.current_page_index"
        const val KEY_LOGO_ANIMATION_FINISHED =
            "leanback.onboarding.logo_animation_finished"
        const val KEY_ENTER_ANIMATION_FINISHED =
            "leanback.onboarding.enter_animation_finished"
    }
}
