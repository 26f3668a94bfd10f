// Stand-in for EasyHttp (not the real library): the request interceptor type that the app's
// HeaderInterceptor implements; nothing sets one here.
package com.hjq.http.config;

public interface IRequestInterceptor {
}
