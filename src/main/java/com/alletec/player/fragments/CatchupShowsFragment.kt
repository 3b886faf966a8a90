/*
 * Shows one category's catchup programs in a grid and starts playback of the program the user
 * clicks. The program list arrives as a JSON string in the fragment arguments and is parsed back
 * in onCreate. It is handed to the adapter when the view is built, so onCreate must run before
 * onCreateView for the grid to have data. A click runs playCatchup, which asks the SDK for a URL
 * and then picks a built-in player, the player saved in preferences, or the plugin package when it
 * is installed. The adapter's selection callback keeps selectedPosition current for the host
 * pager.
 */
package com.alletec.player.fragments

import adapters.CatchupProgramsAdapter
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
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
import app.extensions.setColumnCount
import app.extensions.startPlayer
import app.settings.PreferenceKey

class CatchupShowsFragment : BaseFragment() {

    private lateinit var binding: GridContainerBinding
    private var adapter: CatchupProgramsAdapter? = null
    /**
     * Set by the adapter's selection callback and read by the host pager through the fragment it
     * finds by tag; stays 0 until a selection is reported.
     */
    var selectedPosition = 0
    var currentTitle: String? = null
    /**
     * Replaced as a whole in onCreate from the arguments; stays empty when no arguments were set.
     */
    var programs = ArrayList<CatchupShowModel>()
    private val dataArrayKey="dataArray"

    companion object {
        @JvmStatic
        fun newInstance(param1: ArrayList<CatchupShowModel>): CatchupShowsFragment {
            // Gson turns the list into one string so it fits in the Bundle; the key comes from
            // this new instance's dataArrayKey, the same key onCreate reads.
            return CatchupShowsFragment().apply {
                arguments = Bundle().apply {
                    val json = Gson().toJson(param1)
                    putString(dataArrayKey, json)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val json = it.getString(dataArrayKey)
            // The TypeToken keeps the CatchupShowModel element type, which a plain ArrayList class
            // would lose during parsing.
            programs = Gson().fromJson(json, object : TypeToken<ArrayList<CatchupShowModel>>() {}.type)
        }
    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = GridContainerBinding.inflate(inflater, container, false)
        setupRecyclerView()
        return binding.root
    }

    private fun setupRecyclerView() {
        // The first callback gets a clicked model with its position and starts playback; the
        // second only records the latest selected position.
        adapter = CatchupProgramsAdapter(requireContext(),
            { catchUpModel, position ->
                Logger.d(TAG, "playMediaX:12:1 ${catchUpModel.programTitle}")
                playCatchup(catchUpModel,position) },
            { position ->
                selectedPosition = position
            })

        binding.rvShows.apply {
            setColumnCount()
            setAdapter(this@CatchupShowsFragment.adapter)
            setOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
                override fun onChildViewHolderSelected(parent: RecyclerView, child: RecyclerView.ViewHolder?, position: Int, subposition: Int) {
                    super.onChildViewHolderSelected(parent, child, position, subposition)
                }
            })
        }
        // Runs after the adapter is attached, using the list parsed in onCreate.
        adapter?.setData(programs)
        // Focus the first item once the grid is laid out
        binding.rvShows.post {
            binding.rvShows.setSelectedPosition(0)
            binding.rvShows.requestFocus()
        }
    }


    private fun playCatchup(it: CatchupShowModel, position: Int) {
        Log.d(TAG, "playMediaX:12: ${it.programTitle}")

        val userPrefsRepository= AppPreferences2
        // When no catchup player is saved, TV layouts default to the Exo label and other layouts
        // to the Purple player name.
        val defaultPlayer =  if(settings.isTvLayout())AppConfig.builtInExoPlayerLabel else AppConfig.builtInPurplePlayerName
        val playerName = userPrefsRepository.getString(PreferenceKey.KEY_SETTINGS_PLAYER_FOR_CATCHUP, defaultPlayer)

            val isXStreamServer = userPrefsRepository.getBoolean(PreferenceKey.KEY_SETTINGS_IS_XSTREAM_CATCHUP_SERVER)
            // The stored flag tells the SDK which URL form to build; a null URL ends the method
            // with nothing played.
            val catchUpUrl = PurpleSDK.getCatchupUrl(it,isXStreamServer)

        if (catchUpUrl != null) {
            Logger.d("catchplay12_url",catchUpUrl)
            // Only URLs that start with http are played; any other URL is dropped without a
            // message.
            if (catchUpUrl.startsWith("http") || catchUpUrl.startsWith("https")) {

                    // When the plugin package is installed it is used, whatever player is saved in
                    // preferences.
                    if (!UtilMethods2.isPackageInstalled(requireActivity(), "com.dorvobex.mxplayer.plugin"))
                    {
                        // Determine which player to use, with fallback if needed
                        if(playerName==AppConfig.builtInPlayerName ||
                            playerName==AppConfig.builtInExoPlayerLabel ||
                            playerName==AppConfig.builtInPurplePlayerName )
                        {
                            // Any of the three built-in names goes to the in-app player with
                            // title, URL and player name; a missing stream_id is passed as an
                            // empty string.
                            val playerModel = PlayerModel().apply {
                                media_name = it.programTitle.orEmpty()
                                media_url = catchUpUrl
                                what = playerName
                            }

                            requireActivity().startPlayer(PSStreamType.CATCHUP.toString(),null  ,playerModel,it.stream_id?:"",position)

                        }else{
                            // Any other saved name is treated as an external player and receives
                            // the URL directly.
                            launchPlayer(catchUpUrl,playerName)
                        }

                    }else{
                        launchPlayer(catchUpUrl,"com.dorvobex.mxplayer.plugin")
                    }

            }
        }
    }


    private fun launchPlayer(catchUpUrl: String, playerName: String) {
        requireActivity().openInExternalPlayer(playerName,catchUpUrl)
    }

    // Expose a method to restore focus
    fun requestGridFocus() {
        // Uses binding, so it must only be called after onCreateView.
        binding.rvShows.requestFocus()
    }

    // Receives key events forwarded by the host
    fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        Log.d(TAG, "onKeyDown: called: keyCode:$keyCode")
        Log.d(TAG, "onKeyDown: called: event:$event")

        // Always returns false, so the host handles every forwarded key itself.
        return false
    }




}
