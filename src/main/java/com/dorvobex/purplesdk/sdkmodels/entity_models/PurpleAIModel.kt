package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One question put to Purple AI and the answer it gave, per connection and profile.
 */
@Entity(tableName = "PurpleAIModel")
data class PurpleAIModel(
    @PrimaryKey(autoGenerate = true) var uid: Long = 0,
    @ColumnInfo("connectionId") var connectionId: Long = 0,
    @ColumnInfo("profileId") var profileId: String? = null,
    @ColumnInfo("localProfileId") var localProfileId: Long = 0,
    @ColumnInfo("question") var question: String? = null,
    @ColumnInfo("answer") var answer: String? = null,
)
