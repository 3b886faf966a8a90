/*
 * Shows the details of one series, loads them through the view model using the id from the
 * launching intent, and fills the header views, season grid and episode grid once the observed
 * result arrives. Choosing a season filters the full episode list by season number into the
 * episode grid. Choosing an episode builds a PlayerModel and starts the player with that episode's
 * position in the full list. Each grid's focus listener records its focused position, and
 * onKeyDown uses the season position to move focus from the season grid's top row up to the
 * episodes.
 */
package com.alletec.player.activities

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorvobex.iptv.lite.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.Episodes
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.Seasons
import com.dorvobex.purplesdk.sdkmodels.models.Series
import com.alletec.player.models.PlayerModel
import com.alletec.player.utils.AppConfig
import com.alletec.player.utils.AppPreferences2
import com.alletec.player.utils.getCurrentBaseModel
import com.alletec.player.utils.isCompactMode
import com.alletec.player.utils_base.BaseActivity
import com.alletec.player.viewmodels.SeriesDetailsViewModel
import app.settings.PreferenceKey
import app.extensions.startPlayer
import app.extensions.setColumnCount
import app.extensions.setBottomMargin
import app.extensions.orEmpty
import app.extensions.formatHalfScore
import app.ui.binding.DetailPanelBinding
import adapters.SeasonAdapter
import adapters.EpisodeAdapter
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.ArrayList

class SeriesDetailActivity() : BaseActivity(), View.OnClickListener {


    lateinit var binding: DetailPanelBinding


    private val viewModel by viewModel<SeriesDetailsViewModel>()


    private var seasonAdapter: SeasonAdapter? = null
    private var episodeAdapter: EpisodeAdapter? = null


     /**
      * Last value delivered by the details observer; stays null until loading finishes, and the
      * season and episode handlers read it.
      */
     var mediaInfo: MediaInfoModel? = null
    /**
     * Read from settings only when the intent has extras; its user agent and plot are used only
     * when it is a Series.
     */
    var seriesModel: BaseModel? = null


    /**
     * Focused position in the three-column season grid, -1 before any child is selected; onKeyDown
     * compares it with 3.
     */
    private var seasonIndex = -1
    private var episodeIndex = -1


    private fun setupPending() {


    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DetailPanelBinding.inflate(layoutInflater)
        attachContentView(binding.root)

        cancelLoader()
        // In compact mode the season grid gets a bottom margin of 25.
        if(settings.isCompactMode()) {
            setupSeasonGrid()
        }
        setupHeaderData()
        // Marks the text view as selected, which lets a marquee ellipsize, if the layout sets one,
        // scroll long titles.
        binding.durationText.isSelected = true




        intent.extras?.let {
            if (it.containsKey("SERIES_ID")) {
                // A key that is present but holds null starts no load, so the screen then waits
                // with no details.
                if(it.getString("SERIES_ID")!=null){
                    viewModel.loadSeriesDetails(it.getString("SERIES_ID")!!)
                }
            }

            seriesModel = settings.getCurrentBaseModel()
        }


        // Both adapters are created here before the observer can deliver data, since the observer
        // submits seasons into seasonAdapter.
        setupSeasonList()
        observeMediaInfo()
        setupPending()
    }

    private fun setupSeasonGrid(){
        binding.vgvSeasons.setBottomMargin(25)
    }
    private fun observeMediaInfo() {


        // Runs for each new value; a null result shows a toast, hides the loader and closes the
        // screen.
        viewModel.seriesDetails.observe(this, Observer<MediaInfoModel?> { info ->
            mediaInfo = info
            settings.setCurrentMediaInfo(info)



            if (mediaInfo != null) {
                hideLoader()
                Glide.with(binding.posterImage)
                    .load(mediaInfo?.backdrop_path)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(5)))
                    .into(binding.posterImage)


                var title = mediaInfo?.title

                // Falls back to the name when the title is empty or the literal text "null"; for
                // example, title "null" and name "Show" display "Show".
                binding.durationText.text =
                    if (title.isNullOrEmpty() || title.equals("null", ignoreCase = true))
                        mediaInfo?.name.orEmpty() else title
                binding.ratingBarSeries.visibility = View.VISIBLE
                val rawRating = mediaInfo?.rating
                // The same formatted string sets the label and, parsed as a Float, the rating bar.
                val formattedRating = rawRating.formatHalfScore()
                binding.subtitleText.text = formattedRating
                binding.ratingBarSeries.rating = formattedRating.toFloat()
                binding.yearText.text = mediaInfo?.release_date.orEmpty()
                binding.descriptionText.text = mediaInfo?.genre.orEmpty()
                binding.titleText.text = mediaInfo?.plot.orEmpty()


                if(mediaInfo?.seriesInfoModel?.seasonList!=null){
                    // For example, three seasons display "3 " followed by the seasons string
                    // resource.
                    binding.genreText.text = String.format("%d %s", mediaInfo!!.seriesInfoModel!!.seasonList!!.size,resources.getString(R.string.seasons))
                    seasonAdapter?.submitList(mediaInfo!!.seriesInfoModel!!.seasonList!!)
                    // Deferred until the grid has processed the new list, then the first season
                    // item is rebound with a payload; the size check skips empty season lists.
                    binding.vgvSeasons.post {
                        if (seasonAdapter != null && info!!.seriesInfoModel!!.seasonList!!.size > 0) {
                            seasonAdapter!!.notifyItemChanged(0, 100)
                        }
                    }
                }

            } else {
                Toast.makeText(this,resources.getString(R.string.series_details_unavailable), Toast.LENGTH_SHORT).show()
                hideLoader()
                finish()
            }
        })
    }


    override fun onClick(v: View?) {









    }

    /**
     * Episodes are set up first so that episodeAdapter exists before any season callback filters
     * episodes into it.
     */
    private fun setupSeasonList() {


        setupEpisodeList()
        seasonAdapter = SeasonAdapter(settings.isCompactMode(), this) { season ->
            onSeasonSelected(season)
        }.apply { setSelection(0) }




        binding.vgvSeasons.adapter = seasonAdapter
        // Three columns per row; onKeyDown relies on this to treat positions 0 to 2 as the top
        // row.
        binding.vgvSeasons.setColumnCount(3)
        binding.vgvSeasons.setOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(
                parent: RecyclerView,
                view: RecyclerView.ViewHolder?,
                position: Int,
                subposition: Int
            ) {
                super.onChildViewHolderSelected(parent, view, position, subposition)
                this@SeriesDetailActivity.seasonIndex=position


            }
        })
    }


    private fun setupEpisodeList() {



        episodeAdapter = EpisodeAdapter(settings.isCompactMode()) { ep ->
            onEpisodeSelected(ep)
        }
        binding.vgvEpisodes.adapter = episodeAdapter
        // Four episodes per row.
        binding.vgvEpisodes.setColumnCount(4)
        binding.vgvEpisodes.setOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(
                parent: RecyclerView,
                view: RecyclerView.ViewHolder?,
                position: Int,
                subposition: Int
            ) {
                super.onChildViewHolderSelected(parent, view, position, subposition)
                this@SeriesDetailActivity.episodeIndex=position


            }
        })
    }

    /**
     * Builds a new list from the full episode list, keeping entries whose season equals the chosen
     * season number; for example, season 2 keeps only episodes with season 2. No matches submits
     * an empty list, which clears the grid.
     */
    private fun onSeasonSelected(
        season: Seasons
    ) {

        if(mediaInfo!=null && mediaInfo?.seriesInfoModel!=null){

            var seasonEpisodesList = ArrayList<Episodes>()
            mediaInfo?.seriesInfoModel?.episodesList?.forEach {
                if(season.season_number.equals(it.season)){
                    seasonEpisodesList.add(it)
                }
            }
            episodeAdapter?.submitList(seasonEpisodesList)

        }







    }


    private fun onEpisodeSelected(episode: Episodes) {
        // Position within the full series list, not the filtered season list; it is null when the
        // list is missing, and the launch call below turns that into 0.
        val episodeIndex = mediaInfo?.seriesInfoModel?.episodesList?.indexOf(episode)
        // Diagnostic message for the selected episode
        TAG
        "setEpisodeAdapter: episode: ${episode.title}, ${episode.episodeNameTitle}, ${episode.season}"
        // Carries the episode title, its stream URL from the SDK, a user agent only for a Series,
        // the preferred series player (defaulting to the built-in player name), the series label
        // and the plot.
        val ep = PlayerModel(
            episode.title,
            PurpleSDK.getSeriesEpisodeUrl(episode.id, episode.container_extension, episode),
            (if(seriesModel is Series) (seriesModel as Series).userAgent else null) ,
            AppPreferences2.getString(PreferenceKey.KEY_SETTINGS_PLAYER_FOR_SERIES, AppConfig.builtInExoPlayerName),resources.getString(R.string.series),
            if(seriesModel is Series) (seriesModel as Series).plot else null
        )


        // Stores the whole series list, matching the full-list index passed on the next line; this
        // needs loaded details, or the non-null assertions throw.
        settings.setCurrentEpisodes(ArrayList(mediaInfo!!.seriesInfoModel!!.episodesList!!))

        // A missing episode id is passed as an empty string.
        startPlayer("seriesseasons", seriesModel, ep, episode.id ?: "", episodeIndex ?: 0)
    }



    /**
     * Pressing up while the season grid has focus and the focused position is below 3 (the top
     * row, or -1 before any selection) moves focus to the episode grid; position 3 falls through
     * to default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event?.action == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                if (binding.vgvSeasons.hasFocus() && seasonIndex < 3) {
                    return binding.vgvEpisodes.requestFocus()
                }
            }

        }

        return super.onKeyDown(keyCode, event)

    }


}
