/*
 * A named listener type for child selection events on a Leanback grid.
 */
package com.alletec.player.activities

import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView

/**
 * Subclass of OnChildViewHolderSelectedListener that keeps the base behaviour unchanged.
 */
class SettingActivityLeanbackScroller : OnChildViewHolderSelectedListener() {

    /**
     * The grid calls this when its selected child changes.
     */
    override fun onChildViewHolderSelected(
        recyclerView: RecyclerView?,
        viewHolder: RecyclerView.ViewHolder?,
        position: Int,
        subposition: Int
    ) {
        // Passes every argument through unchanged to the base handler.
        super.onChildViewHolderSelected(recyclerView, viewHolder, position, subposition)
    }
}
