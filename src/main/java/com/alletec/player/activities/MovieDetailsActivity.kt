/*
 * Shows the details screen for one movie and lets the user play it, open its trailer or toggle it
 * as a favourite. onCreate reads the movie id, container extension, user agent, stream type and a
 * JSON Vod from the launching Intent, asks the view model to load details, then observes
 * vodDetails. Each non-null result is stored in mediaInfo and passed to bindMediaInfo, which fills
 * the views. The subtitleText click needs mediaInfo to be loaded first and shows a toast until it
 * is. The favourite toggle sends a PurpleSDK request and, on success, flips the flag on the same
 * Vod object the screen reads from.
 */
package com.alletec.player.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.net.toUri
import app.ui.binding.PlayerLayoutBinding2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.dorvobex.iptv.lite.AppResources
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.models.Vod
import com.dorvobex.purplesdk.sdknums.PSContentType
import com.alletec.player.models.PlayerModel
import com.alletec.player.utils.AppConfig
import com.alletec.player.utils.AppPreferences2
import com.alletec.player.utils.Logger
import com.alletec.player.utils.favouriteSubject
import com.alletec.player.utils_base.BaseActivity
import com.alletec.player.viewmodels.StreamSearchViewModel2
import app.extensions.isBlankOrNull
import app.extensions.showToast
import app.extensions.startPlayer
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.settings.PreferenceKey

class MovieDetailsActivity : BaseActivity() {

    /**
     * Inflated lazily on first access, which is setContentView in onCreate, so every view exists
     * before any listener below is set.
     */
    private val binding: PlayerLayoutBinding2 by lazy { PlayerLayoutBinding2.inflate(layoutInflater) }
    val viewModel: StreamSearchViewModel2 by viewModel()

    /**
     * These four fields fall back to an empty string when the matching Intent extra is missing.
     */
    var movieId: String = ""
    var containerExtension: String = ""
    var userAgent: String = ""
    var streamType: String = ""
    /**
     * Parsed once on first access from the VOD_MODEL extra; Gson returns null when the extra is
     * absent, so every use goes through vod?. The same instance is mutated by the favourite
     * toggle, so later reads see the flipped flag.
     */
    val vod: Vod? by lazy {
        Gson().fromJson(
            intent.getStringExtra("VOD_MODEL"),
            Vod::class.java
        )
    }

    /**
     * Stays null until the view model delivers details; the play and trailer clicks read it at
     * click time.
     */
    var mediaInfo: MediaInfoModel? = null

    private fun observeMediaInfo() {
        // Tied to this activity's lifecycle; null emissions are skipped, so previously bound data
        // is kept.
        viewModel.vodDetails.observe(this) { data ->
            data?.let { fetchedMediaInfo ->
                // Assign globally
                mediaInfo = fetchedMediaInfo
                bindMediaInfo(fetchedMediaInfo)
            }
        }
    }

    fun openTrailer(youtubeKey: String?) {
        // Rejects null, empty and any key containing "null" in any case, for example "null" or
        // "NULL".
        if (youtubeKey.isNullOrEmpty() || youtubeKey.contains("null", true)) {
            Toast.makeText(this, AppResources.StringRes.trailer_not_available, Toast.LENGTH_SHORT).show()
            return
        }

        // Takes the first installed package in the configured list, so the list order sets which
        // app is preferred.
        val youtubePackage = AppConfig.getYoutubePackages().firstOrNull {
            isPackageInstalled(
                it
            )
        }
        if (youtubePackage != null) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setPackage(youtubePackage)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // The second assignment ORs onto the first, so the Intent carries both NEW_TASK and
            // CLEAR_TOP.
            intent.flags = intent.flags or Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.data = "https://www.youtube.com/watch?v=$youtubeKey".toUri()

            // The package can be installed and still have no activity for this URL, which throws
            // here and falls back to the same toast.
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, AppResources.StringRes.no_app_to_play_trailer, Toast.LENGTH_SHORT).show()
            }
            return
        }
        // Reached only when none of the configured packages is installed.
        Toast.makeText(this, AppResources.StringRes.no_app_to_play_trailer, Toast.LENGTH_SHORT).show()
    }

    fun isPackageInstalled(packageName: String): Boolean {
        val pm = this.packageManager
        // A NameNotFoundException from the package manager is the only case treated as not
        // installed.
        return try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun bindMediaInfo(mediaInfo: MediaInfoModel) {
        hideLoader()

        Glide.with(this).load(mediaInfo.poster_image)
            .placeholder(AppResources.DrawableRes.placeholder_poster).error(AppResources.DrawableRes.error_poster)
            .into(binding.coverImage)

        // The cast text gets spaced commas, for example "A,B" becomes "A , B".
        val cast = mediaInfo.casts.toString().replace(",", " , ")
        // A blank cast hides both the cast text and its companion timeText view.
        if (cast.isBlankOrNull()) {
            binding.durationText.visibility = View.INVISIBLE
            binding.timeText.visibility = View.INVISIBLE
        } else {
            binding.durationText.text = cast
        }
        binding.labelText.text = mediaInfo.release_year
        binding.valueText3.text = mediaInfo.genre
        binding.valueText2.text = mediaInfo.duration
        binding.txtTitle.text = mediaInfo.name
        binding.valueText1.text = mediaInfo.plot
        binding.txtRating.text = mediaInfo.rating

        // The rating text and its icon are shown or hidden together, based only on whether the
        // rating is empty.
        if (mediaInfo.rating.isNullOrEmpty()) {
            binding.txtRating.visibility = View.GONE
            binding.imgRate.visibility = View.GONE
        } else {
            binding.txtRating.visibility = View.VISIBLE
            binding.imgRate.visibility = View.VISIBLE
        }


        // Loaded with no placeholder or error image, unlike the cover above.
        Glide.with(this)
            .load(mediaInfo.backdrop_path)
            .into(binding.iconImage)

        // When the Vod carries a logo URL, the logo bitmap replaces the text title once it loads;
        // otherwise the text title is shown.
        if (vod?.tmdbLogo.isNullOrEmpty().not()) {
            Glide.with(this).asBitmap().load(vod?.tmdbLogo ?: "").listener(
                object : RequestListener<Bitmap> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Fall back to the text title when the logo cannot be loaded
                        binding.txtTitle.visibility = View.VISIBLE
                        binding.imgTitleThumb.visibility = View.GONE
                        // Returning false lets Glide carry on with its normal failure handling for
                        // the target after the title fallback is applied.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        model: Any,
                        target: Target<Bitmap>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide deliver the bitmap to the CustomTarget below,
                        // which performs the swap.
                        return false
                    }
                }
            ).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    res: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // The title text is hidden only once a bitmap has actually arrived.
                    binding.txtTitle.visibility = View.GONE
                    binding.imgTitleThumb.visibility = View.VISIBLE
                    binding.imgTitleThumb.setImageBitmap(res)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        } else {
            binding.txtTitle.visibility = View.VISIBLE
            binding.imgTitleThumb.visibility = View.GONE
        }
        // The button shows only for a non-blank key; openTrailer still rejects keys containing
        // "null" when clicked.
        binding.btnTrailer.visibility = if (mediaInfo.youtube_trailer.isBlankOrNull()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Logs the previously and newly focused views on every focus change inside this layout.
        binding.root.viewTreeObserver.addOnGlobalFocusChangeListener { oldFocus, newFocus ->
            Logger.logErrorWithTag(TAG, "old --> $oldFocus")
            Logger.logErrorWithTag(TAG, "new --> $newFocus")
        }

        cancelLoader()

        movieId = intent.getStringExtra("MOVIE_ID") ?: ""

        containerExtension = intent.getStringExtra("CONTAINER_EXTENSION_ID") ?: ""
        userAgent = intent.getStringExtra("USER_AGENT") ?: ""
        streamType = intent.getStringExtra("STREAM_TYPE") ?: ""
        // Loading is requested before the observer is attached; observe delivers the latest value
        // once the activity is active, so a result that arrives first is still bound.
        viewModel.loadVodDetails(movieId)
        observeMediaInfo()


        // The outline icon is used only when favourite is exactly false; a null vod or null flag
        // shows the filled icon.
        binding.closeButton.setImageResource(if (vod?.favourite == false) AppResources.DrawableRes.ic_favourite_outline else AppResources.DrawableRes.ic_favourite_filled)

        // Builds the player request from the loaded details; the player name comes from the
        // movie-player preference, defaulting to the built-in ExoPlayer name.
        binding.subtitleText.setOnClickListener {
            mediaInfo?.let { baseModel ->
                val streamUrl = PurpleSDK.getMovieUrl(movieId, containerExtension, baseModel)
                Logger.logErrorWithTag(
                    TAG,
                    "DetailActivity onclick baseModel= ${baseModel.title} , url : $streamUrl"
                )

                val playerModel = PlayerModel(
                    media_name = baseModel.name,
                    media_url = PurpleSDK.getMovieUrl(movieId, containerExtension, baseModel),
                    user_agent = userAgent,
                    what = AppPreferences2.getString(
                        PreferenceKey.KEY_SETTINGS_PLAYER_FOR_MOVIE,
                        AppConfig.getBuiltInExoPlayerName()
                    ),
                    stream_type = streamType,
                    media_info = baseModel.plot ?: "",
                )
                // Stores the current details in settings before handing off to the player.
                settings.setCurrentMediaInfo(baseModel)
                startPlayer(streamType, vod, playerModel, movieId, 0)
            } ?: run {
                showToast(resources.getString(AppResources.StringRes.details_not_loaded))
            }
        }

        binding.closeButton.setOnClickListener {
            // Asks the server for the opposite of the current flag; with no vod, an empty id is
            // sent.
            PurpleSDK.updateFavourite().setRequiredParams(
                contentType = PSContentType.MOVIE,
                contentIdOrSeriesId = vod?.streamId ?: "",
                hIsFavorite = vod?.favourite != true
            ).onSuccessResponse { errorCode, errorMessage ->
                if (vod != null) {
                    // The Vod is emitted before its flag is flipped on the next line, so a
                    // subscriber reading it during onNext sees the old value.
                    settings.favouriteSubject.onNext(vod!!)
                }
                // Flips the local flag: true becomes false, while false or null becomes true.
                vod?.favourite = vod?.favourite != true

                binding.closeButton.setImageResource(if (vod?.favourite == false) AppResources.DrawableRes.ic_favourite_outline else AppResources.DrawableRes.ic_favourite_filled)
                // The toast follows the new flag, so a flip to false reports removal and anything
                // else reports addition.
                if (vod?.favourite == false) {
                    Toast.makeText(
                        this, resources.getString(AppResources.StringRes.removed_from_favourites), Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Toast.makeText(
                        this, resources.getString(AppResources.StringRes.added_to_favourites), Toast.LENGTH_SHORT
                    ).show()
                }

            }.execute()
        }

        binding.btnTrailer.setOnClickListener {
            openTrailer(mediaInfo?.youtube_trailer)
        }


        // Gives subtitleText the initial focus when the screen opens.
        binding.subtitleText.requestFocus()
    }
}
