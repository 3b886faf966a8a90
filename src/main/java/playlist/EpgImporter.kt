/*
 * Imports an M3U playlist from a stream into the Room database as live channels, movies or series.
 * The public import methods read the stream as UTF-8 in 8192-character reads. Once about 8M
 * characters are buffered, they hand everything before the last #EXTINF: marker to a per-kind
 * importer and keep the tail for the next round, so an entry still being read is not cut in two.
 * Each importer splits its text on #EXTINF:, parses each piece with parseEntry, maps it to a model
 * and writes the models in batches of 5000, plus a final write for the remainder. channelCounter
 * is the shared state: the public methods reset it to zero and every mapped entry advances it to
 * get its num, so numbering continues across chunk flushes.
 */
package playlist

import android.text.TextUtils
import androidx.room.CoroutinesRoom
import app.api.DateHelper
import app.api.TextUtils2
import app.database.dao.InsertRecordsCallable
import app.database.dao.LiveChannelDao
import app.database.dao.SeriesDao
import app.database.dao.VodDao
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import java.util.regex.Pattern

object EpgImporter {
    /**
     * Running number for each imported entry's num. It is reset by importLiveStream and
     * importPlaylist and advanced by toLiveChannel, importMovies and importSeries, so it is not
     * tied to one chunk.
     */
    private var channelCounter = 0L

    /**
     * Maps a parsed entry to a live channel of stream type 24_7, with the URL as streamId, tvgId
     * as epgChannelId and the logo as streamIcon; archive and other fields get fixed defaults.
     */
    private fun toLiveChannel(entry: PlaylistEntry, connectionId: Long) : LiveChannelModel {
        val channelModel = LiveChannelModel()
        // A null or empty URL leaves the model blank and does not advance channelCounter. The
        // caller skips such entries.
        entry.url?.let {
            if (!TextUtils2.isNullOrEmpty(it)) {
                channelModel.connectionId = connectionId
                channelModel.streamType = "24_7"
                channelCounter += 1
                channelModel.num = channelCounter
                // parseEntry fills tvgName from the title when the tvg-name attribute is absent,
                // so this numbered name, e.g. Channel 3 for the third channel, covers only entries
                // where tvgName is still null.
                if (entry.tvgName != null) {
                    channelModel.name = entry.tvgName
                } else {
                    channelModel.name = "Channel ${channelCounter}"
                }
                channelModel.streamId = TextUtils2.nullToEmpty(entry.url)
                channelModel.streamIcon = TextUtils2.nullToEmpty(entry.logo)
                channelModel.epgChannelId = TextUtils2.nullToEmpty(entry.tvgId)
                // The group serves as both category name and id; a null or empty group files the
                // channel under Unknown.
                if (entry.group.isNullOrEmpty() || TextUtils.isEmpty(entry.group) || TextUtils2.isNullOrEmpty(
                        entry.group
                    )
                ) {
                    channelModel.categoryName = "Unknown"
                    channelModel.categoryId = "Unknown"
                } else {
                    channelModel.categoryName = entry.group
                    channelModel.categoryId = entry.group
                }
                channelModel.userAgent = ""
                channelModel.added = "0"
                channelModel.customSid = ""
                channelModel.directSource = ""
                channelModel.tvArchive = "0"
                channelModel.tvArchiveId = ""
                channelModel.tvArchiveDuration = "0"
            }
        }
        return channelModel
    }

    /**
     * Parses the text that followed one #EXTINF: marker, which must contain a newline. Everything
     * after the first newline, trimmed, is the URL, and everything before it is the metadata line,
     * which is split into duration, attributes and title.
     */
    private fun parseEntry(entry: String): PlaylistEntry {
        val playlistEntry = PlaylistEntry()

        val indexOfNewLine = entry.indexOf("\n")

        playlistEntry.url = entry.substring(indexOfNewLine + 1).trim { it <= ' ' }

        val metadata = entry.substring(0, indexOfNewLine)

        // Step back over escaped quotes to find the last unescaped quote
        var lastQuoteIndex = metadata.length
        do {
            val tempMetadata = metadata.substring(0, lastQuoteIndex)
            lastQuoteIndex = tempMetadata.lastIndexOf("\"")
            // A backslash right before the found quote means it is escaped, so the prefix is cut
            // to just before that backslash and the search repeats.
            if (tempMetadata.lastIndexOf("\\\"") != lastQuoteIndex - 1) {
                break
            }
            lastQuoteIndex--
        } while (lastQuoteIndex > 0)
        // Searching for the comma only after the last unescaped quote keeps commas inside quoted
        // values out of the title split. For -1 tvg-name="A,B",News, the comma after B's closing
        // quote is found and the title becomes News. With no quote at all, lastQuoteIndex ends at
        // -1, which indexOf treats as 0, so the first comma is used.
        val lastIndexOfComma = metadata.indexOf(",", lastQuoteIndex)

        playlistEntry.title = metadata.substring(lastIndexOfComma + 1).trim { it <= ' ' }

        val metadataInfo = metadata.substring(0, lastIndexOfComma)
        val firstIndexOfSpace = metadataInfo.indexOf(" ")
        val lastIndexOfMetadata = metadataInfo.length
        // Duration is the text up to the first space, or the whole prefix when there is none; -1
        // tvg-id="x" gives duration -1 and attribute text tvg-id="x".
        val tvgIndex = if (firstIndexOfSpace == -1) lastIndexOfMetadata else firstIndexOfSpace

        playlistEntry.duration = metadataInfo.substring(0, tvgIndex).trim { it <= ' ' }

        // Attributes are read only when text follows the space; otherwise tvgId, tvgName, logo and
        // group keep whatever PlaylistEntry starts them with.
        if (tvgIndex + 1 < lastIndexOfMetadata) {
            val x = metadataInfo.substring(tvgIndex + 1).trim { it <= ' ' }
            playlistEntry.tvgId = extractAttribute(x, "tvg-id")

            val tvgName = extractAttribute(x, "tvg-name")
            val isNameValueMissing = tvgName == null

            // A missing tvg-name falls back to the title, or to null when the title is empty as
            // well.
            playlistEntry.tvgName = if (isNameValueMissing) (if (playlistEntry.title.isNullOrEmpty()) null else playlistEntry.title) else tvgName

            playlistEntry.logo = extractAttribute(x, "tvg-logo")

            val group = extractAttribute(x, "group-title")

            // Strips U+FFFD replacement characters, which the UTF-8 reader puts in place of
            // malformed bytes, from the group name.
            playlistEntry.group = if (group != null) group.replace("\ufffd", "") else null
        }

        return playlistEntry
    }

    /**
     * Returns the value of the named attribute, or null if the name does not appear. The value
     * starts attribute.length + 2 characters past the name's first occurrence, skipping = and the
     * opening quote, and runs to the next quote; for tvg-id in tvg-id="abc" it starts at index 8
     * and yields abc. A closing quote is expected after the value.
     */
    private fun extractAttribute(input: String, attribute: String): String? {
        var extractedAttributes: String? = null
        if (input.contains(attribute)) {
            val attributeIndex = input.indexOf(
                attribute
            ) + attribute.length + 2
            val nextQuote = input.indexOf("\"", attributeIndex)
            extractedAttributes = input.substring(attributeIndex, nextQuote)
            extractedAttributes = extractedAttributes.replace("\"", "").trim { it <= ' ' }
        }
        return extractedAttributes
    }

    /**
     * Streams a live playlist into the live channel table and returns how many entries with a URL
     * were imported. The list arguments are passed through to importLiveChannels unchanged.
     */
    suspend fun importLiveStream(
        database: PSDatabase,
        inputStream: InputStream,
        connectionId: Long,
        selectedBouquets: ArrayList<String>,
        bouquetIdList: ArrayList<String>,
        tvgName: ArrayList<String>,
        updateTimeStamp: ArrayList<Long>
    ) : Int {
        var totalChannels = 0
        try {
            var totalCharactersRead = 0
            var currentPlaylistSection = StringBuffer()
            // Reset at the start of each import so numbering starts at one.
            channelCounter = 0
            val buffer = CharArray(8192)
            val reader = InputStreamReader(inputStream, StandardCharsets.UTF_8)
            var charactersRead: Int
            while (reader.read(buffer, 0, buffer.size).also { charactersRead = it } != -1) {
                totalCharactersRead += charactersRead
                val chunk = String(buffer, 0, charactersRead)
                currentPlaylistSection.append(chunk)
                // Import everything before the last #EXTINF: once about 8M characters are buffered
                if (totalCharactersRead >= 8*1024*1024) {
                    // The text from the last #EXTINF: onward may be an entry still being read, so
                    // it is carried over instead of imported now.
                    val lastExtInfIndex = currentPlaylistSection.lastIndexOf("#EXTINF:")
                    totalChannels += importLiveChannels(database, currentPlaylistSection.substring(0,lastExtInfIndex),connectionId,selectedBouquets,bouquetIdList,tvgName,updateTimeStamp)
                    currentPlaylistSection = StringBuffer(currentPlaylistSection.substring(lastExtInfIndex))
                    // Restarting the count at the carried-over length means the next flush happens
                    // once the buffer again holds about 8M characters.
                    totalCharactersRead = currentPlaylistSection.length
                }
            }
            // After end of stream the remaining tail, including the last entry, is imported.
            totalChannels += importLiveChannels(database, currentPlaylistSection.toString(),connectionId,selectedBouquets,bouquetIdList,tvgName,updateTimeStamp)

            try {
                inputStream.close()
            } catch (e: IOException) {
            }
        } catch (e: Exception) {
            // Any exception ends the import and returns the number of entries from sections
            // already flushed; the finally block still closes the stream.
            return totalChannels
        } finally {
            try {
                inputStream.close()
            } catch (e: IOException) {
            }
        }
        return totalChannels
    }
    /**
     * Uses the same chunked read as importLiveStream, but each flushed section goes to
     * importMovies when isMovie is true and to importSeries otherwise.
     */
    suspend fun importPlaylist(
        database: PSDatabase,
        inputStream: InputStream,
        connectionId: Long,
        selectedBouquets: ArrayList<String>,
        bouquetIdList: ArrayList<String>,
        tvgName: ArrayList<String>,
        isMovie: Boolean
    ) : Int{
        var totalChannels = 0
        try {
            var totalCharactersRead = 0
            var currentPlaylistSection = StringBuffer()
            // Numbering of movies or shows restarts at one for each import.
            channelCounter = 0
            val buffer = CharArray(8192)
            val reader = InputStreamReader(inputStream, StandardCharsets.UTF_8)
            var charactersRead: Int
            while (reader.read(buffer, 0, buffer.size).also { charactersRead = it } != -1) {
                totalCharactersRead += charactersRead
                val chunk = String(buffer, 0, charactersRead)
                currentPlaylistSection.append(chunk)
                // Import everything before the last #EXTINF: once about 8M characters are buffered
                if (totalCharactersRead >= 8*1024*1024) {
                    val lastExtInfIndex = currentPlaylistSection.lastIndexOf("#EXTINF:")
                    val tempSSection = currentPlaylistSection.substring(0,lastExtInfIndex)
                    totalChannels += if(isMovie) importMovies(database, tempSSection,connectionId)
                    else importSeries(database, currentPlaylistSection.substring(0,lastExtInfIndex),connectionId)
                    currentPlaylistSection = StringBuffer(currentPlaylistSection.substring(lastExtInfIndex))
                    totalCharactersRead = currentPlaylistSection.length
                }
            }
            // The final tail after end of stream goes to the same importer chosen by isMovie.
            totalChannels += if(isMovie) importMovies(database, currentPlaylistSection.toString(),connectionId)
            else importSeries(database, currentPlaylistSection.toString(),connectionId)

            try {
                inputStream.close()
            } catch (e: IOException) {
            }
        } catch (e: Exception) {
            return totalChannels
        } finally {
            try {
                inputStream.close()
            } catch (e: IOException) {
            }
        }
        return totalChannels
    }
    /**
     * Turns each entry with a non-blank URL into a VOD model with a fixed mp4 container and
     * returns how many it built. Writes happen every 5000 models and once more after the loop.
     */
    private suspend fun importMovies(
        database: PSDatabase,
        playlist: String,
        connectionId: Long
    ) : Int {
        var index = 0
        val videoModels = ArrayList<VodModel>()
        val playlistEntries: Array<String> =
            Pattern.compile("#EXTINF:").split(playlist)
        for(entry in playlistEntries) {
            // Only the first piece of the first chunk carries the #EXTM3U header, and it is
            // skipped.
            if (entry.startsWith("#EXTM3U")) {
                continue
            }
            if (ExtInfMatcher.matches(entry)) {
                val playlistEntry = parseEntry(entry)
                val videoModel = VodModel()

                playlistEntry.url?.let { url ->
                    if (!TextUtils2.isNullOrBlank(url)) {
                        index += 1
                        videoModel.connectionId = connectionId
                        videoModel.streamType = "VOD"
                        channelCounter += 1
                        videoModel.num = channelCounter
                        // A missing title or the literal text "null" in any case falls back to a
                        // numbered name.
                        videoModel.name = if (playlistEntry.title.isNullOrEmpty()
                            || playlistEntry.title!!.equals("null", true)
                        ) {
                            "Movie ${channelCounter}"
                        } else {
                            playlistEntry.title
                        }
                        videoModel.streamId = url
                        videoModel.streamIcon = playlistEntry.logo
                        // added holds the import time as formatted by DateHelper, not a value from
                        // the playlist.
                        videoModel.added = DateHelper.format(System.currentTimeMillis())
                        // An empty group, or the literal null in any case, puts the movie under
                        // Unknown for both category name and id.
                        videoModel.categoryName =
                            if (playlistEntry.group.isNullOrEmpty() || playlistEntry.group!!.equals("null", true)) {
                                "Unknown"
                            } else {
                                playlistEntry.group
                            }
                        videoModel.categoryId =
                            if (playlistEntry.group.isNullOrEmpty() || playlistEntry.group!!.equals("null", true)) {
                                "Unknown"
                            } else {
                                playlistEntry.group
                            }
                        videoModel.containerExtension = "mp4"
                        videoModels.add(videoModel)
                        // Writing every 5000 models bounds the list's size; it is cleared after
                        // each write and the remainder is written after the loop.
                        if(videoModels.size>=5000){
                            (database.vodDao() as VodDao).insertVods(videoModels)
                            videoModels.clear()
                        }
                    }
                }
            }
        }
        (database.vodDao() as VodDao).insertVods(videoModels)
        videoModels.clear()
        return  index
    }
    /**
     * Splits a section on #EXTINF:, maps each entry with a non-empty URL through toLiveChannel and
     * returns how many were added. Batches of 5000 are written by InsertRecordsCallable, run by
     * CoroutinesRoom.execute inside a transaction.
     */
    private suspend fun importLiveChannels(
        database: PSDatabase,
        playlist: String,
        connectionId: Long,
        selectedBouquets: ArrayList<String>,
        bouquetIdList: ArrayList<String>,
        tvgName: ArrayList<String>,
        updateTimeStamp: ArrayList<Long>
    ) : Int{
        var index = 0
        val channels = ArrayList<LiveChannelModel>()
        try {
            val playlistEntries: Array<String> =
                Pattern.compile("#EXTINF:").split(playlist)
            for  (entry in playlistEntries) {
                // The per-entry catch logs a failing entry and moves on, so one malformed entry
                // does not stop the rest of the section.
                try {
                    if (entry.startsWith("#EXTM3U")) {
                        continue
                    }
                    if (ExtInfMatcher.matches(entry)) {
                        val playlistEntry = parseEntry(entry)
                        val url = playlistEntry.url
                        // Skipping empty URLs here keeps index in step with channelCounter, which
                        // toLiveChannel only advances for a non-empty URL.
                        if (url == null || TextUtils2.isNullOrEmpty(url)) {
                            continue
                        }

                        index += 1
                        channels.add(toLiveChannel(playlistEntry, connectionId))
                        if(channels.size>=5000){
                            val liveChannelDao = database.liveChannelDao() as LiveChannelDao
                            CoroutinesRoom.execute(liveChannelDao.__db, true, InsertRecordsCallable(liveChannelDao, channels))
                            channels.clear()
                        }
                    }
                } catch (error: Exception) {
                    error.printStackTrace()
                }
            }
        } catch (error: Exception) {
            error.printStackTrace()
        }
        // The remaining channels are written whether or not the loop above ended in an exception.
        val liveChannelDao = database.liveChannelDao() as LiveChannelDao
        CoroutinesRoom.execute(liveChannelDao.__db, true, InsertRecordsCallable(liveChannelDao, channels))
        channels.clear()
        return index
    }
    /**
     * Works like importMovies but builds series models. The URL becomes seriesId, the logo the
     * backdrop and the import time lastModified, and an empty or null title becomes Show N.
     */
    private suspend fun importSeries(
        database: PSDatabase,
        playlist: String,
        connectionId: Long
    ) : Int {
        var index = 0
        val seriesModels = ArrayList<SeriesModel>()
        val playlistEntries: Array<String> =
            Pattern.compile("#EXTINF:").split(playlist)
        for(entry in playlistEntries) {
            if (entry.startsWith("#EXTM3U")) {
                continue
            }
            if (ExtInfMatcher.matches(entry)) {
                val playlistEntry = parseEntry(entry)
                val seriesModel = SeriesModel()

                playlistEntry.url?.let { url ->
                    if (!TextUtils2.isNullOrBlank(url)) {
                        index += 1
                        seriesModel.connectionId = connectionId
                        channelCounter += 1
                        seriesModel.num = channelCounter
                        seriesModel.name = if (playlistEntry.title.isNullOrEmpty()
                            || playlistEntry.title!!.equals("null", true)
                        ) {
                            "Show ${channelCounter}"
                        } else {
                            playlistEntry.title
                        }
                        seriesModel.seriesId = url
                        seriesModel.backdrop = playlistEntry.logo
                        seriesModel.lastModified = DateHelper.format(System.currentTimeMillis())
                        seriesModel.categoryName =
                            if (playlistEntry.group.isNullOrEmpty() || playlistEntry.group!!.equals("null", true)) {
                                "Unknown"
                            } else {
                                playlistEntry.group
                            }
                        seriesModel.categoryId =
                            if (playlistEntry.group.isNullOrEmpty() || playlistEntry.group!!.equals("null", true)) {
                                "Unknown"
                            } else {
                                playlistEntry.group
                            }
                        seriesModels.add(seriesModel)
                        if(seriesModels.size>=5000){
                            (database.seriesDao() as SeriesDao).replaceAllSeries(seriesModels)
                            seriesModels.clear()
                        }
                    }
                }
            }
        }
        (database.seriesDao() as SeriesDao).replaceAllSeries(seriesModels)
        seriesModels.clear()
        // The count covers only entries with a non-blank URL.
        return index
    }
}
