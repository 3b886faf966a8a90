/*
 * Up-key handler for the grid in ListScreenBinding.
 */
package com.alletec.player.activities

import android.view.KeyEvent
import android.view.View
import app.ui.binding.ListScreenBinding

// Moves focus to the first grid child when DPAD up is pressed.
class SettingActivityUpKeyListener(
    private val binding: ListScreenBinding
) : View.OnKeyListener {
    override fun onKey(view: View?, keyCode: Int, keyEvent: KeyEvent?): Boolean {
        // Action 0 is ACTION_DOWN and 19 is KEYCODE_DPAD_UP; only that press is consumed, other
        // keys pass on.
        if (keyEvent != null && keyEvent.getAction() == 0 && keyEvent.getKeyCode() == 19) {
            binding.gridView.getSelectedPosition()
            // Posted to run after this event; an empty grid has no child 0, so focus stays put.
            binding.gridView.post { binding.gridView.getChildAt(0)?.requestFocus() }
            return true
        }
        return false
    }
}
