/*
 * Binds a login type's constant name as the first parameter of the DAO's shared update statement
 * and runs it inside a transaction, committing only if the update finishes.
 */
package app.database.dao

import com.dorvobex.purplesdk.sdknums.PSLoginType
import java.util.concurrent.Callable

class UpdateLoginTypeTask(private val db: ConnectionInfoDaoImpl, private val loginType: PSLoginType) : Callable<Unit>{
    override fun call() {
        val acquire = db.__updateAdapterOfConnectionInfoModel.acquire()
        acquire.bindString(1, loginType.name)
        db.__db.beginTransaction()
        try {
            acquire.executeUpdateDelete()
            db.__db.setTransactionSuccessful()
        } finally {
            db.__db.endTransaction()
            // Releasing in finally returns the shared statement to the DAO even when the update
            // throws.
            db.__updateAdapterOfConnectionInfoModel.release(acquire)
        }
    }

}
