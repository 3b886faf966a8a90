/*
 * Shows a list of categories, each row labelled with a title and a count, plus a lock icon and a
 * selected highlight. setData replaces the list and clears the selection. Binding then highlights
 * row 0 until a payload bind moves the selection. Row clicks and focus changes go to the
 * CategoryListener, and every click rebinds the whole list.
 */
package adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import app.ui.binding.IconTitleBinding
import com.alletec.player.models.CustomModel

class CatchupCategoryAdapter(
    var context: Context,

    var mMovieListener: CategoryListener,
    ) : RecyclerView.Adapter<CatchupCategoryAdapter.CatchupCategoryViewHolder>() {
        /**
         * A value of -1 means no row is chosen yet. The first bind after setData turns it into 0,
         * so the first row starts highlighted.
         */
        private var selectedPosition: Int = -1
        private var pendingTitle: String? = null
        var tag: String = "AdapterCatchupY"

        val items = ArrayList<BaseModel>()

        /**
         * The new list is kept only when its first element is a LiveChannel. Three LiveChannels
         * give three rows. A list starting with a CustomModel, or an empty list, leaves zero rows.
         */
        fun setData(newList: ArrayList<BaseModel>) {
            items.clear()
            selectedPosition = -1
            if (newList.isNotEmpty()) {
                if (newList.first() is LiveChannel) {
                    items.addAll(newList)
                }
            }
            notifyDataSetChanged()
        }

        @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
        override fun onBindViewHolder(holder: CatchupCategoryViewHolder, position: Int) {
            // The item is read at the holder's absolute adapter position, not at the position
            // argument. The click and focus handlers below capture this value.
            val adapterPosition = holder.absoluteAdapterPosition
            val item = items[adapterPosition]
            val isChannel = item is LiveChannel
            // Each value is chosen by type. A LiveChannel uses channelCountPerGroup, categoryName
            // and its lock flag. A CustomModel uses count and title. Any other model gets count 0
            // and the title from getCategoryName2.
            val count =
                if (isChannel) item.channelCountPerGroup else if (item is CustomModel) item.count else 0

            val name =
                if (isChannel) item.name else if (item is CustomModel) item.title else getDisplayName(item)
            val title =
                if (isChannel) item.categoryName else if (item is CustomModel) item.title else getCategoryName2(item)
            val cid =
                if (isChannel) item.categoryId else getCategoryName2(item)
            val isLock =
                if (isChannel) item.lock else false

            holder.binding.apply {
                // For example, title "Sports" and count 12 give the label "Sports (12)".
                labelText.text = "$title ($count)"


                if (this@CatchupCategoryAdapter.selectedPosition == -1) {
                    this@CatchupCategoryAdapter.selectedPosition = 0
                }
                val isSelectedItem: Boolean = this@CatchupCategoryAdapter.selectedPosition == adapterPosition
                contentLayout.isSelected = isSelectedItem
                lockIv.isVisible = isLock


                // A click passes the LiveChannel's categoryId, but only when it is non-null, or
                // the CustomModel's title, with "" if it is null. A click does not change
                // selectedPosition itself.
                contentLayout.setOnClickListener {
                    if (item is LiveChannel && item.categoryId != null) {
                        mMovieListener.onItemSelected(item, adapterPosition, item.categoryId!!)
                        notifyDataSetChanged()
                    } else if (item is CustomModel) {
                        mMovieListener.onItemSelected(item, adapterPosition, item.title ?: "")
                        notifyDataSetChanged()
                    } else {
                        notifyDataSetChanged()
                    }
                }


                // When focus leaves a row, its highlight is taken again from selectedPosition.
                // Every focus change, gained or lost, is reported to the listener.
                contentLayout.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus: Boolean ->
                    if (!hasFocus) {
                        contentLayout.isSelected = this@CatchupCategoryAdapter.selectedPosition == adapterPosition
                    }
                    mMovieListener.onFocusChanged3(hasFocus)
                }
            }
        }

        override fun onBindViewHolder(
            holder: CatchupCategoryViewHolder,
            position: Int,
            payloads: MutableList<Any>
        ) {
            if (payloads.isEmpty()) {
                super.onBindViewHolder(holder, position, payloads)
            } else {
                // Only a first payload equal to 100 acts here, by calling selectItem. Other
                // non-empty payloads leave the row as it is.
                if (payloads[0] == 100) {
                    holder.selectItem(position, holder)
                }

            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CatchupCategoryViewHolder {
            val root = IconTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CatchupCategoryViewHolder(root)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * onItemSelected gets the clicked model, its adapter position and the key chosen at the
         * click handler.
         */
        interface CategoryListener {
            fun onItemSelected(item: BaseModel?, position: Int, categoryId: String)
            fun onFocusChanged3(hasFocus: Boolean)
        }

        inner class CatchupCategoryViewHolder(val binding: IconTitleBinding) : RecyclerView.ViewHolder(binding.root) {
            /**
             * SETTING SELECTED ITEM FOR CATEGORIES BY SELECTING THEM
             * **/
            fun selectItem(
                position: Int,
                holder: CatchupCategoryAdapter.CatchupCategoryViewHolder,
            ) {
                // The adapter-wide selection moves to this position. The previous row keeps its
                // highlight until it is bound again.
                selectedPosition = position
                binding.contentLayout.isSelected = true
            }
        }
    }
