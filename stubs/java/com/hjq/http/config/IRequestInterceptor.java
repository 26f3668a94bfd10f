// Stand-in for EasyHttp (not the real library): an optional hook over each built request.
package com.hjq.http.config;

import androidx.lifecycle.LifecycleOwner;

import okhttp3.Request;

public interface IRequestInterceptor {

    default Request interceptRequest(LifecycleOwner lifecycle, IRequestApi api, Request request) {
        return request;
    }
}
