/*
 * Plain Exception subclass that passes its message straight to the superclass.
 */
package app.exceptions

class CircularDependencyException(msg: String) : Exception(msg)
