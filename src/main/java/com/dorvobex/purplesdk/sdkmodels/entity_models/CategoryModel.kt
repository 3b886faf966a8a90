package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdknums.PSStreamType

/**
 * One category of a connection's live, movie or series list, kept in source order by
 * categoryIndex. No foreign key: deleting the connection leaves its rows in place.
 */
@Entity(tableName = "CategoryModel")
data class CategoryModel(
    @PrimaryKey(autoGenerate = true) var uid: Long = 0,
    @ColumnInfo("connectionId") var connectionId: Long = 0,
    @ColumnInfo("categoryIndex") var categoryIndex: Int = 0,
    @ColumnInfo("categoryId") var categoryId: String? = null,
    @ColumnInfo("countryIndex") var countryIndex: Int = 0,
    @ColumnInfo("categoryName") var categoryName: String? = null,
    @ColumnInfo("streamType") var streamType: PSStreamType = PSStreamType.DEFAULT,
    @ColumnInfo("countryName") var countryName: String? = null,
    @ColumnInfo("countryCode") var countryCode: String? = null,
    @ColumnInfo("categoryImage") var categoryImage: String? = null,
    @ColumnInfo("countryNameByCatId") var countryNameByCatId: String? = null,
    @ColumnInfo("countryCodeByCatId") var countryCodeByCatId: String? = null,
    @ColumnInfo("isCatchupCategory") var isCatchupCategory: Boolean = false,
    @ColumnInfo("parentalControl") var parentalControl: Boolean = false,
    @ColumnInfo("hidden") var hidden: Boolean = false,
) : BaseModel()
