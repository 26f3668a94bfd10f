/*
 * Renames a user through a form-encoded request. It sends id and name, and both are set through
 * setters that return this for chaining.
 */
package cn.lantarex.gcmc.app.mine.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class ChangeNameApi implements IRequestApi, IRequestType {

    public String id;
    public String name;

    public ChangeNameApi setId(String id) {
        this.id = id;
        return this;
    }
    public ChangeNameApi setName(String name) {
        this.name = name;
        return this;
    }

    @Override
    public BodyType getBodyType() {
        // Sends the fields as a form body, not as JSON.
        return BodyType.FORM;
    }

    @Override
    public String getApi() {
        return "/user/changeName";
    }

    public final static class Bean {
    }
}
