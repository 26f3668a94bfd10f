// Stand-in for the iFlytek speech SDK (not the real library): one recognition result text.
package com.iflytek.cloud;

public class RecognizerResult {

    private final String mResultString;

    public RecognizerResult(String resultString) {
        mResultString = resultString;
    }

    public String getResultString() {
        return mResultString;
    }
}
