package app.extensions

import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.LinearLayoutManager

// A grid of one column (or row): with remote focus (TV) the leanback grid keeps the focused item
// in view itself; without it (touch) a plain linear list scrolls.

fun VerticalGridView.configureGrid(focusEnabled: Boolean) {
    if (focusEnabled) {
        setNumColumns(1)
    } else {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }
}

fun HorizontalGridView.configureGrid(focusEnabled: Boolean) {
    if (focusEnabled) {
        setNumRows(1)
    } else {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }
}
