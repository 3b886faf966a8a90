/*
 * Fits view sizes, margins and paddings drawn for a 1920 by 1080 reference screen to the current
 * screen size read from AppConfig. Most helpers cast the view's layoutParams to
 * MarginLayoutParams, which throws ClassCastException when the parent supplies plain LayoutParams,
 * and every helper needs layoutParams to be set already. Heights and vertical margins mostly go
 * through scaleWidth, and widths and horizontal margins go through scaleHeight. Helpers that
 * reassign layoutParams to the view request a new layout; the others edit the object in place and
 * take effect on the next layout pass.
 */
package app.extensions

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.alletec.player.utils.AppConfig

/**
 * The dimension is already in pixels; +0.5 rounds it to whole pixels; e.g. 10.7 px gives 11.
 */
fun Context.dpToPx(dimenId: Int): Int {
    return (resources.getDimension(dimenId) + 0.5f).toInt()
}

// Scales a value laid out for a 1080-pixel reference height to the current screen height.
fun scaleWidth(value: Int): Int = value * AppConfig.height / 1080

// Scales a value laid out for a 1920-pixel reference width to the current screen width.
fun scaleHeight(value: Int): Int = value * AppConfig.width / 1920

fun TextView.applyTitleLayout() {
    (layoutParams as ViewGroup.MarginLayoutParams).apply {
        // On a 720-pixel-tall screen, 140 * 720 / 1080 gives 93; multiplying before dividing keeps
        // the integer result from collapsing to 0.
        height = scaleWidth(140)
        marginStart = scaleHeight(30)
        marginEnd = scaleHeight(30)
        this@applyTitleLayout.layoutParams = this
    }
}

fun ImageView.applyTopMargin() {
    (layoutParams as ViewGroup.MarginLayoutParams).apply {
        topMargin = scaleHeight(15)
        this@applyTopMargin.layoutParams = this
    }
}

fun TextView.applyCaptionLayout() {
    (layoutParams as ViewGroup.MarginLayoutParams).apply {
        // Inside apply, setTextSize and setPadding act on the TextView, because the params object
        // has neither method; the size is in sp and is not scaled.
        setTextSize(9f)
        marginStart = scaleHeight(30)
        bottomMargin = scaleWidth(25)
        this@applyCaptionLayout.layoutParams = this
    }
}

fun TextView.applyLabelLayout(topMarginPx: Int = 0) {
    (layoutParams as ViewGroup.MarginLayoutParams).apply {
        height = scaleWidth(130)
        width = scaleHeight(750)
        // The margin is taken as raw pixels, without scaling; 0 keeps whatever top margin the view
        // already has.
        if (topMarginPx != 0) topMargin = topMarginPx
        setPadding(scaleHeight(170), 0, 0, 0)
        setTextSize(13f)
    }
}

fun ImageView.applyIconLayout() {
    (layoutParams as ViewGroup.MarginLayoutParams).apply {
        height = scaleHeight(80)
        width = scaleHeight(80)
        val pad = scaleHeight(10)
        setPadding(pad, pad, pad, pad)
    }
}

fun TextView.applyMetaLayout() {
    (layoutParams as ViewGroup.MarginLayoutParams).apply {
        topMargin = scaleWidth(15)
        bottomMargin = scaleWidth(15)
        setTextSize(12f)
    }
}

fun View.applyHeight(heightPx: Int) {
    layoutParams.height = scaleWidth(heightPx)
}

fun View.applySquareSize(sizePx: Int) {
    layoutParams.apply {
        height = scaleHeight(sizePx)
        width = scaleHeight(sizePx)
    }
}

fun View.setBottomMargin(marginPx: Int) {
    (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = scaleWidth(marginPx)
}

fun View.setEndMargin(marginPx: Int) {
    (layoutParams as ViewGroup.MarginLayoutParams).marginEnd = scaleHeight(marginPx)
}

fun View.setStartMargin(marginPx: Int) {
    (layoutParams as ViewGroup.MarginLayoutParams).marginStart = scaleHeight(marginPx)
}

fun View.setTopMargin(marginPx: Int) {
    (layoutParams as ViewGroup.MarginLayoutParams).topMargin = scaleWidth(marginPx)
}

fun View.applySize(heightPx: Int, widthPx: Int) {
    layoutParams.apply {
        height = scaleWidth(heightPx)
        // On a 1280 by 720 screen, applySize(100, 200) gives a height of 66 and a width of 133.
        width = scaleHeight(widthPx)
    }
}

fun View.setWidth(widthPx: Int) {
    layoutParams.width = scaleHeight(widthPx)
}

fun TextView.setTextSizeScaled(sp: Int) {
    setTextSize(sp.toFloat())
}

// The same scalings read as properties of the reference value, e.g. 30.scaleHeight.
val Int.scaleWidth: Int get() = scaleWidth(this)
val Int.scaleHeight: Int get() = scaleHeight(this)
