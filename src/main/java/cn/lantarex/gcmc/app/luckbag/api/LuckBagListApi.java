/*
 * Requests one page of luck-bag purchase records. The caller fills pageNum and pageSize through
 * the chaining setters, and getApi names the path. Each record in the reply is read into a Bean.
 */
package cn.lantarex.gcmc.app.luckbag.api;

import com.hjq.http.config.IRequestApi;

/**
 * 我的福袋列表（分页）
 */
public class LuckBagListApi implements IRequestApi {

    /**
     * Page number and size are kept as strings, so the caller formats them. Neither has a default,
     * so a field that is never set stays null.
     */
    public String pageNum;
    public String pageSize;

    public LuckBagListApi setPageNum(String pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public LuckBagListApi setPageSize(String pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public String getApi() {
        return "/app/bag/recordList";
    }

    /**
     * One purchase record; payTime and payPrice are kept as the server's strings, with no parsing
     * here.
     */
    public final static class Bean {

        private String id;
        private String payTime;
        private String bagName;
        private String payPrice;

        public String getId() {
            return id;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getBagName() {
            return bagName;
        }

        public String getPayPrice() {
            return payPrice;
        }
    }
}
