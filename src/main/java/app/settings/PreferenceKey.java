/*
 * Enumerates the keys for stored preferences. The constants carry no string or index field, so any
 * key text must be derived from the constant itself, for example through name(). getEntries
 * returns every key as an immutable list in declaration order.
 */
package app.settings;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Naming mixes camel case, such as UserName and LoginUserEmail, with KEY_ prefixed upper case. If
 * name() serves as the stored key, renaming a constant leaves values saved under the old name
 * unreachable.
 */
public enum PreferenceKey {
    CurrentDate,
    UserName,
    Password,
    LoginUserId,
    LoginUserPin,
    /**
     * The Temp variants are separate constants from LoginUserId and LoginUserPin, so values stored
     * under them never share a key with the non-Temp ones.
     */
    LoginUserIdTemp,
    LoginUserPinTemp,
    KEY_SETTINGS_TIME_ZONE,
    KEY_SETTINGS_LAST_UPDATE_TIME,
    KEY_LASTUPDATEEPGTIMES,
    KEY_SETTINGS_TIME_FORMAT,
    KEY_DEVICE_TYPE,
    KEY_BASE_URL,
    KEY_SETTINGS_STREAM_FORMAT_FOR_LIVE_TV,
    KEY_SETTINGS_PLAYER_FOR_LIVE_TV,
    KEY_USER_SELECTED_PLAYER_LIVETV,
    KEY_SETTINGS_PLAYER_FOR_MOVIE,
    KEY_USER_SELECTED_PLAYER_MOVIES,
    KEY_SETTINGS_PLAYER_FOR_SERIES,
    KEY_USER_SELECTED_PLAYER_SERIES,
    KEY_SETTINGS_PLAYER_FOR_EPG,
    KEY_SETTINGS_PLAYER_FOR_CLOUDSHIFT,
    KEY_SETTINGS_PLAYER_FOR_CATCHUP,
    KEY_USER_SELECTED_PLAYER_CATCHUP,
    KEY_SETTINGS_PLAYER_FOR_247,
    KEY_SETTING_USER_SELECTED_STREAM_FORMAT,
    KEY_REMOTE_CONFIG_STREAM_FORMAT,
    KEY_SETTINGS_IS_ENABLE_PRESS_OK_TO_PLAY,
    KEY_SETTINGS_IS_XSTREAM_CATCHUP_SERVER,
    KEY_IS_NEW_THEME,
    KEY_USER_REMEMBERED_CHOICE,
    KEY_VAST_VOD_PLAY_DURATION,
    KEY_DASH_LIVE_TV_CARD_HEIGHT,
    KEY_DASH_MOVIE_CARD_HEIGHT,
    KEY_REFRESH_CHANNELS_DAILY,
    KEY_REFRESH_MOVIES_DAILY,
    KEY_REFRESH_SHOWS_DAILY,
    KEY_REFRESH_TV_GUIDE_DAILY,
    KEY_ACTIVATION_CODE,
    KEY_IS_LAUNCH_PLAYLIST,
    KEY_PARENTAL_CONTROL_PWD,
    KEY_EXTERNAL_STORAGE_URL,
    KEY_RECORDING_STORAGE_URL,
    KEY_LOGIN_WITH_MAC_DEVICE_KEY,
    KEY_LOGIN_WITH_MAC_AND_KEY,
    KEY_REMOVE_ADS_PURCHASED,
    KEY_USER_CONSENT,
    KEY_USER_FIRST_TIME,
    KEY_USER_FEEDBACK_GIVE,
    KEY_CURRENT_LANGUAGE_CODE,
    KEY_USER_SELECT_DEFAULT_LANGUAGE,
    KEY_IS_SDK,
    KEY_VPN_MODEL,
    KEY_VPN_MANUAL_USERNAME,
    KEY_VPN_MANUAL_PASSWORD,
    KEY_VPN_AUTO_CONNECT,
    KEY_VPN_MODE,
    KEY_FILE_URI,
    KEY_VIEW_DNS,
    KEY_ANNOUNCEMENT_TIME,
    KEY_EXO_MAX_BUFFER_DURATION,
    KEY_APP_PLAYER_DECODER,
    KEY_SETTINGS_CANBOOTONSTARTUP,
    KEY_USER_SELECTED_LAYOUT,
    /**
     * These two sit among the KEY_ constants but keep the camel-case style of the earlier login
     * keys.
     */
    LoginUserEmail,
    LoginUserPassword,
    KEY_DEVICE_ACTIVATED,
    KEY_CITY_ID,
    KEY_CITY_CHANGED,
    KEY_LAST_PLAYED_STREAM_ID,
    KEY_IS_FIRST_TIME_LIVE_TV,
    KEY_LAST_PLAYED_CATEGORY,
    KEY_DNS_VERIFIED,
    /**
     * Adding new keys after this one keeps every existing ordinal unchanged, which matters
     * wherever ordinal() is relied on.
     */
    KEY_PARENTAL_CONTROL_ON;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<PreferenceKey> getEntries() {
        return $ENTRIES;
    }
}
