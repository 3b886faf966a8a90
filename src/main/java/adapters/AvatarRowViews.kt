package adapters

import androidx.leanback.widget.HorizontalGridView
import app.ui.binding.HorizontalGridBinding

// AvatarRowAdapter names the grid of its row layout (HorizontalGridBinding) by its role: the row of
// one avatar category.
val HorizontalGridBinding.hgvHomeRow: HorizontalGridView get() = gridView
