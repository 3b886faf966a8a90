package com.alletec.player.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import com.dorvobex.iptv.lite.AppResources
import kotlin.jvm.JvmOverloads

/**
 * A FrameLayout that can clip its children to a rounded rectangle.
 *
 * You can control which corners are rounded and the corner radius.
 */
class SkyRoundCornerLayout @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context!!, attrs, defStyleAttr) {

    // -----------------------------------
    // State flags for which corners are rounded
    // -----------------------------------
    private var topLeft: Boolean = true
    /**
     * All four corners start rounded. XML attributes or setCorners can turn individual corners
     * off.
     */
    private var topRight: Boolean = true
    private var bottomLeft: Boolean = true
    private var bottomRight: Boolean = true

    // -----------------------------------
    // Radius for rounded corners (px)
    // -----------------------------------
    var radius: Float = DEFAULT_RADIUS
        set(value) {
            // Redraws so dispatchDraw rebuilds the clip path with the new radius. The value is in
            // pixels, not dp.
            field = value
            invalidate()
        }

    /**
     * This runs after the property initializers, so a radius given in XML replaces the raw
     * DEFAULT_RADIUS px value.
     */
    init {
        // Parse custom XML attributes
        setupAttributes(attrs)
    }

    /**
     * Parses XML attributes for radius and corner-specific flag.
     */
    private fun setupAttributes(attrs: AttributeSet?) {
        // The fallback is in dp: 10dp at density 2.0 gives a 20px radius.
        val default = dpToPx(DEFAULT_RADIUS)
        val typedArray =
            context.obtainStyledAttributes(attrs, AppResources.Attrs.roundCornerLayout)

        // Read corner radius
        radius = typedArray.getDimension(AppResources.Attrs.cornerRadius, default)

        // Determine which corners are rounded
        if (typedArray.hasValue(AppResources.Attrs.topCorners)) {
            // Apply shared values for top corners
            topRight = typedArray.getBoolean(AppResources.Attrs.topCorners, true)
            // The shared topCorners attribute wins over topLeftCorner and topRightCorner when both
            // are set.
            topLeft = topRight
        } else {
            // Apply individual top corner flags
            topLeft = typedArray.getBoolean(AppResources.Attrs.topLeftCorner, true)
            topRight = typedArray.getBoolean(AppResources.Attrs.topRightCorner, true)
        }

        // The shared bottomCorners attribute wins over the individual bottom corner flags.
        if (typedArray.hasValue(AppResources.Attrs.bottomCorners)) {
            // Apply shared values for bottom corners
            bottomRight = typedArray.getBoolean(AppResources.Attrs.bottomCorners, true)
            bottomLeft = bottomRight
        } else {
            // Apply individual bottom corner flags
            bottomLeft = typedArray.getBoolean(AppResources.Attrs.bottomLeftCorner, true)
            bottomRight = typedArray.getBoolean(AppResources.Attrs.bottomRightCorner, true)
        }

        // The TypedArray must not be read after recycle.
        typedArray.recycle()
    }

    /**
     * Converts dp to pixels.
     */
    fun dpToPx(dp: Float) =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            resources.displayMetrics
        )

    /**
     * Updates which corners are rounded.
     */
    fun setCorners(
        topLeft: Boolean,
        topRight: Boolean,
        bottomLeft: Boolean,
        bottomRight: Boolean
    ) {
        this.topLeft = topLeft
        this.topRight = topRight
        this.bottomLeft = bottomLeft
        this.bottomRight = bottomRight
        invalidate()
    }

    /**
     * Clip children within a rounded rectangle path before drawing them.
     */
    override fun dispatchDraw(canvas: Canvas) {
        // The returned count lets restoreToCount drop the clip, so it does not leak into later
        // drawing.
        val count = canvas.save()
        val path = Path()

        // Define rectangle bounds of this layout
        val rect =
            RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())

        // Create radius array for each corner (x, y)
        val radii = floatArrayOf(
            0f, 0f,  // topLeft
            0f, 0f,  // topRight
            0f, 0f,  // bottomRight
            0f, 0f   // bottomLeft
        )

        // Assign radius to rounded corners
        if (topLeft) {
            // addRoundRect expects x/y pairs in the order top-left, top-right, bottom-right,
            // bottom-left. Equal x and y values give circular corners.
            radii[0] = radius; radii[1] = radius
        }
        if (topRight) {
            radii[2] = radius; radii[3] = radius
        }
        if (bottomRight) {
            radii[4] = radius; radii[5] = radius
        }
        if (bottomLeft) {
            radii[6] = radius; radii[7] = radius
        }

        // Build rounded rectangle path
        path.addRoundRect(rect, radii, Path.Direction.CW)

        // Clip canvas to the rounded path
        canvas.clipPath(path)

        // Draw children
        super.dispatchDraw(canvas)

        // Restore canvas state
        canvas.restoreToCount(count)
    }

    companion object {
        /**
         * The value is in dp when used as the XML default, but in raw px as the property's initial
         * value.
         */
        const val DEFAULT_RADIUS = 10f  // Default corner radius
    }
}
