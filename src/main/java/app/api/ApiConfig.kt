package app.api

/**
 * Renews a cloud login when the cloud refuses a call (LoginTokenRefresher): each logs in again
 * with the stored credentials and hands the login response (or error) to the given handler.
 */
interface ApiConfig {
    fun refreshMediaLogin(refreshedToken: MediaLoginToken)

    fun refreshUserLogin(refreshedToken: UserLoginToken)
}

/** Receives the media cloud's login response or error. */
typealias MediaLoginToken = (Any?) -> Unit

/** Receives the purple user cloud's login response or error. */
typealias UserLoginToken = (Any?) -> Unit
