/*
 * Message-only Exception subclass, with its use flagged deprecated to callers.
 */
package app.exceptions

@Deprecated(message = "Will be renamed in NoDefinitionFoundException")
class NoDefinitionFoundException(msg: String) : Exception(msg)
