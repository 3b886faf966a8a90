package com.alletec.player.activities

import androidx.leanback.widget.r0_2
import androidx.recyclerview.widget.RecyclerView

/**
 * Subclass of r0_2 that keeps the base behaviour unchanged.
 */
class SettingActivityLeanbackScroller : r0_2() {

    override fun a(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.H_2,
        position: Int,
        subposition: Int
    ) {
        super.a(recyclerView, viewHolder, position, subposition)
    }
}
