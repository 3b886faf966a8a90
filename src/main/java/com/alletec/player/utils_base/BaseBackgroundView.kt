/*
 * Builds the shared background for a screen: a layout with an image and an overlay on top, filled
 * from the stored config. The dashboard screen gets a fixed overlay color and no image load. Other
 * screens cross-fade in a custom image or the platform placeholder, then tint the overlay from the
 * configured color code. createView must run before the two view fields are set; until then both
 * are null.
 */
package com.alletec.player.utils_base

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.dorvobex.iptv.lite.R
import com.dorvobex.purplesdk.sdkmodels.ConfigModel
import com.alletec.player.utils.AppPreferences
import app.settings.PlatformUtils
import strings.StringChecks

class BaseBackgroundView(val activity: BaseActivity) {

    /**
     * Set only by createView; each call replaces them with the newly inflated views.
     */
    var backgroundImage: ImageView? = null
    var overlayView: View? = null
    val placeholderResId: Int

    init {
        // Pick the placeholder drawable for the current platform
        placeholderResId = if (PlatformUtils.isTv()) {
            R.drawable.placeholderTv
        } else {
            R.drawable.placeholderPhone
        }
    }

    fun createView(): android.view.View {
        val rootView = View.inflate(
            activity,
            R.layout.baseBackgroundView,
            null
        )

        backgroundImage = rootView.findViewById(R.id.backgroundImageView)
        overlayView = rootView.findViewById(R.id.overlayView)

        // ---- Special case: DashboardActivity -> fixed background color ----
        if (activity.javaClass.name == DASHBOARD_ACTIVITY) {
            overlayView?.setBackgroundColor(
                ResourcesCompat.getColor(
                    activity.resources,
                    R.color.dashboardBackground,
                    null
                )
            )
            return rootView
        }

        // -------------------------------------------------------------------

        val configModel: ConfigModel = AppPreferences.instance.configModel

        // If the layout has no image view, this whole block is skipped, and the overlay color is
        // not set either.
        backgroundImage?.let { imageView ->

            if (configModel.app_img || configModel.background_mannual_change) {
                // Use custom images
                val imagePath = if (activity.javaClass.name == SPLASH_ACTIVITY) configModel.splash_image else configModel.back_image
                // Either flag enables custom images, but an empty path still falls back to the
                // placeholder.
                if (!StringChecks.isEmpty(imagePath)) {
                    Glide.with(activity)
                        .load(imagePath)
                        .transition(DrawableTransitionOptions.withCrossFade(500))
                        .into(imageView)
                } else {
                    Glide.with(activity)
                        .load(placeholderResId)
                        .transition(DrawableTransitionOptions.withCrossFade(500))
                        .into(imageView)
                }
            }
            else {
                // Use placeholder only
                Glide.with(activity)
                    .load(placeholderResId)
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .into(imageView)
            }

            // --- Overlay ------------------------------------------------------
            try {
                if (!StringChecks.isEmpty(configModel.background_orverlay_color_code)) {
                    val colorCode = configModel.background_orverlay_color_code
                    // Example: a code of "1A1A1A" becomes "#1A1A1A". Color.parseColor accepts
                    // #RRGGBB or #AARRGGBB and throws IllegalArgumentException for anything else.
                    val formattedCode = if (!colorCode.startsWith("#")) "#$colorCode" else colorCode
                    overlayView?.setBackgroundColor(Color.parseColor(formattedCode))
                }
                else {
                    overlayView?.setBackgroundColor(Color.TRANSPARENT)
                }
            }
            catch (e: Exception) {
                // A bad color code swaps the image to the placeholder, replacing any custom image
                // requested above, and clears the overlay.
                e.printStackTrace()

                Glide.with(activity)
                    .load(placeholderResId)
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .into(imageView)

                overlayView?.setBackgroundColor(Color.TRANSPARENT)
            }
        }

        // The view is returned detached, since it was inflated with a null parent.
        return rootView
    }

    companion object {
        const val TAG = "CustomBaseView"
        // Compared by name, so the base screen builds without the screens it tests for.
        private const val DASHBOARD_ACTIVITY = "com.alletec.player.activities.DashboardActivity"
        /**
         * Public, unlike the dashboard name.
         */
        const val SPLASH_ACTIVITY = "com.alletec.player.activities.SplashActivity"
    }
}
