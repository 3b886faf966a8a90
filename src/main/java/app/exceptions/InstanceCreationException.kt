/*
 * Plain Exception carrying only a message, with no wrapped cause.
 */
package app.exceptions

class InstanceCreationException(msg: String) : Exception(msg)
