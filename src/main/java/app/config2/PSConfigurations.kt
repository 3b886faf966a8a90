package app.config2

import com.dorvobex.purplesdk.sdknums.PSConnectionType
import com.dorvobex.purplesdk.sdknums.PSDnsAuthType
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.dorvobex.purplesdk.sdkrequest.PSRequestType

/**
 * Every property has a default, so an instance can be built empty and filled in field by field.
 * applicationId, appCode and isDebug are vals, fixed at construction; change them only through
 * copy(). Because the other fields are vars, equals and hashCode follow their current values, so
 * an instance kept in a hash set or map key can go missing after mutation.
 */
data class PSConfigurations(
    var requestType: PSRequestType? = null,
    var loginType: PSLoginType? = null,
    var streamType: PSStreamType? = null,
    var baseUrl: String? = null,
    var epgUrl: String? = null,
    var username: String? = null,
    var password: String? = null,
    var playlistName: String? = null,
    var isDefaultLogin: Boolean = false,
    var isLogin: Boolean = false,
    var token: String? = null,
    var streamId: String? = null,
    var tmdbApiKey: String? = null,
    var tmdbId: String? = null,
    var tmdbTitle: String? = null,
    var tmdbSearchWord: String? = null,
    var omdbApiKey: String? = null,
    var omdbMovieTitle: String? = null,
    var omdbSeriesTitle: String? = null,
    var omdbSeasonTitle: String? = null,
    var omdbEpisodeTitle: String? = null,
    var loginCode: String? = null,
    var macAddress: String? = null,
    var macKey: String? = null,
    var ipAddress: String? = null,
    var deviceType: String? = null,
    var reSellerCode: String? = null,
    var appName: String? = null,
    var macType: String? = null,
    val applicationId: String? = null,
    val appCode: String? = null,
    val isDebug: Boolean = false,
    var dnsName: String? = null,
    var userId: String? = null,
    var playlistId: String? = null,
    var userPin: String? = null,
    var playlistType: PSPlaylistType? = null,
    var uid: Long = 0,
    var updatePlaylist: Boolean = false,
    var connectionType: PSConnectionType = PSConnectionType.DEFAULT,
    var isUpdateConnection: Boolean = false,
    var dnsAuthType: PSDnsAuthType = PSDnsAuthType.DNS_LOGIN,
    var isRemoteLogin: Boolean = false,
    var page: Int? = 1,
    var perPage: Int? = 100
)
