/*
 * Builds a vertical compound button by inflating an icon, a label and a count badge into this
 * LinearLayout, then applying the label, icon and tint attributes from XML. The init block calls
 * initViews, so the child references are set before the text or visibility setters can be used.
 * Selection state is copied onto the icon.
 */
package com.alletec.player.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dorvobex.iptv.lite.AppResources

class ImageTextButtonConstraintVertical @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var iconView: ImageView? = null
    var textView: TextView? = null
    var txtAnnouncementCount: TextView? = null

    init {
        initViews(context, attrs, defStyleAttr)
    }

    /**
     * Shows or hides only the count badge, not this view; GONE removes the badge from layout
     * instead of leaving empty space.
     */
    var visibility: Boolean = false
        set(value) {
            field = value;
            if (value) {
                txtAnnouncementCount?.visibility = View.VISIBLE;
            } else {
                txtAnnouncementCount?.visibility = View.GONE;

            }
        }
    /**
     * Reads null until assigned, since initViews writes the XML label straight to textView without
     * going through this setter.
     */
    var text: String? = null
        set(value) {
            field = value
            textView?.text = value
        }

    fun initViews(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        View.inflate(context, AppResources.LayoutIds.image_text_button_constraint_vertical, this)
        iconView = findViewById(AppResources.ViewIds.iv_icon)
        textView = findViewById(AppResources.ViewIds.tv_text)
        txtAnnouncementCount = findViewById(AppResources.ViewIds.tv_announcement_count)

        val typedArray =
            context.obtainStyledAttributes(attrs, AppResources.Attrs.ImageTextButtonConstraintVertical)
        try {
            val label = typedArray.getString(AppResources.Attrs.ImageTextButtonConstraintVertical_text)
            // Tinting stays on unless the attribute is explicitly false.
            val iconTint = typedArray.getBoolean(AppResources.Attrs.ImageTextButtonConstraintVertical_iconTint, true)
            val iconRes = typedArray.getResourceId(AppResources.Attrs.ImageTextButtonConstraintVertical_icon, 0)

            // A resource id of 0 means no icon attribute was given, so the layout's own drawable
            // is kept.
            if (iconRes != 0) {
                iconView?.setImageDrawable(ContextCompat.getDrawable(context, iconRes))
            }

            if (!iconTint) {
                iconView?.imageTintList = null
            }

            textView?.text = label
        } finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            typedArray.recycle()
        }
        // Focus changes need no extra handling
        setOnFocusChangeListener { _, _ -> }
    }

    /**
     * Lets the icon be selected without changing the selection of this container.
     */
    fun setIconSelected(selected: Boolean) {
        iconView?.isSelected = selected
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Reads back isSelected after super so the icon always matches the container's resulting
        // state.
        iconView?.isSelected = isSelected
    }
}
