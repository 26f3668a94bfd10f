// Stand-in for the iFlytek speech SDK (not the real library): a recognition failure with its code.
package com.iflytek.cloud;

public class SpeechError extends Exception {

    private final int mErrorCode;

    public SpeechError(int errorCode, String description) {
        super(description);
        mErrorCode = errorCode;
    }
}
