package app.extensions

import android.content.Context
import androidx.annotation.StringRes

/** The toast of a string resource, for callers that hand the context as an argument. */
fun showToast(context: Context, @StringRes resource: Int) {
    context.showToastResource(resource)
}
