/*
 * Shows plain strings as rows, with a divider under every row except the last, and reports a
 * tapped row's index through the onClickListener lambda.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LinearRowBinding
import java.util.ArrayList

class MenuAdapter(
    var context: Context?,
    var menuList: ArrayList<String>,
    private val onClickListener: (Int) -> Unit,
    var listener: MenuListener? = null
) : RecyclerView.Adapter<MenuAdapter.MenuViewHolder>() {

    override fun getItemCount(): Int {
        return menuList.size
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        // The index is passed on so the holder can recognise the last row and bind it into the
        // click handler.
        holder.bind(menuList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val binding = LinearRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MenuViewHolder(binding)
    }

    interface MenuListener {
        fun onMenuSelected(position: Int)
        fun onMenuClick(holder: MenuViewHolder, position: Int)
    }

    inner class MenuViewHolder(val binding: LinearRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(menu: String?, position: Int) {
            binding.titleText.text = menu

            // The last row has no divider below it
            if (position == itemCount - 1) {
                binding.dividerView.visibility = View.GONE
            } else {
                binding.dividerView.visibility = View.VISIBLE
            }
            binding.contentLayout.setOnClickListener {
                // The lambda receives the index captured at bind time, not one looked up at click
                // time.
                onClickListener.invoke(position)
            }
        }
    }
}
