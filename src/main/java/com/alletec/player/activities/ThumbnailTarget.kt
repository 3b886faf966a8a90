/*
 * A Glide target that stores a loaded bitmap in the dashboard's thumbBitmap field instead of
 * drawing it into a view.
 */
package com.alletec.player.activities

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ThumbnailTarget(private val activity: DashboardNewActivity) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        activity.thumbBitmap = resource
    }

    /**
     * Left empty, so a cleared request leaves thumbBitmap as it was.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
