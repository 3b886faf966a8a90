/*
 * Shows category rows for a RecyclerView, each labelled with a name and a count in brackets, and
 * reports clicks and focus changes through MovieListener. setData fills the list, but only when
 * the first element is a Vod or CustomModel. selectedPosition is shared by binding,
 * setSelectedPosition and onItemClick. It decides which row asks for focus and which row gets the
 * selected text color. Clicks are routed by model type to the listener with a category id or a
 * title. When no id is available, the adapter moves the selection itself.
 */
package adapters

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.IconTitleBinding
import com.dorvobex.iptv.lite.AppResources
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.models.Series
import com.dorvobex.purplesdk.sdkmodels.models.Vod
import com.alletec.player.models.CustomModel

class MovieCategoryAdapter(
    var context: Context,
    var mMovieListener: MovieListener
) :
    RecyclerView.Adapter<MovieCategoryAdapter.MovieCategoryHolder>() {
    /**
     * Starts at 0, so the first row is selected and asks for focus on the first bind; a value of
     * -1 makes every row eligible for the search-match check in onBindViewHolder.
     */
    private var selectedPosition = 0
    var logTag: String = "MenuMoveAdapterX"
    val items = ArrayList<BaseModel>()
    /**
     * Compared with each row's categoryId during binding; while it is null or empty, no row is
     * marked isSelected.
     */
    private var searchText: String? = null
    /**
     * The list is cleared before the type check, so an empty list, or one whose first element is
     * neither Vod nor CustomModel, leaves the adapter empty. Only the first element is checked:
     * [Vod, Series] is kept whole, while [Series, Vod] gives no rows.
     */
    fun setData(newList: ArrayList<BaseModel>) {
        items.clear()

        val categoryX = newList.isNotEmpty()
        val isFirstVod = newList.firstOrNull() is Vod
        "setData: categoryX: $categoryX && $isFirstVod"
        if (newList.isNotEmpty() &&  (newList.first() is Vod || newList.first() is CustomModel)) {
            items.addAll(newList)

        }
        notifyDataSetChanged()
    }

    /**
     * onItemClicked receives the clicked model, its adapter position and an id string, which is
     * the category id for Vod and Series, or the title for CustomModel.
     */
    interface MovieListener {
        fun onFocusChanged(hasFocus: Boolean)

        fun onItemClicked(model: BaseModel?, pos: Int, id: String)
    }

    inner class MovieCategoryHolder(itemView: IconTitleBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        val binding: IconTitleBinding = itemView
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Both the old and the new position are rebound, so the old row drops its highlight and the
     * new row requests focus; when they are equal, the same row is notified twice.
     */
    fun setSelectedPosition(selectedPosition: Int) {
        val oldPos = this.selectedPosition
        this.selectedPosition = selectedPosition
        notifyItemChanged(oldPos)
        notifyItemChanged(selectedPosition)
    }

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: MovieCategoryHolder, position1: Int) {
        val binding = holder.binding
        // The holder's absolute position is used instead of the position1 argument, and the click
        // and focus listeners below capture this value.
        val position = holder.absoluteAdapterPosition
        val category = items[position]
        val isVod = (category is Vod)
        // Any model that is not a Vod, Series or CustomModel shows a count of 0.
        val countPerGroup =     when(category){
                    is Vod-> (category).channelCountPerGroup
                    is Series-> (category).channelCountPerGroup
                    is CustomModel-> (category).count
                    else -> 0 }

        val name = when(category){
            is Vod -> category.name
            is CustomModel -> category.title
            else -> getDisplayName(category)
        }
        val categoryName = if (category is Vod) {(category).categoryName} else getCategoryName2(category)
        val categoryId = if (category is Vod) {(category).categoryId} else getCategoryName2(category)

        if (category is Vod) {
            val categoryId = (category).categoryId
            val isLock = (category).lock
            "onBindViewHolder: categoryId : $categoryId, isLock: $isLock"
           }
        // Drives lockIv visibility; a CustomModel is never shown as locked.
        val isLock  = when(category){
            is Vod -> category.lock
            is CustomModel -> false
            is Series -> category.lock
            else -> false
        }

        // Rebinding the selected row pulls focus onto it, so focus follows setSelectedPosition and
        // onItemClick.
        if (selectedPosition == position) {
            binding.root.requestFocus()
        }
        // Rows 0, 1 and 2 show the item name, and later rows show the category name. For example,
        // a Vod named "All" with a count of 12 at row 1 reads "All (12)".
        binding.labelText.text = if (position == 0 || position == 1 || position == 2) {
            "$name ($countPerGroup)"
        } else {
            "$categoryName ($countPerGroup)"
        }

        binding.labelText.setTextColor(Color.WHITE)
        // The background resource is the same in every branch, so only isSelected differs. It is
        // true only on the selected row, or on every row when selectedPosition is -1, and only
        // when searchText equals this row's categoryId.
        if ((selectedPosition == -1) || (selectedPosition == position)) {
            if ((searchText.isNullOrEmpty())) {
                binding.contentLayout.isSelected = false
                binding.contentLayout.background = context.resources.getDrawable(AppResources.DrawableRes.category_item_background)
            } else {
                if (searchText!!.isNotEmpty() && (searchText == categoryId)) {
                    binding.contentLayout.isSelected = true
                    binding.contentLayout.background = context.resources.getDrawable(AppResources.DrawableRes.category_item_background)
                }
                else{
                    binding.contentLayout.isSelected = false
                    binding.contentLayout.background = context.resources.getDrawable(AppResources.DrawableRes.category_item_background)
                }
            }
        } else {
            binding.contentLayout.isSelected = false
            binding.contentLayout.background = context.resources.getDrawable(AppResources.DrawableRes.category_item_background)
        }
        // The selected row uses text_selected only while it does not hold focus; a focused row
        // keeps text_normal.
        binding.labelText.setTextColor(
            if ((selectedPosition == position) && (!binding.contentLayout.hasFocus())) {
                ContextCompat.getColor(context,  AppResources.ColorRes.text_selected)
            } else {
                ContextCompat.getColor(context, AppResources.ColorRes.text_normal)
            }
        )

        if (selectedPosition == 0 && binding.contentLayout.hasFocus()) {
            ContextCompat.getColor(context, AppResources.ColorRes.text_normal)
        }
        binding.lockIv.visibility =   if(isLock) View.VISIBLE else View.GONE

        // The listener is reassigned on every bind, so it always carries the category and position
        // from the latest bind of this holder.
        binding.contentLayout.setOnClickListener {
            onItemClick(category, position, it)
        }
        // This keeps the colors set above in step: gaining focus switches to text_normal, and a
        // selected row that loses focus returns to text_selected.
        binding.contentLayout.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View, hasFocus: Boolean) {
                mMovieListener.onFocusChanged(hasFocus)
                if (hasFocus) {
                    binding.labelText.setTextColor(ContextCompat.getColor(context,  AppResources.ColorRes.text_normal))
                } else {
                    if (selectedPosition == position) {
                        binding.labelText.setTextColor(
                            ContextCompat.getColor(
                                context,
                                 AppResources.ColorRes.text_selected
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * A Vod or Series with a non-null categoryId goes to the listener, and a CustomModel goes with
     * its title, which must be non-null or the call throws. Anything else, including a Vod or
     * Series without an id, only moves selectedPosition and rebinds every row.
     */
    private fun onItemClick(item: BaseModel?, pos: Int, view: View) {
        if (item is Vod) {
            val categoryId = (item as Vod).categoryId
            if (categoryId != null) {
                mMovieListener.onItemClicked(item, pos, categoryId)
                return
            }
        }

        if (item is Series) {
            val categoryId = (item as Series).categoryId
            categoryId?.let {
                mMovieListener.onItemClicked(item, pos, categoryId)
                return
            }
        }
        if (item is CustomModel) {
            val title = (item as CustomModel).title
            mMovieListener.onItemClicked(item, pos, title!!)
        } else {
            selectedPosition = pos
            notifyDataSetChanged()
        }
    }

    /**
     * The row is inflated without attaching it to the parent; RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MovieCategoryHolder {
        val binding = IconTitleBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )


        return MovieCategoryHolder(binding)
    }
}
