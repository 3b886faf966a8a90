/*
 * Shows one titled horizontal row per avatar category, and each row holds a nested grid of avatar
 * items. The outer list diffs categories by name. Each bind gives the row's grid a new
 * ProfileDisplayAdapter that is fed that category's avatar list. Focus and click events from the
 * inner items go straight to onFocus and onClick. The position of whichever child the grid selects
 * goes to onFirstFocusedView.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Interpolator
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.HorizontalGridBinding
import com.dorvobex.purplesdk.sdkmodels.AvatarItem
import com.alletec.player.models.AvtarModel
import com.alletec.player.utils.QuadraticInterpolator
import com.alletec.player.utils.SmoothScrollByBehavior
import com.alletec.player.utils.setSmoothScrollByBehavior
import app.extensions.capitalize
import app.extensions.configureGrid

class AvatarRowAdapter(
    private val focusEnabled: Boolean,
    private val onFocus: (AvatarItem) -> Unit,
    private val onClick: (AvatarItem) -> Unit,
    private val onFirstFocusedView: (Int) -> Unit,
  ) : ListAdapter<AvtarModel, AvatarRowAdapter.AvatarRowViewHolder>(
  object : DiffUtil.ItemCallback<AvtarModel>() {
    /**
     * Categories count as the same row when their catName matches, so two categories with equal
     * names are treated as one identity by the diff.
     */
    override fun areItemsTheSame(oldItem: AvtarModel, newItem: AvtarModel): Boolean =
      oldItem.catName == newItem.catName

    /**
     * A row rebinds only when its avatar list or its name differs by equals. A same-named row
     * whose list is unchanged keeps its old binding.
     */
    override fun areContentsTheSame(oldItem: AvtarModel, newItem: AvtarModel): Boolean =
      oldItem.avtarList == newItem.avtarList && oldItem.catName == newItem.catName
  },
) {

  // The holder is also the grid's smooth-scroll behaviour. It returns a fixed duration of 0 and a
  // new QuadraticInterpolator for every direction and position.
  inner class AvatarRowViewHolder(val binding: HorizontalGridBinding) : RecyclerView.ViewHolder(binding.root),
    SmoothScrollByBehavior {

    override fun configSmoothScrollByDuration(direction: Int, currentPosition: Int): Int = 0

    override fun configSmoothScrollByInterpolator(direction: Int, currentPosition: Int): Interpolator = QuadraticInterpolator()

    fun bindRow(index: Int, rowData: AvtarModel) {
      // Title
      binding.titleView.text = rowData.catName?.capitalize()

      // Grid setup
      binding.hgvHomeRow.configureGrid(false)
      binding.hgvHomeRow.setSmoothScrollByBehavior(this)
      // A fresh inner adapter replaces whatever this recycled row held before, and it gets the
      // row's list at once. The cast assumes every entry of avtarList is an AvatarItem.
      binding.hgvHomeRow.adapter = ProfileDisplayAdapter(
        onFocus,
        onClick
      ).apply { submitList(rowData.avtarList as List<AvatarItem>) }
      binding.hgvHomeRow.setOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
        override fun onChildViewHolderSelected(
          parent: RecyclerView,
          child: RecyclerView.ViewHolder?,
          position: Int,
          subposition: Int
        ) {
          super.onChildViewHolderSelected(parent, child, position, subposition)
          // The position here is the child's index inside this row's grid, not the row's index, so
          // the callback cannot tell which row it came from.
          onFirstFocusedView.invoke(position)
        }
      })
    }
  }

  override fun onBindViewHolder(holder: AvatarRowViewHolder, position: Int) {
    // currentList is the list last committed through submitList, so positions follow the diffed
    // list.
    holder.bindRow(position, currentList[position])
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarRowViewHolder {
    val binding = HorizontalGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return AvatarRowViewHolder(binding)
  }
}
