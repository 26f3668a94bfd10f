/*
 * Declares a request that posts a JSON body to the /goods/findOne path, plus a nested Bean tree of
 * plain data holders shaped like one goods record. A caller builds the request, fills its id
 * through the chained setId and hands the object to the com.hjq.http library, which asks getApi
 * for the path and getBodyType for the encoding. Bean links to detail, other, special, shop,
 * recommended-goods and campaign sub-objects, and each GoodsAttributesDTO row links to its own
 * campaign variants. The request methods never touch Bean, the two share no state, and no accessor
 * depends on another having been called first.
 */
package cn.lantarex.gcmc.app.shopdetails.api;

import com.alibaba.fastjson.annotation.JSONField;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.util.ArrayList;
import java.util.List;

/**
 * Request descriptor for the com.hjq.http library: IRequestApi supplies the path, IRequestType
 * supplies the body encoding, and the instance field id supplies the payload. Bean is a static
 * nested type, not a field, so it is not part of what the request sends.
 */
public class ShopDetailsApi implements IRequestApi, IRequestType {

    /**
     * Choosing BodyType.JSON makes the library write the request fields as one JSON object instead
     * of form pairs, so with id set to "42" the body carries an id key holding "42". Changing this
     * value changes the wire format the server must accept.
     */
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    /**
     * Returns only a path beginning with a slash. The host does not come from this class, so the
     * same request works against whichever server the library is set up with.
     */
    @Override
    public String getApi() {
        return "/goods/findOne";
    }


    /**
     * Sole request parameter. Because it is public, it can be assigned directly as well as through
     * setId. Nothing here checks it, so a request built without setting it is sent with id still
     * null.
     */
    public String id;

    /**
     * Stores the id and returns this, so creation and setup fit in one expression such as new
     * ShopDetailsApi().setId(goodsId). A second call simply overwrites the first value.
     */
    public ShopDetailsApi setId(String id) {
        this.id = id;
        return this;
    }

    /**
     * Root of the goods data tree. It is static, so it can be built without an outer
     * ShopDetailsApi, and final, so it cannot be subclassed. All of its fields are private, each
     * with a plain getter and setter that neither validate, copy nor derive values.
     */
    public final static class Bean {

        /**
         * Identifiers in this class are Strings. Nothing here parses, trims or compares them, so
         * whatever text the source carries is kept exactly, including empty strings.
         */
        private String id;
        private String name;
        private String aid;
        /**
         * sortId, type and status are plain text rather than enums or numbers. Code that branches
         * on them must compare strings, and an unexpected value is stored without complaint.
         */
        private String sortId;
        private String type;
        private String status;
        /**
         * These three flags are primitive booleans. If never set they read false, so a false value
         * cannot be told apart from one that was never supplied.
         */
        private boolean sellWell;
        private boolean newProducts;
        private boolean statusProducts;
        /**
         * Free text stored as given; nothing here limits its length or strips markup.
         */
        private String description;
        /**
         * code is a String, so leading zeros and letters are kept; nothing converts it to a
         * number.
         */
        private String code;
        /**
         * Primitive double, reading 0.0 when unset. Binary floating point cannot hold every
         * decimal amount exactly: 0.1 + 0.2 yields 0.30000000000000004, so sums built from this
         * field need rounding, for example to two decimals, before they are shown.
         */
        private double price;
        /**
         * stock and warnNum are ints that read 0 when unset. No relation between the two is
         * enforced here, and negative values are stored as given.
         */
        private int stock;
        private int warnNum;
        private String brand;
        /**
         * videoPath and imgPath are single path strings. Nothing here splits them, checks them for
         * emptiness or resolves them against a host.
         */
        private String videoPath;
        private String imgPath;
        /**
         * Held as text, not as a date or time type, and no parsing happens here. Ordering records
         * by this field is only correct when the text format sorts in the same order as the times
         * it represents.
         */
        private String createTime;
        /**
         * Typed Object while price is a double, so any JSON value (number, string, null) is kept
         * as it arrives. Readers must test the runtime type first: a blind cast such as (Double)
         * getMarketPrice() throws ClassCastException when the value is a string or a different
         * number class.
         */
        private Object marketPrice;
        /**
         * A String reference. Nothing here links it to DetailDTO.freightId, so the two may hold
         * different values.
         */
        private String freightModelId;
        /**
         * auditReason and ischeck are also untyped Objects. They may be null, and their getters
         * return whatever was stored without conversion.
         */
        private Object auditReason;
        private Object ischeck;
        /**
         * detail, other and special are single nested objects that stay null when never set. The
         * getters return null rather than an empty instance, so a chain like getDetail().getPics()
         * needs a null check on getDetail() first.
         */
        private DetailDTO detail;
        private OtherDTO other;
        private SpecialDTO special;
        /**
         * Attribute rows for this record. The getter returns this very list, not a copy, so adding
         * or removing items through it changes the Bean for every holder of the reference.
         */
        private List<GoodsAttributesDTO> goodsAttributes;
        /**
         * The element type is left open, so items can be read only as Object and must be cast by
         * the reader. The list itself may also be null.
         */
        private List<?> goodsComments;
        /**
         * Shop data for the record. Most fields in ShopDTO are untyped.
         */
        private ShopDTO shop;
        /**
         * Stored as a String beside the ShopDTO in shop; nothing here keeps the two consistent.
         */
        private String shopAdmin;
        /**
         * mouthNum and goodsSortsEntity are untyped Objects. If a numeric value arrives it may be
         * any Number subclass, so read it through Number.intValue() or doubleValue() after an
         * instanceof check.
         */
        private Object mouthNum;
        private Object goodsSortsEntity;
        /**
         * shopRecommendGoods and campaignGoods are independent nested objects. Nothing here keeps
         * this record's campaign data in step with the campaign data carried by recommended
         * entries.
         */
        private ShopRecommendGoodsDTO shopRecommendGoods;
        private CampaignGoodsDTO campaignGoods;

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

        public DetailDTO getDetail() {
            return detail;
        }

        public void setDetail(DetailDTO detail) {
            this.detail = detail;
        }

        public OtherDTO getOther() {
            return other;
        }

        public void setOther(OtherDTO other) {
            this.other = other;
        }

        public SpecialDTO getSpecial() {
            return special;
        }

        public void setSpecial(SpecialDTO special) {
            this.special = special;
        }

        public List<GoodsAttributesDTO> getGoodsAttributes() {
            return goodsAttributes;
        }

        /**
         * Stores the caller's list directly, so later edits to that list show through this Bean.
         * Passing null clears the field without error.
         */
        public void setGoodsAttributes(List<GoodsAttributesDTO> goodsAttributes) {
            this.goodsAttributes = goodsAttributes;
        }

        public List<?> getGoodsComments() {
            return goodsComments;
        }

        /**
         * Accepts a list of any element type, matching the open List<?> field; nothing converts or
         * checks the elements.
         */
        public void setGoodsComments(List<?> goodsComments) {
            this.goodsComments = goodsComments;
        }

        public ShopDTO getShop() {
            return shop;
        }

        public void setShop(ShopDTO shop) {
            this.shop = shop;
        }

        public String getShopAdmin() {
            return shopAdmin;
        }

        public void setShopAdmin(String shopAdmin) {
            this.shopAdmin = shopAdmin;
        }

        /**
         * Returns the stored Object unchanged; no default replaces a null.
         */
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

        public ShopRecommendGoodsDTO getShopRecommendGoods() {
            return shopRecommendGoods;
        }

        public void setShopRecommendGoods(ShopRecommendGoodsDTO shopRecommendGoods) {
            this.shopRecommendGoods = shopRecommendGoods;
        }

        public CampaignGoodsDTO getCampaignGoods() {
            return campaignGoods;
        }

        public void setCampaignGoods(CampaignGoodsDTO campaignGoods) {
            this.campaignGoods = campaignGoods;
        }

        /**
         * Detail record held by Bean.detail: freight values, two text blocks and several lists.
         * Each accessor reads or replaces one field, with no derived values and no checks for null
         * or empty lists.
         */
        public static class DetailDTO {

            private String id;
            private String gid;
            /**
             * freight and freightId are text and freightPrice is a primitive double, so an unset
             * freightPrice reads 0.0. Nothing here keeps the three consistent with one another.
             */
            private String freight;
            private String freightId;
            private double freightPrice;
            private String nid;
            /**
             * Two separate text blocks. When only one is present, nothing copies it into the
             * other, so a reader wanting a fallback must choose it itself.
             */
            private String synopsisPhone;
            private String synopsisWeb;
            /**
             * attributes and relations hold elements of unknown type, readable only as Object.
             */
            private List<?> attributes;
            /**
             * pics is a list of strings kept in the order stored; nothing removes duplicates or
             * empty entries.
             */
            private List<String> pics;
            private List<?> relations;
            /**
             * Ordered groups of options, each a NormsDTO with a name and its own value list. The
             * order is whatever the list holds, since nothing here sorts it.
             */
            private List<NormsDTO> norms;
            /**
             * returnMark and service are lists of strings. Their getters return the stored lists
             * themselves, or null if never set.
             */
            private List<String> returnMark;
            private List<String> service;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getGid() {
                return gid;
            }

            public void setGid(String gid) {
                this.gid = gid;
            }

            public String getFreight() {
                return freight;
            }

            public void setFreight(String freight) {
                this.freight = freight;
            }

            public List<String> getReturnMark() {
                return returnMark;
            }

            public void setReturnMark(List<String> returnMark) {
                this.returnMark = returnMark;
            }

            public List<String> getService() {
                return service;
            }

            public void setService(List<String> service) {
                this.service = service;
            }

            public String getSynopsisPhone() {
                return synopsisPhone;
            }

            public void setSynopsisPhone(String synopsisPhone) {
                this.synopsisPhone = synopsisPhone;
            }

            public List<?> getAttributes() {
                return attributes;
            }

            public void setAttributes(List<?> attributes) {
                this.attributes = attributes;
            }

            /**
             * Returns the NormsDTO list itself. To walk every option, loop over it and then over
             * each group's getValue(), checking both levels for null.
             */
            public List<NormsDTO> getNorms() {
                return norms;
            }

            public void setNorms(List<NormsDTO> norms) {
                this.norms = norms;
            }

            public List<String> getPics() {
                return pics;
            }

            public void setPics(List<String> pics) {
                this.pics = pics;
            }

            public String getNid() {
                return nid;
            }

            public void setNid(String nid) {
                this.nid = nid;
            }

            public List<?> getRelations() {
                return relations;
            }

            public void setRelations(List<?> relations) {
                this.relations = relations;
            }

            public String getSynopsisWeb() {
                return synopsisWeb;
            }

            public void setSynopsisWeb(String synopsisWeb) {
                this.synopsisWeb = synopsisWeb;
            }

            public double getFreightPrice() {
                return freightPrice;
            }

            public void setFreightPrice(double freightPrice) {
                this.freightPrice = freightPrice;
            }

            public String getFreightId() {
                return freightId;
            }

            public void setFreightId(String freightId) {
                this.freightId = freightId;
            }

            /**
             * One named group of options: name labels the group and value lists its choices. For a
             * group holding two options, getValue().size() is 2 and each ValueDTO carries its own
             * val and pic.
             */
            public static class NormsDTO {

                private String name;
                /**
                 * Despite its singular name this is a list. getValue returns the whole list, not
                 * one entry, and may return null.
                 */
                private List<ValueDTO> value;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public List<ValueDTO> getValue() {
                    return value;
                }

                public void setValue(List<ValueDTO> value) {
                    this.value = value;
                }

                /**
                 * Leaf of the norms tree: one option's text in val and one pic string, both stored
                 * as given. pic may be null for an option without one.
                 */
                public static class ValueDTO {

                    private String val;
                    private String pic;

                    public String getVal() {
                        return val;
                    }

                    public void setVal(String val) {
                        this.val = val;
                    }

                    public String getPic() {
                        return pic;
                    }

                    public void setPic(String pic) {
                        this.pic = pic;
                    }
                }
            }
        }

        /**
         * Further settings for a goods record: a mix of primitive flags, text, untyped values and
         * two open-typed lists. Primitive fields read false or 0 when unset, while Object and list
         * fields stay null.
         */
        public static class OtherDTO {

            /**
             * discuss, gid and id are plain strings passed through without checks.
             */
            private String discuss;
            private String gid;
            /**
             * general and freeFreight are primitive booleans, false when never set. Nothing here
             * links freeFreight to the freightPrice held in DetailDTO, so the two can disagree.
             */
            private boolean general;
            private boolean freeFreight;
            private String id;
            /**
             * These three values are untyped Objects. Each may be null, a Number or a string, and
             * must be checked before any arithmetic.
             */
            private Object integrals;
            private Object frowthValue;
            private Object integralsPrice;
            /**
             * Whole numbers only, so a fractional weight cannot be stored here. weightUnit is
             * separate text and weightShow is a separate flag, and this class ties neither to the
             * value of weight.
             */
            private int weight;
            private boolean weightShow;
            private String weightUnit;
            private String unit;
            /**
             * The name status has four shapes in this tree: a String in Bean, a boolean here, an
             * Object in ShopDTO, and a String mapped by annotation in CarouselDTO. Code handling
             * one cannot assume another's type.
             */
            private boolean status;
            /**
             * show is a primitive flag reading false when unset, independent of status.
             */
            private boolean show;
            /**
             * remark, keyword and serverPromise are free text stored as given.
             */
            private String remark;
            private String keyword;
            private String serverPromise;
            /**
             * Both recommendation lists have open element types and may be null or empty; their
             * elements can be read only as Object.
             */
            private List<?> joinRecommends;
            private List<?> shopRecommends;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getGid() {
                return gid;
            }

            public void setGid(String gid) {
                this.gid = gid;
            }

            public Object getIntegrals() {
                return integrals;
            }

            public void setIntegrals(Object integrals) {
                this.integrals = integrals;
            }

            public Object getFrowthValue() {
                return frowthValue;
            }

            public void setFrowthValue(Object frowthValue) {
                this.frowthValue = frowthValue;
            }

            public Object getIntegralsPrice() {
                return integralsPrice;
            }

            public void setIntegralsPrice(Object integralsPrice) {
                this.integralsPrice = integralsPrice;
            }

            public int getWeight() {
                return weight;
            }

            public void setWeight(int weight) {
                this.weight = weight;
            }

            public String getWeightUnit() {
                return weightUnit;
            }

            public void setWeightUnit(String weightUnit) {
                this.weightUnit = weightUnit;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public List<?> getJoinRecommends() {
                return joinRecommends;
            }

            public void setJoinRecommends(List<?> joinRecommends) {
                this.joinRecommends = joinRecommends;
            }

            public List<?> getShopRecommends() {
                return shopRecommends;
            }

            public void setShopRecommends(List<?> shopRecommends) {
                this.shopRecommends = shopRecommends;
            }

            public boolean isStatus() {
                return status;
            }

            public void setStatus(boolean status) {
                this.status = status;
            }

            public boolean isShow() {
                return show;
            }

            public void setShow(boolean show) {
                this.show = show;
            }

            public boolean isGeneral() {
                return general;
            }

            public void setGeneral(boolean general) {
                this.general = general;
            }

            public boolean isFreeFreight() {
                return freeFreight;
            }

            public void setFreeFreight(boolean freeFreight) {
                this.freeFreight = freeFreight;
            }

            public String getKeyword() {
                return keyword;
            }

            public void setKeyword(String keyword) {
                this.keyword = keyword;
            }

            public String getDiscuss() {
                return discuss;
            }

            public void setDiscuss(String discuss) {
                this.discuss = discuss;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getServerPromise() {
                return serverPromise;
            }

            public void setServerPromise(String serverPromise) {
                this.serverPromise = serverPromise;
            }

            public boolean isWeightShow() {
                return weightShow;
            }

            public void setWeightShow(boolean weightShow) {
                this.weightShow = weightShow;
            }
        }

        /**
         * Purchase limits for a goods record, in two parallel groups, quota and minBuy. Each group
         * has a boolean switch, start and over texts and an untyped count. Nothing here checks
         * that start precedes over or that the count is positive.
         */
        public static class SpecialDTO {

            private String gid;
            private String id;
            /**
             * The quota flag does not clear or validate the other quota fields: with quota false,
             * quotaStart, quotaOver and quotaNum keep whatever values they hold.
             */
            private boolean quota;
            private String quotaStart;
            private String quotaOver;
            /**
             * Untyped, so a reader must confirm it is a Number before any numeric comparison; a
             * string such as "5" would need parsing first.
             */
            private Object quotaNum;
            /**
             * Same shape as the quota group. The two groups are independent and may both be
             * switched on at once.
             */
            private boolean minBuy;
            private String minBuyStart;
            private String minBuyOver;
            private Object minBuyNum;
            /**
             * levelPrice and reducePrice are open-typed lists whose elements can be read only as
             * Object.
             */
            private List<?> levelPrice;
            private List<?> reducePrice;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getGid() {
                return gid;
            }

            public void setGid(String gid) {
                this.gid = gid;
            }

            public boolean isQuota() {
                return quota;
            }

            public void setQuota(boolean quota) {
                this.quota = quota;
            }

            public String getQuotaStart() {
                return quotaStart;
            }

            public void setQuotaStart(String quotaStart) {
                this.quotaStart = quotaStart;
            }

            public String getQuotaOver() {
                return quotaOver;
            }

            public void setQuotaOver(String quotaOver) {
                this.quotaOver = quotaOver;
            }

            public Object getQuotaNum() {
                return quotaNum;
            }

            public void setQuotaNum(Object quotaNum) {
                this.quotaNum = quotaNum;
            }

            public boolean isMinBuy() {
                return minBuy;
            }

            public void setMinBuy(boolean minBuy) {
                this.minBuy = minBuy;
            }

            public String getMinBuyStart() {
                return minBuyStart;
            }

            public void setMinBuyStart(String minBuyStart) {
                this.minBuyStart = minBuyStart;
            }

            public String getMinBuyOver() {
                return minBuyOver;
            }

            public void setMinBuyOver(String minBuyOver) {
                this.minBuyOver = minBuyOver;
            }

            public Object getMinBuyNum() {
                return minBuyNum;
            }

            public void setMinBuyNum(Object minBuyNum) {
                this.minBuyNum = minBuyNum;
            }

            public List<?> getLevelPrice() {
                return levelPrice;
            }

            public void setLevelPrice(List<?> levelPrice) {
                this.levelPrice = levelPrice;
            }

            public List<?> getReducePrice() {
                return reducePrice;
            }

            public void setReducePrice(List<?> reducePrice) {
                this.reducePrice = reducePrice;
            }
        }

        /**
         * Shop data attached to a goods record. Apart from id, shopname, url and img as Strings
         * and attentionnum as an int, every field is declared Object, so values are untyped and
         * must be type-checked before use. The class holds no logic beyond one getter and one
         * setter per field.
         */
        public static class ShopDTO {

            private String id;
            /**
             * Start of a long run of Object fields. When a JSON number lands in an Object field,
             * its Java class depends on the parser and the value's size (Integer, Long or
             * BigDecimal are common). Test with instanceof Number and read through intValue or
             * doubleValue rather than using a fixed cast.
             */
            private Object membername;
            /**
             * One of the few typed fields, a String held as given.
             */
            private String shopname;
            private Object companytype;
            private Object levelshop;
            private Object maintype;
            /**
             * Untyped here, although Bean.status is a String; see the note on status in OtherDTO.
             */
            private Object status;
            private Object shopinfo;
            private Object userlevel;
            private Object contactsex;
            private Object contactname;
            private Object contactphone;
            private Object contactemail;
            private Object companyname;
            private Object registrationno;
            private Object legalpersonname;
            private Object idnumber;
            private Object legalpersonimage;
            private Object businesslicensecountry;
            private Object businesslicenseprovince;
            private Object businesslicensecity;
            private Object businesslicensedistrict;
            private Object businesslicenseaddress;
            private Object builddate;
            private Object businessstartdate;
            private Object businessenddate;
            /**
             * Names beginning with is do not make these fields booleans. They are Objects and may
             * hold a Boolean, a number, a string or null, so check the type before use.
             */
            private Object isbusinessforever;
            private Object registermoney;
            private Object businessscope;
            private Object businesslicenseimage;
            private Object companyaddresscountry;
            private Object companyaddressprovince;
            private Object companyaddresscity;
            private Object companyaddressdistrict;
            private Object companyaddress;
            private Object companyphone;
            private Object companyemergencycontact;
            private Object companyemergencycontactphone;
            private Object organizationcode;
            private Object organizationimage;
            private Object taxpayerid;
            private Object taxpayertype;
            private Object taxpayercode;
            private Object taxcertificateimage;
            private Object taxpayerimage;
            private Object expectshoptype;
            private Object detailtype;
            private Object typekeyword;
            private Object shopnamesuffix;
            private Object expectshopname;
            private Object isexaminegoods;
            private Object isselfsale;
            private Object iscloseshop;
            private Object isreapply;
            private Object shopexaminestatus;
            private Object cbshop;
            private Object cdate;
            private Object udate;
            private Object goodsnum;
            /**
             * The only int in ShopDTO. It reads 0 when unset, so a missing value and a zero value
             * look the same to callers.
             */
            private int attentionnum;
            /**
             * brandList and the entity and list fields after it are Objects even where their names
             * suggest collections. A list, a map or null may be stored, so cast only after an
             * instanceof check.
             */
            private Object brandList;
            private Object userEntity;
            private Object shopLevelEntity;
            private Object webMenuEntity;
            private Object goodsList;
            private Object brandName;
            private Object otherMess;
            private Object list;
            private Object shopIndexpic;
            /**
             * Its accessors keep the underscore, getWeb_shopIndexpic and setWeb_shopIndexpic, so
             * tools deriving property names from accessors see web_shopIndexpic.
             */
            private Object web_shopIndexpic;
            private Object shopBlockList;
            private Object webShopBlcokList;
            /**
             * goods1, goods2, goods3 and goods_arr are separate untyped Objects; nothing here
             * links them to one another or to goodsList.
             */
            private Object goods1;
            private Object goods2;
            private Object goods3;
            private Object goods_arr;
            private Object goodsSorts;
            private Object goodsSortsTwo;
            private Object goodsSortsThree;
            private Object pass;
            private Object legalpersonimage1;
            private Object threetoone;
            private Object creditcode;
            /**
             * url and img are the last typed fields in this class, plain Strings stored without
             * checks.
             */
            private String url;
            private String img;
            private Object legalpersonphone;
            private Object adminislegal;
            private Object adminimage;
            private Object adminimage1;
            private Object holderpersonimage;
            private Object holderpersonimage1;
            private Object organizationstartdate;
            private Object organizationenddate;
            private Object allMoney;
            private Object phoneUrl;
            private Object technicalServiceFee;
            private Object goodslist1;
            private Object goodslist2;
            private Object webBlockType;
            private Object couldWithdraw;
            private Object webGoodslist;
            private Object secondType;
            private Object threeType;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public Object getMembername() {
                return membername;
            }

            public void setMembername(Object membername) {
                this.membername = membername;
            }

            public String getShopname() {
                return shopname;
            }

            public void setShopname(String shopname) {
                this.shopname = shopname;
            }

            public Object getCompanytype() {
                return companytype;
            }

            public void setCompanytype(Object companytype) {
                this.companytype = companytype;
            }

            public Object getLevelshop() {
                return levelshop;
            }

            public void setLevelshop(Object levelshop) {
                this.levelshop = levelshop;
            }

            public Object getMaintype() {
                return maintype;
            }

            public void setMaintype(Object maintype) {
                this.maintype = maintype;
            }

            public Object getStatus() {
                return status;
            }

            public void setStatus(Object status) {
                this.status = status;
            }

            public Object getShopinfo() {
                return shopinfo;
            }

            public void setShopinfo(Object shopinfo) {
                this.shopinfo = shopinfo;
            }

            public Object getUserlevel() {
                return userlevel;
            }

            public void setUserlevel(Object userlevel) {
                this.userlevel = userlevel;
            }

            public Object getContactsex() {
                return contactsex;
            }

            public void setContactsex(Object contactsex) {
                this.contactsex = contactsex;
            }

            public Object getContactname() {
                return contactname;
            }

            public void setContactname(Object contactname) {
                this.contactname = contactname;
            }

            public Object getContactphone() {
                return contactphone;
            }

            public void setContactphone(Object contactphone) {
                this.contactphone = contactphone;
            }

            public Object getContactemail() {
                return contactemail;
            }

            public void setContactemail(Object contactemail) {
                this.contactemail = contactemail;
            }

            public Object getCompanyname() {
                return companyname;
            }

            public void setCompanyname(Object companyname) {
                this.companyname = companyname;
            }

            public Object getRegistrationno() {
                return registrationno;
            }

            public void setRegistrationno(Object registrationno) {
                this.registrationno = registrationno;
            }

            public Object getLegalpersonname() {
                return legalpersonname;
            }

            public void setLegalpersonname(Object legalpersonname) {
                this.legalpersonname = legalpersonname;
            }

            public Object getIdnumber() {
                return idnumber;
            }

            public void setIdnumber(Object idnumber) {
                this.idnumber = idnumber;
            }

            public Object getLegalpersonimage() {
                return legalpersonimage;
            }

            public void setLegalpersonimage(Object legalpersonimage) {
                this.legalpersonimage = legalpersonimage;
            }

            public Object getBusinesslicensecountry() {
                return businesslicensecountry;
            }

            public void setBusinesslicensecountry(Object businesslicensecountry) {
                this.businesslicensecountry = businesslicensecountry;
            }

            public Object getBusinesslicenseprovince() {
                return businesslicenseprovince;
            }

            public void setBusinesslicenseprovince(Object businesslicenseprovince) {
                this.businesslicenseprovince = businesslicenseprovince;
            }

            public Object getBusinesslicensecity() {
                return businesslicensecity;
            }

            public void setBusinesslicensecity(Object businesslicensecity) {
                this.businesslicensecity = businesslicensecity;
            }

            public Object getBusinesslicensedistrict() {
                return businesslicensedistrict;
            }

            public void setBusinesslicensedistrict(Object businesslicensedistrict) {
                this.businesslicensedistrict = businesslicensedistrict;
            }

            public Object getBusinesslicenseaddress() {
                return businesslicenseaddress;
            }

            public void setBusinesslicenseaddress(Object businesslicenseaddress) {
                this.businesslicenseaddress = businesslicenseaddress;
            }

            public Object getBuilddate() {
                return builddate;
            }

            public void setBuilddate(Object builddate) {
                this.builddate = builddate;
            }

            public Object getBusinessstartdate() {
                return businessstartdate;
            }

            public void setBusinessstartdate(Object businessstartdate) {
                this.businessstartdate = businessstartdate;
            }

            public Object getBusinessenddate() {
                return businessenddate;
            }

            public void setBusinessenddate(Object businessenddate) {
                this.businessenddate = businessenddate;
            }

            public Object getIsbusinessforever() {
                return isbusinessforever;
            }

            public void setIsbusinessforever(Object isbusinessforever) {
                this.isbusinessforever = isbusinessforever;
            }

            public Object getRegistermoney() {
                return registermoney;
            }

            public void setRegistermoney(Object registermoney) {
                this.registermoney = registermoney;
            }

            public Object getBusinessscope() {
                return businessscope;
            }

            public void setBusinessscope(Object businessscope) {
                this.businessscope = businessscope;
            }

            public Object getBusinesslicenseimage() {
                return businesslicenseimage;
            }

            public void setBusinesslicenseimage(Object businesslicenseimage) {
                this.businesslicenseimage = businesslicenseimage;
            }

            public Object getCompanyaddresscountry() {
                return companyaddresscountry;
            }

            public void setCompanyaddresscountry(Object companyaddresscountry) {
                this.companyaddresscountry = companyaddresscountry;
            }

            public Object getCompanyaddressprovince() {
                return companyaddressprovince;
            }

            public void setCompanyaddressprovince(Object companyaddressprovince) {
                this.companyaddressprovince = companyaddressprovince;
            }

            public Object getCompanyaddresscity() {
                return companyaddresscity;
            }

            public void setCompanyaddresscity(Object companyaddresscity) {
                this.companyaddresscity = companyaddresscity;
            }

            public Object getCompanyaddressdistrict() {
                return companyaddressdistrict;
            }

            public void setCompanyaddressdistrict(Object companyaddressdistrict) {
                this.companyaddressdistrict = companyaddressdistrict;
            }

            public Object getCompanyaddress() {
                return companyaddress;
            }

            public void setCompanyaddress(Object companyaddress) {
                this.companyaddress = companyaddress;
            }

            public Object getCompanyphone() {
                return companyphone;
            }

            public void setCompanyphone(Object companyphone) {
                this.companyphone = companyphone;
            }

            public Object getCompanyemergencycontact() {
                return companyemergencycontact;
            }

            public void setCompanyemergencycontact(Object companyemergencycontact) {
                this.companyemergencycontact = companyemergencycontact;
            }

            public Object getCompanyemergencycontactphone() {
                return companyemergencycontactphone;
            }

            public void setCompanyemergencycontactphone(Object companyemergencycontactphone) {
                this.companyemergencycontactphone = companyemergencycontactphone;
            }

            public Object getOrganizationcode() {
                return organizationcode;
            }

            public void setOrganizationcode(Object organizationcode) {
                this.organizationcode = organizationcode;
            }

            public Object getOrganizationimage() {
                return organizationimage;
            }

            public void setOrganizationimage(Object organizationimage) {
                this.organizationimage = organizationimage;
            }

            public Object getTaxpayerid() {
                return taxpayerid;
            }

            public void setTaxpayerid(Object taxpayerid) {
                this.taxpayerid = taxpayerid;
            }

            public Object getTaxpayertype() {
                return taxpayertype;
            }

            public void setTaxpayertype(Object taxpayertype) {
                this.taxpayertype = taxpayertype;
            }

            public Object getTaxpayercode() {
                return taxpayercode;
            }

            public void setTaxpayercode(Object taxpayercode) {
                this.taxpayercode = taxpayercode;
            }

            public Object getTaxcertificateimage() {
                return taxcertificateimage;
            }

            public void setTaxcertificateimage(Object taxcertificateimage) {
                this.taxcertificateimage = taxcertificateimage;
            }

            public Object getTaxpayerimage() {
                return taxpayerimage;
            }

            public void setTaxpayerimage(Object taxpayerimage) {
                this.taxpayerimage = taxpayerimage;
            }

            public Object getExpectshoptype() {
                return expectshoptype;
            }

            public void setExpectshoptype(Object expectshoptype) {
                this.expectshoptype = expectshoptype;
            }

            public Object getDetailtype() {
                return detailtype;
            }

            public void setDetailtype(Object detailtype) {
                this.detailtype = detailtype;
            }

            public Object getTypekeyword() {
                return typekeyword;
            }

            public void setTypekeyword(Object typekeyword) {
                this.typekeyword = typekeyword;
            }

            public Object getShopnamesuffix() {
                return shopnamesuffix;
            }

            public void setShopnamesuffix(Object shopnamesuffix) {
                this.shopnamesuffix = shopnamesuffix;
            }

            public Object getExpectshopname() {
                return expectshopname;
            }

            public void setExpectshopname(Object expectshopname) {
                this.expectshopname = expectshopname;
            }

            public Object getIsexaminegoods() {
                return isexaminegoods;
            }

            public void setIsexaminegoods(Object isexaminegoods) {
                this.isexaminegoods = isexaminegoods;
            }

            public Object getIsselfsale() {
                return isselfsale;
            }

            public void setIsselfsale(Object isselfsale) {
                this.isselfsale = isselfsale;
            }

            public Object getIscloseshop() {
                return iscloseshop;
            }

            public void setIscloseshop(Object iscloseshop) {
                this.iscloseshop = iscloseshop;
            }

            public Object getIsreapply() {
                return isreapply;
            }

            public void setIsreapply(Object isreapply) {
                this.isreapply = isreapply;
            }

            public Object getShopexaminestatus() {
                return shopexaminestatus;
            }

            public void setShopexaminestatus(Object shopexaminestatus) {
                this.shopexaminestatus = shopexaminestatus;
            }

            public Object getCbshop() {
                return cbshop;
            }

            public void setCbshop(Object cbshop) {
                this.cbshop = cbshop;
            }

            public Object getCdate() {
                return cdate;
            }

            public void setCdate(Object cdate) {
                this.cdate = cdate;
            }

            public Object getUdate() {
                return udate;
            }

            public void setUdate(Object udate) {
                this.udate = udate;
            }

            /**
             * Returns the stored Object unchanged. getAttentionnum, in contrast, returns a
             * primitive and so can never be null.
             */
            public Object getGoodsnum() {
                return goodsnum;
            }

            public void setGoodsnum(Object goodsnum) {
                this.goodsnum = goodsnum;
            }

            public int getAttentionnum() {
                return attentionnum;
            }

            public void setAttentionnum(int attentionnum) {
                this.attentionnum = attentionnum;
            }

            public Object getBrandList() {
                return brandList;
            }

            public void setBrandList(Object brandList) {
                this.brandList = brandList;
            }

            public Object getUserEntity() {
                return userEntity;
            }

            public void setUserEntity(Object userEntity) {
                this.userEntity = userEntity;
            }

            public Object getShopLevelEntity() {
                return shopLevelEntity;
            }

            public void setShopLevelEntity(Object shopLevelEntity) {
                this.shopLevelEntity = shopLevelEntity;
            }

            public Object getWebMenuEntity() {
                return webMenuEntity;
            }

            public void setWebMenuEntity(Object webMenuEntity) {
                this.webMenuEntity = webMenuEntity;
            }

            public Object getGoodsList() {
                return goodsList;
            }

            public void setGoodsList(Object goodsList) {
                this.goodsList = goodsList;
            }

            public Object getBrandName() {
                return brandName;
            }

            public void setBrandName(Object brandName) {
                this.brandName = brandName;
            }

            public Object getOtherMess() {
                return otherMess;
            }

            public void setOtherMess(Object otherMess) {
                this.otherMess = otherMess;
            }

            public Object getList() {
                return list;
            }

            public void setList(Object list) {
                this.list = list;
            }

            public Object getShopIndexpic() {
                return shopIndexpic;
            }

            public void setShopIndexpic(Object shopIndexpic) {
                this.shopIndexpic = shopIndexpic;
            }

            public Object getWeb_shopIndexpic() {
                return web_shopIndexpic;
            }

            public void setWeb_shopIndexpic(Object web_shopIndexpic) {
                this.web_shopIndexpic = web_shopIndexpic;
            }

            public Object getShopBlockList() {
                return shopBlockList;
            }

            public void setShopBlockList(Object shopBlockList) {
                this.shopBlockList = shopBlockList;
            }

            public Object getWebShopBlcokList() {
                return webShopBlcokList;
            }

            public void setWebShopBlcokList(Object webShopBlcokList) {
                this.webShopBlcokList = webShopBlcokList;
            }

            public Object getGoods1() {
                return goods1;
            }

            public void setGoods1(Object goods1) {
                this.goods1 = goods1;
            }

            public Object getGoods2() {
                return goods2;
            }

            public void setGoods2(Object goods2) {
                this.goods2 = goods2;
            }

            public Object getGoods3() {
                return goods3;
            }

            public void setGoods3(Object goods3) {
                this.goods3 = goods3;
            }

            public Object getGoods_arr() {
                return goods_arr;
            }

            public void setGoods_arr(Object goods_arr) {
                this.goods_arr = goods_arr;
            }

            public Object getGoodsSorts() {
                return goodsSorts;
            }

            public void setGoodsSorts(Object goodsSorts) {
                this.goodsSorts = goodsSorts;
            }

            public Object getGoodsSortsTwo() {
                return goodsSortsTwo;
            }

            public void setGoodsSortsTwo(Object goodsSortsTwo) {
                this.goodsSortsTwo = goodsSortsTwo;
            }

            public Object getGoodsSortsThree() {
                return goodsSortsThree;
            }

            public void setGoodsSortsThree(Object goodsSortsThree) {
                this.goodsSortsThree = goodsSortsThree;
            }

            public Object getPass() {
                return pass;
            }

            public void setPass(Object pass) {
                this.pass = pass;
            }

            public Object getLegalpersonimage1() {
                return legalpersonimage1;
            }

            public void setLegalpersonimage1(Object legalpersonimage1) {
                this.legalpersonimage1 = legalpersonimage1;
            }

            public Object getThreetoone() {
                return threetoone;
            }

            public void setThreetoone(Object threetoone) {
                this.threetoone = threetoone;
            }

            public Object getCreditcode() {
                return creditcode;
            }

            public void setCreditcode(Object creditcode) {
                this.creditcode = creditcode;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public Object getLegalpersonphone() {
                return legalpersonphone;
            }

            public void setLegalpersonphone(Object legalpersonphone) {
                this.legalpersonphone = legalpersonphone;
            }

            public Object getAdminislegal() {
                return adminislegal;
            }

            public void setAdminislegal(Object adminislegal) {
                this.adminislegal = adminislegal;
            }

            public Object getAdminimage() {
                return adminimage;
            }

            public void setAdminimage(Object adminimage) {
                this.adminimage = adminimage;
            }

            public Object getAdminimage1() {
                return adminimage1;
            }

            public void setAdminimage1(Object adminimage1) {
                this.adminimage1 = adminimage1;
            }

            public Object getHolderpersonimage() {
                return holderpersonimage;
            }

            public void setHolderpersonimage(Object holderpersonimage) {
                this.holderpersonimage = holderpersonimage;
            }

            public Object getHolderpersonimage1() {
                return holderpersonimage1;
            }

            public void setHolderpersonimage1(Object holderpersonimage1) {
                this.holderpersonimage1 = holderpersonimage1;
            }

            public Object getOrganizationstartdate() {
                return organizationstartdate;
            }

            public void setOrganizationstartdate(Object organizationstartdate) {
                this.organizationstartdate = organizationstartdate;
            }

            public Object getOrganizationenddate() {
                return organizationenddate;
            }

            public void setOrganizationenddate(Object organizationenddate) {
                this.organizationenddate = organizationenddate;
            }

            public Object getAllMoney() {
                return allMoney;
            }

            public void setAllMoney(Object allMoney) {
                this.allMoney = allMoney;
            }

            public Object getPhoneUrl() {
                return phoneUrl;
            }

            public void setPhoneUrl(Object phoneUrl) {
                this.phoneUrl = phoneUrl;
            }

            public Object getTechnicalServiceFee() {
                return technicalServiceFee;
            }

            public void setTechnicalServiceFee(Object technicalServiceFee) {
                this.technicalServiceFee = technicalServiceFee;
            }

            public Object getGoodslist1() {
                return goodslist1;
            }

            public void setGoodslist1(Object goodslist1) {
                this.goodslist1 = goodslist1;
            }

            public Object getGoodslist2() {
                return goodslist2;
            }

            public void setGoodslist2(Object goodslist2) {
                this.goodslist2 = goodslist2;
            }

            public Object getWebBlockType() {
                return webBlockType;
            }

            public void setWebBlockType(Object webBlockType) {
                this.webBlockType = webBlockType;
            }

            public Object getCouldWithdraw() {
                return couldWithdraw;
            }

            public void setCouldWithdraw(Object couldWithdraw) {
                this.couldWithdraw = couldWithdraw;
            }

            public Object getWebGoodslist() {
                return webGoodslist;
            }

            public void setWebGoodslist(Object webGoodslist) {
                this.webGoodslist = webGoodslist;
            }

            public Object getSecondType() {
                return secondType;
            }

            public void setSecondType(Object secondType) {
                this.secondType = secondType;
            }

            public Object getThreeType() {
                return threeType;
            }

            public void setThreeType(Object threeType) {
                this.threeType = threeType;
            }
        }

        /**
         * Recommended entries for the record. goodsNum and goodsInfo are independent: with three
         * entries in goodsInfo, goodsNum may still hold any value, including 0. Loops should use
         * goodsInfo.size() after a null check.
         */
        public static class ShopRecommendGoodsDTO {

            private int goodsNum;
            private List<GoodsInfoDTO> goodsInfo;

            public int getGoodsNum() {
                return goodsNum;
            }

            public void setGoodsNum(int goodsNum) {
                this.goodsNum = goodsNum;
            }

            public List<GoodsInfoDTO> getGoodsInfo() {
                return goodsInfo;
            }

            public void setGoodsInfo(List<GoodsInfoDTO> goodsInfo) {
                this.goodsInfo = goodsInfo;
            }

            /**
             * One recommended goods entry: id, name, image path, a primitive goodsPrice, a boxed
             * campaignPrice, and optional campaign data and configuration.
             */
            public static class GoodsInfoDTO {

                /**
                 * Resolves to Bean.CampaignGoodsDTO, the same type as Bean.campaignGoods, so each
                 * entry can carry a full campaign structure including info and carousel.
                 */
                private CampaignGoodsDTO campaignGoods;
                private CampaignConfigDTO campaignConfig;
                private String goodsId;
                private String goodsName;
                private String goodsImgPath;
                /**
                 * goodsPrice is primitive and reads 0.0 when unset, while campaignPrice is boxed
                 * and stays null. An assignment such as double p = getCampaignPrice() unboxes and
                 * throws NullPointerException when the value is null, so test for null first.
                 */
                private double goodsPrice;
                private Double campaignPrice;

                public CampaignGoodsDTO getCampaignGoods() {
                    return campaignGoods;
                }

                public void setCampaignGoods(CampaignGoodsDTO campaignGoods) {
                    this.campaignGoods = campaignGoods;
                }

                public CampaignConfigDTO getCampaignConfig() {
                    return campaignConfig;
                }

                public void setCampaignConfig(CampaignConfigDTO campaignConfig) {
                    this.campaignConfig = campaignConfig;
                }

                public String getGoodsId() {
                    return goodsId;
                }

                public void setGoodsId(String goodsId) {
                    this.goodsId = goodsId;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }

                public String getGoodsImgPath() {
                    return goodsImgPath;
                }

                public void setGoodsImgPath(String goodsImgPath) {
                    this.goodsImgPath = goodsImgPath;
                }

                public double getGoodsPrice() {
                    return goodsPrice;
                }

                public void setGoodsPrice(double goodsPrice) {
                    this.goodsPrice = goodsPrice;
                }

                public Double getCampaignPrice() {
                    return campaignPrice;
                }

                public void setCampaignPrice(Double campaignPrice) {
                    this.campaignPrice = campaignPrice;
                }

                /**
                 * Wrapper with a single saleInfo field. getSaleInfo returns null when unset, so
                 * readers must check both this object and saleInfo before use.
                 */
                public static class CampaignConfigDTO {

                    private SaleInfoDTO saleInfo;

                    public SaleInfoDTO getSaleInfo() {
                        return saleInfo;
                    }

                    public void setSaleInfo(SaleInfoDTO saleInfo) {
                        this.saleInfo = saleInfo;
                    }

                    /**
                     * Sale details for one entry. valid is a primitive flag that reads false when
                     * unset, and the three strings are kept as given. Nothing here ties valid to
                     * whether those strings are filled in.
                     */
                    public static class SaleInfoDTO {

                        private boolean valid;
                        private String activityVal;
                        private String activityName;
                        private String description;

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

        /**
         * Campaign data for a goods record, also reused by GoodsInfoDTO. campaignType is text, and
         * this class does not use it to choose which of its fields are filled; info and carousel
         * may each be present or null whatever the type.
         */
        public static class CampaignGoodsDTO {

            private String goodsId;
            private String campaignType;
            /**
             * Untyped here, while CampaignInfoDTO declares its own campaignDesc as a String, so
             * copying one to the other needs a type check.
             */
            private Object campaignDesc;
            /**
             * Only a getter is declared for this field, so callers can read it but cannot assign
             * it through a method of this class.
             */
            private CampaignInfoDTO campaignInfo;
            /**
             * Ordered list of carousel entries, each a CarouselDTO. The setter stores the given
             * list itself.
             */
            private List<CarouselDTO> carousel;

            public CampaignInfoDTO getCampaignInfo() {
                return campaignInfo;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getCampaignType() {
                return campaignType;
            }

            public void setCampaignType(String campaignType) {
                this.campaignType = campaignType;
            }

            public Object getCampaignDesc() {
                return campaignDesc;
            }

            public void setCampaignDesc(Object campaignDesc) {
                this.campaignDesc = campaignDesc;
            }


            public List<CarouselDTO> getCarousel() {
                return carousel;
            }

            public void setCarousel(List<CarouselDTO> carousel) {
                this.carousel = carousel;
            }

            /**
             * One carousel entry: goods identity and image, an attribute id with untyped
             * attrNorms, a status kept in statusX, several display texts and a team member list.
             */
            public static class CarouselDTO {

                private String goodsName;
                private String goodsId;
                private String goodsImg;
                private String attrId;
                private Object attrNorms;

                /**
                 * The fastjson annotation binds the JSON key status to this field even though its
                 * Java name is statusX. Renaming the field keeps the binding, but removing the
                 * annotation would tie the field to the key statusX instead.
                 */
                @JSONField(name = "status")
                private String statusX;

                /**
                 * teamGroupId and the three text fields are Strings stored as given. The two
                 * count-named texts are not numbers and are not computed from teamMember.
                 */
                private String teamGroupId;
                private String teamNumsText;
                private String differenceNumberText;
                private String text;
                /**
                 * List of TeamMemberDTO entries; its size is not compared with any other field
                 * here.
                 */
                private List<TeamMemberDTO> teamMember;


                public String getGoodsName() {
                    return goodsName;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }

                public String getGoodsId() {
                    return goodsId;
                }

                public void setGoodsId(String goodsId) {
                    this.goodsId = goodsId;
                }

                public String getGoodsImg() {
                    return goodsImg;
                }

                public void setGoodsImg(String goodsImg) {
                    this.goodsImg = goodsImg;
                }

                public Object getAttrNorms() {
                    return attrNorms;
                }

                public void setAttrNorms(Object attrNorms) {
                    this.attrNorms = attrNorms;
                }

                public String getAttrId() {
                    return attrId;
                }

                public void setAttrId(String attrId) {
                    this.attrId = attrId;
                }

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }

                public String getTeamNumsText() {
                    return teamNumsText;
                }

                public void setTeamNumsText(String teamNumsText) {
                    this.teamNumsText = teamNumsText;
                }

                public String getDifferenceNumberText() {
                    return differenceNumberText;
                }

                public void setDifferenceNumberText(String differenceNumberText) {
                    this.differenceNumberText = differenceNumberText;
                }

                public String getStatusX() {
                    return statusX;
                }

                public void setStatusX(String statusX) {
                    this.statusX = statusX;
                }

                public String getTeamGroupId() {
                    return teamGroupId;
                }

                public void setTeamGroupId(String teamGroupId) {
                    this.teamGroupId = teamGroupId;
                }

                public List<TeamMemberDTO> getTeamMember() {
                    return teamMember;
                }

                public void setTeamMember(List<TeamMemberDTO> teamMember) {
                    this.teamMember = teamMember;
                }

                /**
                 * Image and name of one team member, both Strings stored as given.
                 */
                public static class TeamMemberDTO {

                    private String img;
                    private String name;

                    /**
                     * The accessors for name are named getNameX and setNameX, so tools deriving
                     * property names from accessors see a property called nameX while the field is
                     * name.
                     */
                    public String getNameX() {
                        return name;
                    }

                    public void setNameX(String name) {
                        this.name = name;
                    }

                    public String getImg() {
                        return img;
                    }

                    public void setImg(String img) {
                        this.img = img;
                    }
                }
            }

            /**
             * Campaign summary: prices as primitive doubles, an int closeOrderTime and several
             * strings. Only goodsId, goodsPrice, campaignPrice, closeOrderTime and campaignDesc
             * have setters; fastJump, shopName, shopImg and shopId have getters only.
             */
            public static class CampaignInfoDTO {

                private String goodsId;
                /**
                 * No difference or rate is derived here. With goodsPrice 99.0 and campaignPrice
                 * 79.0, a caller subtracting gets 20.0. With both unset, both read 0.0, so a zero
                 * price here may mean the value was not supplied.
                 */
                private double goodsPrice;
                private double campaignPrice;
                /**
                 * An int here but a Long in the campaign attribute DTOs. An int value widens into
                 * a long without loss, while the reverse needs a range check, since int stops at
                 * 2147483647.
                 */
                private int closeOrderTime;
                private String campaignDesc;
                private String fastJump;
                private String shopName;
                private String shopImg;
                private String shopId;

                public String getCampaignDesc() {
                    return campaignDesc;
                }

                public void setCampaignDesc(String campaignDesc) {
                    this.campaignDesc = campaignDesc;
                }

                /**
                 * Getter without setter, as are shopName, shopImg and shopId below, so these
                 * values cannot be assigned through methods of this class.
                 */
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
        }

        /**
         * One attribute row of a goods record: its own price, num, warnNum and code, the option
         * strings in items, untyped goodsEntity and pic, and optional campaign data.
         */
        public static class GoodsAttributesDTO {

            private String id;
            private String gid;
            /**
             * price is a primitive double and num and warnNum are ints, so each reads 0 when
             * unset. These row values sit beside Bean's own price and stock, and nothing here
             * keeps them in step.
             */
            private double price;
            private int num;
            private int warnNum;
            private String code;
            /**
             * May be null for a row with no campaign data; see CampaignAttributesDTO.
             */
            private CampaignAttributesDTO campaignAttributes;
            private Object goodsEntity;
            private Object pic;
            /**
             * Declared as the concrete ArrayList rather than List, so setItems accepts only an
             * ArrayList. Another list type must be wrapped first, for example new
             * ArrayList<>(list).
             */
            private ArrayList<String> items;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getGid() {
                return gid;
            }

            public void setGid(String gid) {
                this.gid = gid;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public int getWarnNum() {
                return warnNum;
            }

            public void setWarnNum(int warnNum) {
                this.warnNum = warnNum;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            /**
             * Returns the stored ArrayList itself, so callers that sort or edit it change this
             * row.
             */
            public ArrayList<String> getItems() {
                return items;
            }

            public void setItems(ArrayList<String> items) {
                this.items = items;
            }

            public CampaignAttributesDTO getCampaignAttributes() {
                return campaignAttributes;
            }

            public void setCampaignAttributes(CampaignAttributesDTO campaignAttributes) {
                this.campaignAttributes = campaignAttributes;
            }

            public Object getGoodsEntity() {
                return goodsEntity;
            }

            public void setGoodsEntity(Object goodsEntity) {
                this.goodsEntity = goodsEntity;
            }

            public Object getPic() {
                return pic;
            }

            public void setPic(Object pic) {
                this.pic = pic;
            }

            /**
             * Holds up to three campaign variants, fast, sale and team, side by side with a
             * campaignType string. Nothing here ties campaignType to which variant is present, so
             * callers should null-check each variant getter rather than trust the type text.
             */
            public static class CampaignAttributesDTO {

                /**
                 * The three variant fields have getters but no setters, so they can be read, but
                 * not assigned, through this class.
                 */
                private CampaignFastDTO campaignFast;
                private CampaignSaleDTO campaignSale;
                private CampaignTeamDTO campaignTeam;
                private String goodsId;
                private String campaignType;
                /**
                 * Untyped, unlike the String campaignDesc inside each variant.
                 */
                private Object campaignDesc;

                public CampaignTeamDTO getCampaignTeam() {
                    return campaignTeam;
                }

                public CampaignFastDTO getCampaignFast() {
                    return campaignFast;
                }

                public CampaignSaleDTO getCampaignSale() {
                    return campaignSale;
                }

                public String getGoodsId() {
                    return goodsId;
                }

                public void setGoodsId(String goodsId) {
                    this.goodsId = goodsId;
                }

                public String getCampaignType() {
                    return campaignType;
                }

                public void setCampaignType(String campaignType) {
                    this.campaignType = campaignType;
                }

                public Object getCampaignDesc() {
                    return campaignDesc;
                }

                public void setCampaignDesc(Object campaignDesc) {
                    this.campaignDesc = campaignDesc;
                }

                /**
                 * Fast variant. Its ten fields have the same names and types as those in
                 * CampaignSaleDTO and CampaignTeamDTO, yet the three are separate classes. Code
                 * cannot handle them through one type, and a change made to one class does not
                 * carry over to the others.
                 */
                public static class CampaignFastDTO {

                    private String goodsId;
                    private String campaignGoodsId;
                    /**
                     * Prices are boxed Doubles and may be null. Unboxing a null, as in double d =
                     * getGoodsPrice(), throws NullPointerException, so check first.
                     */
                    private Double goodsPrice;
                    private Double campaignPrice;
                    /**
                     * campaignStock and buyNum are primitive ints that read 0 when unset; nothing
                     * here checks buyNum against campaignStock.
                     */
                    private int campaignStock;
                    private int buyNum;
                    /**
                     * Boxed Long, null when unset, and wide enough for values past 2147483647,
                     * unlike the int closeOrderTime in CampaignInfoDTO.
                     */
                    private Long closeOrderTime;
                    private String campaignType;
                    /**
                     * Untyped; it may hold a number, a string or null, so check its class before
                     * any arithmetic.
                     */
                    private Object campaignRate;
                    private String campaignDesc;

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

                    public Double getGoodsPrice() {
                        return goodsPrice;
                    }

                    public void setGoodsPrice(Double goodsPrice) {
                        this.goodsPrice = goodsPrice;
                    }

                    public Double getCampaignPrice() {
                        return campaignPrice;
                    }

                    public void setCampaignPrice(Double campaignPrice) {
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

                    public Long getCloseOrderTime() {
                        return closeOrderTime;
                    }

                    public void setCloseOrderTime(Long closeOrderTime) {
                        this.closeOrderTime = closeOrderTime;
                    }

                    public String getCampaignType() {
                        return campaignType;
                    }

                    public void setCampaignType(String campaignType) {
                        this.campaignType = campaignType;
                    }

                    public Object getCampaignRate() {
                        return campaignRate;
                    }

                    public void setCampaignRate(Object campaignRate) {
                        this.campaignRate = campaignRate;
                    }

                    public String getCampaignDesc() {
                        return campaignDesc;
                    }

                    public void setCampaignDesc(String campaignDesc) {
                        this.campaignDesc = campaignDesc;
                    }
                }

                /**
                 * Sale variant, shaped exactly like CampaignFastDTO. Each field here is
                 * independent of the fast and team variants of the same row.
                 */
                public static class CampaignSaleDTO {

                    private String goodsId;
                    private String campaignGoodsId;
                    /**
                     * Boxed prices again: null when unset, and unboxing a null throws
                     * NullPointerException.
                     */
                    private Double goodsPrice;
                    private Double campaignPrice;
                    /**
                     * Primitive counts that read 0 when unset, so zero and absent cannot be told
                     * apart.
                     */
                    private int campaignStock;
                    private int buyNum;
                    /**
                     * A Long that may be null; compare it with equals or unbox it after a null
                     * check, since == on two boxed Longs compares references outside the small
                     * cached range.
                     */
                    private Long closeOrderTime;
                    private String campaignType;
                    private Object campaignRate;
                    private String campaignDesc;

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

                    public Double getGoodsPrice() {
                        return goodsPrice;
                    }

                    public void setGoodsPrice(Double goodsPrice) {
                        this.goodsPrice = goodsPrice;
                    }

                    public Double getCampaignPrice() {
                        return campaignPrice;
                    }

                    public void setCampaignPrice(Double campaignPrice) {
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

                    public Long getCloseOrderTime() {
                        return closeOrderTime;
                    }

                    public void setCloseOrderTime(Long closeOrderTime) {
                        this.closeOrderTime = closeOrderTime;
                    }

                    public String getCampaignType() {
                        return campaignType;
                    }

                    public void setCampaignType(String campaignType) {
                        this.campaignType = campaignType;
                    }

                    public Object getCampaignRate() {
                        return campaignRate;
                    }

                    public void setCampaignRate(Object campaignRate) {
                        this.campaignRate = campaignRate;
                    }

                    public String getCampaignDesc() {
                        return campaignDesc;
                    }

                    public void setCampaignDesc(String campaignDesc) {
                        this.campaignDesc = campaignDesc;
                    }
                }

                /**
                 * Team variant, the third class with the same ten fields. It carries no member
                 * list of its own; member lists appear only in CarouselDTO.teamMember.
                 */
                public static class CampaignTeamDTO {

                    private String goodsId;
                    private String campaignGoodsId;
                    /**
                     * Boxed Doubles that stay null when unset, unlike the primitive prices in
                     * CampaignInfoDTO, which read 0.0.
                     */
                    private Double goodsPrice;
                    private Double campaignPrice;
                    private int campaignStock;
                    private int buyNum;
                    /**
                     * Boxed Long, null when unset. Widening an int from CampaignInfoDTO into it
                     * needs an explicit long conversion, because an int does not box straight to
                     * Long.
                     */
                    private Long closeOrderTime;
                    private String campaignType;
                    /**
                     * Untyped rate; test with instanceof Number before calling doubleValue on it.
                     */
                    private Object campaignRate;
                    private String campaignDesc;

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

                    public Double getGoodsPrice() {
                        return goodsPrice;
                    }

                    public void setGoodsPrice(Double goodsPrice) {
                        this.goodsPrice = goodsPrice;
                    }

                    public Double getCampaignPrice() {
                        return campaignPrice;
                    }

                    public void setCampaignPrice(Double campaignPrice) {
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

                    public Long getCloseOrderTime() {
                        return closeOrderTime;
                    }

                    public void setCloseOrderTime(Long closeOrderTime) {
                        this.closeOrderTime = closeOrderTime;
                    }

                    public String getCampaignType() {
                        return campaignType;
                    }

                    public void setCampaignType(String campaignType) {
                        this.campaignType = campaignType;
                    }

                    public Object getCampaignRate() {
                        return campaignRate;
                    }

                    public void setCampaignRate(Object campaignRate) {
                        this.campaignRate = campaignRate;
                    }

                    public String getCampaignDesc() {
                        return campaignDesc;
                    }

                    public void setCampaignDesc(String campaignDesc) {
                        this.campaignDesc = campaignDesc;
                    }
                }
            }
        }
    }
}
