/*
 * Collects small view and activity helpers: hiding the soft keyboard, checking e-mail text and
 * layout direction, configuring leanback grids, serializing objects with Gson and debouncing
 * clicks. Both grid setups read the same list-as-channel preference. When it is set, they replace
 * the leanback layout with a RecyclerView layout manager. Otherwise they keep the leanback grid
 * and only set its row or column count.
 */
package app.extensions

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.alletec.player.utils.AppPreferences

fun Activity.hideKeyboard() {
    // With no focused view, nothing is hidden.
    currentFocus?.let { hideKeyboardForView(it) }
}

fun Context.hideKeyboardForView(view: View) {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
        view.windowToken,
        0
    )
}

fun String.isValidEmail(): Boolean {
    // matches requires the whole string to fit the pattern, so an empty string returns false.
    return Patterns.EMAIL_ADDRESS.matcher(this).matches()
}

fun Activity.isRtl(): Boolean {
    return resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
}

fun Resources.isRtlResources(): Boolean {
    return configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
}

fun HorizontalGridView.setupHorizontalLayout() {
    val isListAsChannel = AppPreferences.getInstance().isListAsChannel()
    if (isListAsChannel) {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    } else {
        setNumRows(1)
    }
}

fun VerticalGridView.setColumnCount(columnCount: Int = 1) {
    // Debug messages are built but not written anywhere.
    "Span Count: $columnCount"

    val isListAsChannel = AppPreferences.getInstance().isListAsChannel()
    if (isListAsChannel) {
        // With the preference set, columnCount 3 gives a three-span vertical GridLayoutManager,
        // while 1 gives a plain vertical list.
        if (columnCount == 1) {
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, /* reverseLayout= */ false)
        } else {
            "Using GridLayoutManager with $columnCount columns"
            layoutManager = GridLayoutManager(
                context,
                columnCount,
                GridLayoutManager.VERTICAL,
                /* reverseLayout= */ false
            )
        }
    } else {
        "Using setNumColumns($columnCount)"
        setNumColumns(columnCount)
    }
}

fun <T> T.toJsonString(): String {
    // Creates a new Gson instance on each call; a null receiver gives the text "null".
    return Gson().toJson(this)
}

// Ignores further clicks on the view for 700 ms after each click
fun View.setSafeClickListener(action: View.() -> Unit) {
    setOnClickListener {
        handleDebouncedClick(this, action, it)
    }
}

private fun handleDebouncedClick(view: View, action: View.() -> Unit, clickedView: View) {
    // Click handling is switched off before the action runs, so taps that arrive while it runs are
    // dropped too.
    view.isClickable = false
    action(clickedView)
    view.postDelayed({ reenableClick(view) }, 700L)
}

private fun reenableClick(view: View) {
    view.isClickable = true
}
