package playlist

import java.util.regex.Pattern

/**
 * Tells whether the text after one "#EXTINF:" marker is an entry EpgImporter.parseEntry can read:
 * an info line holding a comma before the title, then a line for the URL.
 */
internal object ExtInfMatcher {
    private val ENTRY = Pattern.compile("[^\\n]*,[^\\n]*\\n[\\s\\S]*")

    fun matches(entry: String): Boolean = ENTRY.matcher(entry).matches()
}
