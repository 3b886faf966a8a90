/*
 * Compile-time build constants: a non-debug release build, with a library package name and version
 * string that other code can read.
 */
package app.config;

public final class AppConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE = "com.mixpanel.android";
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "7.0.0";
}
