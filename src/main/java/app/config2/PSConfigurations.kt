package app.config2

import com.dorvobex.purplesdk.sdknums.PSConnectionType
import com.dorvobex.purplesdk.sdknums.PSDnsAuthType
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.dorvobex.purplesdk.sdkrequest.PSRequestType

/**
 * Every property has a default, so an instance can be built empty and filled in field by field.
 * hApplicationId, hAppCode and hIsDebug are vals, fixed at construction; change them only through
 * copy(). Because the other fields are vars, equals and hashCode follow their current values, so
 * an instance kept in a hash set or map key can go missing after mutation.
 */
data class PSConfigurations(
    var hPsRequestType: PSRequestType? = null,
    var hPsLoginType: PSLoginType? = null,
    var hPsStreamType: PSStreamType? = null,
    var hBaseUrl: String? = null,
    var hEpgUrl: String? = null,
    var hUsername: String? = null,
    var hPassword: String? = null,
    var hPlaylistName: String? = null,
    var hIsDefaultLogin: Boolean = false,
    var hIsLogin: Boolean = false,
    var hToken: String? = null,
    var hStreamId: String? = null,
    var hTmdbApiKey: String? = null,
    var hTmdbId: String? = null,
    var hTmdbTitle: String? = null,
    var hTmdbSearchWord: String? = null,
    var hOmdbApiKey: String? = null,
    var hOmdbMovieTitle: String? = null,
    var hOmdbSeriesTitle: String? = null,
    var hOmdbSeasonTitle: String? = null,
    var hOmdbEpisodeTitle: String? = null,
    var hLoginCode: String? = null,
    var hMacAddress: String? = null,
    var hMacKey: String? = null,
    var hIpAddress: String? = null,
    var hDeviceType: String? = null,
    var hReSellerCode: String? = null,
    var hAppName: String? = null,
    var hMacType: String? = null,
    val hApplicationId: String? = null,
    val hAppCode: String? = null,
    val hIsDebug: Boolean = false,
    var hDnsName: String? = null,
    var hUserId: String? = null,
    var hPlaylistId: String? = null,
    var hUserPin: String? = null,
    var hPlaylistType: PSPlaylistType? = null,
    var hUid: Long = 0,
    var updatePlaylist: Boolean = false,
    var hConnectionType: PSConnectionType = PSConnectionType.DEFAULT,
    var hIsUpdateConnection: Boolean = false,
    var hDnsAuthType: PSDnsAuthType = PSDnsAuthType.DNS_LOGIN
)
