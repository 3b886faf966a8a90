/*
 * Extension functions that read one field from whichever of Vod, Series or LiveChannel the model
 * is. Any other type gets an empty string or false, except that getCategoryName2 returns a
 * CustomModel's title. The two JvmName functions wrap these look-ups for callers that pass the
 * model as an argument.
 */
package adapters

import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdkmodels.models.Series
import com.dorvobex.purplesdk.sdkmodels.models.Vod
import com.alletec.player.models.CustomModel

fun BaseModel.getCategoryName2(): String? {
    return if (this is Vod) {
        categoryName
    } else if (this is Series) {
        categoryName
    } else if (this is LiveChannel) {
        categoryName
    } else if (this is CustomModel) {
        title
    } else {
        ""
    }
}

/**
 * Returns the model's favourite flag for the three content types. Any other type is reported as
 * false.
 */
fun BaseModel.getFavourite2(): Boolean? {
    return if (this is Vod) {
        favourite
    } else if (this is Series) {
        favourite
    } else if (this is LiveChannel) {
        favourite
    } else {
        false
    }
}

fun BaseModel.getLock2(): Boolean? {
    return if (this is Vod) {
        lock
    } else if (this is Series) {
        lock
    } else if (this is LiveChannel) {
        lock
    } else {
        false
    }
}
fun BaseModel.getDisplayName(): String? {
    return if (this is Vod) {
        name
    } else if (this is Series) {
        name
    } else if (this is LiveChannel) {
        name
    } else {
        ""
    }
}
/**
 * A Series yields its seriesId, while a Vod or a LiveChannel yields its streamId, and any other
 * type yields "". The favourite request in the channel adapter sends this key.
 */
fun BaseModel.getStreamKey(): String? {
    return if (this is Vod) {
        streamId
    } else if (this is Series) {
        seriesId
    } else if (this is LiveChannel) {
        streamId
    } else {
        ""
    }
}

// The same look-ups called with the model as argument, as the category and channel adapters do.
@JvmName("categoryNameOf")
fun getCategoryName2(model: BaseModel): String? = model.getCategoryName2()

@JvmName("displayNameOf")
fun getDisplayName(model: BaseModel): String? = model.getDisplayName()
