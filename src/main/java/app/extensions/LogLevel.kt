/*
 * Defines four fixed log severities as singletons of a sealed class, so a when over them is
 * exhaustive; toString gives each one's display name.
 */
package app.extensions

sealed class LogLevel {
    data object DebugLevel : LogLevel() {
        override fun toString(): String = "Debug"
    }

    data object InfoLevel : LogLevel() {
        override fun toString(): String = "Info"
    }

    data object WarningLevel : LogLevel() {
        override fun toString(): String = "Warning"
    }

    data object ErrorLevel : LogLevel() {
        override fun toString(): String = "Error"
    }
}
