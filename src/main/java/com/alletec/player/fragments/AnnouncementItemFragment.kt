/*
 * Renders one announcement as a card. newInstance serializes an AppAnnounceModel to JSON under the
 * "data" argument, and the lazy announcement property parses it back the first time onCreateView
 * reads it. The view then optionally rescales margins and text sizes, and fills the title,
 * reformatted date, short description and image from that model.
 */
package com.alletec.player.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.animation.loadUrlImage
import app.extensions.reformatDate
import app.extensions.scaleHeight
import app.extensions.scaleWidth
import app.extensions.setTextSizeScaled
import app.ui.binding.CardLayoutBinding
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkmodels.AppAnnounceModel
import com.alletec.player.utils_base.BaseFragment

class AnnouncementItemFragment : BaseFragment() {
    lateinit var binding: CardLayoutBinding

    /**
     * Parsed on first access and cached after that; requireArguments throws if the fragment was
     * created without arguments, as happens when newInstance is bypassed.
     */
    val announcement by lazy {
        Gson().fromJson<AppAnnounceModel>(
            requireArguments().getString("data"),
            AppAnnounceModel::class.java
        )
    }

    companion object {

        fun newInstance(appAnnounceModel: AppAnnounceModel): Fragment {
            val fragment = AnnouncementItemFragment()
            // Keeping the model as a JSON string in the arguments bundle lets the framework
            // restore it when the fragment is recreated, without the model being Parcelable.
            fragment.arguments = bundleOf("data" to Gson().toJson(appAnnounceModel))
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CardLayoutBinding.inflate(layoutInflater, container, false)
        if (settings.useScaledLayout()) {
            applyResponsiveLayout()
        }
        // A TextView's marquee only scrolls while the view is selected, so both labels are marked
        // selected.
        binding.tvDescription.isSelected = true
        binding.tvTitle.isSelected = true
        // Converts createdAt from the "yyyy-MM-dd HH:mm:ss" pattern to "dd-MM-yyyy", which drops
        // the time and puts the day first.
        binding.tvTime.text =  reformatDate(announcement.createdAt, "yyyy-MM-dd HH:mm:ss", "dd-MM-yyyy")
        binding.tvTitle.text = announcement.title
        binding.tvDescription.text = announcement.shortDescription

        binding.imageAnnouncement.loadUrlImage(requireActivity(), announcement.image, 0)
        return binding.root
    }

    private fun applyResponsiveLayout() {
        // Each cast assumes the view's parent is a ConstraintLayout, and the edited params are
        // written back so the new margins take effect.
        var txtParam = binding.tvTitle.layoutParams as ConstraintLayout.LayoutParams
        txtParam.topMargin = scaleWidth(16)
        txtParam.setMarginStart(scaleHeight(32))
        binding.tvTitle.layoutParams = txtParam

        txtParam = binding.tvTime.layoutParams as ConstraintLayout.LayoutParams
        txtParam.setMarginEnd(scaleHeight(32))
        binding.tvTime.layoutParams = txtParam

        var imgParam = binding.imageAnnouncement.layoutParams as ConstraintLayout.LayoutParams
        imgParam.topMargin = scaleWidth(15)
        imgParam.bottomMargin = scaleWidth(15)
        binding.imageAnnouncement.layoutParams = imgParam

        txtParam = binding.tvDescription.layoutParams as ConstraintLayout.LayoutParams
        txtParam.bottomMargin = scaleWidth(16)
        binding.tvDescription.layoutParams = txtParam

        // text size
        binding.tvTitle.setTextSizeScaled(13)
        binding.tvTime.setTextSizeScaled(10)
        binding.tvDescription.setTextSizeScaled(10)
    }


}
