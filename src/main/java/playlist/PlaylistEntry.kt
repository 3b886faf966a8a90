package playlist

/** One #EXTINF entry of an M3U playlist as EpgImporter.parseEntry reads it. */
class PlaylistEntry {
    var url: String? = null
    var title: String? = null
    var duration: String? = null
    var tvgId: String? = null
    var tvgName: String? = null
    var logo: String? = null
    var group: String? = null
}
