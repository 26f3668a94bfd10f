// Stand-in for EasyHttp (not the real library): a POST request. A json(String) body is sent as is;
// otherwise the request object's fields go out as form fields, or as one JSON object when its
// IRequestType asks for BodyType.JSON.
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class PostRequest extends BaseRequest<PostRequest> {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private String mJson;

    public PostRequest(LifecycleOwner lifecycle) {
        super(lifecycle);
    }

    public PostRequest json(String json) {
        mJson = json;
        return this;
    }

    @Override
    Request createRequest(String url, Map<String, Object> params, IRequestApi api) {
        return new Request.Builder().url(url).post(body(mJson, params, api)).build();
    }

    /** The body of a POST or PUT. */
    static RequestBody body(String json, Map<String, Object> params, IRequestApi api) {
        if (json != null) {
            return RequestBody.create(JSON, json);
        }
        if (api instanceof IRequestType && ((IRequestType) api).getBodyType() == BodyType.JSON) {
            return RequestBody.create(JSON, new Gson().toJson(params));
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            Object value = param.getValue();
            boolean plain = value instanceof CharSequence || value instanceof Number || value instanceof Boolean;
            form.add(param.getKey(), plain ? value.toString() : new Gson().toJson(value));
        }
        return form.build();
    }
}
