/*
 * Shows the episodes of a series in a five-column grid and starts playback when one is clicked.
 * onCreate reads an optional JSON Series and the SERIES_ID extra. It then takes one of two paths.
 * It can ask StreamSearchViewModel for the series info, whose LiveData result observeSeriesDetails
 * pushes into the adapter. Or it can filter the episodes of the cached MediaInfoModel down to one
 * season. The click handler built in setupEpisodeAdapter saves the media info and full episode
 * list to settings and hands a PlayerModel to startPlayer. If neither path applies, the activity
 * shows a load error and closes.
 */
package com.alletec.player.activities.old

import adapters.EpisodeAdapter
import androidx.core.view.isVisible
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.Toast
import app.extensions.startPlayer
import app.settings.PreferenceKey
import app.ui.binding.GridMenuBinding
import com.google.gson.Gson
import com.dorvobex.iptv.lite.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.Episodes
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.models.Series
import com.alletec.player.models.PlayerModel
import com.alletec.player.utils.AppConfig
import com.alletec.player.utils.AppPreferences
import com.alletec.player.utils.AppPreferences2
import com.alletec.player.utils.Logger
import com.alletec.player.utils.getCurrentModel
import com.alletec.player.utils.isCompactMode
import com.alletec.player.activities.setCurrentEpisodes
import com.alletec.player.activities.setCurrentMediaInfo
import com.alletec.player.utils_base.BaseActivity
import com.alletec.player.viewmodels.StreamSearchViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class EpisodesActivity : BaseActivity() {
    private   val tag2: String = "ActivityEpisodeX"
    private val binding by lazy { GridMenuBinding.inflate(layoutInflater) }
    private var episodeAdapter: EpisodeAdapter? = null
    val viewModel: StreamSearchViewModel by viewModel()
    var mediaInfo: MediaInfoModel? = null
    /**
     * Read lazily from the SERIES_ID extra and used in three ways: as the argument of
     * loadSeriesInfo, as a season label after stripping "Season " in the cache path, and in the
     * title.
     */
    val seriesId by lazy { intent.getStringExtra("SERIES_ID") }
    var series: Series? = null
    /**
     * Holds the cache-path episodes after season filtering; addAll appends to what is already
     * there, and onCreate fills it only once.
     */
    val episodes = arrayListOf<Episodes>()


    private fun observeSeriesDetails() {
        // A null value shows a failure toast, and a value without an episode list leaves the grid
        // unchanged; hideLoader runs in every case.
        viewModel.seriesInfo.observe(this) {
            if (it != null) {
                it.seriesInfoModel?.episodesList?.let { seasonList ->
                    binding.vgEpisodes.adapter = episodeAdapter
                    episodeAdapter?.submitList(seasonList)
                    // The grid is hidden when the loaded list is empty.
                    binding.vgEpisodes.isVisible = seasonList.isNotEmpty()
                }
            } else {
                Toast.makeText(this@EpisodesActivity, "Failed !!", Toast.LENGTH_SHORT).show()
            }
            hideLoader()
        }
    }


    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // A missing SERIES_MODEL extra skips parsing, and malformed JSON is logged and also yields
        // null.
        series = if (intent.getStringExtra("SERIES_MODEL") == null) null else try {
            Gson().fromJson(intent.getStringExtra("SERIES_MODEL"), Series::class.java)
        } catch (e: Exception) {
            Logger.logError("CATCH_ERROR : ${e.localizedMessage}")
            null
        }



        observeSeriesDetails()
        binding.vgEpisodes.layoutManager = GridLayoutManager(this, 5)
        // The adapter must exist before the cache path runs, because loadEpisodesFromCache submits
        // to it synchronously and the safe call would drop the list if it were null.
        setupEpisodeAdapter()
        // SERIES_ID alone fetches remotely, and a Series plus SERIES_ID uses the cache; a Series
        // without an id, or neither value, shows an error and finishes.
        if (series == null && seriesId.isNullOrEmpty().not()) {
            requestSeasonEpisodes()
        } else if (series != null) {
            if (seriesId.isNullOrEmpty().not()) {
                loadEpisodesFromCache()
            } else {
                Toast.makeText(this, resources.getString(R.string.load_error), Toast.LENGTH_SHORT).show()
                finish()
            }
        } else {
            Toast.makeText(this, resources.getString(R.string.load_error), Toast.LENGTH_SHORT).show()
            finish()
        }

        binding.imageView2.setOnClickListener {
            finish()
        }
        // Only the cache path sets mediaInfo before this point, so the network path always shows
        // "Episodes". With seriesId "Season 2", the title reads "Episodes (Season 2)" or the
        // cached name followed by " (Season 2)".
        binding.textView1.text =
            ((mediaInfo?.seriesInfoModel?.name ?: "Episodes") + " (" + seriesId + ")")
    }

    fun requestSeasonEpisodes() {
        Logger.e(TAG, "Season Name : $seriesId")
        cancelLoader()
        // A null seriesId is sent as an empty string.
        viewModel.loadSeriesInfo(seriesId ?: "")
    }

    fun loadEpisodesFromCache() {
        val baseModel = AppPreferences.instance.getCurrentModel()
       // Nothing is loaded unless the stored current model is a MediaInfoModel.
       if (baseModel is MediaInfoModel) {
            mediaInfo = baseModel

            if (!mediaInfo?.seriesInfoModel?.episodesList.isNullOrEmpty()) {
                episodes.addAll(mediaInfo?.seriesInfoModel?.episodesList ?: arrayListOf())
                // keep only the episodes of the requested season
                episodes.removeIf {
                    // For seriesId "Season 3" the target is "3", so only episodes whose season
                    // equals "3" remain.
                    it.season != seriesId?.replace(
                        "Season ", ""
                    )
                }

                episodeAdapter?.submitList(episodes)

            } else {
                // Submits the still empty list, so the grid shows no items.
                episodeAdapter?.submitList(episodes)
            }
        }
    }

    fun setupEpisodeAdapter() {
        episodeAdapter = EpisodeAdapter(settings.isCompactMode()) { episode ->
            Logger.d(TAG, "SeriesDetailsActivity onclick episode= ${episode.title}")
            // The index is taken in the full, unfiltered episode list, which is the same list
            // stored by setCurrentEpisodes, so index and list match.
            val episodeIndex = mediaInfo?.seriesInfoModel?.episodesList?.indexOf(episode)
            // Only loadEpisodesFromCache assigns mediaInfo; until then, clicks return without
            // playing.
            if (mediaInfo == null) {
                return@EpisodeAdapter
            }
            // The player name comes from the series-player setting and defaults to the built-in
            // ExoPlayer name.
            val playerModel = PlayerModel(
                media_name = episode.title,
                media_url = PurpleSDK.getSeriesEpisodeUrl(episode.id, episode.container_extension, episode),
                user_agent = (series as Series).userAgent,
                what = AppPreferences2.instance.getString(
                    PreferenceKey.KEY_SETTINGS_PLAYER_FOR_SERIES,
                    AppConfig.instance.getBuiltInExoPlayerName()
                ),
                stream_type = resources.getString(R.string.series_player_label),
                media_info = (series as Series).plot
            )
            // Stores the media info and a new ArrayList copy of the full episode list in settings
            // before startPlayer is called.
            settings.setCurrentMediaInfo(mediaInfo)
            settings.setCurrentEpisodes(ArrayList(mediaInfo?.seriesInfoModel?.episodesList!!))
            // A missing episode id is passed as an empty string, and a null index is passed as 0.
            this@EpisodesActivity.startPlayer(
                "seriesseasons",
                series,
                playerModel,
                episode.id ?: "",
                episodeIndex ?: 0
            )
        }

        binding.vgEpisodes.adapter = episodeAdapter
        binding.vgEpisodes.setOnChildViewHolderSelectedListener(object :
            OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(
                parent: RecyclerView,
                child: RecyclerView.ViewHolder?,
                position: Int,
                subposition: Int
            ) {
                super.onChildViewHolderSelected(parent, child, position, subposition)
            }
        })
    }

}
