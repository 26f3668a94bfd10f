// Stand-in for EasyHttp (not the real library): builds an OkHttp request from an IRequestApi (path
// from getApi(), parameters from its fields), runs it on OkHttp's threads and delivers the
// listener's callbacks on the main thread, skipping them once the lifecycle owner is destroyed.
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.config.EasyConfig;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class BaseRequest<T extends BaseRequest<?>> {

    private final LifecycleOwner mLifecycle;
    private IRequestApi mApi;
    private boolean mApiIsPath;

    BaseRequest(LifecycleOwner lifecycle) {
        mLifecycle = lifecycle;
    }

    public T api(IRequestApi api) {
        mApi = api;
        mApiIsPath = false;
        return (T) this;
    }

    public T api(String api) {
        mApi = () -> api;
        mApiIsPath = true;
        return (T) this;
    }

    /** Builds the request for the full url and the request object's parameters. */
    abstract Request createRequest(String url, Map<String, Object> params, IRequestApi api);

    public void request(OnHttpListener<?> listener) {
        EasyConfig config = EasyConfig.getInstance();
        IRequestApi api = mApi;
        Map<String, Object> params = mApiIsPath ? new LinkedHashMap<>() : params(api);
        Request request = createRequest(url(config.getServer(), api.getApi()), params, api);
        Call call = config.getClient().newCall(request);
        Type type = resultType(listener);
        IRequestHandler handler = config.getHandler();
        OnHttpListener<Object> l = (OnHttpListener<Object>) listener;
        deliver(() -> l.onStart(call));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                Exception error = handler != null ? handler.requestFail(mLifecycle, api, e) : e;
                deliver(() -> {
                    l.onFail(error);
                    l.onEnd(call);
                });
            }

            @Override
            public void onResponse(Call c, Response response) {
                Object result = null;
                Exception error = null;
                try (Response r = response) {
                    // With no handler set, this stub returns the body text as the result and
                    // passes the failure to onFail unchanged; EasyHttp's into() does not accept a
                    // config without a handler.
                    result = handler != null ? handler.requestSucceed(mLifecycle, api, r, type) : r.body().string();
                } catch (Exception e) {
                    error = handler != null ? handler.requestFail(mLifecycle, api, e) : e;
                }
                Object value = result;
                Exception failure = error;
                deliver(() -> {
                    if (failure != null) {
                        l.onFail(failure);
                    } else {
                        l.onSucceed(value);
                    }
                    l.onEnd(call);
                });
            }
        });
    }

    private void deliver(Runnable callback) {
        Runnable guarded = () -> {
            // Once the owner is destroyed, this stub only skips the callbacks and the call runs
            // on, whereas EasyHttp cancels that lifecycle's requests when it is destroyed.
            if (mLifecycle == null || mLifecycle.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                callback.run();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            guarded.run();
        } else {
            new Handler(Looper.getMainLooper()).post(guarded);
        }
    }

    private static String url(String server, String path) {
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        if (server.endsWith("/") && path.startsWith("/")) {
            return server + path.substring(1);
        }
        return server.endsWith("/") || path.startsWith("/") ? server + path : server + "/" + path;
    }

    /** The request object's non-static, non-transient fields that hold a value, superclasses included. */
    private static Map<String, Object> params(IRequestApi api) {
        Map<String, Object> params = new LinkedHashMap<>();
        for (Class<?> c = api.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || params.containsKey(field.getName())) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    Object value = field.get(api);
                    if (value != null) {
                        params.put(field.getName(), value);
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return params;
    }

    /** The listener's result type: the type argument of HttpCallback or OnHttpListener it declares. */
    private static Type resultType(Object listener) {
        for (Class<?> c = listener.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Type superclass = c.getGenericSuperclass();
            if (superclass instanceof ParameterizedType && ((ParameterizedType) superclass).getRawType() == HttpCallback.class) {
                return argument((ParameterizedType) superclass);
            }
            for (Type type : c.getGenericInterfaces()) {
                if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == OnHttpListener.class) {
                    return argument((ParameterizedType) type);
                }
            }
        }
        return String.class;
    }

    private static Type argument(ParameterizedType type) {
        Type argument = type.getActualTypeArguments()[0];
        return argument instanceof Class || argument instanceof ParameterizedType ? argument : Object.class;
    }
}
