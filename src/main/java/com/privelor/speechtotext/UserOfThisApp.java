package com.privelor.speechtotext;

import com.privelor.speechtotext.utility.PrefUtil;

/**
 * App-wide settings of the user.
 */
public class UserOfThisApp {
    public static final String THEME = "theme";

    /**
     * The theme name stored in the default preferences, or "default" when none is stored.
     */
    public static String getCurrentTheme(MainActivity activity) {
        return PrefUtil.getSharedPreferences(activity).getString(THEME, "default");
    }
}
