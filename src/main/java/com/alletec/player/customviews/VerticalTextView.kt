package com.alletec.player.customviews

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import kotlin.jvm.JvmOverloads

/**
 * A TextView that draws its text vertically (rotated 90° left or right).
 *
 * Determine the rotation direction based on the TextView's gravity.
 */
class VerticalTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Whether to rotate the text clockwise (90°) or counterclockwise (-90°).
     */
    private val rotateClockwise: Boolean

    /**
     * Gravity is read only once, at construction. A later setGravity does not change the rotation
     * direction.
     */
    init {
        // Check gravity to decide rotation direction.
        // Gravity.BOTTOM = rotate clockwise, otherwise rotate counterclockwise.
        rotateClockwise = (gravity and Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM
    }

    /**
     * Override onDraw to rotate the canvas and draw text vertically.
     */
    override fun onDraw(canvas: Canvas) {
        canvas.save()

        if (rotateClockwise) {
            // Rotate clockwise: text reads from top to bottom.
            canvas.translate(width.toFloat(), 0f)
            canvas.rotate(90f)
        } else {
            // Rotate counterclockwise: text reads from bottom to top.
            canvas.translate(0f, height.toFloat())
            canvas.rotate(-90f)
        }

        // Offset the text position based on padding.
        canvas.translate(
            compoundPaddingLeft.toFloat(),
            extendedPaddingTop.toFloat()
        )

        // Apply the TextView's color and draw the text layout.
        paint.color = currentTextColor
        // Only the text layout is drawn here; super.onDraw is not called. The paint color is set
        // first because the layout draws with this view's paint.
        layout.draw(canvas)

        // Undoes both translations and the rotation, so later drawing uses normal coordinates.
        canvas.restore()
    }

    /**
     * Override onMeasure to swap dimensions so width becomes height after rotation.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measure using swapped width/height as if rotated.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)

        // Swap the measured dimensions for final output.
        setMeasuredDimension(measuredHeight, measuredWidth)
    }
}
