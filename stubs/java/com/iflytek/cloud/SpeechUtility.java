// Stand-in for the iFlytek speech SDK (not the real library): keeps the application id it is given;
// no speech service can be reached here.
package com.iflytek.cloud;

import android.content.Context;

public final class SpeechUtility {

    private static SpeechUtility sUtility;

    private final String mParams;

    private SpeechUtility(String params) {
        mParams = params;
    }

    public static SpeechUtility createUtility(Context context, String params) {
        sUtility = new SpeechUtility(params);
        return sUtility;
    }
}
