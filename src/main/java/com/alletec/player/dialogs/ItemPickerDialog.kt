/*
 * Shows a picker of categories that opens as soon as it is built and closes once a row is picked.
 * Builder gathers the items, title, selected id and listener; show stores the activity and builds
 * the dialog, whose init runs setupDialog and then showDialog. The built-in adapter formats each
 * row from idOf and countOf, focuses the row matching the selected id, and on a click dismisses
 * the dialog before passing the chosen model to the listener. Showing and dismissing are both
 * skipped while the activity is finishing or destroyed, and any exception from them is printed and
 * swallowed.
 */
package com.alletec.player.dialogs

import adapters.getCategoryName2
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.GridContainerBinding
import app.ui.binding.IconTitleBinding
import com.dorvobex.iptv.lite.AppResources
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdkmodels.models.Series
import com.dorvobex.purplesdk.sdkmodels.models.Vod
import com.alletec.player.models.CustomModel
import com.alletec.player.utils_base.ActivityDialog

/**
 * Lists categories (the built-in CustomModel entries and the loaded Vod, Series or LiveChannel
 * categories) as "name (count)" rows. The row whose category id, or title for a CustomModel,
 * equals the selected item is focused first. Picking a row dismisses the dialog and hands its
 * model to the item listener.
 */
class ItemPickerDialog(builder: Builder) : ActivityDialog(builder.activity!!, AppResources.Style.DialogTheme) {

    var activity: Activity? = null
    lateinit var dialogBinding: GridContainerBinding

    /**
     * The dialog appears from the constructor, so the content must be set up before showDialog
     * runs.
     */
    init {
        setupDialog(builder)
        showDialog()
    }

    /**
     * builder.activity must be set, which Builder.show does; the superclass constructor already
     * needs it non-null.
     */
    fun setupDialog(builder: Builder) {
        activity = builder.activity
        dialogBinding = GridContainerBinding.inflate(LayoutInflater.from(activity!!), null, false)
        setContentView(dialogBinding.root)
        setTitle(builder.title)
        val items = builder.items
        dialogBinding.gridView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val row = IconTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return object : RecyclerView.ViewHolder(row.root) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val item = items[position]
                val row = IconTitleBinding.bind(holder.itemView)
                // A Vod category named Action with channelCountPerGroup 12 reads "Action (12)"; a
                // null name leaves just " (12)".
                row.labelText.text = "${item.getCategoryName2() ?: ""} (${countOf(item)})"
                row.contentLayout.isFocusable = true
                row.contentLayout.setOnClickListener {
                    // Dismissing comes before the listener, so a listener that opens another
                    // dialog or screen does so after this one has closed.
                    dismissDialog()
                    builder.itemListener?.invoke(item)
                }
            }

            override fun getItemCount(): Int = items.size
        }
        // The null guard stops a missing selection from matching an item whose idOf is also null;
        // with no match the position is left as it was.
        val selected = items.indexOfFirst { builder.selectedItem != null && idOf(it) == builder.selectedItem }
        if (selected >= 0) dialogBinding.gridView.selectedPosition = selected
    }

    /**
     * Dismissal is attempted only while the activity is alive and the dialog is showing; failures
     * are printed and otherwise ignored.
     */
    fun dismissDialog() {
        if (!activity!!.isFinishing && !activity!!.isDestroyed && this.isShowing) {
            try {
                this.dismiss()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Showing is attempted only while the activity is alive and the dialog is not yet on screen;
     * failures are printed, and the dialog then simply stays hidden.
     */
    private fun showDialog() {
        if (!activity!!.isFinishing && !activity!!.isDestroyed && !this.isShowing) {
            try {
                this.show()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Every setter returns the builder for chaining; items default to an empty list, which gives
     * an empty picker.
     */
    class Builder {
        var activity: Activity? = null
        var items: List<BaseModel> = emptyList()
        var title: String? = null
        var selectedItem: String? = null
        var itemListener: ((BaseModel) -> Unit)? = null

        fun show(activity: Activity): ItemPickerDialog {
            this.activity = activity
            return ItemPickerDialog(this)
        }

        fun setItems(items: List<BaseModel>): Builder {
            this.items = items
            return this
        }

        fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }

        fun setSelectedItem(selectedItem: String?): Builder {
            this.selectedItem = selectedItem
            return this
        }

        fun setOnItemSelected(listener: (BaseModel) -> Unit): Builder {
            this.itemListener = listener
            return this
        }
    }

    companion object {
        /** The id a screen keeps for its current category: categoryId, or title for a CustomModel. */
        private fun idOf(item: BaseModel): String? = when (item) {
            is Vod -> item.categoryId
            is Series -> item.categoryId
            is LiveChannel -> item.categoryId
            is CustomModel -> item.title
            else -> null
        }

        /**
         * The count is shown as text; a CustomModel without a count, and any type not listed here,
         * shows 0.
         */
        private fun countOf(item: BaseModel): String = when (item) {
            is Vod -> item.channelCountPerGroup.toString()
            is Series -> item.channelCountPerGroup.toString()
            is LiveChannel -> item.channelCountPerGroup.toString()
            is CustomModel -> item.count ?: "0"
            else -> "0"
        }
    }
}
