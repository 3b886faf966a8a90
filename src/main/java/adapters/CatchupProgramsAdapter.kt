/*
 * Lists catch-up programs in a RecyclerView, one row per CatchupShowModel in items. Each row shows
 * the title and a start-to-stop range built by formatTime. When isWithinPeriod finds the program
 * airing now, the row also shows its description, a progress bar and the footer. A click records
 * the row in selectedPosition and selectedId, and when the show has a stream_id it reports the
 * show through onCatchupDescClick and redraws all rows. Gaining focus reports the row through
 * onFocusChange, and setData swaps the whole list.
 */
package adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.extensions.getAppLocale
import app.extensions.getTimeZoneId
import app.settings.PreferenceKey
import app.ui.binding.LoadingBinding2
import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel
import com.alletec.player.activities.CatchupDetailActivityX
import com.alletec.player.utils.AppConfig
import com.alletec.player.utils.AppPreferences2
import com.alletec.player.utils.Logger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class CatchupProgramsAdapter(
    val context: Context,
    val onCatchupDescClick: (CatchupShowModel, Int) -> Unit,
    val onFocusChange: ((Int) -> Unit),
    val programs: ArrayList<CatchupShowModel>? = null
) : RecyclerView.Adapter<CatchupProgramsAdapter.CatchupViewHolder>() {

    var logTag: String = "AdaChannelX"

    interface ActionListener {
        fun onToggle(isOn: Boolean)

        fun onItemAction(
            item: CatchupShowModel?,
            position: Int,
            id: String
        )
    }

    inner class CatchupViewHolder(val binding: LoadingBinding2) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The init block fills this list from programs only when programs is non-null and non-empty;
     * otherwise it starts empty.
     */
    val items = arrayListOf<CatchupShowModel>()

    init {
        programs?.let {
            if (it.isNotEmpty()) {
                items.clear()
                items.addAll(it)
            }
        }
    }
    /**
     * Stays -1 until a row is clicked, and while it is -1, binding row 0 pulls focus onto that
     * row.
     */
    var selectedPosition = -1
    private var selectedId: String? = null

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CatchupViewHolder {
        val binding = LoadingBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return CatchupViewHolder(binding)
    }

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: CatchupViewHolder, position: Int) {
        val pos = holder.absoluteAdapterPosition
        val show = items[pos]
        val binding = holder.binding

        // The first row requests focus when bound before any row is clicked, so the list opens with focus on it.
        if (pos == 0 && selectedPosition == -1) {
            binding.containerLayout.requestFocus()
        }

        if (!show.start.isNullOrEmpty() && !show.end.isNullOrEmpty()) {
            // Description, progress and live marker are only shown for a program airing now
            if (isWithinPeriod(
                    show.start ?: "",
                    show.end ?: ""
                )
            ) {
                binding.titleText.visibility = View.VISIBLE
                binding.progressBar.visibility = View.VISIBLE
                binding.titleText.text = show.description
                // Timestamps are in seconds. A 3600-second program bound 900 seconds after
                // start_timestamp gets max 3600 and progress 900, so the bar is a quarter full.
                val max = (show.stop_timestamp - show.start_timestamp).toInt()
                binding.progressBar.max = max
                binding.progressBar.progress =
                    (System.currentTimeMillis() / 1000 - show.start_timestamp).toInt()
                binding.footerLayout.visibility = View.VISIBLE
            } else {
                binding.titleText.visibility = View.GONE
                binding.progressBar.visibility = View.GONE
                binding.footerLayout.visibility = View.GONE
            }
        } else {
            binding.titleText.visibility = View.GONE
            binding.progressBar.visibility = View.GONE
            binding.footerLayout.visibility = View.GONE
        }

        binding.actionText.text =
            show.programTitle
        binding.messageText.text =
            formatTime(show.start_timestamp) + " - " + formatTime(
                show.stop_timestamp
            )

        // pos is the position at bind time. selectedPosition and selectedId change on every click,
        // but the callback and the full redraw happen only when stream_id is non-null.
        binding.containerLayout.setOnClickListener {
            Logger.logErrorWithTag(logTag, "onBindViewHolder123: " + show.stream_id)
            selectedPosition = pos
            selectedId = show.id
            if (show.stream_id != null) {
                onCatchupDescClick(show, pos)
                notifyDataSetChanged()
            }
        }

        // Focus, not clicks, drives onFocusChange and CatchupDetailActivityX.currentPosition, so
        // both follow each focus move between rows.
        binding.containerLayout.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                onFocusChange.invoke(pos)
                CatchupDetailActivityX.currentPosition = pos
            }
        }
    }

    /**
     * Uses "HH:mm" when the stored time-format setting contains "24" and "hh:mm aa" otherwise, in
     * the app locale and the getTimeZoneId zone. The timestamp is in seconds, so it is multiplied
     * by 1000 to build the Date.
     */
    fun formatTime(timestamp: Long): String {
        val time = SimpleDateFormat(
            if (AppPreferences2.instance.getString(
                    PreferenceKey.KEY_SETTINGS_TIME_FORMAT,
                    AppConfig.instance.cacheSeconds
                ).contains("24")
            ) "HH:mm" else "hh:mm aa",
            getAppLocale()
        ).apply {
            timeZone = TimeZone.getTimeZone(getTimeZoneId())
        }
        return time.format(Date(timestamp * 1000))
    }

    /**
     * Parses both strings as yyyy-MM-dd HH:mm:ss in the device's default zone. Returns true when
     * start <= now <= end, so a time equal to either bound counts as inside.
     */
    fun isWithinPeriod(startTime: String, endTime: String): Boolean {
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val start = formatter.parse(startTime)
        val end = formatter.parse(endTime)
        val currentDate = Date()

        return if (currentDate.before(start)) {
            false
        } else !currentDate.after(end)
    }

    /**
     * Replaces the list and redraws every row, copying newList so later edits to it are not shown.
     */
    fun setData(newList: ArrayList<CatchupShowModel>) {
        items.clear()
        items.addAll(newList)
        notifyDataSetChanged()
    }
}
