package app.database.dao

import com.dorvobex.purplesdk.sdkmodels.entity_models.PurpleAIModel

/** The Purple AI answers (PurpleAIModel), as ConnectionDaoImpl implements them. */
interface PurpleAIDao {
    suspend fun insertDataAsync(model: PurpleAIModel)
}
