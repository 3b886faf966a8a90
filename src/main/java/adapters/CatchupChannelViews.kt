package adapters

import android.widget.ImageView
import app.ui.binding.GuidelineOverlayBinding

// CatchupChannelAdapter names the icons of its row (GuidelineOverlayBinding) by their roles: the
// lock and the favourite mark (the third image holds the channel logo).
val GuidelineOverlayBinding.imgLock: ImageView get() = firstImage
val GuidelineOverlayBinding.imgFav: ImageView get() = secondImage
