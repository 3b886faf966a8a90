/*
 * Shows a fixed list of EPG programme descriptions, one row each with title, description and a
 * start–end time. At bind time each row reads ShowChannelDetailActivity.selectedEpgDescription and
 * compares uids with it. The matching row shows its playing label and draws all three texts in the
 * playing colour; every other row uses the default colour. The selection is read only during
 * binding, so rows repaint after the selection changes only when the adapter is notified. Focus on
 * a row's info panel calls onEpgFocus and mirrors the focus state onto the title text.
 */
package adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorvobex.iptv.lite.AppResources
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.alletec.player.activities.ShowChannelDetailActivity
import app.ui.binding.ChannelItemBinding2
import app.extensions.formatEpgDate
import app.extensions.orEmpty

internal class EpgDescAdapter(
    private val activity: Activity,
    private val epgList: List<EPGModelDescription>,
    private val onEpgFocus: () -> Unit
) : RecyclerView.Adapter<EpgDescAdapter.EpgDesHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpgDesHolder {
        val binding = ChannelItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return EpgDesHolder(binding)
    }

    override fun onBindViewHolder(holder: EpgDesHolder, position: Int) {
        // epgList is fixed at construction and is indexed directly by the adapter position.
        holder.bind(epgList[position])
    }

    override fun getItemCount(): Int = epgList.size

    inner class EpgDesHolder(val binding: ChannelItemBinding2) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(epgDesModel: EPGModelDescription) {
            binding.progressText.text = epgDesModel.programmeTitle.orEmpty()
            binding.nameText.text = epgDesModel.programmeDesc.orEmpty()
            // Both ends go through formatEpgDate and are joined as "start - end".
            binding.timeText.text = String.format(
                "%s - %s",
                formatEpgDate(epgDesModel.startTime),
                formatEpgDate(epgDesModel.endTime)
            )

            //to highlight the selected program
            val selectedDescription = ShowChannelDetailActivity.selectedEpgDescription
            // With no selected description the left side is null. The row then matches only if its
            // own uid also equals null.
            val isSelected = selectedDescription?.uid == epgDesModel.uid

            // GONE rather than INVISIBLE, so rows that are not playing reserve no space for the
            // label.
            binding.txtEpgPlaying.visibility = if (isSelected) View.VISIBLE else View.GONE

            // The colour is set on every bind in both branches. A recycled holder that last showed
            // the playing row would otherwise keep the playing colour.
            binding.progressText.setTextColor(
                ResourcesCompat.getColor(
                    activity.resources,
                    if (isSelected) AppResources.ColorRes.textPlaying else AppResources.ColorRes.textDefault,
                    null
                )
            )

            binding.nameText.setTextColor(
                ResourcesCompat.getColor(
                    activity.resources,
                    if (isSelected) AppResources.ColorRes.textPlaying else AppResources.ColorRes.textDefault,
                    null
                )
            )

            binding.timeText.setTextColor(
                ResourcesCompat.getColor(
                    activity.resources,
                    if (isSelected) AppResources.ColorRes.textPlaying else AppResources.ColorRes.textDefault,
                    null
                )
            )

            // This is set on each bind and replaces any earlier listener on the panel.
            binding.infoPanel.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // This fires only when the panel gains focus, not when it loses it.
                    onEpgFocus()
                }
                // This is set to false on focus loss, so only the focused row's title stays
                // selected.
                binding.progressText.isSelected = hasFocus
            }
        }
    }

}
