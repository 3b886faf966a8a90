package adapters

import android.view.View
import android.widget.ImageView
import app.ui.binding.ImageCardBinding3
import com.google.android.material.imageview.ShapeableImageView

// Search result cards (SearchLiveTvAdapter): the channel logo, the favourite and lock badges and
// the focus border of the card layout (ImageCardBinding3).
val ImageCardBinding3.imgThumb: ShapeableImageView get() = shapeableImageView
val ImageCardBinding3.imgFavoriteInRow: ImageView get() = imageView1
val ImageCardBinding3.imgLockInRow: ImageView get() = imageView2
val ImageCardBinding3.selectorBorderX: View get() = view1
