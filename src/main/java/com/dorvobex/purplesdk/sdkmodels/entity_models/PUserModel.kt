/*
 * Stores one user's account record as a Room table row. It holds identity and contact details,
 * credit balances and the unlimited-credit flag, trial and credit expiry, status flags, and audit
 * times. userId is the primary key, so each userId can own only one row. All times are kept as
 * nullable strings, so nothing here parses or checks dates.
 */
package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.dorvobex.purplesdk.sdkmodels.BaseModel

/**
 * Every property has a default, so Kotlin also emits a no-argument constructor. Numeric fields
 * such as credits, userType and status start at zero, and flags start false. Optional text fields
 * stay null until set.
 */
@Entity(tableName = "PUserModel")
data class PUserModel(
    @ColumnInfo(name = "token")
    var token: String? = null,
    @PrimaryKey
    @ColumnInfo(name = "userId")
    var userId: String = "",
    @ColumnInfo(name = "customerId")
    var customerId: String? = null,
    @ColumnInfo(name = "userType")
    var userType: Int = 0,
    @ColumnInfo(name = "firstName")
    var firstName: String? = null,
    @ColumnInfo(name = "lastName")
    var lastName: String? = null,
    @ColumnInfo(name = "email")
    var email: String? = null,
    @ColumnInfo(name = "profilePicture")
    var profilePicture: String? = null,
    @ColumnInfo(name = "phoneNo")
    var phoneNo: String? = null,
    @ColumnInfo(name = "credits")
    var credits: Int = 0,
    @ColumnInfo(name = "unlimitedCredits")
    var unlimitedCredits: Int = 0,
    @ColumnInfo(name = "isUnlimitedCredit")
    var isUnlimitedCredit: Boolean = false,
    @ColumnInfo(name = "creditExpireDate")
    var creditExpireDate: String? = null,
    @ColumnInfo(name = "trialExpire")
    var trialExpire: String? = null,
    @ColumnInfo(name = "lastLogin")
    var lastLogin: String? = null,
    @ColumnInfo(name = "status")
    var status: Int = 0,
    @ColumnInfo(name = "isVerified")
    var isVerified: Boolean = false,
    @ColumnInfo(name = "isMultiDns")
    var isMultiDns: Boolean = false,
    @ColumnInfo(name = "addedBy")
    var addedBy: String? = null,
    @ColumnInfo(name = "createdAt")
    var createdAt: String? = null,
    @ColumnInfo(name = "updatedAt")
    var updatedAt: String? = null,
    @ColumnInfo(name = "deletedAt")
    var deletedAt: String? = null
) : BaseModel()
