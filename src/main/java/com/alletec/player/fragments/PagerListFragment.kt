/*
 * Shows one tab of catchup shows and starts playback when one is chosen. On view creation it finds
 * the CatchupViewPagerFragment by tag, picks the category whose name matches the titleTab
 * argument, and hands that list to the adapter, which is assigned from outside and may be null.
 * Item actions come back through CatchupProgramsAdapter.ActionListener. A non-null show is turned
 * into a catchup URL by PurpleSDK and opened in the built-in player or an external one, depending
 * on an installed plugin package and the saved player choice.
 */
package com.alletec.player.fragments

import adapters.CatchupProgramsAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorvobex.iptv.lite.AppResources
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.models.PlayerModel
import com.alletec.player.utils.AppConfig
import com.alletec.player.utils.AppPreferences2
import com.alletec.player.utils.Logger
import com.alletec.player.utils.UtilMethods2
import com.alletec.player.utils_base.BaseFragment
import app.ui.binding.GridContainerBinding
import app.extensions.openInExternalPlayer
import app.extensions.orEmpty
import app.extensions.startPlayer
import app.settings.PreferenceKey

class PagerListFragment : BaseFragment(), CatchupProgramsAdapter.ActionListener {
    private lateinit var binding: GridContainerBinding
    /**
     * Assigned by the caller. While it is null, bindShows attaches no adapter and passes no data.
     */
    var adapter: CatchupProgramsAdapter? = null

    companion object {
        val titleTabKey = "titleTab"

        /**
         * Stores the tab title under titleTabKey, which onViewCreated uses to find this tab's
         * shows.
         */
        fun newInstance(title: String): PagerListFragment {
            val fragment = PagerListFragment()
            val bundle = Bundle()
            bundle.putString(titleTabKey, title)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = GridContainerBinding.inflate(inflater, container, false)
        binding.root.apply {
            isFocusable = true
            isClickable = true
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Expects a CatchupViewPagerFragment registered under this tag in the same fragment
        // manager, since the cast does not allow null.
        val parentFragment =
            parentFragmentManager.findFragmentByTag("CatchupViewPagerFragment") as CatchupViewPagerFragment
        // Picks the first category whose name equals this tab's title. With no match or no
        // categories the pair is null, and bindShows then skips setData.
        val pair = parentFragment.getCategoriesOrNull()?.find { it.first == arguments?.getString(titleTabKey) }
        logTag.e { "pair itemsX: ${pair?.first}, argument: ${arguments?.getString(titleTabKey)}" }

        bindShows(pair)
    }

    fun bindShows(shows: Pair<String, ArrayList<CatchupShowModel>>?) {
        binding.gridView.layoutManager = LinearLayoutManager(requireActivity())
        binding.gridView.adapter = adapter
        // Only a non-null pair combined with a non-null adapter reaches setData.
        shows?.second?.let { adapter?.setData(it) }
    }

    override fun onToggle(enabled: Boolean) {}

    override fun onItemAction(model: CatchupShowModel?, pos: Int, showId: String) {
        val title = model?.programTitle
        val callId = model?.id

        logTag.e { "onShowsChildClick: title: $title, $callId ==> position: $pos" }

        // A null model cannot be played, so the user gets the catchup error toast instead.
        if (model != null) {
            playCatchup(model, pos)
        } else {
            Toast.makeText(requireActivity(), resources.getString(AppResources.StringRes.catchupError), Toast.LENGTH_SHORT).show()
        }
    }

    private fun playCatchup(model: CatchupShowModel, pos: Int) {
        val appPreferences = AppPreferences2.instance
        val isXStreamCatchupServer = appPreferences.getBoolean(PreferenceKey.KEY_SETTINGS_IS_XSTREAM_CATCHUP_SERVER)
        // This is the saved player choice. With none saved, it defaults to the built-in ExoPlayer
        // label in TV mode and the built-in Purple player name otherwise.
        val what = appPreferences.getString(PreferenceKey.KEY_SETTINGS_PLAYER_FOR_CATCHUP, if (settings.isTvMode()) AppConfig.instance.getBuiltInExoPlayerLabel() else AppConfig.instance.getBuiltInPurplePlayerName())
        val url = PurpleSDK.getCatchupUrl(model, isXStreamCatchupServer)
        // A null URL ends the action without any message.
        if (url != null) {
            Logger.d("catchplay12_url", url)
            // Only URLs starting with http, which includes https, are played. Any other scheme is
            // silently ignored.
            if (url.startsWith("http") || url.startsWith("https")) {
                // When this plugin package is installed, the URL always goes to
                // openInExternalPlayer with the chosen name, even if that name is a built-in one.
                if (UtilMethods2.isPackageInstalled(requireActivity(), "com.dorvobex.mxplayer.plugin")) {
                    requireActivity().openInExternalPlayer(what, url)
                } else {
                    // For example, in TV mode with no saved choice, what is the ExoPlayer label,
                    // so it matches here and playback starts in the app's player with stream type
                    // CATCHUP. Any other saved name goes to the external player.
                    if (what == AppConfig.instance.getBuiltInPlayerName() ||
                        what == AppConfig.instance.getBuiltInExoPlayerLabel() ||
                        what == AppConfig.instance.getBuiltInPurplePlayerName()) {
                        val playerModel = PlayerModel()
                        playerModel.media_name = model.programTitle.orEmpty()
                        playerModel.media_url = url
                        playerModel.what = what
                        // A missing stream_id is passed as an empty string, and pos is the
                        // position of the chosen item.
                        requireActivity().startPlayer(PSStreamType.CATCHUP.toString(), null, playerModel, model.stream_id ?: "", pos)
                    } else {
                        requireActivity().openInExternalPlayer(what, url)
                    }
                }
            }
        }
    }
}
