/*
 * Shows announcement models as cards in a RecyclerView and passes a tapped card's model to the
 * caller's listener. Item count and bound content come straight from the list given to the
 * constructor. onCreateViewHolder inflates a card binding, and onBindViewHolder hands the position
 * to the holder, which fills in the title, short description, reformatted date and image.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorvobex.iptv.lite.AppResources
import com.dorvobex.purplesdk.sdkmodels.AppAnnounceModel
import app.ui.binding.ItemCardBinding2
import app.extensions.reformatDate
import app.animation.loadUrlImage

class AnnouncementAdapter(private val context: Context, private val announceArray: ArrayList<AppAnnounceModel>, private val itemClickListener: (AppAnnounceModel) -> Unit) :
    RecyclerView.Adapter<AnnouncementAdapter.AnnouncementViewHolder>() {

    override fun getItemCount() = announceArray.size

    override fun onBindViewHolder(holder: AnnouncementViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnnouncementViewHolder {
        val itemView = ItemCardBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return AnnouncementViewHolder(itemView)
    }

    inner class AnnouncementViewHolder(val binding: ItemCardBinding2) :RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            // The listener captures this bind's position and is set again on every bind, so a tap
            // reads whatever model is at that index.
            binding.root.setOnClickListener { itemClickListener.invoke(announceArray[position]) }
            binding.titleText.isSelected = true
            binding.detailText.isSelected = true
            // createdAt is parsed with the first pattern and shown with the second, so a value
            // with a time of day is shown as day-month-year only.
            binding.subtitleText.text = reformatDate(announceArray[position].createdAt, "yyyy-MM-dd HH:mm:ss", "dd-MM-yyyy")
            binding.detailText.text = announceArray[position].shortDescription
            binding.titleText.text = announceArray[position].title
            binding.imageAnnouncement.loadUrlImage(context, announceArray[position].image, AppResources.DrawableRes.announcementPlaceholder)
        }
    }
}
