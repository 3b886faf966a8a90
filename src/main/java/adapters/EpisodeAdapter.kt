/*
 * Shows episodes as cards through a ListAdapter. submitList diffs the lists by id and equality, so
 * only changed cards rebind. Each card shows the episode number, title, plot and a poster loaded
 * with Glide. A click records the bound position in selectedPosition and passes the episode to
 * onEpisodeClick. Focus on a card's shadow view enlarges its details container to 1.05 and marks
 * it selected. When focus leaves, the container shrinks back to 1.0 and stays selected only if it
 * is the clicked position.
 */
package adapters

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorvobex.iptv.lite.AppResources
import com.dorvobex.purplesdk.sdkmodels.Episodes
import com.alletec.player.common.FocusScaleHelper
import com.alletec.player.utils.AppPreferences
import com.alletec.player.utils.isDefaultLayout
import app.ui.binding.MovieCardBinding

class EpisodeAdapter(
    val compact: Boolean,
    val onEpisodeClick: (Episodes) -> Unit
) :
    ListAdapter<Episodes, EpisodeAdapter.EpisodeHolder>(object : DiffUtil.ItemCallback<Episodes>() {
        /**
         * DiffUtil calls this only for pairs that areItemsTheSame accepted. It relies on Episodes'
         * equals, and a false result rebinds that card.
         */
        override fun areContentsTheSame(oldItem: Episodes, newItem: Episodes): Boolean {
            return oldItem == newItem
        }

        /**
         * Identity is the id alone, so two entries with one id count as the same item.
         */
        override fun areItemsTheSame(oldItem: Episodes, newItem: Episodes): Boolean {
            return oldItem.id == newItem.id
        }
    }) {

    // -1 means no episode has been clicked. A click sets it, and focus loss reads it.
    var selectedPosition = -1

    override fun onBindViewHolder(holder: EpisodeHolder, position: Int) {
        holder.bind(position, currentList[position])

        // The listener is reattached on every bind, so it always refers to the holder being bound.
        holder.binding.shadow.setOnFocusChangeListener { _, hasFocus ->
            onItemFocusChanged(holder, hasFocus)
        }
    }

    // Focused card is enlarged; when focus leaves, only the clicked episode stays selected
    private fun onItemFocusChanged(holder: EpisodeHolder, hasFocus: Boolean) {
        // The current adapter position is read here rather than the one from bind time, because
        // items may have moved since.
        val pos = holder.absoluteAdapterPosition

        if (hasFocus) {

            holder.binding.detailsContainer.isSelected = true
            FocusScaleHelper.animateScaleX(holder.binding.detailsContainer, 1.05f)
            FocusScaleHelper.animateScaleY(holder.binding.detailsContainer, 1.05f)

            val movie = currentList[pos]
        } else {
            // Example: with selectedPosition 3, focus leaving card 3 keeps it selected, while
            // focus leaving card 5 clears it.
            holder.binding.detailsContainer.isSelected = (pos == selectedPosition)

            FocusScaleHelper.animateScaleX(holder.binding.detailsContainer, 1.0f)
            FocusScaleHelper.animateScaleY(holder.binding.detailsContainer, 1.0f)
        }
    }

    private fun clearState() {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeHolder {
        val binding = MovieCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // This runs only when a holder is created, so a later layout preference change affects
        // only new holders.
        if (!AppPreferences.getInstance().isDefaultLayout()){
            binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP,37f)
        }
        return EpisodeHolder(binding)
    }

    inner class EpisodeHolder(val binding: MovieCardBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int, episode: Episodes) {
            if (compact) {
                clearState()
            }

            if (compact) {
            }

            binding.titleText.text = episode.episode_num
            binding.ratingText.text = episode.title
            binding.subtitleText.text = episode.plot


            // skipMemoryCache(true) keeps this load out of Glide's memory cache, so each bind
            // loads the poster again.
            Glide
                .with(binding.poster)
                .load(episode.movie_image)
                .placeholder(AppResources.DrawableRes.defaultEpisodeImage)
                .skipMemoryCache(true)
                .into(binding.poster)


            binding.shadow.setOnClickListener {
                // NO_POSITION occurs while the holder is being removed or updates are pending, and
                // such a click does nothing.
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // The stored value is the position passed at bind, while the callback gets the
                // item at the current adapter position.
                selectedPosition = position
                onEpisodeClick(currentList[absoluteAdapterPosition])
            }
        }
    }
}
