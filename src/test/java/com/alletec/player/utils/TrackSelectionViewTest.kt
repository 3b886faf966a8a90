/*
 * Builds a TrackSelectionView over one audio renderer holding one group of three AAC tracks, en,
 * de and fr, with the last marked unsupported. Every onTrackSelectionChanged call is recorded in
 * picks. Rows are addressed as children by index: 0 is None, 1 is Auto, and 2 to 4 are the tracks,
 * as the clicks and the expected overrides show. Without adaptive selection, each pick replaces
 * the previous one; with it, clicks add tracks to and remove them from the group's override.
 */
package com.alletec.player.utils

import android.app.Application
import android.widget.CheckedTextView
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.common.TrackGroup
import androidx.media3.exoplayer.source.TrackGroupArray
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector.SelectionOverride
import androidx.media3.exoplayer.trackselection.MappingTrackSelector.MappedTrackInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackSelectionViewTest {
    /**
     * Each entry holds the disabled flag and the overrides passed to the listener, in call order.
     */
    private val picks = ArrayList<Pair<Boolean, List<SelectionOverride>>>()

    /** One audio renderer with one group of three tracks; the last one is not playable. */
    private fun view(adaptive: Boolean): TrackSelectionView {
        val formats = listOf("en", "de", "fr").map {
            Format.Builder().setSampleMimeType(MimeTypes.AUDIO_AAC).setLanguage(it).build()
        }
        val support = C.FORMAT_HANDLED or 16 // 16: seamlessly adaptive
        // The one declared constructor is made accessible and given, in order, renderer names,
        // track types, track groups, mixed-mime support, per-track format support and the unmapped
        // groups.
        val info = MappedTrackInfo::class.java.declaredConstructors.single().apply { isAccessible = true }
            .newInstance(arrayOf("audio"), intArrayOf(C.TRACK_TYPE_AUDIO),
                arrayOf(TrackGroupArray(TrackGroup(*formats.toTypedArray()))), intArrayOf(16),
                arrayOf(arrayOf(intArrayOf(support, support, C.FORMAT_UNSUPPORTED_TYPE))),
                TrackGroupArray.EMPTY) as MappedTrackInfo
        return TrackSelectionView(RuntimeEnvironment.getApplication()).apply {
            setShowDisableOption(true)
            setAllowAdaptiveSelections(adaptive)
            init(info, 0, false, emptyList(), null, object : TrackSelectionView.TrackSelectionListener {
                override fun onTrackChanged() {}
                override fun onTrackSelectionChanged(isDisabled: Boolean, overrides: List<SelectionOverride>) {
                    picks += isDisabled to overrides
                }
            })
        }
    }

    /**
     * Row indexes address the view's children directly, so None and Auto count as rows 0 and 1.
     */
    private fun TrackSelectionView.click(row: Int) = getChildAt(row).performClick()

    @Test
    fun aPickReplacesTheLastOneAndNoneOrAutoClearIt() {
        val view = view(adaptive = false)
        view.click(3) // "de"
        view.click(2) // "en"
        assertEquals(true, (view.getChildAt(2) as CheckedTextView).isChecked)
        view.click(0) // None
        view.click(1) // Auto
        // Picking de and then en gives group-0 overrides for track 1 and then track 0, each
        // replacing the last. None then reports disabled with no overrides, and Auto reports
        // enabled with none.
        assertEquals(listOf(false to listOf(SelectionOverride(0, 1)), false to listOf(SelectionOverride(0, 0)),
            true to emptyList(), false to emptyList()), picks)
        assertFalse("an unplayable track cannot be picked", view.getChildAt(4).isEnabled)
    }

    @Test
    fun adaptiveGroupsTickAndUntickTracks() {
        val view = view(adaptive = true)
        // The clicks go en, de, en, de: the override becomes track 0, then tracks 0 and 1, then
        // drops 0, then drops 1, leaving an empty list.
        view.click(2)
        view.click(3)
        view.click(2)
        view.click(3)
        assertEquals(listOf(listOf(SelectionOverride(0, 0)), listOf(SelectionOverride(0, 0, 1)),
            listOf(SelectionOverride(0, 1)), emptyList()), picks.map { it.second })
    }
}
