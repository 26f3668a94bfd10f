/*
 * Describes a form-encoded request to the /Vip/appAddVip path whose parameters sit in public
 * string fields; each setter stores one value and returns the same object, so a caller can chain
 * the setters before handing the object to the HTTP library.
 */
package cn.lantarex.gcmc.app.vip.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * @实现功能： 添加VIP
 */
public class AddVipApi implements IRequestApi, IRequestType {

    public String idcardnumber;
    public String base64Img;
    public String base64Img2;
    public String username;
    public String recomname;
    public String recomphone;
    public String menuId;
    public String ordernum;
    public String type;




    /**
     * Setters do no checking, so a field that is never set stays null.
     */
    public AddVipApi setType(String type) {
        this.type = type;
        return this;
    }

    public AddVipApi setIdcardnumber(String idcardnumber) {
        this.idcardnumber = idcardnumber;
        return this;
    }

    public AddVipApi setBase64Img(String base64Img) {
        this.base64Img = base64Img;
        return this;
    }

    public AddVipApi setBase64Img2(String base64Img2) {
        this.base64Img2 = base64Img2;
        return this;
    }

    public AddVipApi setRecomname(String recomname) {
        this.recomname = recomname;
        return this;
    }

    public AddVipApi setRecomphone(String recomphone) {
        this.recomphone = recomphone;
        return this;
    }

    public AddVipApi setUsername(String username) {
        this.username = username;
        return this;
    }

    public AddVipApi setOrdernum(String ordernum) {
        this.ordernum = ordernum;
        return this;
    }

    public AddVipApi setMenuId(String menuId) {
        this.menuId = menuId;
        return this;
    }

    /**
     * FORM makes the library send the fields as a form body rather than as JSON.
     */
    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }

    @Override
    public String getApi() {
        return "/Vip/appAddVip";
    }

    /**
     * Bean has no fields, so nothing from a response body is kept.
     */
    public final static class Bean {
    }
}
