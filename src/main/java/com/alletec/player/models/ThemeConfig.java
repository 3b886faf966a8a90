package com.alletec.player.models;

/**
 * The three theme colours of the config (ConfigModel theme_color_1..3, "#RRGGBB" or empty when
 * unset), as BaseFragment reads them through AppPreferences.getThemeConfig.
 */
public final class ThemeConfig {
    private final String theme_color_1;
    private final String theme_color_2;
    private final String theme_color_3;

    public ThemeConfig(String theme_color_1, String theme_color_2, String theme_color_3) {
        this.theme_color_1 = theme_color_1;
        this.theme_color_2 = theme_color_2;
        this.theme_color_3 = theme_color_3;
    }

    public String getTheme_color_1() { return theme_color_1; }

    public String getTheme_color_2() { return theme_color_2; }

    public String getTheme_color_3() { return theme_color_3; }
}
