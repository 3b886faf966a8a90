/*
 * Exception that forwards its one string argument as the message.
 */
package app.exceptions

class DuplicateDefinitionException(s: String) : Exception(s)
