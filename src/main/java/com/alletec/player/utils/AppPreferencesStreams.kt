package com.alletec.player.utils

// The extra HTTP header (key and value) the players send with each stream request in place of the
// item's own User-Agent when both are set. No screen here lets the user set one, so both are empty
// and the item's User-Agent applies.

val AppPreferences.onlineHeaderKey: String
    get() = ""

val AppPreferences.onlineHeaderValue: String
    get() = ""
