/*
 * Exception subclass that holds only a message, and its use is flagged deprecated.
 */
package app.exceptions

@Deprecated(message = "Will be renamed in ApplicationAlreadyStartedException")
class ApplicationAlreadyStartedException(msg: String) : Exception(msg)
