/*
 * Prints lines tagged with level and "[Koin]". The output stream is chosen once, at construction:
 * WARNING or above goes to stderr, even if level changes later.
 */
package logger

import org.koin.core.logger.Level as EpgImportStatus

class PrintLogger(level: EpgImportStatus = EpgImportStatus.INFO) : Logger(level) {
    private val stream = if (level >= EpgImportStatus.WARNING) System.err else System.out

    override fun write(level: EpgImportStatus, msg: String) {
        stream.println("[${level}] [Koin] $msg")
    }
}
