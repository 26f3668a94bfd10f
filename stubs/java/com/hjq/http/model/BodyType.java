// Stand-in for EasyHttp (not the real library): how a POST sends the request object's fields.
package com.hjq.http.model;

public enum BodyType {
    FORM,
    JSON
}
