/*
 * Exception that keeps a message and records the parent exception as its cause.
 */
package app.exceptions

class WrappedException(msg: String, parent: Exception) : Exception(msg, parent)
