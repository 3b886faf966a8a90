/*
 * Strips ".gz" from gzName to name an output file in directory, prepares that file through the
 * refresher, then decompresses sourceFile into it.
 */
package app.playlist

import java.io.File

class GzipDecompressJob(
    private val manager: EpgRefresher,
    private val sourceFile: File,
    private val directory: String?,
    private val gzName: String?
) {
    suspend fun run() {
        // replace removes every ".gz" occurrence, e.g. "guide.gz" becomes "guide"; a null gzName
        // throws here.
        val outputName = gzName!!.replace(".gz", "")
        val outputPath = "$directory/$outputName"
        val outputFile = File(outputPath)
        manager.refreshFile(outputFile)
        val outputExists = outputFile.exists()
        if (!outputExists) {
            outputFile.createNewFile()
        }
        val source = sourceFile.absolutePath
        manager.decompressGzip(source, outputFile.absolutePath)
    }
}
