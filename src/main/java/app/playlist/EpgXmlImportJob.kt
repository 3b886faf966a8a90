/*
 * Reads an EPG XML file with a pull parser and stores one EPGModelDescription per programme
 * element in the Room EPG table. Each programme gets its start, stop and channel attributes and a
 * title taken from the last text event. It is inserted when its closing tag is reached. The
 * refresher is shared state: execute sets its running flag and checks it before each event,
 * reports RUNNING, FAILED or COMPLETED through it, and flushes and clears its batch once parsing
 * stops.
 */
package app.playlist

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import app.api.DateHelper
import app.database.dao.EpgDao
import app.database.dao.EpgDescriptionInsert
import app.database.dao.EpgDescriptionListQuery
import app.database.dao.EpgDescriptionQuery
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

class EpgXmlImportJob(
    private val refresher: EpgRefresher,
    private val file: File
) {
    suspend fun execute() {
        // The loop runs only while this stays true, so if it becomes false elsewhere, parsing
        // stops before the next event.
        refresher.running = true
        var failed = false
        try {
            val factory = XmlPullParserFactory.newInstance()
            val parser = factory.newPullParser()
            // A missing file throws FileNotFoundException, an IOException, so it reaches the
            // FAILED branch below.
            val inputStream = FileInputStream(file)

            inputStream.use {
                parser.setInput(inputStream, "UTF-8")

                var event = parser.eventType
                // Holds the text of the most recent TEXT event and is never reset, so a title end
                // tag copies whatever text came last.
                var message: String = ""
                // Stays null until the first programme start tag, so title tags seen before it are
                // ignored through the safe call.
                var model: EPGModelDescription? = null

                refresher.reportState(FetchStatus.RUNNING)

                while (event != XmlPullParser.END_DOCUMENT && refresher.running) {
                    // The name is null for text events; only the tag branches read it, and
                    // String?.equals with ignoreCase accepts null.
                    val name = parser.name
                    when (event) {
                        XmlPullParser.START_TAG -> {
                            if (name.equals("programme", true)) {
                                model = EPGModelDescription()
                                model.connectionId = refresher.psData.connectionInfoModel.uid
                                model.startTime = DateHelper.parseDate(parser.getAttributeValue(null, "start"))
                                model.endTime = DateHelper.parseDate(parser.getAttributeValue(null, "stop"))
                                // The programme date is derived from the parsed start time, not
                                // from a separate attribute.
                                model.programmeDate = DateHelper.formatDate(model.startTime)
                                model.epgChannelId = parser.getAttributeValue(null, "channel")
                            }
                        }
                        XmlPullParser.TEXT -> message = parser.text
                        XmlPullParser.END_TAG -> when {
                            name.equals("programme", true) -> {
                                model?.let { model ->
                                    // retrieve existing epg data
                                    val listDao = refresher.database.epgDao() as EpgDao
                                    // Fetches at most 10 rows only to test whether the table holds
                                    // any EPG data; the 0 is the count of bind arguments.
                                    val listQuery = RoomSQLiteQuery.acquire("SELECT * FROM EPGModelDescription LIMIT 10", 0)
                                    val listSignal = createCancellationSignal()
                                    val epgList = CoroutinesRoom.execute(
                                        listDao.__db, false, listSignal,
                                        EpgDescriptionListQuery(listDao, listQuery)
                                    ) as List<*>
                                    if (epgList.isNotEmpty()) {
                                        val lastDao = refresher.database.epgDao() as EpgDao
                                        val lastQuery = RoomSQLiteQuery.acquire(
                                            "SELECT * FROM EPGModelDescription order by uid desc LIMIT 1", 0
                                        )
                                        val lastSignal = createCancellationSignal()
                                        val lastStoredProgramme = CoroutinesRoom.execute(
                                            lastDao.__db, false, lastSignal,
                                            EpgDescriptionQuery(lastDao, lastQuery)
                                        ) as EPGModelDescription
                                        val channelId = lastStoredProgramme.epgChannelId
                                        // The null-safe forms turn a missing channel into an empty
                                        // string, which every string contains. For example, stored
                                        // "news.uk" and new "news" match, and a new programme with
                                        // no channel always matches.
                                        if (channelId.orEmpty().contains(model.epgChannelId.orEmpty())) {
                                            if (lastStoredProgramme.endTime < model.startTime) {
                                            }
                                        }
                                    }
                                    // insert new data
                                    val insertDao = refresher.database.epgDao() as EpgDao
                                    // Each programme is inserted in its own transaction as soon as
                                    // its end tag is read, so rows written before a later parse
                                    // error stay stored.
                                    CoroutinesRoom.execute(insertDao.__db, true, EpgDescriptionInsert(insertDao, model))
                                }
                            }
                            name.equals("title", true) -> {
                                model?.programmeTitle = message
                            }
                            name.equals("desc", true) -> {
                            }
                        }
                        else -> {}
                    }
                    // Errors thrown while advancing the parser are caught by the
                    // XmlPullParserException and IOException handlers below.
                    event = parser.next()
                }
            }
        } catch (e: XmlPullParserException) {
            // Only parser and I/O exceptions are caught; any other exception leaves execute before
            // the batch flush and the final state report.
            e.printStackTrace()
            failed = true
            refresher.reportState(FetchStatus.FAILED)
        } catch (e: IOException) {
            e.printStackTrace()
            failed = true
            refresher.reportState(FetchStatus.FAILED)
        }

        // Ensure remaining items are inserted
        if (refresher.batch.isNotEmpty()) {
            (refresher.database.epgDao() as EpgDao).insertAll(refresher.batch)
            // Clearing keeps a later run from inserting the same items again. This method only
            // drains the batch; the per-programme inserts above do not add to it.
            refresher.batch.clear()
        }

        // Skipped when FAILED was reported.
        if (!failed) {
            // COMPLETED is also reported when the loop ended early because running became false.
            refresher.reportState(FetchStatus.COMPLETED)
        }
    }
}
