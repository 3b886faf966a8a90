/*
 * Turns a list of LottieModel entries into focusable dashboard tiles, inflating one of two row
 * layouts depending on a guided-layout preference. onCreateViewHolder picks the binding class, and
 * onBindViewHolder checks which one the holder carries and fills the matching views with the
 * item's icon, texts, animation and update time. Focusing a tile enlarges it, swaps the static
 * icon for the playing animation, and reports the item to the ItemClickListener, which also
 * receives clicks. replaceItem swaps one entry in the shared list and rebinds only that row.
 */
package dashboard.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ui.binding.GuidedLottieLayoutBinding
import app.ui.binding.LottieGuidelineBinding
import com.alletec.player.common.FocusScaleHelper
import com.alletec.player.models.LottieModel
import com.alletec.player.utils.AppPreferences
import com.alletec.player.utils.isGuidedLayoutEnabled

class DashboardMenuAdapter(
    var context: Context,
    var reqFor: String,
    val menuList: MutableList<LottieModel>,
    var mClick: ItemClickListener
) : RecyclerView.Adapter<DashboardMenuAdapter.MenuViewHolder>() {

    var prefs: AppPreferences = AppPreferences.getInstance()

    var selectedPosition: Int = -1

    /**
     * The ID is the row index, so an entry moved to another index also gets a different ID.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    // Every row gets its own view type, so holders are never shared between positions
    override fun getItemViewType(position: Int): Int {
        return position
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        // The item is captured by the listeners below, so each bind replaces them and they always
        // refer to the entry now at this position.
        val item = menuList[position]
        // Only the two binding classes that onCreateViewHolder can inflate are handled, and any
        // other binding leaves the row unbound.
        when (val binding = holder.binding) {
            is LottieGuidelineBinding -> {
                binding.apply {
                    imgIcon.setImageResource(item.icon)
                    // In this layout the title goes to textView3 and the description to textView1,
                    // while the guided layout uses footerText and titleText.
                    textView3.text = item.title
                    textView1.text = item.description
                    lottieDash.setAnimation(item.iconLottie)
                    textView2.text = item.lastUpdateTime
                    contentLayout.onFocusChangeListener =
                        View.OnFocusChangeListener { v, hasFocus ->
                            if (hasFocus) {
                                // The title scrolls as a marquee only while focused and returns to
                                // a trailing ellipsis when focus leaves.
                                textView3.ellipsize = TextUtils.TruncateAt.MARQUEE
                                FocusScaleHelper.animateScaleX(contentLayout, 1.05f)
                                FocusScaleHelper.animateScaleY(contentLayout, 1.05f)
                                FocusScaleHelper.animateScaleX(imageView1, 1.05f)
                                FocusScaleHelper.animateScaleY(imageView1, 1.05f)
                                // The animation and the static icon are never visible together,
                                // and the animation is paused rather than reset, so it resumes
                                // from where it stopped.
                                lottieDash.visibility = View.VISIBLE
                                imgIcon.visibility = View.GONE
                                lottieDash.playAnimation()
                            } else {
                                textView3.ellipsize = TextUtils.TruncateAt.END
                                FocusScaleHelper.animateScaleX(contentLayout, 1f)
                                FocusScaleHelper.animateScaleY(contentLayout, 1f)
                                FocusScaleHelper.animateScaleX(imageView1, 1f)
                                FocusScaleHelper.animateScaleY(imageView1, 1f)
                                lottieDash.visibility = View.GONE
                                imgIcon.visibility = View.VISIBLE
                                lottieDash.pauseAnimation()
                            }
                            // This runs on both gaining and losing focus, so the listener is
                            // called twice per focus move and gets no hasFocus flag.
                            mClick.onItemFocus(item)
                        }
                    contentLayout.setOnClickListener {
                        mClick.onItemClick(item)
                    }
                }
            }

            is GuidedLottieLayoutBinding -> {
                binding.apply {
                    imgIcon.setImageResource(item.icon)
                    footerText.text = item.title
                    titleText.text = item.description
                    lottieDash.setAnimation(item.iconLottie)
                    subtitleText.text = item.lastUpdateTime
                    contentLayout.onFocusChangeListener =
                        View.OnFocusChangeListener { v, hasFocus ->
                            if (hasFocus) {
                                footerText.ellipsize = TextUtils.TruncateAt.MARQUEE
                                FocusScaleHelper.animateScaleX(contentLayout, 1.05f)
                                FocusScaleHelper.animateScaleY(contentLayout, 1.05f)
                                // Here the enlarged image is logoImage, whereas the other layout
                                // enlarges imageView1.
                                FocusScaleHelper.animateScaleX(logoImage, 1.05f)
                                FocusScaleHelper.animateScaleY(logoImage, 1.05f)
                                lottieDash.visibility = View.VISIBLE
                                imgIcon.visibility = View.GONE
                                lottieDash.playAnimation()
                            } else {
                                footerText.ellipsize = TextUtils.TruncateAt.END
                                FocusScaleHelper.animateScaleX(contentLayout, 1f)
                                FocusScaleHelper.animateScaleY(contentLayout, 1f)
                                FocusScaleHelper.animateScaleX(logoImage, 1f)
                                FocusScaleHelper.animateScaleY(logoImage, 1f)
                                lottieDash.visibility = View.GONE
                                imgIcon.visibility = View.VISIBLE
                                lottieDash.pauseAnimation()
                            }
                            mClick.onItemFocus(item)
                        }
                    contentLayout.setOnClickListener {
                        mClick.onItemClick(item)
                    }
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        // The preference is read each time a holder is created, so holders that already exist keep
        // their old layout after it changes.
        val prefs = AppPreferences.getInstance()
        // The preference decides which of the two row layouts is inflated
        val binding: ViewBinding = if (prefs.isGuidedLayoutEnabled()) {
            GuidedLottieLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        } else {
            LottieGuidelineBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        }
        return MenuViewHolder(binding)
    }

    /**
     * The binding is kept as the common ViewBinding type, and onBindViewHolder narrows it with a
     * type check.
     */
    inner class MenuViewHolder(val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return menuList.size
    }
    /**
     * Both callbacks receive the row's LottieModel, not its position.
     */
    interface ItemClickListener {
        fun onItemFocus(lottieModel: LottieModel)
        fun onItemClick(lottieModel: LottieModel)
    }

    /**
     * position must be within 0 until menuList.size, or removeAt throws. For example, with 3
     * entries, replaceItem(1, m) removes index 1, inserts m at index 1, leaves the size at 3 and
     * rebinds only row 1.
     */
    fun replaceItem(position: Int, modelLottie: LottieModel){
        menuList.removeAt(position)
        menuList.add(position,modelLottie)
        // A change notification, not a remove and insert, keeps the row in place without a move
        // animation.
        notifyItemChanged(position)
    }
}
