/*
 * Builds a menu list from BaseModel items, drawing an icon and display name only for
 * ModelCommonMenu entries and passing clicks on those entries to the listener. The reqFor value
 * given at construction picks one of two row layouts. In either layout, the holder finds the icon,
 * title and container by id. Title scrolling follows focus: when the marquee preference is on,
 * each bind starts it, and focus gain or loss switches between marquee and end ellipsis.
 */
package adapters

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorvobex.iptv.lite.AppResources
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.alletec.player.models.ModelCommonMenu
import com.alletec.player.utils.AppPreferences

class CommonMenuAdapter(
    var context: Context,
    var reqFor: String,
    var items: List<BaseModel>,
    var listener: CommonMenuListener
) : RecyclerView.Adapter<CommonMenuAdapter.CommonMenuViewHolder>() {
    var selectedPosition: Int = -1

    /**
     * Read on every bind for the marquee setting.
     */
    var settings = AppPreferences.getInstance()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Ids are the positions themselves, so a row's id changes if its position does.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position reports its own view type, so a holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: CommonMenuViewHolder, position: Int) {
        val item = items[position]
        // Items of other BaseModel types keep the layout's default icon and title and get no click
        // action.
        if (item is ModelCommonMenu) {
            Glide.with(context).load(item.menuicon).into(holder.icon)
            holder.title.text = "${item.menudisplayname}"
        }
        if (settings.isMarqueeEnabled()) {
            // A marquee only scrolls while its TextView is selected, so the flag is set together
            // with MARQUEE.
            holder.title.isSelected = true
            holder.title.ellipsize = TextUtils.TruncateAt.MARQUEE
        }
        holder.container.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                holder.title.isSelected = true
                holder.title.ellipsize = TextUtils.TruncateAt.MARQUEE
            } else {
                // On focus loss the title stops scrolling and ends in an ellipsis, even when the
                // marquee preference is on, until the next bind.
                holder.title.isSelected = false
                holder.title.ellipsize = TextUtils.TruncateAt.END
            }

        }
        holder.container.setOnClickListener {
            if (item is ModelCommonMenu) {
                listener.onMenuClick(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonMenuViewHolder {
        val inflater: View
        // Any reqFor other than this exact string gets item_menu.
        if (reqFor == "REQ_FOR_DASH") {
            inflater =
                LayoutInflater.from(parent.context).inflate(AppResources.layout.item_dashboard_menu, parent, false)
        } else {
            inflater =
                LayoutInflater.from(parent.context).inflate(AppResources.layout.item_menu, parent, false)
        }
        return CommonMenuViewHolder(inflater)
    }

    inner class CommonMenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! makes holder creation throw if the inflated layout lacks any of these ids.
         */
        var icon = itemView.findViewById<AppCompatImageView>(AppResources.id.menu_icon)!!
        var title = itemView.findViewById<AppCompatTextView>(AppResources.id.menu_title)!!
        var container = itemView.findViewById<FrameLayout>(AppResources.id.menu_container)!!
    }

    interface CommonMenuListener {
        /**
         * Called only for ModelCommonMenu items.
         */
        fun onMenuClick(menu: ModelCommonMenu);

    }

}
