/*
 * Shows category rows (live, VOD, series or custom entries) in a RecyclerView and tracks which row
 * is selected. The starting selection is worked out once from the constructor's category id. After
 * that, selectCategory or the payload path of onBindViewHolder moves it: each stores the new index
 * in selectedPosition and asks RecyclerView to rebind the old and new rows. Binding reads
 * selectedPosition to choose label colors, so the field must change before those rebinds run.
 * Clicks and focus changes go back through the two callbacks, carrying the item at the holder's
 * current position.
 */
package adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.extensions.orUncategorized
import app.extensions.orZero
import app.ui.binding.ItemChannelBinding
import com.dorvobex.iptv.lite.AppResources
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdkmodels.models.Series
import com.dorvobex.purplesdk.sdkmodels.models.Vod
import com.alletec.player.models.CustomModel
import com.alletec.player.utils.Logger
import common.CommonResources

/**
 * categoryList is held by reference and changed in place by replaceList and updateItem, so the
 * caller's list changes with it.
 */
class CategoryAdapter(
    private val mActivity: Activity,
    private val hasAllOption: Boolean,
    private var categoryList: ArrayList<BaseModel>,
    private val currentCategoryId: String,
    private val onCategoryClick: (BaseModel, Int) -> Unit,
    private val onViewFocus: (BaseModel, Boolean) -> Unit,
    private val showChannelCount: Boolean = true
) : RecyclerView.Adapter<CategoryAdapter.CategoryHolder>() {

    /**
     * Index of the highlighted row. The init block below replaces this -1 before any binding, with
     * 0 when no item matches, so it is 0 even for an empty list.
     */
    private var selectedPosition: Int = -1
    override fun getItemCount(): Int {
        return categoryList.size
    }

    override fun onBindViewHolder(
        holder: CategoryHolder, position: Int, payloads: MutableList<Any>,
    ) {
        // An empty payload list means a full rebind, which the base class routes to the
        // two-argument overload below.
        if (payloads.isEmpty())
            super.onBindViewHolder(holder, position, payloads)
        else{
            // Only the payload 100 is handled, and it moves the selection to this row; any other
            // payload leaves the row as it was last bound.
            if (payloads[0] == 100)
                holder.updateSelection(position, holder)
        }
    }

    override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
        holder.setData(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryHolder {
        val binding = ItemChannelBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return CategoryHolder(binding)
    }

    inner class CategoryHolder(val binding: ItemChannelBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setData(position: Int) {
            "setData: positionZ: $position == $selectedPosition"
            // The selected row shows the selected color only while it lacks focus; a focused row
            // gets its color from the focus listener below.
            binding.contentLayout.isSelected = selectedPosition == position
            if (selectedPosition == position && !binding.contentLayout.hasFocus()) {
                binding.labelView.setTextColor(ContextCompat.getColor(mActivity, AppResources.Colors.textSelected))
            } else {
                binding.labelView.setTextColor(ContextCompat.getColor(mActivity, CommonResources.Colors.textNormal))
            }
            binding.contentLayout.setOnClickListener {
                // The item is looked up by the holder's current position, while the index passed
                // along is the one captured at bind time.
                if (absoluteAdapterPosition != RecyclerView.NO_POSITION) onCategoryClick.invoke(categoryList[absoluteAdapterPosition], position)
            }
            // On focus loss the selected row goes back to the selected color and other rows to the
            // default one. The item is then reported with the new focus state, skipped when the
            // position is out of range.
            binding.contentLayout.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    binding.labelView.setTextColor(ContextCompat.getColor(mActivity, AppResources.Colors.textDefault))
                }else{
                    if (selectedPosition == position) {
                        binding.labelView.setTextColor(ContextCompat.getColor(mActivity, AppResources.Colors.textSelected))
                    } else {
                        binding.labelView.setTextColor(ContextCompat.getColor(mActivity, AppResources.Colors.textDefault))
                    }
                }
                categoryList.getOrNull(absoluteAdapterPosition)?.let { onViewFocus.invoke(it, hasFocus) }
            }
            val checkSingle = categoryList[position]
            Logger.logDebug(
                "check categoryX: ${getDisplayName(checkSingle)}, ${categoryList[position] is LiveChannel}"
            )
            val singleItem = categoryList[position]
            // Live categories show the name followed by the channel count in parentheses when
            // showChannelCount is set; Vod and Series show only the name. Types not matched in
            // this chain leave the label and lock icon as the recycled view last had them.
            if (singleItem is LiveChannel) {
                binding.labelView.text = if(showChannelCount)"${singleItem.categoryName.orUncategorized()} (${singleItem.channelCountPerGroup.toString().orZero()})" else singleItem.categoryName.orUncategorized()
                singleItem.categoryName.orUncategorized()
                singleItem.channelCountPerGroup.toString().orZero()
                binding.lockIv.visibility =
                    if (singleItem.lock) View.VISIBLE else View.GONE
            } else if (singleItem is Vod) {
                binding.labelView.text = singleItem.categoryName.orUncategorized()
                binding.lockIv.visibility =
                    if (singleItem.lock) View.VISIBLE else View.GONE
            } else if (singleItem is Series) {
                binding.labelView.text = singleItem.categoryName.orUncategorized()
                binding.lockIv.visibility =
                    if (singleItem.lock) View.VISIBLE else View.GONE
            } else if (singleItem is CustomModel) {
                binding.lockIv.visibility = View.GONE
                // Custom entries are matched on their English titles and shown with a localized
                // label plus their count. Any other title shows the fixed text "Uncategorized"
                // with no count, and the lock icon is hidden for all of them.
                binding.labelView.text = when (singleItem.title) {
                    "Favorites" -> "${mActivity.resources.getString(AppResources.StringRes.favorites)} (${singleItem.count.orZero()})"
                    "Recently Added" -> "${mActivity.resources.getString(AppResources.StringRes.recentlyAdded)} (${singleItem.count.orZero()})"
                    "All" -> "${mActivity.resources.getString(AppResources.StringRes.all)} (${singleItem.count.orZero()})"
                    else -> {
                        "Uncategorized"
                    }
                }
            }
        }

        /**
         * Moves the selection to position. The rebinds are posted to the view's queue because
         * RecyclerView rejects change notifications made while it is binding, which is where this
         * is called from.
         */
        fun updateSelection(position: Int, holder: CategoryHolder) {
            val oldSelection = selectedPosition
            selectedPosition = position

            // Update background dynamically for both old and new selection
            binding.root.post {
                // Both rows rebind without a payload, so each runs setData again and picks its
                // color from the new selectedPosition.
                notifyItemChanged(oldSelection)
                notifyItemChanged(position)
            }
        }

    }

    /**
     * Clears and refills the same list instance, then rebinds everything. selectedPosition is not
     * reset, so the old index stays highlighted in the new list.
     */
    fun replaceList(newList: ArrayList<BaseModel>) {
        categoryList.clear()
        categoryList.addAll(newList)
        notifyDataSetChanged()
    }

    /**
     * Replaces one item and rebinds that row; positions at or beyond the list size are ignored.
     */
    fun updateItem(position: Int, favModel: BaseModel) {
        if (categoryList.size > position) {
            categoryList[position] = favModel
            notifyItemChanged(position)
        }
    }

    /**
     * Finds the row whose category id (or, for custom entries, title) equals newCategoryId,
     * falling back to row 0 when none matches. Example: with row 2 selected and the id matching
     * row 5, rows 2 and 5 are rebound and 5 is passed to newlyPosition. If the match is already
     * selected, nothing is rebound and the callback is not called.
     */
    fun selectCategory(newCategoryId: String, newlyPosition : (Int) -> Unit) {
        val position = categoryList.indexOfFirst { currentCategoryId ->
            when (currentCategoryId) {
                is LiveChannel -> currentCategoryId.categoryId == newCategoryId
                is Vod -> currentCategoryId.categoryId == newCategoryId
                is Series -> currentCategoryId.categoryId == newCategoryId
                is CustomModel -> currentCategoryId.title == newCategoryId
                else -> false
            }
        }.takeIf { it != -1 } ?: 0
        Logger.logWithTag("SELECTED_POSI", "Position $position, $selectedPosition ,newCatId: $newCategoryId ")
        if (position != selectedPosition ) {
            val oldSelection = selectedPosition
            selectedPosition = position
            // The range checks keep a stale old index from being notified after the list shrank.
            if (oldSelection >= 0 && oldSelection < categoryList.size) {
                notifyItemChanged(oldSelection)
            }
            if (selectedPosition >= 0 && selectedPosition < categoryList.size) {
                notifyItemChanged(selectedPosition)
            }
            Logger.logErrorWithTag("SELECTED_POSI", "Selected Old Position $oldSelection")
            Logger.logErrorWithTag("SELECTED_POSI", "Selected New Position $selectedPosition")
            newlyPosition.invoke(selectedPosition)
        }
    }

    init {
        // The lambda parameter shadows the currentCategoryId property, so this.currentCategoryId
        // is needed to compare against the constructor argument. The matching rules and the
        // fallback to 0 are the same as in selectCategory.
        selectedPosition =
            categoryList.indexOfFirst { currentCategoryId ->
                when (currentCategoryId) {
                    is LiveChannel -> currentCategoryId.categoryId == this.currentCategoryId
                    is Vod -> currentCategoryId.categoryId == this.currentCategoryId
                    is Series -> currentCategoryId.categoryId == this.currentCategoryId
                    is CustomModel -> currentCategoryId.title == this.currentCategoryId
                    else -> false
                }
            }.takeIf { it != -1 } ?: 0
        Logger.logErrorWithTag("SELECTED_POSI", "Selected Position $selectedPosition")
    }
}
