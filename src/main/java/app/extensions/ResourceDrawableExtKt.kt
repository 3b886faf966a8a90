/*
 * Loads a drawable resource with no theme through ResourcesCompat and throws if the lookup returns
 * null.
 */
package app.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import androidx.leanback.widget.h_2

fun h_2.resolveDrawable(context: Context, resId: Int): Drawable {
    return ResourcesCompat.getDrawable(
        context.getResources(),
        resId,
        null
    )!!
}
