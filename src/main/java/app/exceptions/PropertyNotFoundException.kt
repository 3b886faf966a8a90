/*
 * Exception that holds only a message string, with no cause.
 */
package app.exceptions

class PropertyNotFoundException(msg: String) : Exception(msg)
