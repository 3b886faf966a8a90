/*
 * Enumerates settings sections, each with a lowercase string key and an integer position. The set
 * repeats SettingItem's eighteen names and indexes and adds VPN at index 18.
 */
package app.settings;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SettingsSection {
    /**
     * The indexes run 0 to 18 in declaration order, so getIndex matches ordinal() for every
     * constant. VPN, declared last, has 18.
     */
    ACCOUNT_INFO("account_info", 0), STREAM_FORMAT("stream_format", 1), PARENTAL_CONTROL("parental_control", 2), PLAYER_SELECTION("player_selection", 3), EXTERNAL_PLAYER("external_player", 4), TIME_FORMAT("time_format", 5), CLEAR_CACHE("clear_cache", 6), CHANGE_LANGUAGE("change_language", 7), PRIVACY_POLICY("privacy_policy", 8), CHECK_UPDATE("check_update", 9), SPEED_TEST("speed_test", 10), GENERAL_SETTING("general_setting", 11), REFRESH_DATA("refresh_data", 12), SYSTEM_SETTING("system_setting", 13), DEVICE_TYPE("device_type", 14), REMOVE_ADS("remove_ads", 15), USER_CONSENT("user_consent", 16), USER_FEEDBACK("user_feedback", 17), VPN("vpn", 18);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String nm;

    /**
     * Kept as its own field, so moving a constant changes ordinal() but not getIndex. Any code
     * comparing the two relies on the declaration order shown here.
     */
    private final int index;

    SettingsSection(String nm, int index) {
        this.nm = nm;
        this.index = index;
    }

    @NotNull
    public static EnumEntries<SettingsSection> getEntries() {
        return $ENTRIES;
    }

    public final int getIndex() {
        return this.index;
    }

    @NotNull
    public final String getNm() {
        return this.nm;
    }
}
