/*
 * Describes one HTTP endpoint for the com.hjq.http request library, and the shape of each goods
 * record that comes back from it. The outer class supplies only the relative path, through getApi,
 * and declares no fields of its own. The nested Bean holds one record, with child holders for the
 * detail, the special settings and the shop. Its campaign data is typed with classes borrowed from
 * the home-page and shop-details APIs. Every nested class is a plain field holder with getters and
 * setters and no logic, so any value stays null, false or zero until something assigns it.
 */
package cn.lantarex.gcmc.app.search.viewmodel;

import cn.lantarex.gcmc.app.homepage.api.HomePageShopApi;
import cn.lantarex.gcmc.app.shopdetails.api.ShopDetailsApi;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * Implementing IRequestApi lets an instance be handed to the request library as the description of
 * a call. The one member it must supply is getApi. With no instance fields, every SearchApi object
 * describes the same request.
 */
public class SearchApi implements IRequestApi {
    /**
     * Returns a constant relative path beginning with a slash. The host is not part of it, so the
     * full address depends on the server setting configured for the request library elsewhere.
     * Editing this string moves every caller of this class to the new endpoint at once.
     */
    @Override
    public String getApi() {
        return "/goods/selectByExampleAndPage";
    }

    /**
     * Holds one goods record. As a static nested class it needs no SearchApi instance to be
     * created and keeps no reference to one. Being final, it cannot be subclassed, so any new
     * field must be added here. Reference fields start as null, booleans as false and numbers as
     * 0, and they change only through assignment.
     */
    public final static class Bean {

        /**
         * Plain string identifiers and labels, stored exactly as passed to their setters. There is
         * no trimming, format check or null check, so a caller may read back null for any of them.
         */
        private String id;
        private String name;
        private String aid;
        private String sortId;
        private String type;
        private String status;
        /**
         * Primitive booleans default to false. A record where none of these three was ever
         * assigned therefore reads the same as one where each was set to false, and this class
         * offers no way to tell the two apart.
         */
        private boolean sellWell;
        private boolean newProducts;
        private boolean statusProducts;
        private String description;
        private String code;
        /**
         * Stored as a binary double, so decimal amounts are approximate. For example, 0.1 + 0.2
         * evaluates to 0.30000000000000004, so a total built from several prices should be rounded
         * before it is shown or compared.
         */
        private double price;
        /**
         * Plain ints that read 0 when never assigned. Nothing in this class compares stock with
         * warnNum or rejects negative values, so a setter stores whatever int it receives, for
         * example -5.
         */
        private int stock;
        private int warnNum;
        private String brand;
        private String videoPath;
        private String imgPath;
        private String createTime;
        /**
         * Typed as Object, unlike price, so it can hold any value its setter receives. A caller
         * must check the runtime type before using it as a number; a direct cast to the wrong type
         * throws ClassCastException.
         */
        private Object marketPrice;
        private String freightModelId;
        /**
         * Further untyped fields. Their getters return the stored reference unchanged, which is
         * null when nothing was assigned.
         */
        private Object auditReason;
        private Object ischeck;
        /**
         * Each refers to one of the nested holders declared below and is null until set. A chained
         * call such as getDetail().getPics() therefore throws NullPointerException on a record
         * that carries no detail.
         */
        private DetailDTO detail;
        private SpecialDTO special;
        private Object other;
        private Object goodsAttributes;
        private Object goodsComments;
        private ShopDTO shop;
        /**
         * Uses a nested type from the shop-details API instead of declaring its own, so a change
         * to that class changes the shape of this record as well. Only a getter is declared for
         * this field, so code outside Bean can read the value but cannot assign it.
         */
        private ShopDetailsApi.Bean.CampaignGoodsDTO campaignGoods;
        /**
         * Typed with the home-page API's campaign configuration class, not with the
         * CampaignConfigDTO nested further down in this Bean. An instance of that local class
         * therefore cannot be stored here.
         */
        private HomePageShopApi.Bean.ListDTO.CampaignConfigDTO campaignConfig;
        private Object shopAdmin;
        /**
         * A primitive int with default 0, so an unset count and a real count of zero look the same
         * to callers.
         */
        private int mouthNum;
        private Object goodsSortsEntity;

        /**
         * The field this reads is declared after its accessors. Java resolves members by name
         * whatever their order, so moving the declaration changes nothing at run time.
         */
        public String getShopGoodsClassify() {
            return shopGoodsClassify;
        }

        public void setShopGoodsClassify(String shopGoodsClassify) {
            this.shopGoodsClassify = shopGoodsClassify;
        }

        /**
         * Starts as null and changes only through setShopGoodsClassify, which stores its argument
         * with no check.
         */
        private String shopGoodsClassify;

        /**
         * Returns the stored object itself, not a copy. Changes made through the result are seen
         * by everything else that holds this Bean.
         */
        public ShopDetailsApi.Bean.CampaignGoodsDTO getCampaignGoods() {
            return campaignGoods;
        }

        /**
         * Returns the exact instance last passed to setCampaignConfig, or null if that setter
         * never ran.
         */
        public HomePageShopApi.Bean.ListDTO.CampaignConfigDTO getCampaignConfig() {
            return campaignConfig;
        }

        /**
         * Keeps the reference without copying it. Later edits to the passed object show up here,
         * and passing null clears the field.
         */
        public void setCampaignConfig(HomePageShopApi.Bean.ListDTO.CampaignConfigDTO campaignConfig) {
            this.campaignConfig = campaignConfig;
        }


        /**
         * Every accessor pair in this Bean follows this pattern: it reads or replaces one field
         * with no validation, so after two calls to a setter only the second value remains.
         */
        public String getId() {
            return id;
        }

        /**
         * Any string is accepted, including null. The id is not checked for uniqueness here, so
         * two Beans may carry the same id.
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

        public String getSortId() {
            return sortId;
        }

        public void setSortId(String sortId) {
            this.sortId = sortId;
        }

        /**
         * Both type and status are free text here. No set of allowed values is enforced, so
         * comparing them against expected values is left to the caller.
         */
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

        /**
         * Uses the is prefix, the JavaBeans form for a primitive boolean getter. Bean-based tools
         * therefore see the property as sellWell, without the prefix.
         */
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

        /**
         * Returns false both when the flag was set to false and when it was never set, because the
         * field is primitive.
         */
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

        /**
         * Returns the raw double with no formatting. A value of 19.9 comes back as 19.9, not
         * 19.90, so any fixed number of decimals has to be applied when the price is shown.
         */
        public double getPrice() {
            return price;
        }

        /**
         * Accepts any double, including negative values and NaN; nothing here rejects them.
         */
        public void setPrice(double price) {
            this.price = price;
        }

        /**
         * Returns 0 both for a record with no stock and for one whose stock was never filled in.
         */
        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        /**
         * An int with the same defaults as stock. No relation between the two values is checked,
         * so warnNum may be larger than stock.
         */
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

        /**
         * Returns whatever path string was set. Nothing here joins it with a host or checks that
         * it points anywhere, and the same holds for videoPath.
         */
        public String getImgPath() {
            return imgPath;
        }

        public void setImgPath(String imgPath) {
            this.imgPath = imgPath;
        }

        /**
         * Kept as text, with no parsing into a date type here. Ordering two records by this value
         * compares characters, not points in time.
         */
        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * Has an Object return type, so callers get no compile-time help. Checking instanceof
         * Number before calling doubleValue avoids a cast failure when some other kind of value
         * was stored.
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

        /**
         * Keeps the field's spelling, with a lowercase c, so the derived bean property name is
         * ischeck.
         */
        public Object getIscheck() {
            return ischeck;
        }

        public void setIscheck(Object ischeck) {
            this.ischeck = ischeck;
        }

        /**
         * May return null. Callers that read nested fields should check the result first.
         */
        public DetailDTO getDetail() {
            return detail;
        }

        public void setDetail(DetailDTO detail) {
            this.detail = detail;
        }

        /**
         * An untyped slot returned as stored. Callers must inspect its runtime type before using
         * it.
         */
        public Object getOther() {
            return other;
        }

        public void setOther(Object other) {
            this.other = other;
        }

        /**
         * Returns the special-settings holder, or null when none was assigned.
         */
        public SpecialDTO getSpecial() {
            return special;
        }

        public void setSpecial(SpecialDTO special) {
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

        /**
         * Returns the shop holder, or null when none was assigned. Each Bean holds at most one
         * shop.
         */
        public ShopDTO getShop() {
            return shop;
        }

        public void setShop(ShopDTO shop) {
            this.shop = shop;
        }


        public Object getShopAdmin() {
            return shopAdmin;
        }

        public void setShopAdmin(Object shopAdmin) {
            this.shopAdmin = shopAdmin;
        }

        /**
         * Reads 0 until setMouthNum runs, because the field is a primitive int.
         */
        public int getMouthNum() {
            return mouthNum;
        }

        public void setMouthNum(int mouthNum) {
            this.mouthNum = mouthNum;
        }

        /**
         * Another untyped slot. Its contents depend entirely on what was assigned, so a runtime
         * type check comes before any cast.
         */
        public Object getGoodsSortsEntity() {
            return goodsSortsEntity;
        }

        public void setGoodsSortsEntity(Object goodsSortsEntity) {
            this.goodsSortsEntity = goodsSortsEntity;
        }

        /**
         * Holds the detail part of one goods record. Some lists are List<String>, and others are
         * List<?>, whose elements can only be read as Object. Nothing except null can be added
         * through a List<?> reference, so code that builds those lists must keep its own typed
         * reference to them.
         */
        public static class DetailDTO {

            private String id;
            private String gid;
            private String freight;
            private String synopsisPhone;
            private String freightId;
            /**
             * Unlike the neighbouring freight and freightId strings, this one is an untyped
             * Object, so a caller must check its type before doing arithmetic with it.
             */
            private Object freightPrice;
            private String synopsisWeb;
            private String nid;
            /**
             * The lists are stored as given. Their getters hand back the same list object, so
             * adding to a returned list alters this record, and a list that was never set stays
             * null rather than becoming empty.
             */
            private List<String> returnMark;
            private List<String> service;
            private List<?> attributes;
            private List<?> norms;
            private List<String> pics;
            private List<?> relations;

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

            /**
             * Callers that iterate should check for null first, since no empty-list default is
             * assigned anywhere in this class.
             */
            public List<String> getReturnMark() {
                return returnMark;
            }

            public void setReturnMark(List<String> returnMark) {
                this.returnMark = returnMark;
            }

            /**
             * Returns the stored list itself. Sorting or clearing the result changes what every
             * other reader of this detail sees.
             */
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

            /**
             * The element type is unknown at compile time, so each element comes back as Object
             * and needs a cast or a type check.
             */
            public List<?> getAttributes() {
                return attributes;
            }

            /**
             * The wildcard parameter accepts a list of any element type, for example a
             * List<String> or a List<Integer>.
             */
            public void setAttributes(List<?> attributes) {
                this.attributes = attributes;
            }

            public List<?> getNorms() {
                return norms;
            }

            public void setNorms(List<?> norms) {
                this.norms = norms;
            }

            /**
             * A loop such as for (String p : getPics()) throws NullPointerException when the list
             * was never set, so check for null before iterating.
             */
            public List<String> getPics() {
                return pics;
            }

            /**
             * Stores the caller's list without copying it. Mutating that list afterwards changes
             * the pictures seen through this detail.
             */
            public void setPics(List<String> pics) {
                this.pics = pics;
            }

            public String getNid() {
                return nid;
            }

            public void setNid(String nid) {
                this.nid = nid;
            }

            /**
             * Returned as List<?>, like attributes and norms, so its elements are Objects until a
             * caller casts them.
             */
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

            /**
             * Returns the untyped value as stored. Use an instanceof check before treating it as a
             * number.
             */
            public Object getFreightPrice() {
                return freightPrice;
            }

            public void setFreightPrice(Object freightPrice) {
                this.freightPrice = freightPrice;
            }

            public String getFreightId() {
                return freightId;
            }

            public void setFreightId(String freightId) {
                this.freightId = freightId;
            }
        }

        /**
         * Groups two boolean flags, quota and minBuy, each with matching Object start, over and
         * num fields, plus two untyped lists. Each flag defaults to false while its Object fields
         * default to null. Nothing here ties a flag to its fields, so a true flag with null
         * values, or the reverse, can be stored.
         */
        public static class SpecialDTO {

            private String id;
            private String gid;
            /**
             * The flag is primitive and the three values beside it are untyped Object. Their
             * numeric or date meaning cannot be relied on without a runtime type check.
             */
            private boolean quota;
            private Object quotaStart;
            private Object quotaOver;
            private Object quotaNum;
            /**
             * Mirrors the quota group in layout, and is just as unchecked: each of the four fields
             * is set on its own.
             */
            private boolean minBuy;
            private Object minBuyStart;
            private Object minBuyOver;
            private Object minBuyNum;
            /**
             * Wildcard lists whose element types are not declared. Elements are read as Object,
             * and nothing except null can be added through these references.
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

            /**
             * Returns false when the flag was never set. A holder that was never filled therefore
             * reads as having the flag off.
             */
            public boolean isQuota() {
                return quota;
            }

            public void setQuota(boolean quota) {
                this.quota = quota;
            }

            /**
             * Returned as Object. A caller must check its runtime type before comparing it with a
             * date or number.
             */
            public Object getQuotaStart() {
                return quotaStart;
            }

            public void setQuotaStart(Object quotaStart) {
                this.quotaStart = quotaStart;
            }

            public Object getQuotaOver() {
                return quotaOver;
            }

            public void setQuotaOver(Object quotaOver) {
                this.quotaOver = quotaOver;
            }

            public Object getQuotaNum() {
                return quotaNum;
            }

            public void setQuotaNum(Object quotaNum) {
                this.quotaNum = quotaNum;
            }

            /**
             * Defaults to false like isQuota. Reading it alone says nothing about whether
             * minBuyStart, minBuyOver or minBuyNum hold values.
             */
            public boolean isMinBuy() {
                return minBuy;
            }

            public void setMinBuy(boolean minBuy) {
                this.minBuy = minBuy;
            }

            public Object getMinBuyStart() {
                return minBuyStart;
            }

            public void setMinBuyStart(Object minBuyStart) {
                this.minBuyStart = minBuyStart;
            }

            public Object getMinBuyOver() {
                return minBuyOver;
            }

            public void setMinBuyOver(Object minBuyOver) {
                this.minBuyOver = minBuyOver;
            }

            public Object getMinBuyNum() {
                return minBuyNum;
            }

            public void setMinBuyNum(Object minBuyNum) {
                this.minBuyNum = minBuyNum;
            }

            /**
             * Returns the stored list itself, or null when it was never set. Guard before
             * iterating.
             */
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
         * Holds the shop attached to a goods record. Nearly every field is a String or an untyped
         * Object. String getters can be used directly, while Object getters need a type check
         * before use. couldWithdraw is the only primitive field, so it is the only one that reads
         * 0 rather than null when never set.
         */
        public static class ShopDTO {

            private String id;
            private String membername;
            private String shopname;
            private Object companytype;
            private Object levelshop;
            private String maintype;
            private String status;
            private Object shopinfo;
            private Object userlevel;
            private Object contactsex;
            private String contactname;
            /**
             * contactphone is untyped while contactemail beside it is a String. Code reading both
             * must handle the phone value as an arbitrary Object.
             */
            private Object contactphone;
            private String contactemail;
            private String companyname;
            private String registrationno;
            private Object legalpersonname;
            private Object idnumber;
            private String legalpersonimage;
            private Object businesslicensecountry;
            private Object businesslicenseprovince;
            private Object businesslicensecity;
            private Object businesslicensedistrict;
            private Object businesslicenseaddress;
            /**
             * The fields from builddate through businessscope are untyped Object, while cdate and
             * udate further down are String. Converting any of them to a date or amount is left to
             * callers.
             */
            private Object builddate;
            private Object businessstartdate;
            private Object businessenddate;
            private Object isbusinessforever;
            private Object registermoney;
            private Object businessscope;
            /**
             * Image and address fields in this block are plain strings stored as set, with no
             * check that they are non-empty or well formed.
             */
            private String businesslicenseimage;
            private String companyaddresscountry;
            private String companyaddressprovince;
            private String companyaddresscity;
            private String companyaddressdistrict;
            private String companyaddress;
            private Object companyphone;
            private Object companyemergencycontact;
            private Object companyemergencycontactphone;
            private String organizationcode;
            private String organizationimage;
            private String taxpayerid;
            private Object taxpayertype;
            private Object taxpayercode;
            private Object taxcertificateimage;
            private String taxpayerimage;
            private String expectshoptype;
            private Object detailtype;
            private Object typekeyword;
            private Object shopnamesuffix;
            private Object expectshopname;
            private Object isexaminegoods;
            private Object isselfsale;
            private Object iscloseshop;
            private Object isreapply;
            private Object shopexaminestatus;
            private String cbshop;
            /**
             * Kept as text with no parsing here. Comparing two of them compares characters, not
             * instants.
             */
            private String cdate;
            private String udate;
            private Object goodsnum;
            private Object attentionnum;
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
             * The underscore is kept in the accessor names, giving getWeb_shopIndexpic. Renaming
             * the field therefore means renaming both accessors as well.
             */
            private Object web_shopIndexpic;
            private Object shopBlockList;
            /**
             * The accessors use this exact spelling, getWebShopBlcokList and setWebShopBlcokList,
             * so a search for the name must match it character for character.
             */
            private Object webShopBlcokList;
            /**
             * Several list-like and goods-related slots here are typed as plain Object. Iterating
             * them needs a cast to a collection type, which throws ClassCastException if something
             * else was stored.
             */
            private Object goods1;
            private Object goods2;
            private Object goods3;
            private Object goods_arr;
            private Object goodsSorts;
            private Object goodsSortsTwo;
            private Object goodsSortsThree;
            /**
             * A plain String returned exactly as stored, with no conversion to a boolean or a
             * number.
             */
            private String pass;
            private String legalpersonimage1;
            private String threetoone;
            private String creditcode;
            private String url;
            private String img;
            private String legalpersonphone;
            private String adminislegal;
            private Object adminimage;
            private Object adminimage1;
            private String holderpersonimage;
            private String holderpersonimage1;
            private Object organizationstartdate;
            private Object organizationenddate;
            private Object allMoney;
            private String phoneUrl;
            private Object technicalServiceFee;
            private Object goodslist1;
            private Object goodslist2;
            private Object webBlockType;
            /**
             * The only primitive field in this class. It reads 0 when never assigned and accepts
             * any int, negatives included.
             */
            private int couldWithdraw;
            private Object webGoodslist;
            private Object secondType;
            private Object threeType;

            /**
             * Like every ShopDTO accessor, this only reads or replaces its field; the shop id and
             * the goods-level aid are separate fields that nothing here keeps in step.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMembername() {
                return membername;
            }

            public void setMembername(String membername) {
                this.membername = membername;
            }

            public String getShopname() {
                return shopname;
            }

            public void setShopname(String shopname) {
                this.shopname = shopname;
            }

            /**
             * Returns an untyped value. Use instanceof before casting it to String or Number.
             */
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

            public String getMaintype() {
                return maintype;
            }

            public void setMaintype(String maintype) {
                this.maintype = maintype;
            }

            /**
             * The shop's own status, a field separate from Bean.status. Setting one does not
             * change the other.
             */
            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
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

            public String getContactname() {
                return contactname;
            }

            public void setContactname(String contactname) {
                this.contactname = contactname;
            }

            /**
             * Returns Object, not String, so string operations on the result need a type check and
             * a cast first.
             */
            public Object getContactphone() {
                return contactphone;
            }

            public void setContactphone(Object contactphone) {
                this.contactphone = contactphone;
            }

            public String getContactemail() {
                return contactemail;
            }

            public void setContactemail(String contactemail) {
                this.contactemail = contactemail;
            }

            public String getCompanyname() {
                return companyname;
            }

            public void setCompanyname(String companyname) {
                this.companyname = companyname;
            }

            public String getRegistrationno() {
                return registrationno;
            }

            public void setRegistrationno(String registrationno) {
                this.registrationno = registrationno;
            }

            public Object getLegalpersonname() {
                return legalpersonname;
            }

            public void setLegalpersonname(Object legalpersonname) {
                this.legalpersonname = legalpersonname;
            }

            /**
             * Untyped like the other identity fields in this class; null means it was never
             * assigned.
             */
            public Object getIdnumber() {
                return idnumber;
            }

            public void setIdnumber(Object idnumber) {
                this.idnumber = idnumber;
            }

            public String getLegalpersonimage() {
                return legalpersonimage;
            }

            public void setLegalpersonimage(String legalpersonimage) {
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

            /**
             * The result may be any object or null. No date parsing happens in this class.
             */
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

            public String getBusinesslicenseimage() {
                return businesslicenseimage;
            }

            public void setBusinesslicenseimage(String businesslicenseimage) {
                this.businesslicenseimage = businesslicenseimage;
            }

            public String getCompanyaddresscountry() {
                return companyaddresscountry;
            }

            public void setCompanyaddresscountry(String companyaddresscountry) {
                this.companyaddresscountry = companyaddresscountry;
            }

            public String getCompanyaddressprovince() {
                return companyaddressprovince;
            }

            public void setCompanyaddressprovince(String companyaddressprovince) {
                this.companyaddressprovince = companyaddressprovince;
            }

            public String getCompanyaddresscity() {
                return companyaddresscity;
            }

            public void setCompanyaddresscity(String companyaddresscity) {
                this.companyaddresscity = companyaddresscity;
            }

            public String getCompanyaddressdistrict() {
                return companyaddressdistrict;
            }

            public void setCompanyaddressdistrict(String companyaddressdistrict) {
                this.companyaddressdistrict = companyaddressdistrict;
            }

            public String getCompanyaddress() {
                return companyaddress;
            }

            public void setCompanyaddress(String companyaddress) {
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

            public String getOrganizationcode() {
                return organizationcode;
            }

            public void setOrganizationcode(String organizationcode) {
                this.organizationcode = organizationcode;
            }

            public String getOrganizationimage() {
                return organizationimage;
            }

            public void setOrganizationimage(String organizationimage) {
                this.organizationimage = organizationimage;
            }

            public String getTaxpayerid() {
                return taxpayerid;
            }

            public void setTaxpayerid(String taxpayerid) {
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

            public String getTaxpayerimage() {
                return taxpayerimage;
            }

            public void setTaxpayerimage(String taxpayerimage) {
                this.taxpayerimage = taxpayerimage;
            }

            public String getExpectshoptype() {
                return expectshoptype;
            }

            public void setExpectshoptype(String expectshoptype) {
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

            public String getCbshop() {
                return cbshop;
            }

            public void setCbshop(String cbshop) {
                this.cbshop = cbshop;
            }

            /**
             * Returns the raw text exactly as stored. Any date handling is up to the caller.
             */
            public String getCdate() {
                return cdate;
            }

            public void setCdate(String cdate) {
                this.cdate = cdate;
            }

            public String getUdate() {
                return udate;
            }

            public void setUdate(String udate) {
                this.udate = udate;
            }

            public Object getGoodsnum() {
                return goodsnum;
            }

            public void setGoodsnum(Object goodsnum) {
                this.goodsnum = goodsnum;
            }

            public Object getAttentionnum() {
                return attentionnum;
            }

            public void setAttentionnum(Object attentionnum) {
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

            /**
             * The accessor name keeps the field's underscore, so bean-style property lookups use
             * web_shopIndexpic.
             */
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

            /**
             * Returns the stored Object unchanged. A caller must cast it to a collection type
             * before iterating.
             */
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

            /**
             * Returns the raw string; no conversion to a boolean or number is done.
             */
            public String getPass() {
                return pass;
            }

            public void setPass(String pass) {
                this.pass = pass;
            }

            public String getLegalpersonimage1() {
                return legalpersonimage1;
            }

            public void setLegalpersonimage1(String legalpersonimage1) {
                this.legalpersonimage1 = legalpersonimage1;
            }

            public String getThreetoone() {
                return threetoone;
            }

            public void setThreetoone(String threetoone) {
                this.threetoone = threetoone;
            }

            public String getCreditcode() {
                return creditcode;
            }

            public void setCreditcode(String creditcode) {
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

            public String getLegalpersonphone() {
                return legalpersonphone;
            }

            public void setLegalpersonphone(String legalpersonphone) {
                this.legalpersonphone = legalpersonphone;
            }

            public String getAdminislegal() {
                return adminislegal;
            }

            public void setAdminislegal(String adminislegal) {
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

            public String getHolderpersonimage() {
                return holderpersonimage;
            }

            public void setHolderpersonimage(String holderpersonimage) {
                this.holderpersonimage = holderpersonimage;
            }

            public String getHolderpersonimage1() {
                return holderpersonimage1;
            }

            public void setHolderpersonimage1(String holderpersonimage1) {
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

            public String getPhoneUrl() {
                return phoneUrl;
            }

            public void setPhoneUrl(String phoneUrl) {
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

            /**
             * Reads 0 for a shop that never had this set, the same value as an explicit zero.
             */
            public int getCouldWithdraw() {
                return couldWithdraw;
            }

            /**
             * Stores any int, including negative values, with no range check.
             */
            public void setCouldWithdraw(int couldWithdraw) {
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

            /**
             * The last untyped slot in ShopDTO. Like the others, it is returned exactly as stored,
             * or null.
             */
            public Object getThreeType() {
                return threeType;
            }

            public void setThreeType(Object threeType) {
                this.threeType = threeType;
            }
        }

        /**
         * A local holder with a single saleInfo field. Its field, getter and setter all use the
         * home-page API's SaleInfoDTO rather than the SaleInfoDTO nested just below, so an
         * instance of the local class cannot be passed to setSaleInfo. Bean's own campaignConfig
         * field is also typed with the home-page class, so it never holds an instance of this
         * local class.
         */
        public static class CampaignConfigDTO {

            /**
             * Null until setSaleInfo runs. Reads through getSaleInfo need a null check.
             */
            private HomePageShopApi.Bean.ListDTO.CampaignConfigDTO.SaleInfoDTO saleInfo;

            /**
             * Returns the stored home-page SaleInfoDTO itself, not a copy.
             */
            public HomePageShopApi.Bean.ListDTO.CampaignConfigDTO.SaleInfoDTO getSaleInfo() {
                return saleInfo;
            }

            /**
             * Keeps the passed reference as is. Passing null clears it.
             */
            public void setSaleInfo(HomePageShopApi.Bean.ListDTO.CampaignConfigDTO.SaleInfoDTO saleInfo) {
                this.saleInfo = saleInfo;
            }

            /**
             * Three strings and one boolean. valid defaults to false, so a freshly created
             * instance returns false from isValid until setValid(true) runs.
             */
            public static class SaleInfoDTO {

                /**
                 * Each is stored as a String with no parsing or checking. Turning activityVal into
                 * another type is left to callers.
                 */
                private String activityVal;
                private String activityName;
                private String description;
                private boolean valid;

                /**
                 * Returns the primitive flag. An unset flag and an explicit false give the same
                 * result.
                 */
                public boolean isValid() {
                    return valid;
                }

                /**
                 * Any boolean is accepted. Calling it again overwrites the earlier value.
                 */
                public void setValid(boolean valid) {
                    this.valid = valid;
                }

                /**
                 * Returns the text as set, or null when it was never assigned.
                 */
                public String getActivityVal() {
                    return activityVal;
                }

                public void setActivityVal(String activityVal) {
                    this.activityVal = activityVal;
                }

                /**
                 * Returns the stored name unchanged, with no trimming.
                 */
                public String getActivityName() {
                    return activityName;
                }

                public void setActivityName(String activityName) {
                    this.activityName = activityName;
                }

                /**
                 * A field separate from Bean.description. Setting one leaves the other untouched.
                 */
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
