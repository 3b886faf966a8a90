/*
 * Captures standard output while a PrintLogger at INFO logs plain and lazy messages, then checks
 * the written lines and how often lazy text was built.
 */
package logger

import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.logger.Level

class PrintLoggerTest {

    @Test
    fun onlyMessagesAtOrAboveTheLevelAreWrittenAndLazyTextIsBuiltOnlyThen() {
        val out = ByteArrayOutputStream()
        val saved = System.out
        System.setOut(PrintStream(out, true))
        var built = 0
        try {
            val logger = PrintLogger(Level.INFO)
            logger.debug("hidden")
            logger.info("shown")
            logger.logLazy(Level.DEBUG) { built++; "lazy hidden" }
            logger.logLazy(Level.INFO) { built++; "lazy shown" }
        } finally {
            System.setOut(saved)
        }
        // Line endings are normalised so the expected text also holds where println writes CRLF.
        assertEquals("[INFO] [Koin] shown\n[INFO] [Koin] lazy shown\n", out.toString().replace("\r\n", "\n"))
        assertEquals(1, built)
    }
}
