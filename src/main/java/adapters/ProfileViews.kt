package adapters

import android.widget.ImageView
import android.widget.LinearLayout
import app.ui.binding.ImageRowBinding

// ProfileAdapter names the profile card's views by their roles; these are the views ImageRowBinding
// holds: the add icon, the avatar, the lock badge and the edit and delete overlays.
val ImageRowBinding.imageAdd: ImageView get() = firstImage
val ImageRowBinding.imageProfile: ImageView get() = secondImage
val ImageRowBinding.imgLock: ImageView get() = thirdImage
val ImageRowBinding.llOverlayEdit: LinearLayout get() = firstRow
val ImageRowBinding.llOverlayDelete: LinearLayout get() = secondRow
