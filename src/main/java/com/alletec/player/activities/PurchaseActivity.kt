/*
 * Shows three paid plans, the "sixmonth" and "yearly" subscriptions and the one-time "lifetime"
 * product, and lets the user buy one or restore an earlier purchase through a BillingProcessor
 * created in onCreate. Once billing initializes, three async price lookups each show or hide their
 * plan row and then call refreshPlanVisibility. A click on a row starts the matching purchase
 * flow. A successful purchase or restore stores the ads-removed flag in AppPreferences2, passes it
 * to PurpleSDK, and restarts the app from SplashActivity. The purchased, purchaseCompleted,
 * billingError, selectedPlan and productId fields only gather outcome data that onStop sends to
 * analytics.
 */
package com.alletec.player.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.dorvobex.iptv.lite.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.alletec.player.common.FocusScaleHelper
import com.alletec.player.utils.AppPreferences2
import com.alletec.player.utils_base.BaseActivity
import com.alletec.player.viewmodels.AccountViewModel
import app.ui.binding.MainScreenBinding
import app.extensions.applyMetaLayout
import app.extensions.scaleHeight
import app.extensions.scaleWidth
import app.extensions.setTextSizeScaled
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.settings.PlatformUtils
import app.settings.PreferenceKey.KEY_REMOVE_ADS_PURCHASED
import app.settings.PreferenceKey.KEY_USER_SELECTED_LAYOUT
import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.PurchaseInfo
import com.anjlab.android.iab.v3.SkuDetails

/**
 * The activity is its own click, focus and billing-callback handler, so every row listener and
 * every BillingProcessor callback comes back into this instance.
 */
class PurchaseActivity : BaseActivity(), View.OnClickListener, BillingProcessor.IBillingHandler,
    View.OnFocusChangeListener {

    val viewModel by viewModel<AccountViewModel>()
    private lateinit var binding: MainScreenBinding
    /**
     * Nullable because onDestroy releases and clears it. Every later use goes through ?., so calls
     * made after destruction are skipped rather than failing.
     */
    private var billing: BillingProcessor? = null
    /**
     * Set true only when a restore succeeds. purchaseCompleted is set only by onProductPurchased,
     * so the two tell a restore apart from a new purchase in the onStop report.
     */
    private var purchased = false
    private var purchaseCompleted = false
    /**
     * Set by onBillingError and reset on every plan click, so it describes only the latest
     * purchase attempt.
     */
    private var billingError = false
    /**
     * Both keep "Default" until a plan is clicked or a purchase completes, and onStop reports that
     * value as it stands.
     */
    private var selectedPlan = "Default"
    private var productId = "Default"
    /**
     * Read from LAYOUT_NAME_EXTRA in onCreate. While it is null, no layout preference is written
     * after a purchase or restore.
     */
    private var layoutName: String? = null


    override fun onPurchaseHistoryRestored() {
        logTag()
    }

    /**
     * Only records the failure for the onStop report. The loader and the visible rows are left as
     * they are.
     */
    override fun onBillingError(
        errorCode: Int,
        error: Throwable?
    ) {
        billingError = true
        logTag()
        // The message strings are only built; nothing outputs them.
        "billing:onBillingError >>  errorCode=$errorCode   error=$error"
    }

    /**
     * Runs after billing.initialize() and starts three independent lookups. Each reply calls
     * refreshPlanVisibility, so the restore and no-plan views can change up to three times, and
     * rows not yet answered keep their layout-defined visibility. Example: sixmonth errors, yearly
     * returns an empty list and lifetime returns a price, so only the lifetime row ends visible
     * and the restore button is shown.
     */
    override fun onBillingInitialized() {
        logTag()
        billing?.getSubscriptionListingDetailsAsync("sixmonth", object : BillingProcessor.ISkuDetailsResponseListener {
            override fun onSkuDetailsError(message: String?) {
                binding.llSixMonth.visibility = View.GONE
                logTag()
                "onSkuDetailsError sixmonth: $message"
                refreshPlanVisibility()
            }

            override fun onSkuDetailsResponse(list: List<SkuDetails>?) {
                if (!list.isNullOrEmpty()) {
                    binding.llSixMonth.visibility = View.VISIBLE
                    // Only the first entry's priceText is used, since the query names a single id.
                    binding.txtSixMonthPrice.text = list[0].priceText
                } else {
                    binding.llSixMonth.visibility = View.GONE
                }
                refreshPlanVisibility()
                logTag()
                "onSkuDetailsResponse: sixmonth  $list"
            }
        })
        billing?.getSubscriptionListingDetailsAsync("yearly", object : BillingProcessor.ISkuDetailsResponseListener {
            override fun onSkuDetailsError(message: String?) {
                binding.llYearly.visibility = View.GONE
                logTag()
                "onSkuDetailsError yearly: $message"
                refreshPlanVisibility()
            }

            override fun onSkuDetailsResponse(list: List<SkuDetails>?) {
                if (!list.isNullOrEmpty()) {
                    binding.llYearly.visibility = View.VISIBLE
                    binding.txtYearlyPrice.text = list[0].priceText
                } else {
                    binding.llYearly.visibility = View.GONE
                }
                refreshPlanVisibility()
                logTag()
                "onSkuDetailsResponse yearly:  $list"
            }
        })
        // Lifetime is queried as a one-time purchase listing, which matches billing.purchase in
        // onClick. The other two use the subscription listing and billing.subscribe.
        billing?.getPurchaseListingDetailsAsync("lifetime", object : BillingProcessor.ISkuDetailsResponseListener {
            override fun onSkuDetailsError(message: String?) {
                binding.llLifeTime.visibility = View.GONE
                refreshPlanVisibility()
            }

            override fun onSkuDetailsResponse(list: List<SkuDetails>?) {
                if (!list.isNullOrEmpty()) {
                    binding.llLifeTime.visibility = View.VISIBLE
                    binding.txtLifeTimePrice.text = list[0].priceText
                } else {
                    binding.llLifeTime.visibility = View.GONE
                }
                refreshPlanVisibility()
            }
        })
    }

    /**
     * Each plan click clears billingError and records selectedPlan before the flow opens, so a
     * cancelled or failed attempt is still reported with its plan. The outcome arrives later
     * through onProductPurchased or onBillingError.
     */
    override fun onClick(v: View?) {
        val idInt = v?.id
        when (idInt) {
            binding.llSixMonth.id -> {
                billingError = false
                selectedPlan = "sixmonth"
                billing?.subscribe(this, "sixmonth")
            }

            binding.llYearly.id -> {
                billingError = false
                selectedPlan = "yearly"
                billing?.subscribe(this, "yearly")
            }

            binding.llLifeTime.id -> {
                billingError = false
                selectedPlan = "lifetime"
                billing?.purchase(this, "lifetime")
            }

            // Restore checks its cases in this order. If nothing is owned, it reports
            // no_purchase_found. If lifetime is owned, it restores immediately. If any
            // subscription is owned, it looks up the first subscription and restores when details
            // come back. Anything else ends in no_active_plan.
            binding.txtRestorePurchase.id -> {
                cancelLoader()
                billing?.loadOwnedPurchasesFromGoogleAsync(object : BillingProcessor.IPurchasesResponseListener {
                    override fun onPurchasesError() {
                        logTag()
                        hideLoader()
                        // A failed ownership query writes false, so a device that had ads removed
                        // loses that status until a later purchase or restore succeeds.
                        AppPreferences2.putValue(KEY_REMOVE_ADS_PURCHASED, false)
                        PurpleSDK.setPurchasedStatus(AppPreferences2.getBoolean(KEY_REMOVE_ADS_PURCHASED))
                        Toast.makeText(
                            this@PurchaseActivity,
                            resources.getString(R.string.restore_purchase_failed),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    override fun onPurchasesSuccess() {
                        logTag()
                        logTag()
                        "onPurchasesSuccess: called restore >>  ${billing?.listOwnedProducts()}"
                        logTag()
                        "onPurchasesSuccess: called restore >>  ${billing?.listOwnedSubscriptions()}"
                        // Both comparisons must be exactly true. Example: products [] and
                        // subscriptions ["yearly"] skip this branch and reach the subscription
                        // lookup below.
                        if (billing?.listOwnedProducts()?.isEmpty() == true && billing?.listOwnedSubscriptions()?.isEmpty() == true) {
                            hideLoader()
                            Toast.makeText(
                                this@PurchaseActivity,
                                resources.getString(R.string.no_purchase_found),
                                Toast.LENGTH_SHORT
                            ).show()
                            return
                        }

                        // Lifetime is checked before subscriptions, so a user who owns both is
                        // restored here without the extra details lookup.
                        if (billing?.listOwnedProducts()?.contains("lifetime") == true) {
                            hideLoader()
                            purchased = true
                            Toast.makeText(
                                this@PurchaseActivity,
                                resources.getString(R.string.purchase_restored),
                                Toast.LENGTH_SHORT
                            ).show()
                            AppPreferences2.putValue(KEY_REMOVE_ADS_PURCHASED, true)
                            PurpleSDK.setPurchasedStatus(AppPreferences2.getBoolean(KEY_REMOVE_ADS_PURCHASED))
                            // On restore the layout name is stored only on phones.
                            // onProductPurchased uses PlatformUtils.isTablet() instead.
                            if (PlatformUtils.isPhone()) {
                                layoutName?.let {
                                    AppPreferences2.putValue(KEY_USER_SELECTED_LAYOUT, it)
                                }
                            }
                            // Posting defers the restart until this callback and its toast are
                            // done. finishAffinity then clears this task's activities, so
                            // SplashActivity starts with nothing beneath it.
                            Handler(Looper.getMainLooper()).post {
                                startActivity(Intent(this@PurchaseActivity, SplashActivity::class.java))
                                finishAffinity()
                            }
                            return
                        }

                        // Only the first owned subscription id is looked up, and any non-empty
                        // details list counts as restored, whichever plan it is.
                        if (!billing?.listOwnedSubscriptions().isNullOrEmpty()) {
                            billing?.getSubscriptionListingDetailsAsync(billing?.listOwnedSubscriptions()?.get(0), object : BillingProcessor.ISkuDetailsResponseListener {
                                override fun onSkuDetailsError(message: String?) {
                                    logTag()
                                    "onPurchasesSuccess restore >> onSkuDetailsError: $message"
                                    hideLoader()
                                    Toast.makeText(
                                        this@PurchaseActivity,
                                        resources.getString(R.string.restore_purchase_failed),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }

                                // With an empty or null list neither branch runs. No toast
                                // appears, no flag is written and hideLoader is not called.
                                override fun onSkuDetailsResponse(list: List<SkuDetails>?) {
                                    if (!list.isNullOrEmpty()) {
                                        logTag()
                                        "onPurchasesSuccess restore >> onSkuDetailsResponse: $list"
                                        logTag()
                                        "onPurchasesSuccess restore >> onSkuDetailsResponse: ${list[0].productId}"
                                        logTag()
                                        "onPurchasesSuccess restore >> onSkuDetailsResponse: ${list[0].title}"
                                        logTag()
                                        "onPurchasesSuccess restore >> onSkuDetailsResponse: ${list[0].description}"
                                        logTag()
                                        "onPurchasesSuccess restore >> onSkuDetailsResponse: ${list[0].isSubscription}"
                                        logTag()
                                        "onPurchasesSuccess restore >> onSkuDetailsResponse: ${list[0].currency}"
                                        logTag()
                                        "onPurchasesSuccess restore >> onSkuDetailsResponse: ${list[0].priceText}"
                                        logTag()
                                        "onPurchasesSuccess restore >> onSkuDetailsResponse: ${list[0].priceValue}"
                                        logTag()
                                        "onPurchasesSuccess restore >> onSkuDetailsResponse: ${list[0].subscriptionPeriod}"
                                        logTag()
                                        "onPurchasesSuccess restore >> onSkuDetailsResponse: ${list[0].subscriptionFreeTrialPeriod}"
                                        logTag()
                                        "onPurchasesSuccess restore >> onSkuDetailsResponse: ${list[0].haveTrialPeriod}"
                                        logTag()
                                        "onPurchasesSuccess restore >> onSkuDetailsResponse: ${list[0].priceLong}"
                                        hideLoader()
                                        purchased = true
                                        Toast.makeText(
                                            this@PurchaseActivity,
                                            resources.getString(R.string.purchase_restored),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                        AppPreferences2.putValue(KEY_REMOVE_ADS_PURCHASED, true)
                                        PurpleSDK.setPurchasedStatus(AppPreferences2.getBoolean(KEY_REMOVE_ADS_PURCHASED))
                                        if (PlatformUtils.isPhone()) {
                                            layoutName?.let {
                                                AppPreferences2.putValue(KEY_USER_SELECTED_LAYOUT, it)
                                            }
                                        }
                                        Handler(Looper.getMainLooper()).post {
                                            startActivity(Intent(this@PurchaseActivity, SplashActivity::class.java))
                                            finishAffinity()
                                        }
                                    }
                                }
                            })
                            // Returning here stops the no_active_plan toast from showing while the
                            // details lookup is still pending.
                            return
                        }

                        // Reached when some product is owned but it is not lifetime and no
                        // subscription is owned, for example products ["other"] and subscriptions
                        // [].
                        hideLoader()
                        Toast.makeText(
                            this@PurchaseActivity,
                            resources.getString(R.string.no_active_plan),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                })
            }
        }
    }

    companion object {
        /**
         * The intent extra key that callers use to pass the layout name stored after a purchase or
         * restore.
         */
        const val LAYOUT_NAME_EXTRA = "LAYOUT_NAME"
    }

    /**
     * The binding is inflated and attached before initialize(), because onBillingInitialized and
     * its listeners write to the binding's views. Scaled sizes are applied only when
     * settings.isScaledLayout() is true, and listeners are bound last, once the views are final.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainScreenBinding.inflate(layoutInflater)
        val rootView: View = binding.root
        attachContentView(rootView)
        setupVersionLabel()
        billing = BillingProcessor(
            this,
            "YOUR_BILLING_LICENSE_KEY",
            this
        )
        billing!!.initialize()
        if (intent.hasExtra(LAYOUT_NAME_EXTRA)) {
            layoutName = intent.getStringExtra(LAYOUT_NAME_EXTRA)
        }
        if (settings.isScaledLayout()) {
            applyLayoutSizes()
        }
        setupHeaderData()
        setTitleText(resources.getString(R.string.title_purchase))
        bindClickListeners()
        observeViewModel()
    }

    /**
     * The processor is released before super.onDestroy() and then nulled, so any later ?. call on
     * it does nothing.
     */
    override fun onDestroy() {
        billing?.release()
        billing = null
        super.onDestroy()
    }

    // ----------------------
    // Helper functions
    // ----------------------
    private fun bindClickListeners() {
        binding.llSixMonth.setOnClickListener(this)
        binding.llYearly.setOnClickListener(this)
        binding.llLifeTime.setOnClickListener(this)
        binding.txtRestorePurchase.setOnClickListener(this)
        binding.llSixMonth.onFocusChangeListener = this
        binding.llYearly.onFocusChangeListener = this
        binding.llLifeTime.onFocusChangeListener = this
        binding.txtRestorePurchase.onFocusChangeListener = this
    }

    /**
     * Restore is offered only when at least one plan row is visible. Example: sixmonth and yearly
     * are GONE and lifetime is VISIBLE, so restore is shown and the no-plan text is hidden. With
     * all three GONE the two swap.
     */
    fun refreshPlanVisibility() {
        if (binding.llSixMonth.visibility == View.VISIBLE || binding.llYearly.visibility == View.VISIBLE || binding.llLifeTime.visibility == View.VISIBLE) {
            binding.txtRestorePurchase.visibility = View.VISIBLE
            binding.txtNoPlanAvailable.visibility = View.GONE
        } else {
            binding.txtRestorePurchase.visibility = View.GONE
            binding.txtNoPlanAvailable.visibility = View.VISIBLE
        }
    }

    /**
     * Text sizes go through setTextSizeScaled. The restore button and the three labels take their
     * width from scaleHeight and their height and bottom margin from scaleWidth, exactly as
     * written. The casts need the parent to supply MarginLayoutParams, or they throw
     * ClassCastException.
     */
    private fun applyLayoutSizes() {
        binding.apply {
            txtSixMonth.setTextSizeScaled(16)
            txtYearly.setTextSizeScaled(16)
            txtLifeTime.setTextSizeScaled(16)

            txtSixMonthPrice.setTextSizeScaled(25)
            txtYearlyPrice.setTextSizeScaled(25)
            txtLifeTimePrice.setTextSizeScaled(25)


            txtRestorePurchase.apply {
                (layoutParams as ViewGroup.MarginLayoutParams).apply { bottomMargin = scaleWidth(25) ; width = scaleHeight(360); height = scaleWidth(90) }
                // This setTextSize call uses the platform sizing directly, unlike the
                // setTextSizeScaled calls above.
                setTextSize(13.0f)
            }

            labelTwo.apply {
                (layoutParams as ViewGroup.MarginLayoutParams).apply { bottomMargin = scaleWidth(25) ; width = scaleHeight(250); height = scaleWidth(70) }

                setTextSize(12.0f)
            }
            labelThree.apply {

                (layoutParams as ViewGroup.MarginLayoutParams).apply { bottomMargin = scaleWidth(25) ; width = scaleHeight(250); height = scaleWidth(70) }

                setTextSize(12.0f)
            }
            labelOne.apply {
                (layoutParams as ViewGroup.MarginLayoutParams).apply { bottomMargin = scaleWidth(25) ; width = scaleHeight(250); height = scaleWidth(70) }
                setTextSize(12.0f)
            }
            // Each plan's four detail lines get the same applyMetaLayout treatment.
            txtSixMonth1.applyMetaLayout()
            txtSixMonth2.applyMetaLayout()
            txtSixMonth3.applyMetaLayout()
            txtSixMonth4.applyMetaLayout()
            txtYearly1.applyMetaLayout()
            txtYearly2.applyMetaLayout()
            txtYearly3.applyMetaLayout()
            txtYearly4.applyMetaLayout()
            txtLifeTime1.applyMetaLayout()
            txtLifeTime2.applyMetaLayout()
            txtLifeTime3.applyMetaLayout()
            txtLifeTime4.applyMetaLayout()

        }
    }

    private fun observeViewModel() {
        // The observer body is empty, so messageLive values have no effect on this screen.
        viewModel.messageLive.observe(this) { }
    }

    /**
     * Only the three plan rows and the restore button react: they scale to 1.05 when focused and
     * return to 1 when focus leaves. Focus changes on any other view are ignored.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        val id = v?.id
        when (id) {
            binding.llSixMonth.id, binding.llYearly.id, binding.llLifeTime.id, binding.txtRestorePurchase.id -> {
                if (hasFocus) {
                    FocusScaleHelper.animateScaleX(v, 1.05f)
                    FocusScaleHelper.animateScaleY(v, 1.05f)
                } else {
                    FocusScaleHelper.animateScaleX(v, 1f)
                    FocusScaleHelper.animateScaleY(v, 1f)
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        event?.action
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Runs on every stop, not only when the activity finishes, so the same field values can be
     * reported more than once in a session.
     */
    override fun onStop() {
        super.onStop()
        PurpleSDK.getCountly().trackPurchase(purchased, purchaseCompleted,billingError,
            selectedPlan,
            productId
        )
    }

    /**
     * The work is wrapped in runOnUiThread, so the toast, preference writes and view-related calls
     * run on the main thread whatever thread delivers this callback.
     */
    override fun onProductPurchased(productId: String, details: PurchaseInfo?) {
        runOnUiThread {
            purchaseCompleted = true
            // This stores the purchased id for the onStop report. It can differ from selectedPlan,
            // which records only the clicked row.
            this.productId = productId
            Toast.makeText(this, "Plan Purchased Successfully", Toast.LENGTH_SHORT).show()
            logTag()
            "billing:onProductPurchased >>  productId=$productId   details=${details}"
            // The flag is written first and then read back for PurpleSDK, so the SDK gets the
            // value as stored.
            AppPreferences2.putValue(KEY_REMOVE_ADS_PURCHASED, true)
            PurpleSDK.setPurchasedStatus(AppPreferences2.getBoolean(KEY_REMOVE_ADS_PURCHASED))

            // On a new purchase the layout name is saved only on tablets.
            if (PlatformUtils.isTablet()){
                layoutName?.let {
                    AppPreferences2.putValue(KEY_USER_SELECTED_LAYOUT, it)
                }
            }
            // Posting from the UI thread puts setPurchaseChanged and the restart after this block.
            // The purchase-changed mark is set just before SplashActivity starts, and
            // finishAffinity clears the task.
            Handler(Looper.getMainLooper()).post {
                settings.setPurchaseChanged(true)
                startActivity(Intent(this, SplashActivity::class.java))
                finishAffinity()
            }

        }
    }

}
