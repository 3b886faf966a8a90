package leanback;

import androidx.leanback.R;

/**
 * Leanback's onboarding resources (the animators and theme attribute of its OnboardingSupportFragment)
 * under the names the app's onboarding copy uses, each one the aapt-generated leanback R value.
 */
public final class LeanbackResources {
    private LeanbackResources() {
    }

    public static final class Animators {
        private Animators() {
        }

        public static final int buttonFadeIn = R.animator.lb_onboarding_start_button_fade_in;
        public static final int buttonFadeOut = R.animator.lb_onboarding_start_button_fade_out;
        public static final int descriptionEnter = R.animator.lb_onboarding_description_enter;
        public static final int indicatorFadeIn = R.animator.lb_onboarding_page_indicator_fade_in;
        public static final int indicatorFadeOut = R.animator.lb_onboarding_page_indicator_fade_out;
        public static final int logoEnter = R.animator.lb_onboarding_logo_enter;
        public static final int logoExit = R.animator.lb_onboarding_logo_exit;
        public static final int navigatorEnter = R.animator.lb_onboarding_page_indicator_enter;
        public static final int titleEnter = R.animator.lb_onboarding_title_enter;
    }

    public static final class Attrs {
        private Attrs() {
        }

        public static final int onboardingTheme = R.attr.onboardingTheme;
    }
}
