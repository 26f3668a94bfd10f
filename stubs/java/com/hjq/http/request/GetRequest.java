// Stand-in for EasyHttp (not the real library): a GET request; parameters go into the query string.
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.config.IRequestApi;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public final class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(LifecycleOwner lifecycle) {
        super(lifecycle);
    }

    @Override
    Request createRequest(String url, Map<String, Object> params, IRequestApi api) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            builder.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
        }
        return new Request.Builder().url(builder.build()).get().build();
    }
}
