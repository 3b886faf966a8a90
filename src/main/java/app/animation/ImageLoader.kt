package app.animation

import android.widget.ImageView
import androidx.fragment.app.FragmentManager

/**
 * Loads images into views for the screens (BaseActivity.animator, BaseFragment.sessionManager);
 * registered on each activity's fragment manager. ComponentFactory.create gives the implementation.
 */
abstract class ImageLoader : FragmentManager.FragmentLifecycleCallbacks() {
    /** Loads [url] into [view], showing [placeholder] while loading and when the load fails. */
    abstract fun loadImage(view: ImageView, url: String, placeholder: Int)

    /** Loads the drawable [resId] into [view], [placeholder] while loading and on failure. */
    abstract fun loadImageResource(view: ImageView, resId: Int, placeholder: Int)
}
