/*
 * Passes the number from a successful series create on, together with the IMDb id.
 */
package imdb.scrape

internal class SeriesIdCallback(
    private val onSuccess: (String?, Int?) -> Unit,
    private val imdbId: String?,
) : (Int?) -> Unit {
    override fun invoke(p1: Int?) {
        onSuccess.invoke(imdbId, p1)
    }
}
