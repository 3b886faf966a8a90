package com.alletec.player.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.leanback.widget.HorizontalGridView
import androidx.recyclerview.widget.RecyclerView

/**
 * Custom HorizontalGridView with:
 * - Optional looping past the first/last item
 * - Key event interception for D-pad navigation
 */
class LiveHorizontalGridView : HorizontalGridView {

    /** Enables looping when user moves past last/first item */
    var loop: Boolean = true

    /**
     * The three constructors mirror the View constructors, so the grid can be built in code or
     * inflated from XML with or without a default style.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    /**
     * Intercepts D-pad keys to implement looping navigation.
     * - Moving right at end goes back to first item.
     * - Moving left at start goes to last item.
     */
    override fun dispatchKeyEvent(keyEvent: KeyEvent): Boolean {
        // This runs on every key event, so the grid stays focusable even if it was made
        // non-focusable elsewhere.
        this.isFocusable = true // ensure this view can receive key events

        // The position is read before any handling, so both branches test the item that was
        // selected when the key arrived.
        val selectedPosition = this.selectedPosition

        // Only key-down events can wrap. Key-up and repeats of other keys fall through to the
        // default handling.
        if (keyEvent.action == KeyEvent.ACTION_DOWN) {
            when (keyEvent.keyCode) {

                // If loop is false or the adapter is null, right falls through to the default grid
                // navigation.
                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    // Check if currently at last item, then loop to first
                    if (selectedPosition != RecyclerView.NO_POSITION &&
                        adapter != null &&
                        selectedPosition == adapter!!.itemCount - 1 &&
                        loop
                    ) {
                        setSelectedPosition(0)
                        return true // Consume event to prevent default scrolling
                    }
                }

                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    // Check if currently at first item, then loop to last
                    if (selectedPosition != RecyclerView.NO_POSITION && adapter != null) {
                        val itemCount = adapter!!.itemCount
                        if (selectedPosition == 0 && loop) {
                            // With 5 items, pressing left on item 0 selects item 4. With 1 item,
                            // the selection stays on 0 and the key is still consumed.
                            setSelectedPosition(itemCount - 1)
                            return true // Consume event
                        }
                        // Report as unhandled without passing it to the grid
                        return false
                    }
                }
            }
        }

        // Default key handling
        return super.dispatchKeyEvent(keyEvent)
    }
}
