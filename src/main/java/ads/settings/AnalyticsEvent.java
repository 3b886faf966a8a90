/*
 * Enumerates analytics event and parameter names. Each constant carries the lowercase string
 * returned by getNm, and callers use that string rather than the constant name.
 */
package ads.settings;

import org.jetbrains.annotations.NotNull;

public enum AnalyticsEvent {
    LOGIN_MODE("login_mode"),
    APP_FLAVOUR("flavour"),
    NAME("name"),

    TYPE("type"),
    PLAYER("player"),

    REMOVE_ADS_RESTORE("remove_ads_restore"),
    REMOVE_ADS_PURCHASE("remove_ads_purchase"),
    REMOVE_ADS_PURCHASE_ERROR("remove_ads_purchase_error"),

    REMOVE_ADS_PURCHASE_PACK("remove_ads_purchase_pack"),
    REMOVE_ADS_PURCHASE_SELECTED_PACK("remove_ads_purchase_selected_pack"),

    ADS_TYPE("ads_type"),
    ADS_STATUS("ads_status"),
    ADS_LOCATION("ads_location"),

    ACCOUNT_INFO("account_info"),
    REMINDER("reminder"),
    EPG_GUIDE("epg_guide"),

    REFRESH_DATA("refresh_data"),
    REMOVE_ADS("remove_ads"),
    SWITCH_PROFILE("switch_profile");

    /**
     * The string can differ from the constant name. For example, APP_FLAVOUR gives "flavour" and
     * ADS_TYPE gives "ads_type", so callers must read getNm rather than name().
     */
    @NotNull
    private final String nm;

    AnalyticsEvent(String nm) {
        this.nm = nm;
    }

    @NotNull
    public final String getNm() {
        return this.nm;
    }
}
