/*
 * Holds app-wide ad configuration in two mutable static slots: one holds a dynamic-ads config and
 * one holds a stream-ads config. Each slot is read and replaced through its own static getter and
 * setter.
 */
package ads.settings;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import model.DynamicAdsConfigModel;
import model.StreamAdsModel;

public final class AdConfigHolder {
    public static final long DEFAULT_TIMEOUT = 5L;
    @NotNull
    public static final String KEY_GOOGLE_ADMOB_APPLICATION_ID = "com.google.android.gms.ads.APPLICATION_ID";
    @Nullable
    public static DynamicAdsConfigModel.Config primaryAdConfig = null;
    @Nullable
    public static StreamAdsModel.Config secondaryAdConfig = null;

    public static final DynamicAdsConfigModel.Config getPrimaryAdConfig() {
        return primaryAdConfig;
    }

    public static final void setPrimaryAdConfig(DynamicAdsConfigModel.Config config) {
        primaryAdConfig = config;
    }

    public static final void setSecondaryAdConfig(StreamAdsModel.Config config) {
        secondaryAdConfig = config;
    }

    public static final StreamAdsModel.Config getSecondaryAdConfig() {
        return secondaryAdConfig;
    }
}
