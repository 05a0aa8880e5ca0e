/*
 * Stores the first-run flag in the private preferences file "PrefName". getFirstTime returns true
 * until setFirstTime writes a value. BoardRequester reads the flag to choose between subscribing
 * to every topic and only unsubscribing.
 */
package com.fennolix.dgsmd.common;

import android.content.Context;
import android.content.SharedPreferences;

public class FennolixPreference {

    private static final String KEY_FIRST_TIME = "firstTime";
    private static final String KEY_AGREEMENT = "agreement";

    public static boolean getFirstTime(Context context) 
    {
        SharedPreferences prefs = context.getSharedPreferences("PrefName", Context.MODE_PRIVATE);
        // If the activity has never started before...
        return prefs.getBoolean(KEY_FIRST_TIME, true);
    }

    public static void setFirstTime(Context context, boolean firstTime) 
    {
    	SharedPreferences prefs = context.getSharedPreferences("PrefName", Context.MODE_PRIVATE);
        SharedPreferences.Editor e = prefs.edit();
        e.putBoolean(KEY_FIRST_TIME, firstTime);
        // commit writes synchronously, so the flag is saved before this method returns.
        e.commit();
    }
    

}
