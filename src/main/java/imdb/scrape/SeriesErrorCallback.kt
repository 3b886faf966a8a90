/*
 * Turns a failed series create into onError with the IMDb id and a null second value.
 */
package imdb.scrape

internal class SeriesErrorCallback(
    private val onError: (String?, Int?) -> Unit,
    private val imdbId: String?,
) : (String?) -> Unit {
    override fun invoke(p1: String?) {
        onError.invoke(imdbId, null)
    }
}
