/*
 * Exception subclass built from a single message string and no cause.
 */
package app.exceptions

class DefinitionOverrideException(msg: String) : Exception(msg)
