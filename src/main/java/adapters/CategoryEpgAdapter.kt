/*
 * Shows a list of categories in a RecyclerView and tracks which one is selected, so the selected
 * label can be tinted differently from focused and ordinary rows. The constructor works out the
 * starting selection from currentCategoryId. Later, selectCategory or a row click moves it, and
 * each move rebinds the old and new rows so bind recolors them. Live, VOD and series items are
 * matched by categoryId, while CustomModel items are matched by title. Focus changes are reported
 * through onViewFocus and clicks through onCategoryClick.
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
import com.dorvobex.iptv.lite.R
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdkmodels.models.Series
import com.dorvobex.purplesdk.sdkmodels.models.Vod
import com.alletec.player.models.CustomModel
import com.alletec.player.utils.Logger

/**
 * CategoryEpgAdapter - Category list adapter for EPG screens (Live TV, VOD, Series)
 *
 * Key Features:
 * - Category selection
 * - All/Favorites/Recently Added special categories
 * - Focus handling
 * - Lock indicators for categories
 */
class CategoryEpgAdapter(
    private val activity: Activity,
    private val categories: ArrayList<BaseModel>,
    private val currentCategoryId: String,
    private val onCategoryClick: (category: BaseModel, position: Int) -> Unit,
    private val onViewFocus: (category: BaseModel, hasFocus: Boolean) -> Unit,
    private val showChannelCount: Boolean = true  // Append the channel count to Live category names
) : RecyclerView.Adapter<CategoryEpgAdapter.CategoryHolder>() {

    /**
     * Index into categories of the selected row; init always replaces the -1 with a value of 0 or
     * more.
     */
    private var selectedPosition: Int = -1

    /**
     * Example: for [CustomModel "All", LiveChannel id "5", LiveChannel id "7"] and
     * currentCategoryId "7", the selection is 2; an id that matches nothing, or an empty list,
     * falls back to 0.
     */
    init {
        // Set initial selected position based on currentCategoryId
        selectedPosition = categories.indexOfFirst { category ->
            when (category) {
                is LiveChannel -> category.categoryId == currentCategoryId
                is Vod -> category.categoryId == currentCategoryId
                is Series -> category.categoryId == currentCategoryId
                is CustomModel -> category.title == currentCategoryId
                else -> false
            }
        }.takeIf { it != -1 } ?: 0
        Logger.logErrorWithTag("SELECTED_POSI", "Selected Position $selectedPosition")
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryHolder {
        val binding = ItemChannelBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CategoryHolder(binding)
    }


    /**
     * Select a category by its id and report the new position when it changes
     */
    fun selectCategory(newCategoryId: String, newlyPosition: (Int) -> Unit) {

        // Uses the same matching rule and fallback to 0 as init, so an unknown id moves the
        // selection to the first row.
        val newPosition = categories.indexOfFirst { category ->
            when (category) {
                is LiveChannel -> category.categoryId == newCategoryId
                is Vod -> category.categoryId == newCategoryId
                is Series -> category.categoryId == newCategoryId
                is CustomModel -> category.title == newCategoryId
                else -> false
            }
        }.takeIf { it != -1 } ?: 0

        Logger.logErrorWithTag("SELECTED_POSI","Position $newPosition, ${selectedPosition} ,newCatId: $newCategoryId ")

        // Nothing is rebound and the callback is not called when the position is unchanged.
        // Example: with selection 2, selecting "5" gives 1, rebinds rows 2 and 1, then reports 1.
        // The indices checks keep an empty list from notifying row 0.
        if (newPosition != selectedPosition) {
            val oldPosi = selectedPosition
            selectedPosition = newPosition
            if (oldPosi in categories.indices) notifyItemChanged(oldPosi)
            if (newPosition in categories.indices) notifyItemChanged(newPosition)
            Logger.logErrorWithTag("SELECTED_POSI","Selected Old Position $oldPosi")
            Logger.logErrorWithTag("SELECTED_POSI","Selected New Position $newPosition")
            newlyPosition.invoke(newPosition)
        }
    }

    inner class CategoryHolder(val binding: ItemChannelBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * positionZ is the position at bind time, and the click and focus listeners set here
         * capture it.
         */
        fun bind(positionZ: Int) {
            // The first row takes focus when it is the selection, which includes the fallback case
            // where the id matched nothing.
            if (positionZ == 0 && selectedPosition == 0) {
                binding.contentLayout.requestFocus()
            }
            // Apply initial color state based on focus/selection
            if (binding.contentLayout.hasFocus()) {
                // A focused row keeps the default color even when it is selected; only a selected
                // row without focus uses colorSelected.
                binding.labelView.setTextColor(
                    ContextCompat.getColor(activity, R.color.colorDefault)
                )
            } else if (selectedPosition == positionZ) {
                binding.labelView.setTextColor(
                    ContextCompat.getColor(activity, R.color.colorSelected)
                )
            } else {
                binding.labelView.setTextColor(
                    ContextCompat.getColor(activity, R.color.colorDefault)
                )
            }
            binding.contentLayout.setOnClickListener {
                // A holder that is being removed or not yet laid out reports NO_POSITION, so the
                // click is ignored rather than indexing categories with -1.
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val category = categories[absoluteAdapterPosition]
                onCategoryClick.invoke(category, positionZ)

                // Rebinding both the previous and the new row lets bind recolor them; clicking the
                // row that is already selected notifies that same row twice.
                val oldPosi = selectedPosition
                selectedPosition = positionZ
                notifyItemChanged(oldPosi)
                notifyItemChanged(selectedPosition)
            }

            // getOrNull skips the callback when absoluteAdapterPosition is NO_POSITION (-1)
            // instead of throwing, while the color is still updated.
            binding.contentLayout.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                categories.getOrNull(absoluteAdapterPosition)?.let { onViewFocus.invoke(it, hasFocus) }

                // Update text color based on state
                if (hasFocus) {
                    binding.labelView.setTextColor(
                        ContextCompat.getColor(activity, R.color.colorDefault)
                    )
                } else {
                    // On focus loss the selected row returns to colorSelected, so the highlight
                    // stays when focus moves elsewhere.
                    if (selectedPosition == positionZ) {
                        binding.labelView.setTextColor(
                            ContextCompat.getColor(activity, R.color.colorSelected)
                        )
                    } else {
                        binding.labelView.setTextColor(
                            ContextCompat.getColor(activity, R.color.colorDefault)
                        )
                    }
                }
            }

            // isSelected is true only for the selected row and is set again on every bind, since
            // holders are recycled between positions.
            binding.contentLayout.isSelected = if (positionZ == selectedPosition) {
                true
            } else {
                false
            }
            Logger.logDebug("check categoryX: ${getDisplayName(categories[positionZ])}, ${categories[positionZ] is LiveChannel}")
            when (val ob = categories[positionZ]) {
                is LiveChannel -> {
                    // With showChannelCount on, a Live label reads like "News (12)": the name
                    // passes through orUncategorized and the count through orZero.
                    binding.labelView.text = if (showChannelCount) {
                        val title = ob.categoryName.orUncategorized()
                        val count = ob.channelCountPerGroup.toString().orZero()
                        "$title ($count)"
                    } else {
                        ob.categoryName.orUncategorized()
                    }
                    val name = ob.categoryName
                    val count = ob.channelCountPerGroup
                    name.orUncategorized()
                    count.toString().orZero()
                    // The lock icon is visible only for locked Live, VOD and series categories and
                    // hidden otherwise.
                    binding.lockIv.visibility = if (ob.lock) View.VISIBLE else View.GONE
                }

                is Vod -> {
                    binding.labelView.text = ob.categoryName.orUncategorized()
                    binding.lockIv.visibility = if (ob.lock) View.VISIBLE else View.GONE
                }

                is Series -> {
                    binding.labelView.text = ob.categoryName.orUncategorized()
                    binding.lockIv.visibility = if (ob.lock) View.VISIBLE else View.GONE
                }

                is CustomModel -> {
                    // Special categories never show a lock.
                    binding.lockIv.visibility = View.GONE
                    // Only the three known titles get localized strings; any other CustomModel
                    // title is shown as the literal "Uncategorized".
                    binding.labelView.text = when (ob.title) {
                        "All" -> activity.resources.getString(R.string.all)
                        "Favorites" -> activity.resources.getString(R.string.favorites)
                        "Recently Added" -> activity.resources.getString(R.string.recentlyAdded)
                        else -> "Uncategorized"
                    }
                }
            }
        }
    }

}
