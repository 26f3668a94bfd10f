// Stand-in for the iFlytek speech SDK (not the real library): told the recognizer's init result
// (0 = ready).
package com.iflytek.cloud;

public interface InitListener {

    void onInit(int code);
}
