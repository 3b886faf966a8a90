package app.api

import app.config2.RemoteConfiguration
import com.dorvobex.purplesdk.sdkmodels.ConfigModel
import com.google.gson.Gson
import org.json.JSONObject

/**
 * Reads the remote configuration JSON into a [ConfigModel], field by field name; fields the model
 * does not hold are dropped.
 */
object ConfigParser {

    fun parseConfig(json: JSONObject, config: RemoteConfiguration): ConfigModel =
        Gson().fromJson(json.toString(), ConfigModel::class.java)

    /** The second stage's fields replace those of [base]; the others keep their first-stage value. */
    fun mergeConfig(json: JSONObject, base: ConfigModel, config: RemoteConfiguration): ConfigModel {
        val merged = JSONObject(Gson().toJson(base))
        json.keys().forEach { merged.put(it, json.get(it)) }
        return parseConfig(merged, config)
    }
}
