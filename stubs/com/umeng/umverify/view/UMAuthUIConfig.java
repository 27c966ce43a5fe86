// Stand-in for Umeng U-Verify (one-click phone login, not served; a sign-in service is not rebuilt):
// the look of the auth page, kept as named settings. The auth page is never shown here.
package com.umeng.umverify.view;

import android.os.Bundle;

/**
 * Each setter only records its value under its own key in a Bundle, and create hands a copy of
 * that Bundle to a config whose settings no method reads back, so none of these calls changes
 * anything here. This is unlike U-Verify, where the same builder calls set how the one-click login
 * page looks: its texts, colours, sizes and offsets.
 */
public final class UMAuthUIConfig {

    private final Bundle settings;

    private UMAuthUIConfig(Bundle settings) {
        this.settings = settings;
    }

    public static final class Builder {

        private final Bundle settings = new Bundle();

        public Builder setAppPrivacyColor(int first, int second) {
            settings.putIntArray("appPrivacyColor", new int[]{first, second});
            return this;
        }

        public Builder setAppPrivacyOne(String first, String second) {
            settings.putStringArray("appPrivacyOne", new String[]{first, second});
            return this;
        }

        public Builder setAppPrivacyTwo(String first, String second) {
            settings.putStringArray("appPrivacyTwo", new String[]{first, second});
            return this;
        }

        public Builder setAuthPageActIn(String first, String second) {
            settings.putStringArray("authPageActIn", new String[]{first, second});
            return this;
        }

        public Builder setAuthPageActOut(String first, String second) {
            settings.putStringArray("authPageActOut", new String[]{first, second});
            return this;
        }

        public Builder setCheckboxHidden(boolean value) {
            settings.putBoolean("checkboxHidden", value);
            return this;
        }

        public Builder setLightColor(boolean value) {
            settings.putBoolean("lightColor", value);
            return this;
        }

        public Builder setLogBtnBackgroundPath(String value) {
            settings.putString("logBtnBackgroundPath", value);
            return this;
        }

        public Builder setLogBtnHeight(int value) {
            settings.putInt("logBtnHeight", value);
            return this;
        }

        public Builder setLogBtnOffsetY(int value) {
            settings.putInt("logBtnOffsetY", value);
            return this;
        }

        public Builder setLogBtnText(String value) {
            settings.putString("logBtnText", value);
            return this;
        }

        public Builder setLogoHeight(int value) {
            settings.putInt("logoHeight", value);
            return this;
        }

        public Builder setLogoHidden(boolean value) {
            settings.putBoolean("logoHidden", value);
            return this;
        }

        public Builder setLogoImgPath(String value) {
            settings.putString("logoImgPath", value);
            return this;
        }

        public Builder setLogoWidth(int value) {
            settings.putInt("logoWidth", value);
            return this;
        }

        public Builder setNavHidden(boolean value) {
            settings.putBoolean("navHidden", value);
            return this;
        }

        public Builder setNumFieldOffsetY(int value) {
            settings.putInt("numFieldOffsetY", value);
            return this;
        }

        public Builder setNumberColor(int value) {
            settings.putInt("numberColor", value);
            return this;
        }

        public Builder setNumberFieldOffsetX(int value) {
            settings.putInt("numberFieldOffsetX", value);
            return this;
        }

        public Builder setNumberSize(int value) {
            settings.putInt("numberSize", value);
            return this;
        }

        public Builder setPageBackgroundPath(String value) {
            settings.putString("pageBackgroundPath", value);
            return this;
        }

        public Builder setPrivacyBefore(String value) {
            settings.putString("privacyBefore", value);
            return this;
        }

        public Builder setPrivacyOffsetY_B(int value) {
            settings.putInt("privacyOffsetY_B", value);
            return this;
        }

        public Builder setPrivacyState(boolean value) {
            settings.putBoolean("privacyState", value);
            return this;
        }

        public Builder setScreenOrientation(int value) {
            settings.putInt("screenOrientation", value);
            return this;
        }

        public Builder setSloganHidden(boolean value) {
            settings.putBoolean("sloganHidden", value);
            return this;
        }

        public Builder setSloganOffsetY(int value) {
            settings.putInt("sloganOffsetY", value);
            return this;
        }

        public Builder setSloganText(String value) {
            settings.putString("sloganText", value);
            return this;
        }

        public Builder setSloganTextColor(int value) {
            settings.putInt("sloganTextColor", value);
            return this;
        }

        public Builder setSloganTextSize(int value) {
            settings.putInt("sloganTextSize", value);
            return this;
        }

        public Builder setStatusBarColor(int value) {
            settings.putInt("statusBarColor", value);
            return this;
        }

        public Builder setStatusBarUIFlag(int value) {
            settings.putInt("statusBarUIFlag", value);
            return this;
        }

        public Builder setSwitchAccHidden(boolean value) {
            settings.putBoolean("switchAccHidden", value);
            return this;
        }

        public Builder setSwitchAccText(String value) {
            settings.putString("switchAccText", value);
            return this;
        }

        public Builder setSwitchAccTextColor(int value) {
            settings.putInt("switchAccTextColor", value);
            return this;
        }

        public Builder setSwitchAccTextSize(int value) {
            settings.putInt("switchAccTextSize", value);
            return this;
        }

        public Builder setSwitchOffsetY(int value) {
            settings.putInt("switchOffsetY", value);
            return this;
        }

        public Builder setVendorPrivacyPrefix(String value) {
            settings.putString("vendorPrivacyPrefix", value);
            return this;
        }

        public Builder setVendorPrivacySuffix(String value) {
            settings.putString("vendorPrivacySuffix", value);
            return this;
        }

        public Builder setWebNavReturnImgPath(String value) {
            settings.putString("webNavReturnImgPath", value);
            return this;
        }

        public Builder setWebNavTextColor(int value) {
            settings.putInt("webNavTextColor", value);
            return this;
        }

        public UMAuthUIConfig create() {
            return new UMAuthUIConfig(new Bundle(settings));
        }
    }
}
