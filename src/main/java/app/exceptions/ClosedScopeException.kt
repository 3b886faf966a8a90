/*
 * Exception that carries a message and has no cause attached.
 */
package app.exceptions

class ClosedScopeException(msg: String) : Exception(msg)
