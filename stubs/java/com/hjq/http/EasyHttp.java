// Stand-in for EasyHttp (not the real library): entry points that start GET/POST/PUT requests.
package com.hjq.http;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.request.GetRequest;
import com.hjq.http.request.PostRequest;
import com.hjq.http.request.PutRequest;

public final class EasyHttp {

    private EasyHttp() {
    }

    public static GetRequest get(LifecycleOwner lifecycle) {
        return new GetRequest(lifecycle);
    }

    public static PostRequest post(LifecycleOwner lifecycle) {
        return new PostRequest(lifecycle);
    }

    public static PutRequest put(LifecycleOwner lifecycle) {
        return new PutRequest(lifecycle);
    }
}
