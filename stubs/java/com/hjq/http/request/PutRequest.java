// Stand-in for EasyHttp (not the real library): a PUT request; its body is built as for a POST.
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.config.IRequestApi;

import java.util.Map;

import okhttp3.Request;

public final class PutRequest extends BaseRequest<PutRequest> {

    public PutRequest(LifecycleOwner lifecycle) {
        super(lifecycle);
    }

    @Override
    Request createRequest(String url, Map<String, Object> params, IRequestApi api) {
        return new Request.Builder().url(url).put(PostRequest.body(null, params, api)).build();
    }
}
