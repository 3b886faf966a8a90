/*
 * Each browse adapter is built directly and gets one view holder created and bound per position,
 * then the text and visibility its binding shows are checked. There is no RecyclerView: the
 * `bound` helper does what a list would do for one position. A Robolectric activity, themed and
 * with AppPreferences2 initialised, serves as both context and parent. Each block covers one
 * adapter and fills it either through its constructor, `setItems` or `submitList`, before binding.
 */
package adapters

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.GuidedLottieLayoutBinding
import com.alletec.player.models.CustomModel
import com.alletec.player.models.LottieModel
import com.alletec.player.utils.AppPreferences2
import com.dorvobex.iptv.lite.R
import com.dorvobex.purplesdk.sdkmodels.AppAnnounceModel
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel
import com.dorvobex.purplesdk.sdkmodels.Episodes
import com.dorvobex.purplesdk.sdkmodels.Seasons
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import dashboard.adapter.DashboardMenuAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdapterBindTest {
    /**
     * The theme is set before any adapter inflates a layout. AppPreferences2 is initialised here
     * so it is ready before any adapter below is created.
     */
    private val activity: Activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        .apply { setTheme(R.style.AppTheme); AppPreferences2.init(this) }

    /**
     * A new FrameLayout is the parent each time, and the view type comes from `getItemViewType`,
     * so adapters with several layouts get the holder matching that position. There is no layout
     * pass and no recycling: each call makes a fresh holder.
     */
    private fun <H : RecyclerView.ViewHolder> RecyclerView.Adapter<H>.bound(position: Int): H =
        onCreateViewHolder(FrameLayout(activity), getItemViewType(position)).also { onBindViewHolder(it, position) }

    /** The browse rows put their item's name, count, number and badges into the row's views. */
    @Test
    fun rowsShowTheirItems() {
        // The label is expected to be the category name followed by `channelCountPerGroup` in
        // brackets, and `lock = true` is expected to show the lock icon.
        val sports = LiveChannel(categoryId = "2", categoryName = "Sports", channelCountPerGroup = 42, lock = true)
        // This row's label is expected to use the localised `R.string.favorites` text instead of
        // the literal "Favorites", with the second argument shown as the count.
        val favourites = CustomModel("Favorites", "3")
        val categories = CategoryAdapter(activity, false, arrayListOf<BaseModel>(sports, favourites), "2", { _, _ -> }, { _, _ -> })
        categories.bound(0).binding.let {
            assertEquals("Sports (42)", it.labelView.text.toString())
            assertEquals(View.VISIBLE, it.lockIv.visibility)
        }
        categories.bound(1).binding.let {
            assertEquals(activity.getString(R.string.favorites) + " (3)", it.labelView.text.toString())
            assertEquals(View.GONE, it.lockIv.visibility)
        }

        val channels = MovieListAdapter(activity, false, object : MovieListAdapter.ItemCallback {
            override fun onItemFocused(position: Int, id: String, item: BaseModel) {}
            override fun onItemSelected(position: Int, id: String, item: BaseModel) {}
        })
        // `favourite = true` is expected to show the favourite icon, while the lock icon stays
        // gone because no lock is set.
        channels.setItems(arrayListOf(LiveChannel(streamId = "11", name = "News 24", favourite = true)))
        channels.bound(0).binding.let {
            assertEquals("News 24", it.txtChannelName.text.toString())
            assertEquals(View.VISIBLE, it.imgFavoriteInRow.visibility)
            assertEquals(View.GONE, it.imgLockInRow.visibility)
        }

        // The season title is checked against the localised `R.string.season` word plus the
        // number, not against the `name` literal "Season 2".
        val seasons = SeasonAdapter(false, activity) {}
        seasons.submitList(listOf(Seasons(name = "Season 1", season_number = "1"), Seasons(name = "Season 2", season_number = "2")))
        // For the holder bound at position 1, the right-hand view is expected to be visible, the
        // left-hand one gone, and the content layout selected.
        val second = seasons.bound(1)
        assertEquals(activity.getString(R.string.season) + " 2", second.binding.titleText.text.toString())
        assertEquals(View.VISIBLE, second.binding.viewSeasonRight.visibility)
        assertEquals(View.GONE, second.binding.viewSeasonLeft.visibility)
        assertEquals(true, second.binding.contentLayout.isSelected)

        // The view names do not match what they hold: `titleText` carries `episode_num`,
        // `ratingText` the title and `subtitleText` the plot. These asserts pin that mapping.
        val episodes = EpisodeAdapter(false) {}
        episodes.submitList(listOf(Episodes(id = "501", episode_num = "3", title = "The Storm", plot = "Rain.")))
        episodes.bound(0).binding.let {
            assertEquals("3", it.titleText.text.toString())
            assertEquals("The Storm", it.ratingText.text.toString())
            assertEquals("Rain.", it.subtitleText.text.toString())
        }

        // Each catch-up date string is expected to be shown exactly as submitted.
        val dates = CatchupDateAdapter2(false) {}
        dates.submitList(listOf("2026-12-16", "2026-12-17"))
        assertEquals("2026-12-17", dates.bound(1).binding.txtCatchUpDate.text.toString())

        // The first programme row hides its top-margin view, and every later row shows it, as
        // position 1 confirms below.
        val programmes = CatchupDescAdapter(false) { _, _ -> }
        programmes.submitList(listOf(CatchupShowModel(id = "1", programTitle = "Morning News"), CatchupShowModel(id = "2", programTitle = "Weather")))
        programmes.bound(0).binding.let {
            assertEquals("Morning News", it.txtCatchUpDescTitle.text.toString())
            assertEquals(View.GONE, it.viewTopMargin.visibility)
        }
        assertEquals(View.VISIBLE, programmes.bound(1).binding.viewTopMargin.visibility)

        // The created-at timestamp is expected to be reformatted as day-month-year with the time
        // of day dropped.
        val news = AnnouncementAdapter(activity, arrayListOf(AppAnnounceModel(title = "New channels", shortDescription = "Ten sports channels added",
            createdAt = "2026-12-01 09:30:00"))) {}
        news.bound(0).binding.let {
            assertEquals("New channels", it.titleText.text.toString())
            assertEquals("Ten sports channels added", it.detailText.text.toString())
            assertEquals("01-12-2026", it.subtitleText.text.toString())
        }

        // The binding is cast to GuidedLottieLayoutBinding, so this item's view type is expected
        // to inflate that layout. The model's second string goes to the footer, the third to the
        // title and the last to the subtitle.
        val menu = DashboardMenuAdapter(activity, "home", mutableListOf(LottieModel(1, "Live TV", "120 channels", 120, R.drawable.ic_live_tv, R.raw.anim_live, 1, "today")),
            object : DashboardMenuAdapter.ItemClickListener {
                override fun onItemFocus(lottieModel: LottieModel) {}
                override fun onItemClick(lottieModel: LottieModel) {}
            })
        (menu.bound(0).binding as GuidedLottieLayoutBinding).let {
            assertEquals("Live TV", it.footerText.text.toString())
            assertEquals("120 channels", it.titleText.text.toString())
            assertEquals("today", it.subtitleText.text.toString())
        }
    }
}
