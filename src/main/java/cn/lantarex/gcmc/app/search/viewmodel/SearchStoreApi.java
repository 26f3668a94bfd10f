/*
 * Describes the goods-name store search request and the nested classes its response is mapped
 * into. Each Bean is one shop with its id, name, image, a count and the list of matching goods,
 * and each goods entry is a GoodsListDTO. The HTTP library reads the path from getApi through
 * IRequestApi, while the Bean classes only hold values through getters and setters and do no
 * checking. Campaign data on a goods entry reuses types declared in HomePageShopApi and
 * ShopDetailsApi, so changes to those classes change what this response can hold.
 */
package cn.lantarex.gcmc.app.search.viewmodel;

import cn.lantarex.gcmc.app.homepage.api.HomePageShopApi;
import cn.lantarex.gcmc.app.shopdetails.api.ShopDetailsApi;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public class SearchStoreApi implements IRequestApi {
    @Override
    public String getApi() {
        // Relative path beginning with a slash; no host is given here.
        return "/Shop/searchByGoodsName";
    }


    /**
     * One shop in the search result. Fields keep Java defaults until set: null for the strings and
     * the list, and 0 for allNums.
     */
    public static final class Bean {

        private String shopId;
        private String shopName;
        /**
         * Primitive int, so an unset count reads as 0 and can't be told apart from a real zero.
         */
        private int allNums;
        private String img;
        private List<GoodsListDTO> goodsList;

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public int getAllNums() {
            return allNums;
        }

        public void setAllNums(int allNums) {
            this.allNums = allNums;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        /**
         * Returns the stored list itself rather than a copy, so a caller's changes alter this
         * Bean. It may be null.
         */
        public List<GoodsListDTO> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsListDTO> goodsList) {
            this.goodsList = goodsList;
        }

        /**
         * One goods entry inside a shop. Most fields are declared as Object, so callers must check
         * the runtime type before casting, and a wrong cast fails with ClassCastException. Only
         * code, name, shopGoodsClassify, imgPath, id, aid and createTime are Strings, price is a
         * double, and the two campaign fields use the types of other API classes.
         */
        public static class GoodsListDTO {

            /**
             * Object-typed fields keep whatever value the response held, without a fixed type.
             */
            private Object auditReason;
            private Object freightModelId;
            private Object type;
            private Object ischeck;
            private String code;
            private String name;
            private Object sortId;
            private String shopGoodsClassify;
            private Object goodsAttributes;
            private Object goodsComments;
            private Object newProducts;
            private Object sellWell;
            private Object special;
            private Object statusProducts;
            private Object status;
            private Object description;
            private Object brand;
            private Object marketPrice;
            private Object videoPath;
            private Object detail;
            private Object other;
            private Object shop;
            private Object shopAdmin;

            /**
             * Stored as given; no URL building or validation happens here.
             */
            private String imgPath;
            private Object goodsSortsEntity;
            private String id;
            private String aid;

            /**
             * Primitive double, so an unset price reads as 0.0. Values are binary approximations,
             * as in the well-known 0.1 + 0.2 giving 0.30000000000000004, so round sums of prices
             * before display or comparison.
             */
            private double price;
            private Object mouthNum;

            /**
             * Kept as the raw string from the response; no date parsing happens here.
             */
            private String createTime;

            /**
             * Typed with HomePageShopApi's CampaignConfigDTO, not with the CampaignConfigDTO
             * nested in this class, so the two are separate types and not interchangeable.
             */
            private HomePageShopApi.Bean.ListDTO.CampaignConfigDTO campaignConfig;

            /**
             * This class declares a getter but no setter for this field, so it stays null unless
             * something writes the field directly.
             */
            private ShopDetailsApi.Bean.CampaignGoodsDTO campaignGoods;

            public ShopDetailsApi.Bean.CampaignGoodsDTO getCampaignGoods() {
                return campaignGoods;
            }

            public HomePageShopApi.Bean.ListDTO.CampaignConfigDTO getCampaignConfig() {
                return campaignConfig;
            }

            public void setCampaignConfig(HomePageShopApi.Bean.ListDTO.CampaignConfigDTO campaignConfig) {
                this.campaignConfig = campaignConfig;
            }

            public Object getGoodsSortsEntity() {
                return goodsSortsEntity;
            }

            public void setGoodsSortsEntity(Object goodsSortsEntity) {
                this.goodsSortsEntity = goodsSortsEntity;
            }

            public String getId() {
                return id;
            }

            /**
             * Overwrites without any check; null is accepted.
             */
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

            public Object getSortId() {
                return sortId;
            }

            public void setSortId(Object sortId) {
                this.sortId = sortId;
            }

            public Object getType() {
                return type;
            }

            public void setType(Object type) {
                this.type = type;
            }

            public Object getStatus() {
                return status;
            }

            public void setStatus(Object status) {
                this.status = status;
            }


            public Object getSellWell() {
                return sellWell;
            }

            public void setSellWell(Object sellWell) {
                this.sellWell = sellWell;
            }

            public Object getNewProducts() {
                return newProducts;
            }

            public void setNewProducts(Object newProducts) {
                this.newProducts = newProducts;
            }

            public Object getStatusProducts() {
                return statusProducts;
            }

            public void setStatusProducts(Object statusProducts) {
                this.statusProducts = statusProducts;
            }

            public Object getDescription() {
                return description;
            }

            public void setDescription(Object description) {
                this.description = description;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            /**
             * Returns the primitive, so callers never see null here, only 0.0 when unset.
             */
            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            /**
             * The backing field is declared further down the class; Java lets methods use fields
             * declared after them.
             */
            public Object getStock() {
                return stock;
            }

            public void setStock(Object stock) {
                this.stock = stock;
            }

            public Object getWarnNum() {
                return warnNum;
            }

            public void setWarnNum(Object warnNum) {
                this.warnNum = warnNum;
            }

            public Object getBrand() {
                return brand;
            }

            public void setBrand(Object brand) {
                this.brand = brand;
            }

            public Object getVideoPath() {
                return videoPath;
            }

            public void setVideoPath(Object videoPath) {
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

            public Object getMarketPrice() {
                return marketPrice;
            }

            public void setMarketPrice(Object marketPrice) {
                this.marketPrice = marketPrice;
            }

            /**
             * Declared after its accessors; field order within a class doesn't affect access from
             * methods.
             */
            private Object stock;


            private Object warnNum;

            public Object getFreightModelId() {
                return freightModelId;
            }

            public void setFreightModelId(Object freightModelId) {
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

            /**
             * The parameter is spelled isCheck, but it writes the field ischeck, and the matching
             * getter keeps the field's spelling.
             */
            public void setIscheck(Object isCheck) {
                this.ischeck = isCheck;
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

            /**
             * A structured value arrives here in whatever Java form the parser chose, so inspect
             * it before use.
             */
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

            /**
             * Shop data here is only an Object. The typed shop fields live on the enclosing Bean,
             * not on the goods entry.
             */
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


            /**
             * Like most counts in this class it is an Object, so check it is a Number before any
             * arithmetic.
             */
            public Object getMouthNum() {
                return mouthNum;
            }

            public void setMouthNum(Object mouthNum) {
                this.mouthNum = mouthNum;
            }

            /**
             * One of the few String-typed fields on a goods entry, so it can be read without a
             * cast.
             */
            public String getShopGoodsClassify() {
                return shopGoodsClassify;
            }

            public void setShopGoodsClassify(String shopGoodsClassify) {
                this.shopGoodsClassify = shopGoodsClassify;
            }


            /**
             * Campaign details for one goods item: descriptive strings, ids linking shop, goods
             * and campaign goods, two prices and three int counters. The first five strings can
             * only be read through getters here, while the ids, prices and counters also have
             * setters.
             */
            public static class CampaignInfoDTO {

                private String campaignDesc;
                private String fastJump;
                private String shopName;
                private String shopImg;
                private String shopId;
                private String goodsId;
                private String campaignGoodsId;
                /**
                 * Both prices are doubles and carry the same binary rounding, so a difference
                 * between goodsPrice and campaignPrice may show trailing digits and should be
                 * rounded before display.
                 */
                private double goodsPrice;

                private double campaignPrice;

                /**
                 * campaignStock, buyNum and closeOrderTime are primitive ints, so each reads 0
                 * when unset, the same as a real zero.
                 */
                private int campaignStock;
                private int buyNum;
                private int closeOrderTime;

                public String getCampaignDesc() {
                    return campaignDesc;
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

                public String getCampaignGoodsId() {
                    return campaignGoodsId;
                }

                public void setCampaignGoodsId(String campaignGoodsId) {
                    this.campaignGoodsId = campaignGoodsId;
                }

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

                public int getCampaignStock() {
                    return campaignStock;
                }

                public void setCampaignStock(int campaignStock) {
                    this.campaignStock = campaignStock;
                }

                public int getBuyNum() {
                    return buyNum;
                }

                public void setBuyNum(int buyNum) {
                    this.buyNum = buyNum;
                }

                /**
                 * Returned as a bare int, and nothing in this class records its unit.
                 */
                public int getCloseOrderTime() {
                    return closeOrderTime;
                }

                public void setCloseOrderTime(int closeOrderTime) {
                    this.closeOrderTime = closeOrderTime;
                }
            }

            /**
             * Holds a single saleInfo. The campaignConfig field above uses HomePageShopApi's
             * version of this class, not this one.
             */
            public static class CampaignConfigDTO {

                /**
                 * Typed with HomePageShopApi's SaleInfoDTO, not the SaleInfoDTO nested just below,
                 * so instances of the nested class can't be stored here.
                 */
                private HomePageShopApi.Bean.ListDTO.CampaignConfigDTO.SaleInfoDTO saleInfo;

                public HomePageShopApi.Bean.ListDTO.CampaignConfigDTO.SaleInfoDTO getSaleInfo() {
                    return saleInfo;
                }

                public void setSaleInfo(HomePageShopApi.Bean.ListDTO.CampaignConfigDTO.SaleInfoDTO saleInfo) {
                    this.saleInfo = saleInfo;
                }

                /**
                 * One sale activity with a name, a value, a description and a valid flag.
                 * activityVal is a String, so any numeric meaning must be parsed by the caller.
                 */
                public static class SaleInfoDTO {

                    private String activityVal;
                    private String activityName;
                    private String description;
                    /**
                     * Primitive boolean, so an unset flag reads false, the same as an explicit
                     * false.
                     */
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

                    /**
                     * Stored as given; empty or non-numeric text is not rejected.
                     */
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
}
