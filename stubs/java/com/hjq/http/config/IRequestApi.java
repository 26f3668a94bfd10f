// Stand-in for EasyHttp (not the real library): a request object; its path, and its fields as the
// request parameters.
package com.hjq.http.config;

public interface IRequestApi {

    String getApi();
}
