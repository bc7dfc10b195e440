/*
 * Reads and writes string values in the calling activity's private preferences. The context must
 * be an Activity, or the cast throws ClassCastException; a key that was never set reads as null.
 */
package net.lorralia.modsformcpe2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {
    public static String getPreference(Context context, String key) {
       return ((Activity)context).getPreferences(Context.MODE_PRIVATE).getString(key, null);
    }

    public static void setPreference(Context context, String key, String value){
        SharedPreferences.Editor preferenceEditor = ((Activity)context).getPreferences(Context.MODE_PRIVATE).edit();
        preferenceEditor.putString(key, value);
        // commit writes synchronously and returns only after the value is stored.
        preferenceEditor.commit();
    }
}
