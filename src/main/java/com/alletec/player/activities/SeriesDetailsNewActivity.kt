/*
 * Shows the details page for one series and lets the user browse its seasons and episodes, mark it
 * as a favourite, watch its trailer and start playback. The header is filled once in onCreate from
 * the stored base model, and the seasons and episodes come from the view model's seriesInfo,
 * loaded with the intent's stream id. Every load result goes through onSeriesDetailsLoaded, and
 * seasonClicked decides what is drawn. The first load shows the seasons, and showSeasons
 * pre-selects the first one, which sets seasonClicked to true and loads again, so the second
 * result fills the episode row for that season.
 */
package com.alletec.player.activities

import adapters.EpisodeAdapter
import adapters.SeasonAdapter2
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.core.net.toUri
import app.extensions.isBlankOrNull
import app.extensions.setupHorizontalLayout
import app.extensions.showToast
import app.extensions.startPlayer
import app.settings.PreferenceKey
import app.ui.binding.PlayerControlsBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dorvobex.iptv.lite.AppResources
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.Episodes
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.Seasons
import com.dorvobex.purplesdk.sdkmodels.models.Series
import com.dorvobex.purplesdk.sdknums.PSContentType
import com.alletec.player.models.PlayerModel
import com.alletec.player.utils.AppConfig
import com.alletec.player.utils.AppPreferences
import com.alletec.player.utils.AppPreferences2
import com.alletec.player.utils.getCurrentBaseModel
import com.alletec.player.utils.isCompactMode
import com.alletec.player.utils.favouriteSubject
import com.alletec.player.utils_base.BaseActivity
import com.alletec.player.viewmodels.StreamSearchViewModel
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import org.koin.androidx.viewmodel.ext.android.viewModel

class SeriesDetailsNewActivity: BaseActivity(),SeasonAdapter2.SeasonCallback {
    val binding by lazy { PlayerControlsBinding.inflate(layoutInflater) }
    var seasonsAdapter: SeasonAdapter2? = null
    var episodesAdapter: EpisodeAdapter? = null
    /**
     * Three states steer onSeriesDetailsLoaded: null means a first load that shows seasons, true
     * means a season was picked so episodes are shown, and false (set by the title click) means
     * seasons again.
     */
    var seasonClicked: Boolean? = null
    val viewModel: StreamSearchViewModel by viewModel()
    var mediaInfo : MediaInfoModel? = null
    /**
     * Read lazily from the "STREAM_ID_X" extra; an empty string when the extra is missing.
     */
    val streamId: String by lazy {
        readStreamId()
    }
    var favourite = false
    var season: Seasons? = null
    var scrollPending: Boolean = false

    /**
     * Read once when the activity is built; header binding, favourite toggling and playback all
     * use this copy.
     */
    val baseModel: BaseModel? = AppPreferences.instance.getCurrentBaseModel()
    /**
     * Reused buffer that showEpisodes clears, refills and hands to the episode adapter on each
     * call.
     */
    val episodes = ArrayList<Episodes>()

    private fun observeMediaInfo() {
        viewModel.seriesInfo.observe(this) { series ->
            onSeriesDetailsLoaded(series)
        }
    }

    /**
     * On success the result is kept in mediaInfo for later clicks, and the trailer button is shown
     * only when a trailer key is present. A null result hides the loader and shows a short failure
     * toast.
     */
    private fun onSeriesDetailsLoaded(series: MediaInfoModel?) {
        TAG.logDebug(
            "initObserver: seriesDetails : ${series?.name}"
        )
        if (series != null) {
            mediaInfo = series
            binding.btnTrailer.visibility =
                if (series.youtube_trailer.isBlankOrNull()) View.GONE else View.VISIBLE
            if (seasonClicked == null) {
                hideLoader()
                showSeasons(series)
            } else {
                if (seasonClicked == true) {
                    showEpisodes(series)
                } else {
                    showSeasons(series)
                }
            }
        } else {
            hideLoader()
            Toast.makeText(this, "Failed !!", Toast.LENGTH_SHORT).show()
        }
    }

    private fun readStreamId(): String {
        val id = intent.getStringExtra("STREAM_ID_X") ?: ""
        return id
    }

    fun setupSeasonsList() {
        // Passes this activity as the SeasonCallback, so taps on a season arrive in onClickSeason.
        seasonsAdapter = SeasonAdapter2(this, settings.isCompactMode(),this)
        binding.hgSeasons.setupHorizontalLayout()
    }

    fun setupEpisodesList() {
        episodesAdapter = EpisodeAdapter(settings.isCompactMode(), onEpisodeClick = { episode ->
            playEpisode(episode)
        }
        )
        binding.hgEpisodes.setupHorizontalLayout()
    }

    /**
     * Only a Series fills the header; any other type or null returns at once and leaves the scroll
     * view as it was.
     */
    fun bindSeriesDetails(baseModel: BaseModel?) {
        if (baseModel !is Series) return
        val b = binding
        b.scroll.visibility = View.VISIBLE
        hideLoader()
        // Build info text
        val cast = if (!baseModel.director.isNullOrEmpty()) {
            "${baseModel.director}\n${baseModel.cast}".replace(",", " , ")
        } else {
            baseModel.cast
        }
        // The label is hidden only when director and cast are both non-null and empty; a null
        // field keeps it visible.
        binding.txtCastTag.visibility =
            if (baseModel.director?.isEmpty() == true && baseModel.cast?.isEmpty() == true) View.GONE else View.VISIBLE
        b.txtCast.text = cast
        b.timeText.text = baseModel.year ?: ""
        b.genreText.text = baseModel.genre ?: ""
        b.ratingText.text = baseModel.episodeRunTime ?: ""
        b.castText.text = baseModel.rating ?: ""
        b.txtDescription.text = baseModel.plot ?: ""
        b.txtTitle.text = baseModel.name ?: ""

        // Load images
        Glide.with(this)
            .load(baseModel.cover)
            .into(b.avatar)
        Glide.with(this)
            .load(baseModel.backdrop)
            .into(b.logo)

        // Load title logo with Target so we can decide which view to show
        if (!baseModel.tmdbLogo.isNullOrEmpty()) {
            // Use Glide asBitmap with Target to do visibility logic
            TAG.logDebug(
                " baseModelX1: "
            )

            // Loaded as a bitmap into a custom target so the text title can be swapped for the
            // logo image once it arrives, and kept if loading fails.
            Glide.with(this)
                .asBitmap()
                .load(baseModel.tmdbLogo)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resourceX: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        TAG.logDebug(
                            " baseModelX2: "
                        )
                        binding.txtTitle.visibility = View.GONE
                        binding.imgTitleThumb.visibility = View.VISIBLE
                        binding.imgTitleThumb.setImageBitmap(resourceX)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        // no-op
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        // Show text fallback
                        showTitleText()
                    }
                })
        } else {
            // No logo URL -> show text
            binding.txtTitle.visibility = View.VISIBLE
            binding.imgTitleThumb.visibility = View.GONE
        }

    }

    /**
     * Remembers the season that isOtherSeasonEpisode filters by, sets seasonClicked so the next
     * result goes to showEpisodes, and asks for the series info again. The id it sends is the
     * seriesId of the base model read from settings at this moment, not streamId.
     */
    override fun onClickSeason(position: Int, id: String, baseModel: Seasons, b: Boolean?)
    {
        TAG.logDebug(
            "onClickSeason: Season Name : ${baseModel.name}, $id , $position "
        )
        season = baseModel
        seasonClicked = true
        cancelLoader()
        val sModel = settings.getCurrentBaseModel() as Series
        val sId = sModel.seriesId ?: ""
        viewModel.loadSeriesInfo(sId)
    }

    override fun onSeasonFocused(position: Int, id: String, baseModel: Seasons)
    {}

    // ------------------------------------------------------------
    // Toggle description panel
    // ------------------------------------------------------------
    fun setDescriptionVisible(visible: Boolean) {
        // Only txtDescription's current visibility is checked, so the four views are changed
        // together just when that view's state differs from the one asked for.
        val isCurrentlyVisible = binding.txtDescription.visibility == View.VISIBLE
        if (isCurrentlyVisible == visible) return

        binding.txtDescription.visibility = if (visible) View.VISIBLE else View.GONE
        binding.txtCast.visibility = if (visible) View.VISIBLE else View.GONE
        binding.txtCastTag.visibility = if (visible) View.VISIBLE else View.GONE
        binding.layout2.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun onGlobalFocusChanged(o: View?,n: View?)
    {
        TAG.logDebug(
            "FocusedX1: $o ------ $n"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Logs each focus move between views, to trace D-pad navigation.
        binding.root.viewTreeObserver.addOnGlobalFocusChangeListener { o,n -> onGlobalFocusChanged(o,n) }
        val rowGridParams = binding.hgSeasons.layoutParams
        val rowListParams = binding.hgEpisodes.layoutParams

        // Layout heights are raw pixel values; compact mode gives both rows more height (130 and
        // 510 against 90 and 400).
        if (settings.isCompactMode()) {
            rowGridParams.height = 130
            rowListParams.height = 510
        } else {
            rowGridParams.height = 90
            rowListParams.height = 400
        }

        setupSeasonsList()
        setupEpisodesList()
        observeMediaInfo()
        // Fills the header from the stored model before any network result arrives.
        bindSeriesDetails(baseModel)

        favourite = baseModel is Series && baseModel.favourite
        binding.closeButton.setImageResource(if (favourite) AppResources.DrawableRes.ic_favourite_added else AppResources.DrawableRes.ic_favourite)

        // A fresh start, so the first result is shown as the seasons list.
        seasonClicked = null
        cancelLoader()
        TAG.logDebug(
            "onCreate: Stream ID : ${streamId},"
        )
        if (mediaInfo == null) {
            viewModel.loadSeriesInfo(streamId)
        }

        // The title tap returns to the seasons view: it loads if nothing is loaded yet, or redraws
        // from mediaInfo at once. Redrawing pre-selects the first season again and starts a new
        // load.
        binding.title.setOnClickListener { _ ->
            seasonClicked = false
            cancelLoader()
            TAG.logDebug(
                "onCreate: Stream ID : ${streamId},"
            )
            if (mediaInfo == null) {
                viewModel.loadSeriesInfo(streamId)
            }else{
                showSeasons(mediaInfo!!)
            }
        }

        // -----------------------------
        // FOCUS VS CLICK LOGIC
        // -----------------------------

        binding.description.requestFocus()

        binding.description.setOnFocusChangeListener { _, focused ->

        }

        // CLICK → play first episode
        binding.description.setOnClickListener { _ ->
            mediaInfo?.seriesInfoModel?.episodesList?.takeIf { it.isNotEmpty() }?.let {
                playEpisode(it.first())
            }
        }

        // CLICK on second button → FAVOURITE
        binding.closeButton.setOnClickListener { _ ->

            if (baseModel !is Series) {
                showToast("Failed to add !!")
                return@setOnClickListener
            }

            // Sends the opposite of the current state; local state, the model's flag, the icon and
            // the favourite stream change only after a success response.
            PurpleSDK
                .updateFavourite()
                .setRequiredParams(
                    PSContentType.SERIES,
                    baseModel.seriesId ?: "",
                    !favourite
                )
                .onSuccessResponse { _, _ ->
                    settings.favouriteSubject.onNext(baseModel)
                    favourite = !favourite
                    baseModel.favourite = favourite
                    binding.closeButton.setImageResource(
                        if (favourite) AppResources.DrawableRes.ic_favourite_added else AppResources.DrawableRes.ic_favourite
                    )
                    binding.closeButton.requestFocus()
                    if (favourite) {
                        val text = getString(AppResources.StringRes.added_to_favourites)
                        showToast(text)
                    } else {
                        val text = getString(AppResources.StringRes.removed_from_favourites)
                        showToast(text)
                    }
                }
                .onErrorResponse {
                    Toast.makeText(this, "Add failed !!", Toast.LENGTH_SHORT).show()
                }
                .execute()
        }

        // CLICK on trailer button → TRAILER
        binding.btnTrailer.visibility =
            if (mediaInfo?.youtube_trailer.isBlankOrNull())
                View.GONE else View.VISIBLE

        binding.btnTrailer.setOnClickListener { _ ->
            val trailerKey = mediaInfo?.youtube_trailer
            playTrailer(trailerKey)
        }

    }

    private fun playTrailer(trailerKey: String?) {
        // Empty keys and keys holding "null" in any case, such as "NULL", are treated as no
        // trailer.
        if (trailerKey.isNullOrEmpty() || trailerKey.contains("null",ignoreCase = true)) {
            Toast.makeText(this, AppResources.StringRes.trailer_not_available, Toast.LENGTH_SHORT).show()
            return
        }

        val possibleYoutubePackages = AppConfig.getYoutubePackages()

        // Tries the configured packages in order and uses the first one that is installed.
        val installedPackage = possibleYoutubePackages.firstOrNull { pkg ->
            isPackageInstalled(pkg)
        }

        if (installedPackage != null) {
            // Launch YouTube Intent
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setPackage(installedPackage)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // The key is placed into a watch URL and the intent is bound to that package, so the
            // trailer opens in the app and not in a browser.
            intent.setData("https://www.youtube.com/watch?v=$trailerKey".toUri())

            // The package can be installed yet have nothing to handle the intent; that case shows
            // the same "not found" message.
            try {
                startActivity(intent)
            } catch (_: ActivityNotFoundException) {
                Toast.makeText(this, AppResources.StringRes.youtube_app_not_found, Toast.LENGTH_SHORT).show()
            }

        } else {
            // No YouTube app installed
            Toast.makeText(this, AppResources.StringRes.youtube_app_not_found, Toast.LENGTH_SHORT).show()
        }
    }

    private fun isPackageInstalled(packageName: String): Boolean {
        return try {
            // GET_ACTIVITIES only fills in the returned info; whether the package exists is
            // decided solely by whether NameNotFoundException is thrown.
            packageManager.getPackageInfo(
                packageName,
                PackageManager.GET_ACTIVITIES
            )
            true
        } catch (_: PackageManager.NameNotFoundException) {
            false
        }
    }

    @SuppressLint("RestrictedApi")
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Only key-down events are handled here, and the event always goes on to super, so the
        // normal focus search still runs after these moves.
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (event.keyCode) {

                KeyEvent.KEYCODE_DPAD_UP -> {
                    // SEASONS -> DESCRIPTION
                    if (binding.hgSeasons.hasFocus()) {
                        // Scrolls to the top, then moves focus to the play button after 300 ms so
                        // the scroll has time to settle.
                        binding.scroll.fullScroll(View.FOCUS_UP)
                        lifecycleScope.launch {
                            kotlinx.coroutines.delay(300)
                            binding.description.requestFocus()
                        }
                    }
                }

                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    // DESCRIPTION -> SEASONS (hgSeasons)
                    if (binding.description.hasFocus() || binding.btnTrailer.hasFocus() || binding.closeButton.hasFocus()) {
                        binding.scroll.fullScroll(View.FOCUS_DOWN)
                        lifecycleScope.launch {
                            kotlinx.coroutines.delay(200)
                            binding.hgSeasons.requestFocus()
                        }
                    }
                }
            }
        }

        return super.dispatchKeyEvent(event)
    }

    private fun showTitleText()
    {
        TAG.logDebug(
            " baseModelX5: "
        )
        binding.txtTitle.visibility = View.VISIBLE
        binding.imgTitleThumb.visibility = View.GONE
    }

    /**
     * Returns silently while nothing is loaded. The start index is the episode's place in the full
     * series episode list, and 0 is used when that list is missing. The series name, stored media
     * info and a copy of all episodes are saved in settings before the player is started, with the
     * player chosen from preferences or the built-in default.
     */
    fun playEpisode(episode: Episodes) {
        mediaInfo ?: return
        if (baseModel !is Series) {
            Toast.makeText(this, "Series data not found !!", Toast.LENGTH_SHORT).show()
            return
        }
        val index =
            mediaInfo?.seriesInfoModel?.episodesList?.indexOf(episode)
        val model = PlayerModel(
            episode.title,
            PurpleSDK.getSeriesEpisodeUrl(
                episode.id,
                episode.container_extension,
                episode
            ),
            baseModel.userAgent,
            AppPreferences2.getString(
                PreferenceKey.KEY_SETTINGS_PLAYER_FOR_SERIES,
                AppConfig.getBuiltInExoPlayerName()
            ),
            resources.getString(AppResources.StringRes.series_episode),
            baseModel.plot,
        )
        settings.setCurrentMediaInfo(mediaInfo)
        settings.setCurrentEpisodes(
            ArrayList(mediaInfo?.seriesInfoModel?.episodesList!!)
        )
        startPlayer(
            "seriesseasons",
            baseModel,
            model,
            episode.id?:"",
            index ?: 0
        )
    }

    /**
     * Strips the "Season " prefix and compares the rest to the selected season's number: "Season
     * 3" becomes "3", which matches season 3. With no season selected the number is null, so every
     * episode that has a season label counts as another season's.
     */
    private fun isOtherSeasonEpisode(it: Episodes): Boolean {
        return it.season?.replace("Season ", "") != season?.season_number
    }

    // ------------------------------------------------------------
    // Season list bind
    // ------------------------------------------------------------
    fun showSeasons(series: MediaInfoModel)
    {
        val b = binding
        // Null entries are dropped into a new list; a missing season list leaves the screen
        // unchanged.
        val seasons: ArrayList<Seasons>? = series.seriesInfoModel?.seasonList?.filterNotNullTo(ArrayList())
        if (seasons == null) return

        TAG.logDebug(
            "setSeasonListAndUI: ${seasons.size}"
        )

        b.hgSeasons.adapter = seasonsAdapter
        seasonsAdapter?.replaceItems(seasons)
        b.hgSeasons.visibility =
            if (seasons.isNotEmpty()) View.VISIBLE else View.GONE

        // pre-select first season
        if (seasons.isNotEmpty()) {
            val firstSeasonId = seasons[0].id ?: "0"
            // Simulates a tap on the first season, which starts the second load that fills the
            // episode row.
            onClickSeason(0, firstSeasonId, seasons[0],false)
        }
        // After one second, if the row has laid out its children, the first one is marked selected
        // in both the adapter and the view.
        lifecycleScope.launch {
            kotlinx.coroutines.delay(1000)
            if(b.hgSeasons.childCount != 0) {
                seasonsAdapter?.selectedIndex = 0
                b.hgSeasons.getChildAt(0).isSelected = true
            }
        }
        hideLoader()


    }

    // ------------------------------------------------------------
    // Episode list bind
    // ------------------------------------------------------------
    fun showEpisodes(series: MediaInfoModel?)
    {
        val b = binding
        // Returns without changes when the result has no episode list.
        val eps = series?.seriesInfoModel?.episodesList ?: return
        b.hgEpisodes.adapter = episodesAdapter
        episodes.clear()
        episodes.addAll(eps)
        // Keeps only episodes of the season stored by onClickSeason.
        episodes.removeIf {
            isOtherSeasonEpisode(it)
        }
        episodesAdapter?.submitList(episodes)
        b.hgEpisodes.visibility =
            if (episodes.isNotEmpty()) View.VISIBLE else View.GONE
        if (scrollPending) {
            scrollPending = true
            b.scroll.fullScroll(View.FOCUS_DOWN)
        }

        hideLoader()
    }
}
