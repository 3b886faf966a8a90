/*
 * Suspend calls to store a subtitle and to list a content's subtitles for a connection and
 * profile, plus two plain calls: a lookup by six keys and an existence check by eight.
 */
package app.database.dao

import com.dorvobex.purplesdk.sdkmodels.entity_models.SubtitleModel

/**
 * Downloaded subtitles (SubtitleModel), as SubtitleDaoImpl implements it.
 */
interface SubtitleDao {
    suspend fun insert(subtitleModel: SubtitleModel): Any?
    fun getSubtitle(connectionId: Long, contentId: String?, imdbId: String?, subtitleId: String?, languageName: String?, subFileName: String?): List<SubtitleModel>?
    suspend fun getSubtitleByContentId(connectionId: Long, profileID: String?, localProfileID: Long, contentId: String?): List<SubtitleModel>
    fun exists(connectionId: Long, profileID: String?, localProfileID: Long, contentId: String?, imdbId: String?, subtitleId: String?, languageName: String?, subFileName: String?): Boolean
}
