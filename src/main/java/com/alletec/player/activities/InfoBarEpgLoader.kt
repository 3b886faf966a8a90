/*
 * Looks up a live channel's EPG entries by its epgChannelId and shows the airing programme plus up
 * to two later ones in the activity's binding views. loadInfoBarEpg passes the list from the
 * database callback to applyEpgToInfoBar. That function orders the list with StartTimeComparator
 * and fills three slots in turn. It shows the no-EPG view when the list is null or empty, or when
 * no entry fills a slot.
 */
package com.alletec.player.activities

import android.view.View
import androidx.core.view.isVisible
import com.dorvobex.iptv.lite.AppResources
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.alletec.player.utils.Logger
import app.extensions.formatTimeOfDay

// LiveTvActivity.setLiveTVInfoBar: loads the channel's EPG and fills the info bar with it.
suspend fun loadInfoBarEpg(liveTVModel: LiveChannel, activity: LiveTvActivity) {
    // The list handed to the callback may be null; null and empty are treated alike below.
    PurpleSDK.db.epgDesc().getEPGById(liveTVModel.epgChannelId) { list ->
        applyEpgToInfoBar(activity, list)
    }
}

/**
 * A counter tracks which slot the next unfinished entry fills: 0 for the airing programme, 1 and 2
 * for the ones after it.
 */
@Suppress("NestedBlockDepth")
private fun applyEpgToInfoBar(activity: LiveTvActivity, list: List<EPGModelDescription>?) {
    // Set once any slot is filled; if still false after the loop, the views are reset to the
    // no-EPG state.
    var foundEpg = false
    val binding = activity.binding
    Logger.logErrorWithTag("INFOO_BARX", "setLiveTVInfoBar: Info Bar : $list")
    val epgList = list?.sortedWith(StartTimeComparator())
    Logger.logErrorWithTag("INFOO_BARX", "setLiveTVInfoBar: EpgList : ${epgList?.size}")
    // Null and empty lists both stop here: text fields are blanked, the progress values are zeroed
    // and the no-EPG view is shown.
    if (epgList.isNullOrEmpty()) {
        binding.channelNameText.text = activity.getString(AppResources.StringRes.empty_epg_text)
        binding.liveClassicCurrentEpgDescription.text = ""
        binding.liveClassicEpgProgress.max = 0
        binding.liveClassicEpgProgress.progress = 0
        binding.durationText.text = ""
        binding.controlProgress.visibility = View.GONE
        binding.controlProgress.progress = 0
        binding.controlDuration.text = ""
        binding.controlDuration.visibility = View.GONE
        binding.epgNextText.text = ""
        binding.errorText.text = ""
        binding.audioTrackText.text = ""
        binding.subtitleTrackText.text = ""
        binding.speedText.text = ""
        binding.volumeText.text = ""
        binding.liveClassicNoEpg.visibility = View.VISIBLE
        return
    }
    var count = 0
    for (epg in epgList) {
        // Entries that have already ended are skipped, so slots count only running or upcoming
        // programmes.
        if (epg.endTime > System.currentTimeMillis()) {
            when (count) {
                0 -> {
                    // Slot 0 accepts only an entry that has already started; an unfinished entry
                    // that starts later leaves count at 0 and fills nothing.
                    if (epg.startTime < System.currentTimeMillis()) {
                        count++
                        binding.epgNextText.text = epg.programmeTitle
                        if (epg.programmeDesc.isNullOrEmpty()) {
                            binding.liveClassicCurrentEpgDescription.visibility = View.GONE
                        } else {
                            binding.liveClassicCurrentEpgDescription.visibility = View.VISIBLE
                            binding.liveClassicCurrentEpgDescription.text = epg.programmeDesc
                        }

                        binding.errorText.text =
                            String.format(
                                "%s - %s",
                                formatTimeOfDay(epg.startTime),
                                formatTimeOfDay(epg.endTime)
                            )
                        // Both values are in milliseconds; for a 10:00 to 11:00 programme viewed
                        // at 10:15, total is 3,600,000 and elapsed 900,000, so the bar shows a
                        // quarter.
                        val total = epg.endTime - epg.startTime
                        val elapsed = System.currentTimeMillis() - epg.startTime
                        if (binding.spinnerVideoDetails.isVisible) {
                            binding.spinnerVideoDetails.visibility = View.GONE
                        }
                        val totalInt = total.toInt()
                        // A length of zero or less after the Int conversion hides the bar instead
                        // of giving it a non-positive max.
                        if (totalInt <= 0) {
                            binding.liveClassicEpgProgress.progress = 0
                            binding.liveClassicEpgProgress.visibility = View.GONE
                        } else {
                            binding.liveClassicEpgProgress.visibility = View.VISIBLE
                            binding.liveClassicEpgProgress.max = totalInt
                            binding.liveClassicEpgProgress.progress = elapsed.toInt()
                            binding.liveClassicEpgProgress.visibility = View.VISIBLE
                        }
                        binding.durationText.text = epg.programmeTitle
                        binding.controlProgress.visibility = View.VISIBLE
                        // Uses the same max and position as liveClassicEpgProgress and is
                        // disabled, so it only displays progress.
                        binding.controlProgress.max = totalInt
                        binding.controlProgress.progress = elapsed.toInt()
                        binding.controlProgress.isEnabled = false
                        binding.controlDuration.text =
                            "${formatTimeOfDay(epg.startTime)} - ${formatTimeOfDay(epg.endTime)}"
                    }
                }

                // Slot 1 takes the next unfinished entry after the airing one, without checking
                // its start time.
                1 -> {
                    count++
                    // Second EPG item -> audioTrackText
                    binding.audioTrackText.text = epg.programmeTitle
                    // Also show time range in subtitleTrackText
                    binding.subtitleTrackText.text = String.format(
                        "%s - %s",
                        formatTimeOfDay(epg.startTime),
                        formatTimeOfDay(epg.endTime)
                    )
                }

                // Slot 2 sets foundEpg itself, because the break skips the count check below;
                // count is not incremented here.
                2 -> {
                    // Third EPG item -> speedText and volumeText
                    binding.speedText.text = epg.programmeTitle
                    binding.volumeText.text = String.format(
                        "%s - %s",
                        formatTimeOfDay(epg.startTime),
                        formatTimeOfDay(epg.endTime)
                    )
                    foundEpg = true
                    break
                }
            }
            // An unfinished entry that filled a slot hides the no-EPG view and sets foundEpg.
            if (count > 0) {
                binding.liveClassicNoEpg.visibility = View.GONE
                foundEpg = true
            }
        }
    }
    // Reached when no entry filled a slot, so stale titles and times from an earlier channel are
    // cleared.
    if (foundEpg.not()) {
        binding.epgNextText.text = ""
        binding.liveClassicCurrentEpgDescription.text = ""
        binding.errorText.text = ""
        binding.audioTrackText.text = ""
        binding.subtitleTrackText.text = ""
        binding.speedText.text = ""
        binding.volumeText.text = ""
        binding.durationText.text = ""
        binding.controlProgress.visibility = View.GONE
        binding.controlDuration.text = ""
        binding.liveClassicEpgProgress.visibility = View.GONE
        binding.liveClassicNoEpg.visibility = View.VISIBLE
    }
}
