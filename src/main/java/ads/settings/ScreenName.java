/*
 * Lists screen names, each mapped to a capitalised label from getNm. For example, VIDEO_STREAM
 * gives "Video_Stream".
 */
package ads.settings;

import org.jetbrains.annotations.NotNull;

public enum ScreenName {
    LOGIN("Login"),
    DASHBOARD("Dashboard"),
    SETTING("Setting"),
    VIDEO_STREAM("Video_Stream"),
    PURCHASE("Purchase"),
    PLAYLIST("Playlist");

    @NotNull
    private final String nm;

    ScreenName(String nm) {
        this.nm = nm;
    }

    @NotNull
    public final String getNm() {
        return this.nm;
    }
}
