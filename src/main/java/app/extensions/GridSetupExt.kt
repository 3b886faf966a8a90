package app.extensions

import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.VerticalGridView

// A grid of one column (or row): with remote focus (TV) the leanback grid keeps the focused item
// in view itself; without it (touch) the same one-column (or one-row) grid scrolls by touch.

fun VerticalGridView.configureGrid(focusEnabled: Boolean) {
    if (focusEnabled) {
        setNumColumns(1)
    } else {
        setNumColumns(1)
    }
}

fun HorizontalGridView.configureGrid(focusEnabled: Boolean) {
    if (focusEnabled) {
        setNumRows(1)
    } else {
        setNumRows(1)
    }
}
