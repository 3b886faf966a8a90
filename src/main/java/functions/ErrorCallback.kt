package functions

/** Result callback of the playlist jobs: 0/1 codes, counts, or true/false/row id after a login. */
typealias ErrorCallback = (Any?) -> Unit
