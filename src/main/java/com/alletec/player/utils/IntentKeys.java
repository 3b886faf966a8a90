/*
 * Collects string constants shared between screens, mostly keys for Intent extras and Bundle
 * entries, so that the sender and the receiver use identical text. Some are values rather than
 * keys: XMLTV path fragments, a login type name and menu labels compared as text. Changing any
 * value breaks matching with the code that reads it.
 */
package com.alletec.player.utils;

import org.jetbrains.annotations.NotNull;

public final class IntentKeys {

    @NotNull
    public static final String IS_FROM_SEARCH = "isFromSearch";
    @NotNull
    public static final String IS_FROM_DASHBOARD = "isFromDashboard";

    @NotNull
    public static final String IS_FROM_EPG = "isFromEpg";
    @NotNull
    public static final String IS_FROM_PLAYLIST = "isFromPlaylist";
    @NotNull
    public static final String IS_FROM_SETTING = "isFromSetting";
    @NotNull
    public static final String IS_VALIDATE_CODE = "isValidateCode";
    @NotNull
    public static final String IS_SWITCH_PLAYER = "isSwitchPlayer";
    @NotNull
    public static final String SWITCHED_PLAYER_FLAG = "switchedPlayer";
    @NotNull
    public static final String LOGIN_TYPE = "loginType";
    @NotNull
    public static final String START_OVER = "startover";
    @NotNull
    public static final String RESUME = "resume";
    /**
     * The value contains spaces, so it has to be matched exactly, spaces included.
     */
    @NotNull
    public static final String ASK_AT_VIDEO_STARTUP = "ask at video startup";
    @NotNull
    public static final String UPDATE_TIME_FORMAT_SETTING = "update_time_format_setting";
    @NotNull
    public static final String SHOW_PLAYLIST_SCREEN = "show_playlist_screen";
    @NotNull
    public static final String PLAYLIST_MODEL = "playlist_model";
    @NotNull
    public static final String PLAYLIST_TYPE = "playlist_type";
    @NotNull
    public static final String IS_EDIT = "isEdit";
    @NotNull
    public static final String IS_EDIT_FROM_SETTING = "isEditFromSetting";
    @NotNull
    public static final String PROFILE_MODEL = "profile_model";
    @NotNull
    public static final String ARG_CONNECTION_INFO = "arg_connection_info";
    @NotNull
    public static final String LOGIN_CODE = "logincode";
    @NotNull
    public static final String PORTAL = "portal";
    /**
     * Both begin with a slash so they can be joined onto a base address; the query variant ends in
     * '?' so parameters follow directly, as in base + "/xmltv.php?" + "username=a".
     */
    @NotNull
    public static final String XMLTV_PATH = "/xmltv.php";
    @NotNull
    public static final String XMLTV_PATH_WITH_QUERY = "/xmltv.php?";
    @NotNull
    public static final String XTREAM = "Xtream";


    @NotNull
    public static final String STREAM_TYPE = "STREAM_TYPE";
    @NotNull
    public static final String PLAYER_MODEL = "PLAYER_MODEL";
    @NotNull
    public static final String VOD_MODEL = "VOD_MODEL";
    @NotNull
    public static final String SERIES_MODEL = "SERIES_MODEL";
    @NotNull
    public static final String FETCH_DATA_MODEL = "FETCH_DATA_MODEL";
    @NotNull
    public static final String SERIES_ID = "SERIES_ID";
    @NotNull
    public static final String MOVIE_ID = "MOVIE_ID";
    /**
     * The stored text is STREAM_ID_X, not STREAM_ID, so any code that reads this extra with a
     * literal string must use that exact value.
     */
    @NotNull
    public static final String STREAM_ID = "STREAM_ID_X";
    @NotNull
    public static final String CONTAINER_EXTENSION_ID = "CONTAINER_EXTENSION_ID";
    @NotNull
    public static final String USER_AGENT = "USER_AGENT";
    /**
     * These two differ in spelling (favorite versus Favourite) and in capitalisation; each must be
     * matched exactly as written.
     */
    @NotNull
    public static final String ADD_TO_FAVORITE = "Add to favorite";
    @NotNull
    public static final String REMOVE_FROM_FAVOURITE = "Remove from Favourite";

    @NotNull
    public static final String PLAY_FROM_CATCHUP = "Play From CatchUp";
    @NotNull
    public static final String SERIES_SEASONS = "seriesseasons";
    @NotNull
    public static final String CATCHUP = "catchup";
    @NotNull
    public static final String WHAT_FROM = "whatfrom";
    @NotNull
    public static final String STREAM_IDS = "Stream_ids";
    @NotNull
    public static final String IS_SWITCH_TO_VLC = "isSwitchToVlc";
    @NotNull
    public static final String CATCH_UP_POSITION = "catchUpPosition";
    /**
     * The value ends in 1 and differs from ARG_CONNECTION_INFO's arg_connection_info, so the two
     * keys never collide.
     */
    @NotNull
    public static final String CONNECTION_INFO_MODEL = "connectionInfoModel1";
    @NotNull
    public static final String BUNDLE_DATA = "bundledata";
    @NotNull
    public static final String POSITION = "position";
    /**
     * SWITCH_PLAYER, SWITCHED_PLAYER, IS_SWITCH_PLAYER and SWITCHED_PLAYER_FLAG all have different
     * values and so name separate entries.
     */
    @NotNull
    public static final String SWITCH_PLAYER = "Switch_Player";

    @NotNull
    public static final String SWITCHED_PLAYER = "Switched_Player";
    @NotNull
    public static final String IS_FROM = "isFrom";
    @NotNull
    public static final String IS_FROM_MOVIE = "isFromMovie";
}
