package com.alletec.player.activities

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.leanback.widget.HorizontalGridView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BrowseScreenBinding2

// NewTVLoginOptionActivity names the views of its layout (BrowseScreenBinding2) by their roles: the
// option row (a plain list or a TV grid), the focused option's label, its selector and the divider.
val BrowseScreenBinding2.rvChooseOption: RecyclerView get() = rowList
val BrowseScreenBinding2.hgvChooseOption: HorizontalGridView get() = gridView
val BrowseScreenBinding2.txtLabel: TextView get() = title
val BrowseScreenBinding2.imgSelector: ImageView get() = imageStart
val BrowseScreenBinding2.view: View get() = divider
