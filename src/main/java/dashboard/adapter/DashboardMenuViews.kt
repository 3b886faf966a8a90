package dashboard.adapter

import android.widget.ImageView
import app.ui.binding.GuidedLottieLayoutBinding
import app.ui.binding.LottieGuidelineBinding
import com.airbnb.lottie.LottieAnimationView

// The menu rows' icon and its animation (shown while the row has focus), under the names the
// binding classes give them.
val LottieGuidelineBinding.imgIcon: ImageView get() = imageView2
val LottieGuidelineBinding.lottieDash: LottieAnimationView get() = animationView
val GuidedLottieLayoutBinding.imgIcon: ImageView get() = iconImage
val GuidedLottieLayoutBinding.lottieDash: LottieAnimationView get() = loadingAnimation
