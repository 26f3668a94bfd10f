/*
 * Describes a form-encoded request to the /dingdan/team/sharelinkInfo path and the response it
 * expects. The request class declares no fields, so it carries no parameters of its own. The
 * nested Bean holds the returned share data: a link, a goods image, a title and a goods title.
 */
package cn.lantarex.gcmc.app.order.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class OrderShareApi implements IRequestApi, IRequestType {

    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }

    @Override
    public String getApi() {
        return "/dingdan/team/sharelinkInfo";
    }

    /**
     * Only plain private fields with getters and setters, so parsed responses may leave any of
     * them null.
     */
    public static final class Bean {

        /**
         * title : 第一次个人分享的y拼团
         * goodsTitle : test
         */

        private String link;
        private String goodsImage;
        private String title;
        private String goodsTitle;

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public void setGoodsImage(String goodsImage) {
            this.goodsImage = goodsImage;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getGoodsTitle() {
            return goodsTitle;
        }

        public void setGoodsTitle(String goodsTitle) {
            this.goodsTitle = goodsTitle;
        }
    }
}
