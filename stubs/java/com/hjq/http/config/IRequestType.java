// Stand-in for EasyHttp (not the real library): lets a request object choose form or JSON body.
package com.hjq.http.config;

import com.hjq.http.model.BodyType;

public interface IRequestType {

    BodyType getBodyType();
}
