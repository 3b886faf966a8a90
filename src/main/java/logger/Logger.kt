/*
 * Base logger that filters by a mutable level, so only messages at or above that level reach the
 * subclass's write. For example, at level WARNING, warn and error are written but info and debug
 * are dropped. logLazy builds its message only when it will be written.
 */
package logger

import org.koin.core.logger.Level as EpgImportStatus
import kotlin.Function0 as ValueProvider

abstract class Logger(var level: EpgImportStatus = EpgImportStatus.INFO) {
    abstract fun write(lvl: EpgImportStatus, msg: String)

    fun debug(msg: String) = log(EpgImportStatus.DEBUG, msg)
    fun error(msg: String) = log(EpgImportStatus.ERROR, msg)
    fun info(msg: String) = log(EpgImportStatus.INFO, msg)
    fun warn(msg: String) = log(EpgImportStatus.WARNING, msg)
    fun isAtLevel(lvl: EpgImportStatus) = level <= lvl

    fun log(lvl: EpgImportStatus, msg: String) {
        if (isAtLevel(lvl)) {
            write(lvl, msg)
        }
    }

    fun logLazy(lvl: EpgImportStatus, msg: ValueProvider<String>) {
        if (isAtLevel(lvl)) {
            write(lvl, msg.invoke())
        }
    }
}
