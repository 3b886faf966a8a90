package adapters

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ImageCardBinding2

// OptionAdapter names the card's views by their roles; these are the views ImageCardBinding2 holds.
val ImageCardBinding2.imageView: ImageView get() = image
val ImageCardBinding2.textView: TextView get() = text
val ImageCardBinding2.contentLayout: ConstraintLayout get() = container
