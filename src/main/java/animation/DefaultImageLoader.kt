/*
 * Hands each load to Glide, bound to the view, and uses the same placeholder resource for the
 * loading state and for a failed load.
 */
package animation

import android.widget.ImageView
import app.animation.ImageLoader
import com.bumptech.glide.Glide

/** The Glide-backed ImageLoader that ComponentFactory.create returns. */
class DefaultImageLoader : ImageLoader() {
    override fun loadImage(view: ImageView, url: String, placeholder: Int) {
        Glide.with(view).load(url).placeholder(placeholder).error(placeholder).into(view)
    }

    override fun loadImageResource(view: ImageView, resId: Int, placeholder: Int) {
        Glide.with(view).load(resId).placeholder(placeholder).error(placeholder).into(view)
    }
}
