/*
 * Static accessor for the default SharedPreferences of a given Context.
 */
package com.privelor.speechtotext.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefUtil {

    /**
     * Nothing is cached here; every call asks PreferenceManager again.
     */
    public static SharedPreferences getSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
