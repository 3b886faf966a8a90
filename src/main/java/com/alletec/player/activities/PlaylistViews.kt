package com.alletec.player.activities

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.leanback.widget.VerticalGridView
import app.ui.binding.DetailScreenBinding

// PlaylistActivity lays its playlist choice out on DetailScreenBinding and names the views by
// their roles: the playlist grid, the text shown when there is no (deleted) playlist, the add,
// restore, back and add-profile buttons, and the logo and end edge it insets on TV.
val DetailScreenBinding.vgvPlaylist: VerticalGridView get() = itemGrid
val DetailScreenBinding.txtNoPlaylist: TextView get() = statusLabel
val DetailScreenBinding.btnAddPlaylist: Button get() = firstButton
val DetailScreenBinding.btnRestore: Button get() = secondButton
val DetailScreenBinding.btnBackToPlaylist: Button get() = thirdButton
val DetailScreenBinding.btnAddProfile: Button get() = fourthButton
val DetailScreenBinding.imgView: ImageView get() = leftImage
val DetailScreenBinding.guideLinePlaylist: View get() = dividerView
