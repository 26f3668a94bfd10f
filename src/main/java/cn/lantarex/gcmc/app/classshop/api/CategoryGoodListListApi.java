/*
 * Describes a paged request for the goods of one category and the shape of each goods record that
 * comes back. The outer class carries five string parameters set through chained setters. It
 * reports its endpoint through getApi and asks for a JSON body through getBodyType, as the
 * EasyHttp IRequestApi and IRequestType interfaces expect. Bean models one goods item with plain
 * fields and accessors, plus campaign data: its own nested CampaignInfoDTO and config and goods
 * types borrowed from the home-page and shop-details APIs. Nothing here checks values, so every
 * field keeps whatever the caller or the parser puts into it.
 */
package cn.lantarex.gcmc.app.classshop.api;

import cn.lantarex.gcmc.app.homepage.api.HomePageShopApi;
import cn.lantarex.gcmc.app.shopdetails.api.ShopDetailsApi;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * One instance is one request: the path and body type are fixed, and only the five public string
 * fields change from call to call.
 */
public class CategoryGoodListListApi implements IRequestApi, IRequestType {
    public String type;
    public String sortId;
    /**
     * The paging fields are strings, not ints, so the caller converts numbers itself, for example
     * setPageNum(String.valueOf(page)); a field never set stays null.
     */
    public String pageSize;
    public String jcls;
    public String pageNum;

    /**
     * Each setter assigns one field and returns this, so a request is built in one expression such
     * as new CategoryGoodListListApi().setSortId(id).setPageNum("1").setPageSize("10"). Calling a
     * setter twice keeps only the last value.
     */
    public CategoryGoodListListApi setType(String type) {
        this.type = type;
        return this;
    }

    public CategoryGoodListListApi setSortId(String sortId) {
        this.sortId = sortId;
        return this;
    }

    public CategoryGoodListListApi setPageSize(String pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public CategoryGoodListListApi setJcls(String jcls) {
        this.jcls = jcls;
        return this;
    }

    public CategoryGoodListListApi setPageNum(String pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    /**
     * JSON tells the client to send the fields as one JSON object in the request body rather than
     * as form fields.
     */
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        // Only the endpoint path is returned; no host appears in this class.
        return "/goods/selectBySortIdPage";
    }



    /**
     * One goods record from the response. It declares no constructor, so every field starts at the
     * Java default (null, 0, 0.0 or false) until a parser or a setter fills it. A stock absent
     * from the JSON, for instance, reads as 0 rather than as unknown.
     */
    public final static class Bean {

        /**
         * Fields typed Object hold whatever value the JSON parser produces for them, whether a
         * nested object, a list, a string or null, so check the runtime type before casting.
         */
        private Object auditReason;
        private String freightModelId;
        private String code;
        private String brand;
        private String description;
        private String videoPath;
        private Object detail;
        private Object special;
        private Object mouthNum;
        private Object goodsAttributes;
        private String sortId;
        private Object ischeck;
        private Object goodsSortsEntity;
        private String imgPath;
        private String createTime;
        private String status;
        /**
         * stock and warnNum are ints, so a value missing from the response reads as 0 and cannot
         * be told apart from a real zero.
         */
        private int warnNum;
        private Object marketPrice;
        private int stock;
        private String id;
        private String shopGoodsClassify;
        private boolean newProducts;
        private Object other;
        private boolean statusProducts;
        private boolean sellWell;
        private String aid;
        /**
         * price is a double, and a value such as 0.1 is stored as a binary approximation, so
         * format it to fixed decimals before showing it.
         */
        private double price;

        //拼团
        private CampaignInfoDTO campaignInfo;

        /**
         * campaignGoods is typed from ShopDetailsApi's bean and has no setter, so outside this
         * class it can only be read; it stays null until something writes the field directly.
         */
        public ShopDetailsApi.Bean.CampaignGoodsDTO getCampaignGoods() {
            return campaignGoods;
        }

        private  ShopDetailsApi.Bean.CampaignGoodsDTO campaignGoods;


        /**
         * campaignConfig uses the home-page listing's CampaignConfigDTO type, so a change to that
         * class changes what this field accepts and returns.
         */
        public HomePageShopApi.Bean.ListDTO.CampaignConfigDTO getCampaignConfig() {
            return campaignConfig;
        }

        public void setCampaignConfig(HomePageShopApi.Bean.ListDTO.CampaignConfigDTO campaignConfig) {
            this.campaignConfig = campaignConfig;
        }

        private HomePageShopApi.Bean.ListDTO.CampaignConfigDTO campaignConfig;


        /**
         * campaignInfo also has only a getter, so callers get null whenever the record carried no
         * campaign data and must check for it before reading prices.
         */
        public CampaignInfoDTO getCampaignInfo() {
            return campaignInfo;
        }

        private Object goodsComments;
        private String name;
        private Object shop;
        private String type;
        private Object shopAdmin;



        public String getShopGoodsClassify() {
            return shopGoodsClassify;
        }



        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAid() {
            return aid;
        }

        public void setAid(String aid) {
            this.aid = aid;
        }

        public String getSortId() {
            return sortId;
        }

        public void setSortId(String sortId) {
            this.sortId = sortId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public boolean isSellWell() {
            return sellWell;
        }

        public void setSellWell(boolean sellWell) {
            this.sellWell = sellWell;
        }

        public boolean isNewProducts() {
            return newProducts;
        }

        public void setNewProducts(boolean newProducts) {
            this.newProducts = newProducts;
        }

        public boolean isStatusProducts() {
            return statusProducts;
        }

        public void setStatusProducts(boolean statusProducts) {
            this.statusProducts = statusProducts;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public int getWarnNum() {
            return warnNum;
        }

        public void setWarnNum(int warnNum) {
            this.warnNum = warnNum;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getVideoPath() {
            return videoPath;
        }

        public void setVideoPath(String videoPath) {
            this.videoPath = videoPath;
        }

        public String getImgPath() {
            return imgPath;
        }

        public void setImgPath(String imgPath) {
            this.imgPath = imgPath;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * marketPrice is typed Object while price is a double, so convert it to a number before
         * comparing the two or doing arithmetic with it.
         */
        public Object getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(Object marketPrice) {
            this.marketPrice = marketPrice;
        }

        public String getFreightModelId() {
            return freightModelId;
        }

        public void setFreightModelId(String freightModelId) {
            this.freightModelId = freightModelId;
        }

        public Object getAuditReason() {
            return auditReason;
        }

        public void setAuditReason(Object auditReason) {
            this.auditReason = auditReason;
        }

        public Object getIscheck() {
            return ischeck;
        }

        public void setIscheck(Object ischeck) {
            this.ischeck = ischeck;
        }

        public Object getDetail() {
            return detail;
        }

        public void setDetail(Object detail) {
            this.detail = detail;
        }

        public Object getOther() {
            return other;
        }

        public void setOther(Object other) {
            this.other = other;
        }

        public Object getSpecial() {
            return special;
        }

        public void setSpecial(Object special) {
            this.special = special;
        }

        public Object getGoodsAttributes() {
            return goodsAttributes;
        }

        public void setGoodsAttributes(Object goodsAttributes) {
            this.goodsAttributes = goodsAttributes;
        }

        public Object getGoodsComments() {
            return goodsComments;
        }

        public void setGoodsComments(Object goodsComments) {
            this.goodsComments = goodsComments;
        }

        public Object getShop() {
            return shop;
        }

        public void setShop(Object shop) {
            this.shop = shop;
        }

        public Object getShopAdmin() {
            return shopAdmin;
        }

        public void setShopAdmin(Object shopAdmin) {
            this.shopAdmin = shopAdmin;
        }

        public Object getMouthNum() {
            return mouthNum;
        }

        public void setMouthNum(Object mouthNum) {
            this.mouthNum = mouthNum;
        }

        public Object getGoodsSortsEntity() {
            return goodsSortsEntity;
        }

        public void setGoodsSortsEntity(Object goodsSortsEntity) {
            this.goodsSortsEntity = goodsSortsEntity;
        }







        /**
         * Campaign data attached to one goods item. The two prices are doubles and closeOrderTime
         * is an int, all 0 when absent. fastJump and the shop fields have getters but no setters,
         * so they are filled only by writing the fields directly.
         */
        public static class CampaignInfoDTO {

            private String campaignDesc;
            private double campaignPrice;
            private int closeOrderTime;
            private String fastJump;
            private String goodsId;
            private double goodsPrice;
            private String shopId;
            private String shopImg;
            private String shopName;

            public String getCampaignDesc() {
                return campaignDesc;
            }

            public void setCampaignDesc(String campaignDesc) {
                this.campaignDesc = campaignDesc;
            }


            public String getFastJump() {
                return fastJump;
            }

            public String getShopName() {
                return shopName;
            }

            public String getShopImg() {
                return shopImg;
            }

            public String getShopId() {
                return shopId;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            /**
             * goodsPrice and campaignPrice sit side by side with no relation enforced; nothing
             * here checks that the campaign price is the lower one.
             */
            public double getGoodsPrice() {
                return goodsPrice;
            }

            public void setGoodsPrice(double goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public double getCampaignPrice() {
                return campaignPrice;
            }

            public void setCampaignPrice(double campaignPrice) {
                this.campaignPrice = campaignPrice;
            }

            public int getCloseOrderTime() {
                return closeOrderTime;
            }

            public void setCloseOrderTime(int closeOrderTime) {
                this.closeOrderTime = closeOrderTime;
            }
        }


        /**
         * Its saleInfo field is typed from HomePageShopApi, so a change to that class changes what
         * this one holds.
         */
        public static class CampaignConfigDTO {


            public HomePageShopApi.Bean.ListDTO.CampaignConfigDTO.SaleInfoDTO getSaleInfo() {
                return saleInfo;
            }

            public void setSaleInfo(HomePageShopApi.Bean.ListDTO.CampaignConfigDTO.SaleInfoDTO saleInfo) {
                this.saleInfo = saleInfo;
            }

            private HomePageShopApi.Bean.ListDTO.CampaignConfigDTO.SaleInfoDTO saleInfo;



            /**
             * Describes one sale activity. activityVal is kept as a raw string whatever it
             * contains, and valid defaults to false, so a record with no valid key reads as not
             * valid.
             */
            public static class SaleInfoDTO {

                private String activityName;
                private String activityVal;
                private String description;
                private boolean valid;

                public boolean isValid() {
                    return valid;
                }

                public void setValid(boolean valid) {
                    this.valid = valid;
                }

                public String getActivityVal() {
                    return activityVal;
                }

                public void setActivityVal(String activityVal) {
                    this.activityVal = activityVal;
                }

                public String getActivityName() {
                    return activityName;
                }

                public void setActivityName(String activityName) {
                    this.activityName = activityName;
                }

                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
                }
            }

        }
    }



}
