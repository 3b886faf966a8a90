package com.alletec.player.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.leanback.widget.VerticalGridView

/**
 * Custom VerticalGridView with:
 * - Optional loop support
 * - Optional custom key event handling for loop navigation
 */
class LiveVerticalGridView : VerticalGridView {

    /** Determines whether navigation should loop at top/bottom */
    var loop: Boolean = true

    /** Current page number */
    var page: Int = 0

    /**
     * The three constructors mirror the View constructors, so the grid can be built in code or
     * inflated from XML.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    /**
     * Handles D-pad Up/Down keys with optional looping.
     */
    override fun dispatchKeyEvent(keyEvent: KeyEvent): Boolean {
        // The position is read before handling, so both branches test the item selected when the
        // key arrived.
        val selectedPosition = this.selectedPosition

        // Only key-down events can wrap. All other actions go straight to the default handling.
        if (keyEvent.action == KeyEvent.ACTION_DOWN) {
            when (keyEvent.keyCode) {

                // If loop is false or the adapter is null, down falls through to the default grid
                // navigation.
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    // Loop from last item back to first
                    if (selectedPosition != NO_POSITION &&
                        adapter != null &&
                        selectedPosition == adapter!!.itemCount - 1 &&
                        loop
                    ) {
                        setSelectedPosition(0)
                        return true
                    }
                }

                KeyEvent.KEYCODE_DPAD_UP -> {
                    // Loop from first item back to last
                    if (selectedPosition != NO_POSITION && adapter != null) {
                        val itemCount = adapter!!.itemCount
                        if (selectedPosition == 0 && loop) {
                            // With 8 items, pressing up on item 0 selects item 7. With a single
                            // item, the selection stays on 0 and the key is consumed.
                            setSelectedPosition(itemCount - 1)
                            return true
                        }
                        // Report as unhandled without passing it to the grid
                        return false
                    }
                }
            }
        }

        // Keys other than up and down, and key-up events, always reach the grid's own handling.
        return super.dispatchKeyEvent(keyEvent)
    }
}
