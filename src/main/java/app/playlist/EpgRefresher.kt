/*
 * Loads programme-guide XML from an HTTP endpoint or a local file, parses it with a pull parser,
 * and stores the programmes for the current connection. fetchEpgData, fetchFromXml and
 * fetchFromUrl all follow the same steps. Each one deletes the connection's existing rows, builds
 * an EPGModelDescription per programme element, and keeps only entries whose formatted start date
 * is listed in dates. The kept entries go through the shared batch list, which is written every
 * 5000 entries and again at the end, and then reportState is called. Before a parse, dateFormat
 * and dates must be filled in and running must be true. programmeCount carries across runs until
 * resetProgrammeCount is called.
 */
package app.playlist

import app.api.DateHelper
import app.config2.DeviceSession
import app.database.dao.DataMarker
import app.database.dao.EpgDao
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.dorvobex.purplesdk.sdkretrofit.UserAgentProvider
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.CipherSuite
import okhttp3.ConnectionSpec
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.TlsVersion
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

/** PSDatabase.epgDao() is typed as the marker interface; the writes are EpgDao's. */
private suspend fun DataMarker.deleteByConnectionId(connectionId: Long): Any? =
    (this as EpgDao).deleteByConnectionId(connectionId)

/**
 * Works like deleteByConnectionId above: a DataMarker that is not an EpgDao throws
 * ClassCastException, which the fetch methods' generic catch reports as EXCEPTION.
 */
private suspend fun DataMarker.insertAll(list: List<EPGModelDescription>): Any? = (this as EpgDao).insertAll(list)

/**
 * All parse state lives in instance fields, so two parses running at once on one instance would
 * share and overwrite batch, programmeCount and running.
 */
class EpgRefresher constructor(database: PSDatabase, psData: DeviceSession) : KoinComponent {
    internal val database: PSDatabase = database
    // Replaced with a fresh list at the start of each parse and cleared after every flush, so it
    // never holds more than 5000 entries.
    internal var batch: ArrayList<EPGModelDescription> = ArrayList()

    // The parse methods only ever increase this; nothing here zeroes it except
    // resetProgrammeCount, so a second run without a reset adds to the first run's total.
    internal var programmeCount: Long = 0
    internal var username: String = ""
    internal var password: String = ""
    internal var host: String? = null
    // Volatile because another thread may set it to false. The parse loops check it once per
    // parser event, stop after the current event, and still flush the batch and report COMPLETED.
    @Volatile
    internal var running: Boolean = false
    // Compared as strings against dateFormat.format(startTime); if the list is empty, every
    // programme is dropped while the old rows are still deleted.
    internal val dates: ArrayList<String> = ArrayList()
    internal var lastId = (-1).toLong()
    @JvmField
    var listener: CompletionListener? = null
    // Its connectionInfoModel.uid is the key for the delete, for each stored entry and for the
    // refresh record written by reportState.
    internal val psData: DeviceSession = psData

    // Also sets running to true, unlike the file-based paths. Each outcome, including every caught
    // exception, ends in exactly one terminal reportState call.
    suspend fun fetchEpgData(epgSource: Int, startUrl: String) {
        running = true
        try {

            val xmlPullParserFactory = XmlPullParserFactory.newInstance()
            val parser = xmlPullParserFactory.newPullParser()

            // The http prefix check also admits https URLs. Anything else, including an empty
            // string, is reported as FAILED_URL_EMPTY without any network call.
            if (startUrl.isNotEmpty() && startUrl.startsWith("http")) {
                val requestBuilder: Request.Builder = Request.Builder()
                requestBuilder.url(startUrl)
                requestBuilder.addHeader("User-Agent", userAgentProvider.userAgentCode)

                // A source value of 1 posts the credentials as a multipart form; every other value
                // sends a plain GET.
                if (epgSource == 1) {
                    val formBody: MultipartBody =
                        MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("username", username)
                            .addFormDataPart("password", password).build()
                    requestBuilder.post(formBody)
                } else {
                    requestBuilder.get()
                }

                val request = requestBuilder.build()

                // The custom TLS 1.0–1.2 spec is listed first, then MODERN_TLS. CLEARTEXT is
                // included so that plain http URLs are allowed as well.
                val connectionSpecs: ArrayList<ConnectionSpec> = ArrayList()
                connectionSpecs.add(
                    ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).supportsTlsExtensions(true)
                        .tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0)
                        .cipherSuites(CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256,
                        CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA, CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA,
                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA).build()
                )
                connectionSpecs.addAll(arrayOf(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT).toList())

                // The same 3-minute limit applies separately to connect, read and write.
                val unit = TimeUnit.MINUTES
                val client = OkHttpClient.Builder().hostnameVerifier { hostName, session ->
                    HttpsURLConnection.getDefaultHostnameVerifier().verify(hostName, session)
                }
                    .connectionSpecs(connectionSpecs).connectTimeout(3, unit).readTimeout(3, unit).writeTimeout(3, unit).build()
                // use closes the first response when the block ends, on success or on exception.
                client.newCall(request).execute().use { response ->

                if (response.networkResponse != null && response.body != null) {

                    // OkHttp leaves networkResponse null when the answer was not fetched over the
                    // network. That case falls to FAILED_RESPONSE_NULL together with a missing
                    // body.
                    val networkResponse = response.networkResponse

                    // only 200 and 401 responses are parsed
                    if (networkResponse!!.code == 200 || networkResponse.code == 401) {

                        var response2InputStream = response.body!!.byteStream()
                        // on 401, or an empty stream outside playlist/onestream connections,
                        // request again with the credentials in the url
                        if (networkResponse.code == 401 || (response2InputStream.available() == 0 && psData.connectionInfoModel.type != PSConnectionType.PLAYLIST && psData.connectionInfoModel.type != PSConnectionType.ONESTREAM)) {
                            requestBuilder.url(startUrl + "username=" + URLEncoder.encode(username, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8"))
                            requestBuilder.get()
                            // The first stream is closed before the variable is replaced. The
                            // second response is never wrapped in use, so only its body stream is
                            // closed, by the use call below.
                            response2InputStream.close()
                            response2InputStream =
                                client.newCall(requestBuilder.build()).execute().body!!.byteStream()
                        }

                        response2InputStream.use {
                        parser.setInput(response2InputStream, "UTF-8")

                        var eventType = parser.eventType
                        var currentEntry: EPGModelDescription? = null
                        batch = ArrayList()
                        // Old rows are removed before parsing begins, so a failure partway through
                        // leaves only the batches that were flushed before it.
                        database.epgDao().deleteByConnectionId(psData.connectionInfoModel.uid)
                        var data = ""

                        // RUNNING is not in reportState's terminal list, so it only notifies and
                        // writes no refresh record.
                        reportState(FetchStatus.RUNNING)

                        while (eventType != XmlPullParser.END_DOCUMENT && running) {
                            // name is null on TEXT events, which is why every tag comparison below
                            // checks for null first.
                            val tagName: String? = parser.name
                            when (eventType) {
                                XmlPullParser.START_TAG -> {
                                    if (tagName != null && tagName.equals("programme", ignoreCase = true)) {

                                        currentEntry = EPGModelDescription()
                                        currentEntry.connectionId = psData.connectionInfoModel.uid
                                        // getAttributeValue returns null when the attribute is
                                        // absent, and that null is handed to parseEpgTime as is.
                                        currentEntry.startTime =
                                            DateHelper.parseEpgTime(parser.getAttributeValue(null,
                                                "start"))
                                        currentEntry.endTime =
                                            DateHelper.parseEpgTime(parser.getAttributeValue(null,
                                                "stop"))
                                        currentEntry.programmeDate =
                                            DateHelper.toProgrammeDate(currentEntry.startTime)
                                        currentEntry.epgChannelId = parser.getAttributeValue(null,
                                            "channel")
                                    }
                                }
                                XmlPullParser.END_TAG -> {
                                    if (tagName != null && tagName.equals("programme",
                                            ignoreCase = true)
                                    ) {

                                        if (currentEntry != null) {

                                            // a gap after the previous programme of the same channel is counted too
                                            if (batch.size > 0) {

                                                // Only the last entry still in batch is compared, so
                                                // right after a flush, when batch is empty, the next
                                                // programme is never checked for a gap. A
                                                // same-channel programme that does not start exactly
                                                // at the previous end adds 1 more than a contiguous
                                                // one.
                                                if (batch[batch.size - 1].epgChannelId == currentEntry.epgChannelId) {
                                                    if (batch[batch.size - 1].endTime != currentEntry.startTime) {
                                                        ++programmeCount
                                                    }
                                                }
                                            }

                                            // currentEntry is cleared only when the entry is kept.
                                            // A dropped entry stays current, so any title or desc
                                            // that ends before the next programme opens is written
                                            // onto it.
                                            if (dates.contains(dateFormat!!.format(currentEntry.startTime))) {
                                                ++programmeCount
                                                batch.add(currentEntry)
                                                currentEntry = null
                                            }

                                            // Flushing at 5000 keeps memory bounded on large
                                            // guides; the remainder is written after the loop.
                                            if (batch.size >= 5000) {
                                                database.epgDao().insertAll(batch)
                                                batch.clear()
                                            }
                                        }
                                    } else if (tagName != null && tagName.equals("title",
                                            ignoreCase = true)
                                    ) {
                                        if (currentEntry != null) {
                                            // data holds the text of the most recent TEXT event.
                                            // An element with no text of its own therefore takes
                                            // whatever text was seen before it.
                                            currentEntry.programmeTitle = data
                                            currentEntry.programmeTitle = data
                                        }
                                    } else if (tagName != null && tagName.equals("desc",
                                            ignoreCase = true)
                                    ) {
                                        if (currentEntry != null) {
                                            currentEntry.programmeDesc = data
                                        }
                                    }
                                }
                                XmlPullParser.TEXT -> {
                                    data = parser.text
                                }
                            }
                            eventType = parser.next()
                        }
                        // Writes the entries left over from the last partial batch of fewer than
                        // 5000.
                        if (batch.isNotEmpty())
                            database.epgDao().insertAll(batch)

                        batch.clear()
                        // Also reached when the loop stopped because running turned false, so a
                        // stopped parse still reports COMPLETED with the count so far.
                        reportState(FetchStatus.COMPLETED)
                        }
                    } else {
                        // Any code other than 200 or 401 ends here without touching the stored
                        // rows, because the delete happens only inside the parsing branch.
                        reportState(FetchStatus.FAILED_STATUS_CODE)
                    }
                } else
                    reportState(FetchStatus.FAILED_RESPONSE_NULL)
                }
            } else
                reportState(FetchStatus.FAILED_URL_EMPTY)
        } catch (e: XmlPullParserException) {
            // Catch order matters: XmlPullParserException and IOException get their own statuses
            // before the generic Exception branch takes everything else, including a null
            // dateFormat.
            e.printStackTrace()
            reportState(FetchStatus.XML_PULL_PARSER_EXCEPTION)
        } catch (e: IOException) {
            e.printStackTrace()
            reportState(FetchStatus.IO_EXCEPTION)
        } catch (e: Exception) {
            e.printStackTrace()
            reportState(FetchStatus.EXCEPTION)
        }
    }

    // Passes the arguments on in fetchEpgData's order, source first and then url; days plays no
    // part in the call.
    internal suspend fun fetchEpgAsync(url: String, epgSource: Int, days: Int) {
        this.fetchEpgData(epgSource, url)
    }

    // Moves the parse to the IO dispatcher; the suspend call returns only after parsing and
    // reporting have finished.
    internal suspend fun refreshFile(mFile: File) {
        withContext(Dispatchers.IO) { fetchFromXml(mFile) }
    }

    internal suspend fun fetchUrlAsync(url: String) {
        withContext(Dispatchers.IO) {
            fetchFromUrl(url)
        }
    }

    // Does not set running itself. Unless setRunningState or an earlier fetchEpgData has set it,
    // the loop never runs: the old rows are deleted, nothing is inserted, and COMPLETED is
    // reported.
    private suspend fun fetchFromXml(mFile: File) {
        try {
            val xmlPullParserFactory = XmlPullParserFactory.newInstance()
            val parser = xmlPullParserFactory.newPullParser()

            val cInputStream = FileInputStream(mFile)
            cInputStream.use {
            parser.setInput(cInputStream, "UTF-8")

            var eventType = parser.eventType
            var currentEntry: EPGModelDescription? = null
            batch = ArrayList()
            // Same delete-first order as fetchEpgData, so rows are replaced only as far as the
            // parse gets.
            database.epgDao().deleteByConnectionId(psData.connectionInfoModel.uid)
            var data = ""

            reportState(FetchStatus.RUNNING)

            while (eventType != XmlPullParser.END_DOCUMENT && running) {

                val tagName: String? = parser.name
                when (eventType) {
                    XmlPullParser.START_TAG -> {
                        if (tagName != null && tagName.equals("programme", ignoreCase = true)) {
                            currentEntry = EPGModelDescription()
                            currentEntry.connectionId = psData.connectionInfoModel.uid
                            currentEntry.startTime = DateHelper.parseEpgTime(parser.getAttributeValue(null,
                                "start"))
                            currentEntry.endTime = DateHelper.parseEpgTime(parser.getAttributeValue(null,
                                "stop"))
                            currentEntry.programmeDate = DateHelper.toProgrammeDate(currentEntry.startTime)
                            currentEntry.epgChannelId = parser.getAttributeValue(null, "channel")
                        }
                    }

                    XmlPullParser.END_TAG -> {
                        if (tagName != null && tagName.equals("programme", ignoreCase = true)) {

                            if (currentEntry != null) {

                                // Same gap rule as fetchEpgData, applied against the last buffered
                                // entry only.
                                if (batch.size> 0) {
                                    if (batch[batch.size - 1].epgChannelId == currentEntry.epgChannelId) {
                                        if (batch[batch.size - 1].endTime != currentEntry.startTime) {
                                            ++programmeCount
                                        }
                                    }

                                }

                                if (dates.contains(dateFormat!!.format(currentEntry.startTime))) {
                                    ++programmeCount
                                    batch.add(currentEntry)
                                    currentEntry = null
                                }

                                if (batch.size >= 5000) {
                                    database.epgDao().insertAll(batch)
                                    batch.clear()
                                }
                            }
                        }
                        else if (tagName != null && tagName.equals("title", ignoreCase = true)) {

                            if (currentEntry != null) {
                                currentEntry.programmeTitle = data
                                currentEntry.programmeTitle = data
                            }
                        }
                        else if (tagName != null && tagName.equals("desc", ignoreCase = true)) {

                            if (currentEntry != null) {
                                currentEntry.programmeDesc = data
                            }
                        }
                    }
                    XmlPullParser.TEXT -> {
                        data = parser.text
                    }
                }
                eventType = parser.next()
            }
            if (batch.isNotEmpty())
                database.epgDao().insertAll(batch)

            batch.clear()

            reportState(FetchStatus.COMPLETED)
            }
        } catch (e: XmlPullParserException) {
            e.printStackTrace()
            reportState(FetchStatus.XML_PULL_PARSER_EXCEPTION)
        } catch (e: IOException) {
            e.printStackTrace()
            reportState(FetchStatus.IO_EXCEPTION)
        } catch (e: Exception) {
            e.printStackTrace()
            reportState(FetchStatus.EXCEPTION)
        }
    }

    // sUrl is treated as a local path, not fetched over the network. When no file exists there,
    // cInputStream stays null and is passed to the parser as it is.
    private suspend fun fetchFromUrl(sUrl: String) {
        try {
            val parser: XmlPullParser = XmlPullParserFactory.newInstance().newPullParser()
            var cInputStream: InputStream? = null

            var mFile: File = File(sUrl)

            if (mFile.exists()) {
                if (sUrl.endsWith(".gz")) {
                    // replace changes every ".gz" in the whole path, not only the suffix; for
                    // example, "/a.gz/b.gz" becomes "/a.xml/b.xml".
                    val path = mFile.toString().replace(".gz",".xml")
                    // The decompressed copy is written next to the archive and overwrites any file
                    // of that name before it is parsed.
                    decompressGzip(sUrl, path)
                    mFile = File(path)
                }

                cInputStream = FileInputStream(mFile)
            }

            cInputStream.use {
            parser.setInput(cInputStream, "UTF-8")

            var eventType = parser.eventType
            var currentEntry: EPGModelDescription? = null
            batch = ArrayList()
            database.epgDao().deleteByConnectionId(psData.connectionInfoModel.uid)
            var data = ""

            reportState(FetchStatus.RUNNING)

            while (eventType != XmlPullParser.END_DOCUMENT && running) {
                val tagName: String? = parser.name
                when (eventType) {
                    XmlPullParser.START_TAG -> {
                        if (tagName != null && tagName.equals("programme", ignoreCase = true)) {
                            currentEntry = EPGModelDescription()
                            currentEntry.connectionId = psData!!.connectionInfoModel.uid
                            currentEntry.startTime = DateHelper.parseEpgTime(parser.getAttributeValue(null, "start"))
                            currentEntry.endTime = DateHelper.parseEpgTime(parser.getAttributeValue(null, "stop"))
                            currentEntry.programmeDate = DateHelper.toProgrammeDate(currentEntry.startTime)
                            currentEntry.epgChannelId = parser.getAttributeValue(null, "channel")
                        }
                    }
                    XmlPullParser.END_TAG -> {
                        if (tagName != null && tagName.equals("programme", ignoreCase = true)) {
                            if (currentEntry != null) {
                                // This path has no gap check, so programmeCount grows by exactly
                                // one for each programme it keeps.
                                if (dates.contains(dateFormat!!.format(currentEntry.startTime))) {
                                    ++programmeCount
                                    batch.add(currentEntry)
                                    currentEntry = null
                                }

                                if (batch.size >= 5000) {
                                    database.epgDao().insertAll(batch)
                                    batch.clear()
                                }
                            }

                        } else if (tagName != null && tagName.equals("title", ignoreCase = true)) {
                            if (currentEntry != null)
                                currentEntry.programmeTitle = data!!
                        } else if (tagName != null && tagName.equals("desc", ignoreCase = true)) {
                            if (currentEntry != null) {
                                currentEntry.programmeDesc = data
                            }
                        }
                    }
                    XmlPullParser.TEXT -> {
                        data = parser.text
                    }
                }
                eventType = parser.next()
            }
            if (batch.isNotEmpty())
                database.epgDao().insertAll(batch)

            batch.clear()

            reportState(FetchStatus.COMPLETED)
            }

        } catch (e: XmlPullParserException) {
            e.printStackTrace()
            reportState(FetchStatus.XML_PULL_PARSER_EXCEPTION)
        } catch (e: IOException) {
            e.printStackTrace()
            reportState(FetchStatus.IO_EXCEPTION)
        } catch (e: Exception) {
            e.printStackTrace()
            reportState(FetchStatus.EXCEPTION)
        }
    }

    // When the path ends in .gz, it is decompressed to targetPath and then file is parsed. An
    // IOException from decompression is caught here, which skips the parse and reports no status.
    // Errors during parsing are reported by the parse method itself.
    internal suspend fun importFileFrom(file: File,
                                       zipFilePath: String,
                                       targetPath: String
    ) {
        return withContext(Dispatchers.IO) {
            try {
                if (zipFilePath.endsWith(".gz")) {
                    decompressGzip(zipFilePath, targetPath)
                }
                refreshFile(file)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    // Decompresses a gzip file by copying 1024-byte chunks; targetFolderPath is opened as an
    // output file and any existing file there is truncated.
    @Throws(IOException::class)
    internal fun decompressGzip(zipFilePath: String, targetFolderPath: String) {
        val fis = FileInputStream(zipFilePath) // Create FileInputStream
        fis.use {
        val gzipIS = GZIPInputStream(fis) // Create GZIPInputStream
        val fos = FileOutputStream(targetFolderPath) // Create FileOutputStream
        fos.use {

        val buffer = ByteArray(1024)
        var len: Int
        // read returns -1 at the end of the stream, so the loop stops on any value that is not
        // positive.
        while (gzipIS.read(buffer).also { len = it } > 0) {
            fos.write(buffer, 0, len)
        }

        // These explicit closes run inside use, which closes fos and fis again afterwards; closing
        // an already closed stream does nothing more.
        fos.close()
        gzipIS.close()
        }
        }
    }

    // For terminal statuses, the running count is saved as the connection's EPG refresh record
    // before listeners are told. Every status, RUNNING included, is then posted to the main thread
    // through StatusCodeReporter.
    suspend fun reportState(status: FetchStatus) {
        if (status in listOf(
                FetchStatus.COMPLETED,
                FetchStatus.FAILED,
                FetchStatus.XML_PULL_PARSER_EXCEPTION,
                FetchStatus.IO_EXCEPTION,
                FetchStatus.EXCEPTION,
                FetchStatus.FAILED_DATES_EMPTY,
                FetchStatus.FAILED_PARSING_EXCEPTION,
                FetchStatus.FAILED_STATUS_CODE,
                FetchStatus.FAILED_RESPONSE_NULL,
                FetchStatus.FAILED_URL_EMPTY
            )
        ) {
            val model = RefreshDataModel()
            model.connectionId = psData.connectionInfoModel.uid
            model.streamType = PSStreamType.EPG
            // toInt keeps only the low 32 bits, so a count above Int.MAX_VALUE would wrap around.
            model.count = programmeCount.toInt()
            database.refreshDataDao().upsertInTransaction(model)
        }
        launchOnMain(StatusCodeReporter(status, this, null) as suspend CoroutineScope.() -> Unit)
    }

    internal fun resetProgrammeCount() {
        programmeCount = 0
    }

    // Must be set before any programme element closes, because every parse path dereferences it
    // with !!.
    internal var dateFormat: SimpleDateFormat? = null

    // SupervisorJob keeps one failed update from cancelling other children of this scope; all of
    // them run on the IO dispatcher.
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // Resolved through Koin the first time it is read, which happens when fetchEpgData builds its
    // request.
    val userAgentProvider: UserAgentProvider by inject()

    // Returns at once; the job runs later on scope, and the listener goes to the job rather than
    // into the listener field.
    fun updateEpg(listener: CompletionListener) {
        scope.launch { EpgUpdateJob(this@EpgRefresher, listener).run() }
    }

    // Needed before refreshFile or fetchUrlAsync, because those paths parse only while running is
    // true and never set it themselves.
    fun setRunningState() {
        this.running = true
    }
}
