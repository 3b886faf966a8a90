package com.alletec.player.activities

import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentContainerView
import androidx.appcompat.widget.AppCompatImageView
import androidx.leanback.widget.VerticalGridView
import app.ui.binding.FragmentHostBinding2
import app.ui.binding.GridScreenBinding

// UserPlaylistActivity names its screen's views by their roles; these are the same views under
// the names GridScreenBinding gives them: the playlist grid and the edit, delete and send-to-cloud
// buttons with their icons.
val GridScreenBinding.vgvPlaylist: VerticalGridView get() = gridView
val GridScreenBinding.linearEdit: LinearLayout get() = leftPanel
val GridScreenBinding.linearDelete: LinearLayout get() = centerPanel
val GridScreenBinding.linearSendToCloud: LinearLayout get() = rightPanel
val GridScreenBinding.imageEdit: AppCompatImageView get() = backIcon
val GridScreenBinding.imageDelete: AppCompatImageView get() = searchIcon
val GridScreenBinding.imageCloud: AppCompatImageView get() = menuIcon

// LoginActivity: the frame its login forms go in and the legal message under them.
val FragmentHostBinding2.fragmentLoginFrame: FragmentContainerView get() = fragmentContainer
val FragmentHostBinding2.txtLegalMsg: TextView get() = titleText
