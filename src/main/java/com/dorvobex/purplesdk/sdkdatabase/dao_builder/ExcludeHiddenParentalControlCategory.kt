package com.dorvobex.purplesdk.sdkdatabase.dao_builder

/**
 * The hidden-category filter getLiveTvByStreamId(streamId) applies when its caller names none:
 * false, as the by-stream-id lookups of the other builders default it (VodDaoBuilder
 * getMovieByStreamId), so a channel hidden through parental control is still found, marked hidden.
 */
internal fun LiveTvDaoBuilder.excludeHiddenParentalControlCategory(): Boolean = false
