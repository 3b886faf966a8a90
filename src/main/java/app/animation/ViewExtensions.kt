/*
 * Extension helpers that load images into ImageViews with Glide, fade views through ViewCompat
 * alpha animations wrapped as RxJava Completables, and read view geometry. The fade helpers all
 * build on animateAlphaCompletable, whose Completable completes from the animation's end action,
 * so andThen chains run the steps strictly one after another. The fade-wrapped loaders fade out,
 * start a Glide load, then fade back in.
 */
package app.animation

import com.dorvobex.iptv.lite.AppResources
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.CompletableSubject

/**
 * Default for crossFadeView, which gives each half 200 ms.
 */
const val animationDuration = 400L

fun ImageView.loadResourceImage(context: Context, imageRes: Int, placeholderImg: Int) {
    // The context must be an Activity; the cast throws for any other Context.
    val app = context as Activity
    "loadImage: called 11:$imageRes"
    // Glide refuses to start a load for an Activity that is destroyed, so nothing is loaded once
    // it is finishing or gone.
    if (!app.isFinishing && !app.isDestroyed) {
        // A second request for the placeholder resource, displayed only if the main load fails.
        val error = Glide.with(app).load(placeholderImg)
        Glide.with(app).load(imageRes).error(error).into(this)
    }
}

fun ImageView.loadUrlImage(context: Context, imageGui: String, placeholderImg: Int) {
    val app = context as Activity
    "loadImage: called 22: $imageGui"
    if (!app.isFinishing && !app.isDestroyed) {
        val error = Glide.with(app).load(placeholderImg)
        Glide.with(app).load(imageGui).error(error).into(this)
    }
}

fun ImageView.loadResourceBitmap(context: Context, imageRes: Int, placeholderImg: Int) {
    val app = context as Activity
    if (!app.isFinishing && !app.isDestroyed) {
        val error = Glide.with(app).load(placeholderImg)
        // Same as loadResourceImage but scales the image to fill the view with centerCrop.
        Glide.with(app).load(imageRes).centerCrop().error(error).into(this)
    }
}

fun ImageView.loadUrlBitmap(context: Context, imageGui: String, placeholderImg: Int) {
    val app = context as Activity
    if (!app.isFinishing && !app.isDestroyed) {
        val error = Glide.with(app).load(placeholderImg)
        Glide.with(app).load(imageGui).centerCrop().error(error).into(this)
    }
}

fun View.fadeOut(duration: Long = 500): Completable {
    return animateAlphaCompletable(duration, 0F)
}

fun View.fadeIn(duration: Long = 500): Completable {
    return animateAlphaCompletable(duration, 1F)
}

fun TextView.crossFadeText(text: String): Completable {
    // The text is replaced only when the 200 ms fade-out has completed, so the old text is never
    // visible at full opacity after the change.
    return fadeOut(200).andThen(CompletableSource { observer ->
        this.text = text
        observer.onComplete()
    }).andThen(fadeIn(200))
}

fun ImageView.loadImageWithFade(image: Any, placeholderImg: Int = AppResources.DrawableRes.defaultPlaceholder): Completable? {
    if (context == null) return null
    // The middle step completes as soon as the Glide load is requested, so the 300 ms fade-in does
    // not wait for the image to arrive; an image that is neither String nor Int loads nothing but
    // still fades.
    return fadeOut()
        .andThen(CompletableSource { observer ->
            when (image) {
                is String -> loadUrlImage(context, image, placeholderImg)
                is Int -> loadResourceImage(context, image, placeholderImg)
            }
            observer.onComplete()
        })
        .andThen(fadeIn(300))
}

fun ImageView.loadBitmapWithFade(image: Any, placeholderImg: Int = AppResources.DrawableRes.defaultPlaceholder): Completable? {
    if (context == null) return null
    return fadeOut()
        .andThen(CompletableSource { observer ->
            when (image) {
                is String -> loadUrlBitmap(context, image, placeholderImg)
                is Int -> loadResourceBitmap(context, image, placeholderImg)
            }
            observer.onComplete()
        })
        .andThen(fadeIn(300))
}

/**
 * Utilises ViewCompat.animate to fade a view to the given opacity
 * Returns the disposable
 */
fun View.animateAlphaDisposable(duration: Long, alpha: Float): Disposable {
    // Subscribes with no handlers; the caller holds the Disposable.
    return this.animateAlphaCompletable(duration, alpha).subscribe()
}

/**
 * Utilises ViewCompat.animate to fade a view to the given opacity
 * Returns a Completable that starts the animation on subscription and completes when it ends
 */
fun View.animateAlphaCompletable(duration: Long = 500, alpha: Float): Completable {
    val animationSubject = CompletableSubject.create()
    // Each subscription starts a new animation, but the subject completes only once, so a later
    // subscriber completes at once while its animation still runs. Disposing does not cancel the
    // animation.
    return animationSubject.doOnSubscribe {
        // ViewPropertyAnimator starts by itself on the next frame, so no start() call is needed.
        ViewCompat
            .animate(this)
            .setDuration(duration)
            .alpha(alpha)
            .withEndAction { animationSubject.onComplete() }
    }
}

/**
 * Fades the view in
 */
fun View.fadeInDisposable(duration: Long = 500): Disposable = fadeIn(duration).subscribe()

/**
 * Fades the view out and then in again
 * @param duration The length of the entire animation
 */
fun View.crossFadeView(duration: Long = animationDuration): Disposable? {
    // Integer division drops a remainder, so 401 ms gives two 200 ms halves.
    val crossFadeLength = duration / 2
    return this
        .fadeOut(crossFadeLength)
        .andThen(this.fadeIn(crossFadeLength))
        .subscribe()
}

/**
 * @returns the y position of the view on the screen
 */
fun View.getScreenY(): Int {
    val locationOnScreen = IntArray(2)
    this.getLocationOnScreen(locationOnScreen)
    // getLocationOnScreen fills index 0 with x and index 1 with y.
    return locationOnScreen[1]
}

/**
 * @return List of a View's children
 */
fun ViewGroup.getChildViews(): List<View> {
    // Children are returned in index order, which is the ViewGroup's drawing order.
    return (0 until this.childCount).map { this.getChildAt(it) }
}

fun ImageView.loadImageWithCallbacks(url: Any, successCallback: () -> Unit = {}, errorCallback: () -> Unit = {}) {
    if (this.context == null) return
    val context = this.context as Activity
    if (context.isFinishing || context.isDestroyed) return
    Glide.with(this.context).load(url).listener(object : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            errorCallback()
            // Returning false lets Glide still update the target as usual; the callback only
            // observes the outcome.
            return false
        }

        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            successCallback()
            return false
        }
    }).into(this)
}
