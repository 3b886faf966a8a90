package resources

import com.dorvobex.iptv.lite.R

/**
 * Resources the custom views share.
 */
object SharedResources {
    object Dimen {
        /** Where the guide's time line starts: after the channel column. */
        val epgTimeLineOffset: Int = R.dimen.epg_time_line_offset
    }
}
