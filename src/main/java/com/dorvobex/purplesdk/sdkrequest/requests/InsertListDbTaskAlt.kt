/*
 * Saves an untyped list through saveUserDataInTransaction, and the category DAO must be a
 * CategoryDao.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.database.dao.CategoryDao

internal suspend fun insertListDbTaskAlt(request: PSDbRequest, list: List<*>) {
    val dao = request.psDatabase.categoryDao() as CategoryDao
    dao.saveUserDataInTransaction(list)
}
