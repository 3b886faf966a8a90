/*
 * Supplies the views and behaviour for an onboarding screen built on OnboardingSupportFragment: a
 * drawable background as the header, the logo image as the content and no footer. The start button
 * text and the arrow colour are applied from app resources in onCreate, and finishing the
 * onboarding closes the hosting activity.
 */
package com.alletec.player.fragments.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat.getColor
import androidx.core.content.ContextCompat.getDrawable
import com.dorvobex.iptv.lite.AppResources
import kotlin.jvm.JvmStatic

class OnboardingFragment : OnboardingSupportFragment() {

    override fun createHeaderView(inflater: LayoutInflater?, container: ViewGroup?): View {
        val view = View(activity)
        view.background = getDrawable(requireContext(), AppResources.DrawableRes.onboarding_background)
        return view
    }

    /**
     * The inflater, container and text parameters are not used; a new ImageView is built each time
     * instead of inflating a layout.
     */
    override fun createContentView(inflater: LayoutInflater?, container: ViewGroup?, text: CharSequence?): View? {
        // The logo image is supplied as the content view.
        val imageView = ImageView(requireActivity())
        imageView.setImageResource(AppResources.DrawableRes.onboarding_logo)
        return imageView
    }

    override fun createFooterView(inflater: LayoutInflater?, container: ViewGroup?): View? {
        // Returning null leaves the footer area empty.
        return null
    }

    override fun onFinishFragment() {
        super.onFinishFragment()
        // The superclass handles its own finish first, then the whole activity closes, so nothing
        // stays behind the onboarding.
        requireActivity().finish()
    }

    override fun onPageChanged(newPage: Int, previousPage: Int) {
        super.onPageChanged(newPage, previousPage)
    }

    override fun getPageDescription(page: Int): String {
        // Every page gets the same empty description, whatever its index.
        return ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyButtonText(resources.getString(AppResources.StringRes.onboarding_start))
        applyArrowColor(getColor(
            requireActivity(),
            AppResources.ColorRes.onboarding_arrow_color
        ))

    }

    companion object {

        /**
         * The two strings are stored in the fragment arguments under the keys "param1" and
         * "param2".
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            OnboardingFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
