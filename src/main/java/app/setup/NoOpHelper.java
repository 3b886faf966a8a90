/*
 * Static method that takes no arguments and does nothing.
 */
package app.setup;

public final class NoOpHelper {
    public static void doNothing() {
    }
}
