/*
 * Shows an ItemPickerDialog over a bare Activity with one CustomModel and one LiveChannel. It then
 * checks the preselected position, each row's label, and that clicking a row hands that item to
 * the callback and dismisses the dialog. Rows are bound by calling the grid's adapter directly
 * rather than through layout.
 */
package com.alletec.player.dialogs

import android.app.Activity
import android.app.Application
import android.widget.TextView
import com.alletec.player.models.CustomModel
import com.dorvobex.iptv.lite.AppResources.ViewIds
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ItemPickerDialogTest {

    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun listsTheCategoriesWithTheirCountsAndHandsOnThePickedOne() {
        val news = LiveChannel(categoryId = "5", categoryName = "News", channelCountPerGroup = 3)
        var picked: BaseModel? = null
        // setSelectedItem("5") matches the LiveChannel's categoryId, and the LiveChannel sits at
        // index 1, so position 1 must be selected.
        val dialog = ItemPickerDialog.Builder()
            .setItems(arrayListOf(CustomModel("All", "12"), news))
            .setSelectedItem("5")
            .setOnItemSelected { picked = it }
            .show(activity)
        assertTrue(dialog.isShowing)
        val grid = dialog.dialogBinding.gridView
        assertEquals(1, grid.selectedPosition)
        val adapter = grid.adapter!!
        // Creates and binds one holder per position by hand, so the labels can be read without the
        // grid laying out its rows.
        val rows = (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(grid, 0).also { adapter.bindViewHolder(it, position) }
        }
        // A label is the name followed by the count in parentheses: "All" with "12" gives "All
        // (12)", and News with a count of 3 gives "News (3)".
        assertEquals("All (12)", rows[0].itemView.findViewById<TextView>(ViewIds.labelText)!!.text.toString())
        assertEquals("News (3)", rows[1].itemView.findViewById<TextView>(ViewIds.labelText)!!.text.toString())
        rows[1].itemView.performClick()
        assertSame(news, picked)
        assertFalse(dialog.isShowing)
    }
}
