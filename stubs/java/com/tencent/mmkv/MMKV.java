// Stand-in for MMKV (not the real library, whose native code cannot load here): a key-value store
// over SharedPreferences, one preferences file per MMKV id.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public final class MMKV {

    private static Context sContext;

    private final SharedPreferences mPrefs;

    private MMKV(String id) {
        if (sContext == null) {
            throw new IllegalStateException("MMKV.initialize has not been called");
        }
        mPrefs = sContext.getSharedPreferences("mmkv_" + id, Context.MODE_PRIVATE);
    }

    public static String initialize(Context context) {
        sContext = context.getApplicationContext();
        return sContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        return new MMKV("mmkv.default");
    }

    public static MMKV mmkvWithID(String mmapID) {
        return new MMKV(mmapID);
    }

    /**
     * Both encode overloads report true whatever happens, whereas MMKV returns whether its write
     * succeeded.
     */
    public boolean encode(String key, boolean value) {
        mPrefs.edit().putBoolean(key, value).apply();
        return true;
    }

    public boolean encode(String key, String value) {
        mPrefs.edit().putString(key, value).apply();
        return true;
    }

    public boolean decodeBool(String key) {
        return mPrefs.getBoolean(key, false);
    }

    public int decodeInt(String key) {
        return mPrefs.getInt(key, 0);
    }

    public String decodeString(String key) {
        return mPrefs.getString(key, null);
    }

    public void removeValueForKey(String key) {
        mPrefs.edit().remove(key).apply();
    }
}
