package com.dorvobex.purplesdk.sdkcore.manager

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdknums.PurpleAISearchType
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudPlaylistRequest

/**
 * Each call runs the SDK initialization check and returns a new builder; no request is sent here.
 */
object AIContentManager {


    /**
     *  Creates a builder that asks Purple AI to search content for [aiQuery].
     * @return An instance of [PMediaMCloudPlaylistRequest.AskPurpleAISearchContentBuilder].
     */
    fun askPurpleAiSearchContent(
        aiQuery: String,
        purpleAISearchType: PurpleAISearchType
    ): PMediaMCloudPlaylistRequest.AskPurpleAISearchContentBuilder {
        // Runs before the builder is created, so a builder is only ever made after the
        // initialization check.
        PurpleSDK.ensureInitialization()
        return PMediaMCloudPlaylistRequest.AskPurpleAISearchContentBuilder(
            aiQuery,
            purpleAISearchType
        )
    }





    /**
     * Get ai content based on generated purpleAI query hit.
     */
    fun fetchAiSearchContent(
        aiQuery: String
    ): PMediaMCloudPlaylistRequest.FetchAISearchContentBuilder {
        // Same check as askPurpleAiSearchContent; only the query is passed, with no search type.
        PurpleSDK.ensureInitialization()
        return PMediaMCloudPlaylistRequest.FetchAISearchContentBuilder(
            aiQuery
        )
    }


}
