/*
 * Exception subclass whose only state is the message passed in.
 */
package app.exceptions

class InvalidParameterException(str: String) : Exception(str)
