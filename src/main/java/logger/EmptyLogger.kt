/*
 * A Logger at level NONE whose write drops every message.
 */
package logger

import org.koin.core.logger.Level as EpgImportStatus

class EmptyLogger : Logger(EpgImportStatus.NONE) {
    override fun write(level: EpgImportStatus, msg: String) {}
}
