// Stand-in for the iFlytek speech SDK (not the real library): there is no speech service here, so a
// listening session starts (onBeginOfSpeech) and then fails with onError "no speech service".
// Parameters are kept. Callbacks run on the main thread.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public final class SpeechRecognizer {

    /** Error code reported when no speech service can be reached. */
    private static final int ERROR_NO_SERVICE = 20001;

    private final Map<String, String> mParameters = new HashMap<>();

    private final Handler mMain = new Handler(Looper.getMainLooper());

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInit(0));
        }
        return new SpeechRecognizer();
    }

    public boolean setParameter(String key, String value) {
        if ("params".equals(key) && value == null) {
            mParameters.clear();
        } else {
            mParameters.put(key, value);
        }
        return true;
    }

    public int startListening(RecognizerListener listener) {
        mMain.post(listener::onBeginOfSpeech);
        mMain.post(() -> listener.onError(new SpeechError(ERROR_NO_SERVICE, "no speech service")));
        return 0;
    }

    /** Drops the callbacks of a listening session that have not run yet. */
    public void cancel() {
        mMain.removeCallbacksAndMessages(null);
    }

    public boolean destroy() {
        cancel();
        return true;
    }
}
