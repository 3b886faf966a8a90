package logger

/**
 * Discards every message: write ignores both the level and the text.
 */
class EmptyLogger : Logger(EpgImportStatus.NONE) {
    override fun write(level: EpgImportStatus, msg: String) {}
}
