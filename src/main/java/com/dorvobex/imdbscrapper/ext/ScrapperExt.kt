package com.dorvobex.imdbscrapper.ext

/**
 * Null receiver or no "/title/tt<digits>/" match gives null; "/title/tt123/x" yields "tt123".
 */
fun String?.extractImdbIdFromTitle(): String?{
    val regex = "/title/(tt\\d+)/".toRegex()
    return this?.let { regex.find(it)?.groupValues?.get(1) }
}

// Splits text like "S1.E2 ∙ Title" into season, episode and title; empty strings when it doesn't match
fun String.parseSeasonEpisodeTitle(): Triple<String, String, String> {
    val regex = Regex("S(\\d+)\\.E(\\d+)\\s*∙\\s*(.+)")
    val match = regex.matchEntire(this)
    var season = ""
    var episode = ""
    var title = ""

    if (match != null && match.groupValues.size == 4) {
        season = match.groupValues[1]
        episode = match.groupValues[2]
        title = match.groupValues[3]
    }

    return Triple(season, episode, title)
}

/**
 * Strips only one leading prefix: "3. Pilot" becomes "Pilot".
 */
fun String.removeLeadingNumber(): String {
    val regex = Regex("^\\d+\\.\\s*")
    return this.replace(regex, "")
}
