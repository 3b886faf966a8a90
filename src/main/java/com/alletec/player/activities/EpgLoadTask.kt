/*
 * Fetches EPG entries for the channel's epgChannelId from the SDK database, then in the callback
 * fills the dashboard's subtitle and genre texts and starts a thumbnail load from the channel's
 * live stream URL. Results go into activity fields (subtitle, programTitle, thumbBitmap) as well
 * as into the binding, so other activity code can read them.
 */
package com.alletec.player.activities

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dorvobex.iptv.lite.R
import app.settings.PreferenceKey
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.alletec.player.utils.AppPreferences2
import com.alletec.player.utils.Logger

// Loads the channel's EPG and shows the programme currently on air
class EpgLoadTask(private val channelModel: LiveChannel, private val activity: DashboardNewActivity) {
    fun run() {
        PurpleSDK.db.epgDesc().getEPGById(channelModel.epgChannelId) { epgList ->
            onEpgLoaded(activity, channelModel, epgList)
        }
    }

    companion object {
        /**
         * This can be called directly with a list that is already loaded; a null or empty list
         * just blanks both texts.
         */
        fun onEpgLoaded(
            activity: DashboardNewActivity,
            channelModel: LiveChannel,
            epgList: List<EPGModelDescription>?
        ) {

            val sortedList = epgList?.sortedWith(StartTimeComparator())

            activity.TAG
            "setLiveChannelUI:2 ${sortedList.isNullOrEmpty()}"

            // Both texts are blanked first so that they stay empty when no entry is on air right
            // now.
            if (!sortedList.isNullOrEmpty()) {
                activity. getBinding().subtitleText.text = ""
                activity. getBinding().genreText.text = ""
                for (index in sortedList.indices) {
                    val description = sortedList[index]

                    // On air means strictly after the start and before the end: with start 1000
                    // and end 2000, now 1500 matches but now 2000 does not. A null entry or a null
                    // endTime makes !! throw.
                    if (description?.endTime!!.toLong() > System.currentTimeMillis() &&
                        description.startTime.toLong() < System.currentTimeMillis()
                    ) {

                        // The URL depends only on the channel, so every matching entry loads the
                        // same image; the loop does not stop at a match, so with overlapping
                        // entries the last match in sorted order sets the texts.
                        val extension = AppPreferences2.instance.getString(PreferenceKey.KEY_SETTINGS_STREAM_FORMAT_FOR_LIVE_TV, "ts")
                         val url = PurpleSDK.getLiveTvUrl(channelModel.streamId, extension)
                        Glide.with(activity)
                            .asBitmap()
                            .load(url)
                             .listener(object : RequestListener<Bitmap> {
                                // A failed load shows the bundled placeholder instead.
                                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                                    showPlaceholderThumbnail(activity)
                                    // Returning false lets Glide carry on with its normal failure
                                    // handling toward the target after the placeholder has been
                                    // set.
                                    return false
                                }

                                // Returning false lets the bitmap reach ThumbnailTarget.
                                override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>, dataSource: DataSource, isFirstResource: Boolean): Boolean = false
                            })
                    .into(  ThumbnailTarget(activity = activity))

                        Logger.instance.logErrorWithTag(activity. TAG, "setLiveChannelUI: 12: ${description.programmeDesc}, ${description.programmeTitle} ")
                        activity.subtitle = description.programmeDesc
                        activity. getBinding().subtitleText.text = description.programmeDesc

                        activity.programTitle = description.programmeTitle.toString()
                        activity. getBinding().genreText.text = activity.programTitle
                        description.startTime
                        description.endTime
                        System.currentTimeMillis()
                    }
                }
            } else {

                activity. getBinding().subtitleText.text = ""
                activity. getBinding().genreText.text = ""
            }
        }



        /**
         * Decodes the bundled resource synchronously on the calling thread.
         */
        private fun showPlaceholderThumbnail(context: DashboardNewActivity) {
            context.thumbBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.thumbnail_placeholder)

        }
    }
}
