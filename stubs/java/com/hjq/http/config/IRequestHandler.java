// Stand-in for EasyHttp (not the real library): turns a response into the listener's result type,
// and a failure into the exception handed to onFail.
package com.hjq.http.config;

import androidx.lifecycle.LifecycleOwner;

import java.lang.reflect.Type;

public interface IRequestHandler {

    Object requestSucceed(LifecycleOwner lifecycle, IRequestApi api, okhttp3.Response response, Type type) throws Exception;

    Exception requestFail(LifecycleOwner lifecycle, IRequestApi api, Exception e);
}
