/*
 * Lists the stored announcements in a grid, newest first, and opens a dialog for the one chosen.
 * onCreate inflates the grid page, sets the title and header, then populateList sorts the
 * announcements, shows the empty message when there are none, attaches the adapter and records the
 * grid's selected position. onKeyDown uses that position so that pressing up from the top row
 * moves focus to the back icon.
 */
package com.alletec.player.activities

import adapters.AnnouncementAdapter
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView
import app.extensions.setColumnCount
import app.ui.binding.GridPageBinding
import com.dorvobex.iptv.lite.AppResources
import com.dorvobex.purplesdk.sdkmodels.AppAnnounceModel
import com.alletec.player.dialogs.AnnouncementDialog
import com.alletec.player.utils_base.BaseActivity
import java.text.SimpleDateFormat
import java.util.Comparator
import java.util.Locale

class AnnouncementActivity : BaseActivity() {

    private lateinit var binding: GridPageBinding

    /**
     * Stays -1 until the grid reports a selection, and -1 is below columnCount, so before that
     * pressing up also jumps to the back icon.
     */
    private var selectedPosition = -1

    /**
     * Sets both the grid's width and the top-row test in onKeyDown; with 3, positions 0 to 2 form
     * the top row.
     */
    private var columnCount: Int = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GridPageBinding.inflate(layoutInflater)
        attachContentView(binding.root)
        binding.titleText.text = getString(AppResources.StringRes.announcements)

        setupHeaderData()
        populateList()

        binding.iconView.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun populateList() {

        // Sorts announcements newest first by their creation time
        class CreatedAtComparator(private val format: SimpleDateFormat) : Comparator<AppAnnounceModel> {
            override fun compare(o1: AppAnnounceModel, o2: AppAnnounceModel): Int {
                // Comparing o2 to o1 gives descending order; a createdAt that does not match the
                // pattern makes parse throw ParseException.
                return format.parse(o2.createdAt).compareTo(format.parse(o1.createdAt))
            }
        }

        // sortedWith returns a new list, so the stored array keeps its own order.
        val invertedArray = ArrayList(settings.announceHolder.announceArray.sortedWith(CreatedAtComparator(SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()))))

        binding.txtNoData.visibility = if (invertedArray.isEmpty()) View.VISIBLE else View.GONE

        // With a null appContext the adapter is null and the grid shows no items.
        val commonAdapter = appContext?.let { context ->
            AnnouncementAdapter(context, invertedArray) { model ->
                showAnnouncement(model)
            }
        }

        binding.vgvAnnouncement.setColumnCount(columnCount)
        binding.vgvAnnouncement.requestFocus()
        binding.vgvAnnouncement.adapter = commonAdapter
        binding.vgvAnnouncement.setOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(
                parent: RecyclerView,
                child: RecyclerView.ViewHolder?,
                position: Int,
                subposition: Int
            ) {
                super.onChildViewHolderSelected(parent, child, position, subposition)
                selectedPosition = position
            }
        })
    }

    private fun showAnnouncement( model: AppAnnounceModel) {
        AnnouncementDialog.Builder()
            .withAnnouncement(model)
            .show(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event?.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_UP -> {
                    // Leaving the first grid row upwards moves focus to the back button
                    if (binding.vgvAnnouncement.hasFocus() && selectedPosition < columnCount) {
                        binding.iconView.requestFocus()
                    }
                }
            }
        }
        // Passes the key on even after moving focus, so default handling still runs.
        return super.onKeyDown(keyCode, event)
    }
}
