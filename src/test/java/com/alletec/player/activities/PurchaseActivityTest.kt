/*
 * Drives PurchaseActivity under Robolectric through an unpaid billing state and then a reported
 * purchase. The test builds the activity and runs the main looper after each step so that posted
 * work completes. It reads results from views, the latest toast, AppPreferences2 and the shadow's
 * started-activity queue. Koin is stopped after each test.
 */
package com.alletec.player.activities

import android.content.Intent
import android.os.Looper
import android.view.View
import app.settings.PreferenceKey
import com.alletec.player.utils.AppPreferences2
import com.dorvobex.iptv.lite.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Uses the landscape 960x540 dp resource set.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land")
class PurchaseActivityTest {
    /** Unpaid billing: no plan to buy, restoring fails, buying leaves ads on; a purchase Google Play reports unlocks and restarts. */
    @After
    fun tearDown() { stopKoin() }

    @Test
    fun unpaidBillingKeepsThePurchaseChecksAndAReportedPurchaseUnlocks() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PurchaseActivity::class.java)
        val activity = Robolectric.buildActivity(PurchaseActivity::class.java, intent).setup().get()
        // Runs the tasks posted during setup, so the visibility check sees their effects.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.labelTwentyThree)!!.visibility)

        activity.findViewById<View>(R.id.panelThree)!!.performClick()
        activity.findViewById<View>(R.id.labelTwentyTwo)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.restore_purchase_failed), ShadowToast.getTextOfLatestToast())
        assertFalse(AppPreferences2.getBoolean(PreferenceKey.KEY_REMOVE_ADS_PURCHASED))
        // No screen was started by the restore attempt. Reading nextStartedActivity consumes the
        // queue, so the later check only sees what the purchase starts.
        assertNull(shadowOf(activity).nextStartedActivity)

        // Calls the purchase callback directly with a "lifetime" product and a null second
        // argument, as a completed purchase would reach it.
        activity.onProductPurchased("lifetime", null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AppPreferences2.getBoolean(PreferenceKey.KEY_REMOVE_ADS_PURCHASED))
        assertEquals(SplashActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
