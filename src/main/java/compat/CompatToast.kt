package compat

import android.content.Context
import android.widget.Toast

/**
 * Toast for API 25, where a toast shown after its window token is gone throws BadTokenException
 * from the system: the toast is made on the application context, so it outlives the caller.
 */
object CompatToast {
    fun makeText(context: Context, text: CharSequence, duration: Int): Toast =
        Toast.makeText(context.applicationContext, text, duration)
}
