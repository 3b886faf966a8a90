/*
 * Kotlin extension helpers for Android views: converting dp to pixels, setting up ViewPager2,
 * RecyclerView and leanback grid layouts, adjusting margins and heights, and loading images
 * through Glide or the app's Picasso instance. Int.dpToPx converts with system display metrics,
 * while View.dpToPx and Context.dpToPx, which setMargins uses, convert with the context's metrics.
 * notifyItemChangedDelayed defers a payload-bearing item refresh onto the main thread.
 */
package app.extensions

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.Glide
import com.dorvobex.iptv.lite.AppResources
import com.alletec.player.utils.MyApplication
import com.squareup.picasso.MemoryPolicy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import androidx.core.content.res.ResourcesCompat

/**
 * Dropping clipping and adding side padding lets neighbouring pages show inside the padded area.
 * The margin transformer then spaces the pages apart, and two offscreen pages are kept on each
 * side.
 */
fun ViewPager2.setupViewPager(paddingStartDp: Int, paddingEndDp: Int, pageMarginDp: Int) {
    clipToPadding = false
    clipChildren = false
    offscreenPageLimit = 2
    setPadding(paddingStartDp.dpToPx(), 0, paddingEndDp.dpToPx(), 0)

    val pageMarginPx = pageMarginDp.dpToPx()
    setPageTransformer(MarginPageTransformer(pageMarginPx))
}

/**
 * The result is truncated toward zero, so at density 1.5, 3.dpToPx() gives 4, from 4.5.
 */
fun Int.dpToPx(): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics
).toInt()

/**
 * Multiplies by the context density and truncates, so 10 at density 2.0 gives 20.
 */
fun Int.scaleByDensity(context: Context): Int {
    return (this * context.resources.displayMetrics.density).toInt()
}


fun Context.dpToPx(dp: Float): Int {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()
}

fun View.dpToPx(dp: Float): Int {
    return context.dpToPx(dp)
}

fun Context.getDrawableCompat(resId: Int): Drawable? {
    return ResourcesCompat.getDrawable(resources, resId, null)
}

/**
 * The block runs only when the current layoutParams are of type T; for any other type or null,
 * nothing happens.
 */
inline fun <reified T : ViewGroup.LayoutParams> View.withLayoutParams(block: T.() -> Unit) {
    (layoutParams as? T)?.let(block)
}

/**
 * maxSize is the RoundedCorners radius in pixels, applied after the center crop.
 */
fun ImageView.loadGlideImage(url: Int?, placeholderDrawable: Drawable? = null, maxSize: Int = 1) {
    Glide.with(context).load(url).placeholder(placeholderDrawable).transform(CenterCrop(), RoundedCorners(maxSize)).into(this)

}

fun ImageView.loadPicassoImage( url: String?, placeholderRes: Int = AppResources.DrawableRes.image_placeholder,
                               errorRes: Int = placeholderRes
) {
    MyApplication.initPicasso()

    if (!url.isValidUrl()) {
        // Without a usable URL only the error image is shown
        val picasso = MyApplication.getPicasso()
        picasso?.load(errorRes)
            ?.memoryPolicy(MemoryPolicy.NO_CACHE)
            ?.into(this)
    } else {
        val picasso = MyApplication.getPicasso()
        // The placeholder shows while loading and errorRes on failure; NO_CACHE skips the
        // memory-cache lookup. If getPicasso returns null, nothing is loaded.
        picasso?.load(url)
            ?.placeholder(placeholderRes)?.error(errorRes)
            ?.memoryPolicy(MemoryPolicy.NO_CACHE)
            ?.into(this)
    }
}

/**
 * The placeholder resource loads as a thumbnail request with the same crop and rounding, so it
 * shows until the main image arrives.
 */
fun ImageView.loadImageWithPlaceholder(url: Int?, placeholderDrawable: Int, maxSize: Int) {
    Glide.with(context).load(url)
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .transform(CenterCrop(), RoundedCorners(maxSize))
        .thumbnail(Glide.with(context).load(placeholderDrawable).transform(CenterCrop(), RoundedCorners(maxSize)))
        .into(this)

}

/**
 * Only MarginLayoutParams are changed; null arguments leave that side as it was, and values are dp
 * converted with the view's context.
 */
fun View.setMargins(left: Float? = null, top: Float? = null, right: Float? = null, bottom: Float? = null) {
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        val params = layoutParams as ViewGroup.MarginLayoutParams
        left?.let { params.leftMargin = dpToPx(it) }
        top?.let { params.topMargin = dpToPx(it) }
        right?.let { params.rightMargin = dpToPx(it) }
        bottom?.let { params.bottomMargin = dpToPx(it) }
    }
}

fun RecyclerView.setHorizontalLayout() {
    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
}

/**
 * The adapter is captured now, and the refresh runs on the main thread after the delay (500 ms by
 * default). operationId goes to notifyItemChanged as the payload, so payload-aware binding
 * receives it.
 */
fun notifyItemChangedDelayed(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>?, position: Int, operationId: Int, delayMillis: Long = 500L) {
    Handler(Looper.getMainLooper()).postDelayed({
        notifyItemChangedSafely(adapter, position, operationId)
    }, delayMillis)
}

private fun notifyItemChangedSafely(adapter: RecyclerView.Adapter<*>?, position: Int, operationId: Int) {
    adapter?.notifyItemChanged(position, operationId)
}

fun View.setHeightRelativeToParent(parent: View, ratio: Float) {
    // The parent's current height is used, which is 0 before layout; for example, a height of 1080
    // with a ratio of 0.5 gives 540.
    val parentHeight = parent?.let { it.height } ?: return
    layoutParams = layoutParams.apply { height = (parentHeight * ratio).toInt() }
}

@SuppressLint("RestrictedApi")
fun HorizontalGridView.setupHorizontalGrid() {
    // With no edge alignment and both offsets at 50%, the focused item's center is held at the
    // grid's center, even at the first and last items.
    windowAlignment = BaseGridView.WINDOW_ALIGN_NO_EDGE
    itemAlignmentOffsetPercent = 50f
    setWindowAlignmentOffsetPercent(50f)
    windowAlignmentOffset = 0
    focusScrollStrategy = BaseGridView.FOCUS_SCROLL_ALIGNED
    isFocusDrawingOrderEnabled = true
}

fun HorizontalGridView.setHorizontalGrid(isLinearGrid: Boolean, numRows: Int = 1) {
    if (isLinearGrid) {
        // The linear case swaps in a LinearLayoutManager and ignores numRows; otherwise the grid's
        // own row count is set.
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    } else {
        setNumRows(numRows)
    }
}

fun VerticalGridView.setVerticalGrid(isLinearGrid: Boolean, numColumns: Int = 1) {
    if (isLinearGrid) {
        // A linear grid with one column gets a LinearLayoutManager, and more columns get a
        // GridLayoutManager.
        if (numColumns == 1) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        } else {
            layoutManager = GridLayoutManager(context, numColumns, GridLayoutManager.VERTICAL, false)
        }
    } else {
        setNumColumns(numColumns)
    }
}
