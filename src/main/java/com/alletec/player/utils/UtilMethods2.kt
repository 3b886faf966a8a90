/*
 * Static helpers for package and device queries, unit and date formatting, view screen bounds, and
 * a lazily built media download pipeline. getDownloadManager chains an HTTP factory, a
 * DefaultDataSourceFactory and a CacheDataSource over a SimpleCache in a downloads folder. Each
 * piece is stored in a companion field on first request. The builders are @Synchronized on the
 * companion, so they share one lock and reenter it when they call each other.
 */
package com.alletec.player.utils

import androidx.media3.common.util.Util
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Rect
import android.media.MediaCodecList
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import androidx.media3.database.DatabaseProvider
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSourceFactory
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import java.io.File
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@SuppressLint("UnsafeOptInUsageError")
class UtilMethods2 {
    /**
     * The fields below stay null until their getter first runs, then hold one shared instance for
     * the process.
     */
    companion object {

        /**
         * Downloads
         */
        private var downloadManager: DataSource.Factory? = null
        private var httpFactory: HttpDataSource.Factory? = null
        private var downloadCache: Cache? = null
        private var downloadDir: File? = null
        private val downloadsDirName = "downloads"
        private var databaseProvider: DatabaseProvider? = null

        /**
         * Looks up uri as a package name; getPackageInfo throws NameNotFoundException when nothing
         * is installed under it, which becomes false.
         */
        fun isPackageInstalled(mContext: Context, uri: String): Boolean {
            val pm = mContext.packageManager
            return try {
                pm.getPackageInfo(
                    uri, PackageManager.GET_ACTIVITIES
                )
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }

        fun buildDownloadManager(
            upstreamFactory: DataSource.Factory,
            downloadCache: Cache
        ): CacheDataSource.Factory {
            // A null write sink makes this factory use the cache read-only: cached data is served
            // when present, otherwise data comes from upstream without being stored.
            return CacheDataSource.Factory()
                .setCache(downloadCache)
                .setUpstreamDataSourceFactory(upstreamFactory)
                .setCacheWriteDataSinkFactory(null)
                .setFlags(2)
        }

        /**
         * Truncates toward zero, e.g. 3 dp at density 1.5 gives 4.5, returned as 4.
         */
        fun dpToPx(context: Context, dp: Int): Int {
            return (dp * context.resources.displayMetrics.density).toInt()
        }

        @Synchronized
        fun getDownloadManager(context: Context, userAgent: String?): DataSource.Factory {
            // Only the first call's context and userAgent shape the factory; later calls return it
            // unchanged.
            if (downloadManager == null) {
                val applicationContext = context.applicationContext
                downloadManager =
                    buildDownloadManager(
                        DefaultDataSourceFactory(
                            applicationContext,
                            getHttpDataSourceFactory(applicationContext, userAgent)
                        ), getDownloadCache(applicationContext)
                    )
            }
            return downloadManager!!
        }

        @Synchronized
        private fun getDatabaseProvider(context: Context): DatabaseProvider {
            if (databaseProvider == null) {
                databaseProvider = StandaloneDatabaseProvider(context)
            }
            return databaseProvider!!
        }

        @Synchronized
        private fun getDownloadCache(context: Context): Cache {
            if (downloadCache == null) {
                val downloadContentDirectory = File(
                    getDownloadDirectory(
                        context
                    ), downloadsDirName
                )
                // One SimpleCache is kept because SimpleCache locks its folder and rejects a
                // second instance on it; NoOpCacheEvictor never removes content by itself.
                downloadCache =
                    SimpleCache(
                        downloadContentDirectory,
                        NoOpCacheEvictor(),
                        getDatabaseProvider(context)
                    )
            }
            return downloadCache!!
        }

        @Synchronized
        fun getDownloadDirectory(context: Context): File? {
            // Prefers app-specific external storage and falls back to internal filesDir when
            // getExternalFilesDir returns null; the result is reused afterwards.
            if (downloadDir == null) {
                downloadDir = context.getExternalFilesDir(null)
                if (downloadDir == null) {
                    downloadDir = context.filesDir
                }
            }
            return downloadDir
        }

        fun getExternalFilesDirPath(context: Context, s: String): String {
            var downloadDir = ContextCompat.getExternalFilesDirs(context, null)[0]
            return downloadDir.absolutePath + File.separator + s
        }

        fun formatDate(dateInMillis: Long, format: String?): String? {
            // -1 marks a missing date and yields null; other values are formatted with the US
            // locale, so month and day names come out in English.
            if (dateInMillis != -1L) {
                val date = Date(dateInMillis)
                val sdf = SimpleDateFormat(format, Locale.US)
                return sdf.format(date)
            }
        return null
    }

        fun isLitePackage(context: Context) : Boolean {
            // Case-insensitive prefix test, so any package name that extends the fixed prefix also
            // counts as lite.
            return context.packageName.startsWith("com.dorvobex.iptv.lite", ignoreCase = true)
        }

        fun getViewScreenBounds(view: View?): Rect? {
            if (view == null) {
                return null
            }
            var rect: Rect? = Rect()
            val location = IntArray(2)
            // A NullPointerException from getLocationOnScreen leaves rect null, so the method
            // returns null, as it does for a null view.
            try {
                view.getLocationOnScreen(location)
            } catch (e: NullPointerException) {
                rect = null
            }
            // Example: a view at screen position (100, 200) sized 50 by 30 gives Rect(100, 200,
            // 150, 230).
            if (rect != null) {
                rect.left = location[0]
                rect.top = location[1]
                rect.right = rect.left + view.width
                rect.bottom = rect.top + view.height
            }
            return rect
        }

        @Synchronized
        fun getHttpDataSourceFactory(context: Context, userAgent: String?): HttpDataSource.Factory {
            if (httpFactory == null) {
                // Installs a process-wide default CookieHandler that accepts cookies only from the
                // server that set them; this happens once, with the first factory build.
                val cookieManager = CookieManager()
                cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
                CookieHandler.setDefault(cookieManager)
                // Falls back to the package name when no user agent is given; Util.getUserAgent
                // adds app version and platform details to the chosen name.
                val userAgentWith = userAgent ?: context.packageName
                // Cross-protocol redirects let the factory follow redirects between http and
                // https.
                httpFactory =
                    DefaultHttpDataSource.Factory()
                        .setUserAgent(Util.getUserAgent(context, userAgentWith))
                        .setAllowCrossProtocolRedirects(true)
            }
            return httpFactory!!
        }

        fun getDeviceInfo(): String {
            var info = "\n\n\n\n-----------------------------------------------------------------------------------------------------------\n"
            info += "Version Name : 1.0\n"
            info += "Version Code : 1\n"
            info += "SDK : ${Build.VERSION.SDK_INT}\n"
            info += "CODENAME : ${Build.VERSION.CODENAME}\n"
            info += "BOARD : ${Build.BOARD}\n"
            info += "BRAND : ${Build.BRAND}\n"
            info += "MANUFACTURER : ${Build.MANUFACTURER}\n"
            info += "DEVICE : ${Build.DEVICE}\n"
            info += "DISPLAY : ${Build.DISPLAY}\n"
            info += "HOST : ${Build.HOST}\n"
            info += "ID : ${Build.ID}\n"
            info += "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -\n"
            info += "CODECS INFO : \n${getCodecInfo()}\n"
            info += "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -\n"
            info += "MODEL : ${Build.MODEL}\n"
            info += "PRODUCT : ${Build.PRODUCT}\n"
            info += "TAGS : ${Build.TAGS}\n"
            info += "TYPE : ${Build.TYPE}\n"
            info += "USER : ${Build.USER}\n"
            info += "-----------------------------------------------------------------------------------------------------------\n\n\n\n"
            return info
        }

        fun getCodecInfo() : String {
            var codecInfo = ""
            try {
                // Lists every codec as its name plus supported MIME types, joined with a comma and
                // newline; any exception leaves the empty string as the result.
                codecInfo = MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos.map {
                    "CODEC(name : ${it.name}, type : ${it.supportedTypes.contentToString()})"
                }.joinToString(separator = ",\n")
            } catch (e: Exception) { }
            return codecInfo
        }

        /**
         * Maps the lite check to a code: "gp" for lite packages, "rb" otherwise.
         */
        fun getDistributionChannel(context: Context) = when(isLitePackage(context)) {
            true -> "gp"
            false -> "rb"
        }
    }
}
