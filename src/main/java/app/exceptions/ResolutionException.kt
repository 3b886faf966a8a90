/*
 * Plain Exception subclass that forwards its string as the message.
 */
package app.exceptions

class ResolutionException(s: String) : Exception(s)
