/*
 * Declares a class built from a PSDatabase, with no members of its own.
 */
package app.playlist

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase

class DatabaseHolder(psDatabase: PSDatabase)
