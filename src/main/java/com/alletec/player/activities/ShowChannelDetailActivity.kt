package com.alletec.player.activities

import android.os.Bundle
import android.view.View
import app.ui.binding.ShowChannelDetailBinding
import com.alletec.player.utils.getCurrentBaseModel
import com.alletec.player.utils_base.BaseActivity
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import scheduler.looper.LooperSchedulers

/**
 * A live channel's detail: the programme on air, how long it still runs (counted down once a
 * minute by RemainingTimeObserver) and how far it has got. The channel is the one the opening
 * screen stored in AppPreferences (setBaseModel). A locked channel keeps the dashboard's buttons
 * behind the parental lock while this screen is the one asking.
 */
class ShowChannelDetailActivity : BaseActivity() {
    lateinit var binding: ShowChannelDetailBinding

    private var channel: LiveChannel? = null
    private var remainingDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ShowChannelDetailBinding.inflate(layoutInflater)
        attachContentView(binding.root)
        channel = settings.getCurrentBaseModel() as? LiveChannel
        loadProgramme()
    }

    override fun onDestroy() {
        remainingDisposable?.dispose()
        remainingDisposable = null
        super.onDestroy()
    }

    fun isLocked(): Boolean = channel?.lock == true

    /**
     * The programme ended: the countdown stops and the guide is read again for the next one.
     */
    fun onProgrammeEnded() {
        remainingDisposable?.dispose()
        remainingDisposable = null
        loadProgramme()
    }

    /**
     * On air means start < now < end; of several such entries the one starting latest wins.
     */
    private fun loadProgramme() {
        val liveChannel = channel ?: return
        PurpleSDK.db.epgDesc().getEPGById(liveChannel.epgChannelId) { epgList ->
            val now = System.currentTimeMillis()
            val current = epgList.sortedWith(ChannelDetailStartTimeComparator())
                .lastOrNull { it.startTime < now && now < it.endTime }
            currentProgramme = current
            selectedEpgDescription = current
            showRemainingTime(current)
        }
    }

    /**
     * RemainingTimeObserver gets the time left now and takes a minute off it per tick; the bar
     * spans the programme from start to end.
     */
    private fun showRemainingTime(programme: EPGModelDescription?) {
        if (programme == null) {
            binding.groupRemainingProgramme.visibility = View.GONE
            return
        }
        binding.groupRemainingProgramme.visibility = View.VISIBLE
        binding.seekBarTwo.max = (programme.endTime - programme.startTime).toInt()
        binding.seekBarTwo.progress = (System.currentTimeMillis() - programme.startTime).toInt()
        remainingDisposable = Observable.interval(0, 1, TimeUnit.MINUTES)
            .observeOn(LooperSchedulers.mainThread())
            .subscribe(RemainingTimeObserver(programme.endTime - System.currentTimeMillis(), this))
    }

    companion object {
        /** The programme on air on the channel shown, or null when its guide has none. */
        var currentProgramme: EPGModelDescription? = null

        /** The programme EpgDescAdapter highlights. */
        var selectedEpgDescription: EPGModelDescription? = null
    }
}
