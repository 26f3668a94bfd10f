/*
 * Describes one HTTP call for the EasyHttp library, plus a tree of plain data holders. CartListApi
 * implements two library interfaces: getApi gives the fixed path "/cart/cartList" and getBodyType
 * asks for a form-encoded body. The class declares no instance fields, so it supplies no request
 * values of its own. Bean is the root of the holder tree: it owns a list of CartsDTO entries, and
 * each entry nests a ShopDTO, a GoodsDTO (with its own detail, other, special, attribute and shop
 * types), a list of GoodsAttrDTO pairs and a CampaignAttributesDTO. None of these types holds
 * logic: each getter returns its field as stored and each setter overwrites it, so callers share
 * the same object and list references, and unset fields keep Java defaults (null, 0, 0.0 or
 * false).
 */
package cn.lantarex.gcmc.app.cart.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.util.ArrayList;
import java.util.List;

/**
 * Both interfaces come from EasyHttp: IRequestApi supplies the path of the call and IRequestType
 * chooses how the request body is encoded. Because the class keeps no state, one instance can be
 * reused for repeated calls without any reset.
 */
public class CartListApi implements IRequestApi, IRequestType {
    /**
     * FORM makes the library send values as form fields rather than as a JSON body; switching to
     * BodyType.JSON here changes the encoding for every caller of this request.
     */
    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }

    /**
     * The path is a constant string, so every instance targets the same endpoint; editing it here
     * moves all callers that build this request.
     */
    @Override
    public String getApi() {
        return "/cart/cartList";
    }

    /**
     * Takes no arguments and sets nothing, since there are no fields to fill; any parameter added
     * later would need to be set here or through a setter before the request is sent.
     */
    public CartListApi() {

    }

    /**
     * Bean is static, so it can be created without a CartListApi instance, and final, so it cannot
     * be subclassed. It pairs one store string with a list of CartsDTO entries; no code here links
     * the two.
     */
    public static final class Bean {

        /**
         * Stays null until setStore runs; nothing in this class reads or checks it.
         */
        private String store;
        /**
         * Starts as null, not as an empty list, so a caller looping over getCarts() must test for
         * null before iterating.
         */
        private List<CartsDTO> carts;

        /**
         * Returns the stored list itself, not a copy; adding or removing entries through the
         * result changes what every other holder of this Bean sees.
         */
        public List<CartsDTO> getCarts() {
            return carts;
        }

        /**
         * Keeps the caller's list reference, so later edits the caller makes to that list show up
         * here too; passing null clears the entries back to the unset state.
         */
        public void setCarts(List<CartsDTO> carts) {
            this.carts = carts;
        }

        /**
         * Returns null when no store value was set.
         */
        public String getStore() {
            return store;
        }

        /**
         * Overwrites any earlier value as given; no trimming, empty-string check or null check is
         * done.
         */
        public void setStore(String store) {
            this.store = store;
        }

        /**
         * One cart entry. It mixes typed values (ids and names as String, quantity as int, price
         * as double, a boolean choice flag) with many fields typed Object, whose runtime type is
         * whatever was stored and must be checked before use. Its three nested holders (shop,
         * goods, campaignInfo) and the goodsAttr list are all null until set.
         */
        public static class CartsDTO {

            /**
             * The entry's own id, a String; nothing here checks that it is non-empty or unique
             * across the carts list.
             */
            private String id;
            /**
             * Stored apart from goods, so nothing keeps goodsId equal to getGoods().getId(); code
             * that relies on the two matching must compare them itself.
             */
            private String goodsId;
            /**
             * A plain String with no validation; it is not compared with anything in this class.
             */
            private String userId;
            /**
             * A primitive int, so an entry never given a quantity reads as 0 rather than null; no
             * lower or upper bound is enforced, and negatives are stored as given.
             */
            private int quantity;
            /**
             * Typed Object, so its runtime type is unknown here; test it (for example with
             * instanceof Number) before doing arithmetic, or a cast at the caller throws
             * ClassCastException.
             */
            private Object discount;
            /**
             * A double defaulting to 0.0. GoodsDTO.price is an int and GoodsAttributesDTO.price a
             * boxed Double, so the three need conversion to be compared. Line totals built from it
             * inherit binary rounding: quantity 3 times price 0.1 gives 0.30000000000000004, so
             * formatting or rounding is left to the caller.
             */
            private double price;
            /**
             * Object, unlike DetailDTO.freight, which is a String; the same name carries different
             * types at the two levels.
             */
            private Object freight;
            /**
             * Typed Object; not the same field as OtherDTO.serverPromise, which is a String.
             */
            private Object serverPromiss;
            /**
             * Kept on the entry itself; nothing keeps it in step with the name stored inside
             * goods.
             */
            private String goodsName;
            /**
             * A String kept on the entry; no link to the image paths inside goods is maintained.
             */
            private String goodsImg;
            /**
             * Object, while GoodsDTO.status is a String and OtherDTO.status a boolean; three
             * different types share this name across the tree.
             */
            private Object status;
            /**
             * Object rather than boolean, so its getter is getIsReduce and may return null or a
             * value that is not a Boolean at all.
             */
            private Object isReduce;
            /**
             * Held as raw text; no parsing or format check happens here, so callers that need a
             * time value must parse it and handle failure themselves.
             */
            private String createtime;
            /**
             * A plain String; nothing enforces that it matches the id of any GoodsAttributesDTO
             * inside goods.
             */
            private String attrId;
            /**
             * Object, so the value comes back untyped through getIsLevel.
             */
            private Object isLevel;
            /**
             * Plain Object here, while SpecialDTO.levelPrice is a List<?>; code that moves values
             * between the two must handle both shapes.
             */
            private Object levelPrice;
            /**
             * Object, unlike SpecialDTO.reducePrice, which is a List<?>.
             */
            private Object reducePrice;
            /**
             * Stored apart from shop; in CartsDTO.ShopDTO the id is typed Object, so comparing
             * shopId with shop.getId() needs a conversion first.
             */
            private String shopId;
            /**
             * This ShopDTO is CartsDTO.ShopDTO, a distinct class from GoodsDTO.ShopDTO even though
             * the field names match, so a shop taken from goods cannot be passed to setShop.
             */
            private ShopDTO shop;
            /**
             * Null until set; chained reads such as getGoods().getDetail().getNorms() need a null
             * check at each step.
             */
            private GoodsDTO goods;
            /**
             * A String kept on the entry; nothing ties it to store on Bean or to the shop name
             * inside shop.
             */
            private String storeName;
            /**
             * Typed Object and returned untouched by getLevel.
             */
            private Object level;
            /**
             * Object; separate from isReduce and reducePrice, and no code here keeps the three
             * consistent.
             */
            private Object reduce;
            /**
             * The field is named isChoose but its accessors are isChoose() and setChoose(boolean).
             * It starts false, so a new entry reads as not chosen until setChoose(true) is called.
             */
            private boolean isChoose;
            /**
             * Holds a CampaignAttributesDTO although the field is named campaignInfo; the
             * accessors follow the field name, and it is null for entries never given one.
             */
            private CampaignAttributesDTO campaignInfo;
            /**
             * A list of key/value pairs; null until set, which differs from an empty list.
             */
            private List<GoodsAttrDTO> goodsAttr;

            /**
             * Returns null when no campaign data was set, so callers reading campaign prices must
             * test for that before dereferencing.
             */
            public CampaignAttributesDTO getCampaignInfo() {
                return campaignInfo;
            }

            /**
             * Replaces the reference outright; values from a previous CampaignAttributesDTO are
             * not merged in.
             */
            public void setCampaignInfo(CampaignAttributesDTO campaignInfo) {
                this.campaignInfo = campaignInfo;
            }

            /**
             * Reads the primitive flag, so it never returns null; false is both the default and an
             * explicit "not chosen".
             */
            public boolean isChoose() {
                return isChoose;
            }

            /**
             * The parameter is named choose, so the plain assignment writes the field isChoose
             * without needing a this prefix.
             */
            public void setChoose(boolean choose) {
                isChoose = choose;
            }

            /**
             * Returns the stored String reference, or null when unset.
             */
            public String getId() {
                return id;
            }

            /**
             * Overwrites the id with no check for null or empty text.
             */
            public void setId(String id) {
                this.id = id;
            }

            /**
             * Returns the value stored by setGoodsId only; it does not fall back to the id inside
             * goods.
             */
            public String getGoodsId() {
                return goodsId;
            }

            /**
             * Updating this does not update goods, so the two ids can drift apart after this call.
             */
            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            /**
             * Returns null until setUserId runs.
             */
            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            /**
             * Returns 0 both for an explicit zero and for a quantity that was never set; the two
             * cases cannot be told apart here.
             */
            public int getQuantity() {
                return quantity;
            }

            /**
             * Accepts any int, including zero and negatives; range checks belong to the caller.
             */
            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            /**
             * Returns the stored Object unchanged; expect null when nothing was set.
             */
            public Object getDiscount() {
                return discount;
            }

            /**
             * Accepts any Object, so a String, a Number or a map can all land here and callers
             * reading it later must handle each.
             */
            public void setDiscount(Object discount) {
                this.discount = discount;
            }

            /**
             * Returns 0.0 when unset, so a zero price and a missing price look the same to
             * callers.
             */
            public double getPrice() {
                return price;
            }

            /**
             * Stores the double as given; no rounding or scale is applied.
             */
            public void setPrice(double price) {
                this.price = price;
            }

            /**
             * The result is untyped; cast only after checking its runtime type.
             */
            public Object getFreight() {
                return freight;
            }

            /**
             * Any Object is accepted; no conversion to a number happens here.
             */
            public void setFreight(Object freight) {
                this.freight = freight;
            }

            /**
             * Returns the stored reference as is.
             */
            public Object getServerPromiss() {
                return serverPromiss;
            }

            public void setServerPromiss(Object serverPromiss) {
                this.serverPromiss = serverPromiss;
            }

            /**
             * Returns the name held on the entry, or null; it is not read from goods.
             */
            public String getGoodsName() {
                return goodsName;
            }

            /**
             * Changing this leaves the name inside goods unchanged.
             */
            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            /**
             * Returns the entry's own image string, which may differ from the paths inside goods.
             */
            public String getGoodsImg() {
                return goodsImg;
            }

            public void setGoodsImg(String goodsImg) {
                this.goodsImg = goodsImg;
            }

            /**
             * Returns an Object; compare with equals only after checking its type, since a String
             * and a Number with the same digits are not equal.
             */
            public Object getStatus() {
                return status;
            }

            public void setStatus(Object status) {
                this.status = status;
            }

            /**
             * Named from the field isReduce, so the getter is getIsReduce rather than isReduce; it
             * returns Object, not boolean.
             */
            public Object getIsReduce() {
                return isReduce;
            }

            /**
             * Any Object is accepted, including null.
             */
            public void setIsReduce(Object isReduce) {
                this.isReduce = isReduce;
            }

            /**
             * Returns the list reference itself; null means none was set, which differs from an
             * empty list.
             */
            public List<GoodsAttrDTO> getGoodsAttr() {
                return goodsAttr;
            }

            /**
             * Keeps the caller's list reference, so later changes to that list show through this
             * entry.
             */
            public void setGoodsAttr(List<GoodsAttrDTO> goodsAttr) {
                this.goodsAttr = goodsAttr;
            }

            /**
             * Returns the raw text with no parsing.
             */
            public String getCreatetime() {
                return createtime;
            }

            /**
             * Stored as given; no format is enforced.
             */
            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            /**
             * Returns null until setAttrId runs.
             */
            public String getAttrId() {
                return attrId;
            }

            public void setAttrId(String attrId) {
                this.attrId = attrId;
            }

            /**
             * Returns the untyped value as stored.
             */
            public Object getIsLevel() {
                return isLevel;
            }

            public void setIsLevel(Object isLevel) {
                this.isLevel = isLevel;
            }

            /**
             * Returns Object here, while SpecialDTO.getLevelPrice returns a List<?>.
             */
            public Object getLevelPrice() {
                return levelPrice;
            }

            public void setLevelPrice(Object levelPrice) {
                this.levelPrice = levelPrice;
            }

            /**
             * Returns Object, unlike SpecialDTO.getReducePrice.
             */
            public Object getReducePrice() {
                return reducePrice;
            }

            public void setReducePrice(Object reducePrice) {
                this.reducePrice = reducePrice;
            }

            /**
             * Returns the stored String; it is not derived from shop.
             */
            public String getShopId() {
                return shopId;
            }

            /**
             * Does not update shop, so shopId and the shop holder can disagree afterwards.
             */
            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            /**
             * Returns CartsDTO.ShopDTO, whose getUrl, getImg and getId return Object, unlike the
             * String getters on GoodsDTO.ShopDTO.
             */
            public ShopDTO getShop() {
                return shop;
            }

            /**
             * Takes only CartsDTO.ShopDTO; a GoodsDTO.ShopDTO must be copied field by field to be
             * stored here.
             */
            public void setShop(ShopDTO shop) {
                this.shop = shop;
            }

            /**
             * Returns null when no goods record was set; guard before reading nested fields.
             */
            public GoodsDTO getGoods() {
                return goods;
            }

            /**
             * Replaces the whole goods record; the entry's own goodsId, goodsName and goodsImg are
             * not touched.
             */
            public void setGoods(GoodsDTO goods) {
                this.goods = goods;
            }

            /**
             * Returns the entry's own store name, independent of Bean.getStore().
             */
            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            /**
             * Returns the stored Object, or null.
             */
            public Object getLevel() {
                return level;
            }

            public void setLevel(Object level) {
                this.level = level;
            }

            /**
             * Returns the stored Object; its type is not fixed by this class.
             */
            public Object getReduce() {
                return reduce;
            }

            public void setReduce(Object reduce) {
                this.reduce = reduce;
            }

            /**
             * A flat holder in which every field except shopname is typed Object, so callers must
             * cast or test instanceof per field and each field is null until set. It has no logic,
             * and it is not related to GoodsDTO.ShopDTO by inheritance despite sharing its field
             * names.
             */
            public static class ShopDTO {

                /**
                 * Object, so even a text value comes back as Object and needs a cast or toString()
                 * before use.
                 */
                private Object membername;
                /**
                 * The only String-typed field in this class, so getShopname is the one accessor
                 * here that returns text without a cast.
                 */
                private String shopname;
                /**
                 * Untyped like most fields here; null until set.
                 */
                private Object companytype;
                private Object levelshop;
                private Object maintype;
                /**
                 * Object here, while OtherDTO.status is a boolean.
                 */
                private Object status;
                private Object shopinfo;
                private Object userlevel;
                private Object contactsex;
                /**
                 * Contact fields from here through contactemail are all Object, so none can be
                 * read as text without a check.
                 */
                private Object contactname;
                private Object contactphone;
                private Object contactemail;
                /**
                 * Object; nothing links it to shopname.
                 */
                private Object companyname;
                private Object registrationno;
                private Object legalpersonname;
                private Object idnumber;
                private Object legalpersonimage;
                /**
                 * The business licence address is split over five Object fields through
                 * businesslicenseaddress; nothing here joins them into one line.
                 */
                private Object businesslicensecountry;
                private Object businesslicenseprovince;
                private Object businesslicensecity;
                private Object businesslicensedistrict;
                private Object businesslicenseaddress;
                /**
                 * Date-like fields here (builddate, businessstartdate, businessenddate) are
                 * untyped Objects; no parsing or ordering check is done.
                 */
                private Object builddate;
                private Object businessstartdate;
                private Object businessenddate;
                /**
                 * Object, not boolean, so its getter is getIsbusinessforever and can return null.
                 */
                private Object isbusinessforever;
                /**
                 * Untyped; do arithmetic only after confirming it is a Number.
                 */
                private Object registermoney;
                private Object businessscope;
                private Object businesslicenseimage;
                /**
                 * The company address is split across five Object fields like the licence address
                 * above; this class does not combine them.
                 */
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
                /**
                 * Taxpayer fields through taxpayerimage are all Object and unvalidated.
                 */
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
                /**
                 * The is-prefixed fields from here through isreapply are Object, so each getter
                 * keeps the get prefix and may return null rather than false.
                 */
                private Object isexaminegoods;
                private Object isselfsale;
                private Object iscloseshop;
                private Object isreapply;
                private Object shopexaminestatus;
                private Object cbshop;
                /**
                 * cdate and udate are both Object; nothing compares them.
                 */
                private Object cdate;
                private Object udate;
                /**
                 * Object even for counts, so a caller summing it must check for Number first.
                 */
                private Object goodsnum;
                private Object attentionnum;
                /**
                 * Typed Object; any list stored here comes back as Object and must be cast to List
                 * before iteration.
                 */
                private Object brandList;
                private Object userEntity;
                private Object shopLevelEntity;
                private Object webMenuEntity;
                private Object goodsList;
                private Object brandName;
                private Object otherMess;
                /**
                 * Named list but typed Object, so it cannot be iterated without a cast.
                 */
                private Object list;
                private Object shopIndexpic;
                /**
                 * The underscore in web_shopIndexpic carries into the accessor names
                 * getWeb_shopIndexpic and setWeb_shopIndexpic.
                 */
                private Object web_shopIndexpic;
                private Object shopBlockList;
                private Object webShopBlcokList;
                /**
                 * goods1, goods2, goods3 and goods_arr are four separate Object fields with no
                 * shared container or ordering logic.
                 */
                private Object goods1;
                private Object goods2;
                private Object goods3;
                private Object goods_arr;
                /**
                 * The three goodsSorts fields are independent; setting one does not change the
                 * others.
                 */
                private Object goodsSorts;
                private Object goodsSortsTwo;
                private Object goodsSortsThree;
                /**
                 * Object; nothing here reads or checks it.
                 */
                private Object pass;
                private Object legalpersonimage1;
                private Object threetoone;
                private Object creditcode;
                /**
                 * url and img are Object in this class but String in GoodsDTO.ShopDTO, so code
                 * that reads both shops must handle the type difference.
                 */
                private Object url;
                private Object img;
                private Object legalpersonphone;
                private Object adminislegal;
                private Object adminimage;
                private Object adminimage1;
                private Object holderpersonimage;
                private Object holderpersonimage1;
                private Object organizationstartdate;
                private Object organizationenddate;
                /**
                 * Untyped money value; no scale or currency is fixed by this class.
                 */
                private Object allMoney;
                private Object phoneUrl;
                private Object technicalServiceFee;
                private Object goodslist1;
                private Object goodslist2;
                private Object webBlockType;
                private Object couldWithdraw;
                private Object webGoodslist;
                /**
                 * The shop id is Object here, so comparing it with CartsDTO.shopId (a String)
                 * needs a conversion such as String.valueOf first.
                 */
                private Object id;
                private Object secondType;
                private Object threeType;

                /**
                 * Returns the stored Object; cast only after a type check.
                 */
                public Object getMembername() {
                    return membername;
                }

                public void setMembername(Object membername) {
                    this.membername = membername;
                }

                /**
                 * Returns the String directly, or null when unset.
                 */
                public String getShopname() {
                    return shopname;
                }

                /**
                 * Overwrites the name with no check.
                 */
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

                /**
                 * Returns Object; its meaning and type are not fixed by this class.
                 */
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

                /**
                 * Returns Object, not boolean, so an unset value reads as null rather than false.
                 */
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

                /**
                 * Returns Object rather than boolean.
                 */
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

                /**
                 * Returns Object even when a list was stored; cast to List before iterating.
                 */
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

                /**
                 * Returns the value stored under list, typed Object.
                 */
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
                 * Accessor name keeps the field's underscore as it stands.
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
                 * Accessor names follow the field name webShopBlcokList letter for letter, so
                 * renaming the field means renaming both methods.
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

                /**
                 * Returns Object here; the same accessor on GoodsDTO.ShopDTO returns String.
                 */
                public Object getUrl() {
                    return url;
                }

                public void setUrl(Object url) {
                    this.url = url;
                }

                /**
                 * Object here, String on GoodsDTO.ShopDTO.
                 */
                public Object getImg() {
                    return img;
                }

                public void setImg(Object img) {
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

                /**
                 * Returns an untyped value; test for Number before any sum.
                 */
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

                /**
                 * Returns the shop id as Object, or null when unset.
                 */
                public Object getId() {
                    return id;
                }

                /**
                 * Accepts any Object as the id, so a later comparison with a String id must allow
                 * for a non-String value.
                 */
                public void setId(Object id) {
                    this.id = id;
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
             * Goods record nested in a cart entry. Its price, stock and warnNum are primitive ints
             * and its three flags primitive booleans, so they default to 0 or false; the nested
             * DetailDTO, OtherDTO, SpecialDTO, the attribute list and its own ShopDTO are null
             * until set.
             */
            public static class GoodsDTO {

                /**
                 * A String id, kept separately from CartsDTO.goodsId.
                 */
                private String id;
                private String name;
                /**
                 * A String field used as it stands; nothing in this class reads it.
                 */
                private String aid;
                private String sortId;
                private String type;
                /**
                 * A String here, while OtherDTO.status is a boolean and CartsDTO.status an Object.
                 */
                private String status;
                /**
                 * Primitive flags default to false, so an unset flag and an explicit false look
                 * the same.
                 */
                private boolean sellWell;
                private boolean newProducts;
                private boolean statusProducts;
                private String description;
                private String code;
                /**
                 * An int, unlike CartsDTO.price, which is a double, so a fractional value cannot
                 * be held: setPrice((int) 19.9) stores 19.
                 */
                private int price;
                /**
                 * A primitive int defaulting to 0; nothing here compares it with warnNum or with
                 * any cart quantity.
                 */
                private int stock;
                /**
                 * Stored next to stock with no rule between them; any comparison is left to
                 * callers.
                 */
                private int warnNum;
                private String brand;
                private String videoPath;
                private String imgPath;
                private String createTime;
                /**
                 * Typed Object, so it cannot be compared with the int price without a type check
                 * and conversion.
                 */
                private Object marketPrice;
                private String freightModelId;
                private Object auditReason;
                /**
                 * Object, so its getter is getIscheck and may return null.
                 */
                private Object ischeck;
                /**
                 * Null until set; holds norms, pictures and freight data for this goods record.
                 */
                private DetailDTO detail;
                /**
                 * Null until set; carries weight, flags and text such as keyword and remark.
                 */
                private OtherDTO other;
                /**
                 * Null until set; holds the quota and minimum-buy settings.
                 */
                private SpecialDTO special;
                /**
                 * Each element carries its own price, num and items; the list is null, not empty,
                 * when unset.
                 */
                private List<GoodsAttributesDTO> goodsAttributes;
                /**
                 * Wildcard element type: callers can read items only as Object and cannot add
                 * anything but null through this reference.
                 */
                private List<?> goodsComments;
                /**
                 * Inside GoodsDTO, the simple name ShopDTO resolves to the nested
                 * GoodsDTO.ShopDTO, which shadows CartsDTO.ShopDTO; its url, img and id are
                 * String.
                 */
                private ShopDTO shop;
                private String shopAdmin;
                /**
                 * Typed Object; returned untouched by getMouthNum.
                 */
                private Object mouthNum;
                private Object goodsSortsEntity;

                /**
                 * Returns this record's own id, independent of CartsDTO.goodsId.
                 */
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

                /**
                 * Returns a String, while other status getters in this tree return Object or
                 * boolean.
                 */
                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                /**
                 * Reads a primitive, so it never returns null.
                 */
                public boolean isSellWell() {
                    return sellWell;
                }

                public void setSellWell(boolean sellWell) {
                    this.sellWell = sellWell;
                }

                /**
                 * Returns false both when unset and when explicitly cleared.
                 */
                public boolean isNewProducts() {
                    return newProducts;
                }

                public void setNewProducts(boolean newProducts) {
                    this.newProducts = newProducts;
                }

                /**
                 * Returns the primitive flag; false by default.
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
                 * Returns an int, so any fractional part was already lost when it was set.
                 */
                public int getPrice() {
                    return price;
                }

                /**
                 * Stores the int as given; no check against marketPrice or CartsDTO.price.
                 */
                public void setPrice(int price) {
                    this.price = price;
                }

                /**
                 * Returns 0 for a never-set stock as well as for a real zero.
                 */
                public int getStock() {
                    return stock;
                }

                /**
                 * Negative values are stored as given.
                 */
                public void setStock(int stock) {
                    this.stock = stock;
                }

                /**
                 * Returns the stored threshold, 0 by default.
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
                 * Returns Object; test for Number before comparing with getPrice().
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

                /**
                 * May return null; guard before reading norms or pics.
                 */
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

                /**
                 * Returns the list reference itself, so changes through it affect this record.
                 */
                public List<GoodsAttributesDTO> getGoodsAttributes() {
                    return goodsAttributes;
                }

                public void setGoodsAttributes(List<GoodsAttributesDTO> goodsAttributes) {
                    this.goodsAttributes = goodsAttributes;
                }

                /**
                 * Elements come back as unknown types; read them as Object.
                 */
                public List<?> getGoodsComments() {
                    return goodsComments;
                }

                /**
                 * Accepts a list of any element type because of the wildcard.
                 */
                public void setGoodsComments(List<?> goodsComments) {
                    this.goodsComments = goodsComments;
                }

                /**
                 * Returns GoodsDTO.ShopDTO, whose getId, getUrl and getImg return String.
                 */
                public ShopDTO getShop() {
                    return shop;
                }

                /**
                 * Takes only GoodsDTO.ShopDTO; a CartsDTO.ShopDTO does not fit here.
                 */
                public void setShop(ShopDTO shop) {
                    this.shop = shop;
                }

                public String getShopAdmin() {
                    return shopAdmin;
                }

                public void setShopAdmin(String shopAdmin) {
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
                 * Detail record with String ids, a primitive freightPrice and several lists: three
                 * are List<String>, two use a wildcard, and norms holds NormsDTO groups. All lists
                 * are null until set.
                 */
                public static class DetailDTO {

                    private String id;
                    /**
                     * A String field; nothing here checks it against the enclosing GoodsDTO id.
                     */
                    private String gid;
                    /**
                     * A String here, while CartsDTO.freight is an Object; the types differ across
                     * the tree.
                     */
                    private String freight;
                    private String synopsisPhone;
                    private String nid;
                    private String synopsisWeb;
                    /**
                     * A primitive int defaulting to 0, so a missing freight price reads the same
                     * as free freight; fractions cannot be held.
                     */
                    private int freightPrice;
                    /**
                     * A String with no link enforced to freight or freightPrice.
                     */
                    private String freightId;
                    /**
                     * Wildcard list; elements read back only as Object.
                     */
                    private List<?> attributes;
                    /**
                     * Gives a two-level structure: each NormsDTO has a name and a ValueDTO list,
                     * and each ValueDTO has a val and a pic.
                     */
                    private List<NormsDTO> norms;
                    /**
                     * A list of Strings; null until set, and duplicates are kept as given.
                     */
                    private List<String> pics;
                    /**
                     * Wildcard list like attributes; elements are untyped.
                     */
                    private List<?> relations;
                    /**
                     * A List<String>; null until set.
                     */
                    private List<String> returnMark;
                    /**
                     * A List<String>; null until set, which is different from an empty list.
                     */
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

                    /**
                     * Returns the String as stored, with no parsing.
                     */
                    public String getFreight() {
                        return freight;
                    }

                    public void setFreight(String freight) {
                        this.freight = freight;
                    }

                    /**
                     * Returns the list reference itself; edits through it change this record.
                     */
                    public List<String> getReturnMark() {
                        return returnMark;
                    }

                    public void setReturnMark(List<String> returnMark) {
                        this.returnMark = returnMark;
                    }

                    /**
                     * Returns null when no list was set.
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
                     * Elements come back as Object because of the wildcard.
                     */
                    public List<?> getAttributes() {
                        return attributes;
                    }

                    public void setAttributes(List<?> attributes) {
                        this.attributes = attributes;
                    }

                    /**
                     * Returns the same list reference that setNorms stored.
                     */
                    public List<NormsDTO> getNorms() {
                        return norms;
                    }

                    public void setNorms(List<NormsDTO> norms) {
                        this.norms = norms;
                    }

                    /**
                     * Returns the stored list, or null.
                     */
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

                    /**
                     * Returns 0 when unset.
                     */
                    public int getFreightPrice() {
                        return freightPrice;
                    }

                    /**
                     * Stores the int as given; negatives are not rejected.
                     */
                    public void setFreightPrice(int freightPrice) {
                        this.freightPrice = freightPrice;
                    }

                    public String getFreightId() {
                        return freightId;
                    }

                    public void setFreightId(String freightId) {
                        this.freightId = freightId;
                    }

                    /**
                     * One named group of values, such as a set of options sharing a label; it
                     * holds a name and a list of ValueDTO entries, both null until set.
                     */
                    public static class NormsDTO {

                        private String name;
                        /**
                         * Null until set; each element is a ValueDTO with its own val and pic.
                         */
                        private List<ValueDTO> value;

                        public String getName() {
                            return name;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }

                        /**
                         * Returns the list reference itself.
                         */
                        public List<ValueDTO> getValue() {
                            return value;
                        }

                        public void setValue(List<ValueDTO> value) {
                            this.value = value;
                        }

                        /**
                         * A single value with an optional picture; both fields are Strings and
                         * null until set.
                         */
                        public static class ValueDTO {

                            /**
                             * Held as text; no parsing is done.
                             */
                            private String val;
                            /**
                             * A String that may be null when a value has no picture; callers
                             * should check before loading it.
                             */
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
                 * Extra settings for a goods record: Object fields for integral values, an int
                 * weight with a separate unit string, five primitive flags, three text fields and
                 * two wildcard lists.
                 */
                public static class OtherDTO {

                    private String id;
                    private String gid;
                    /**
                     * Typed Object, as are the two fields after it; none is converted to a number
                     * here.
                     */
                    private Object integrals;
                    private Object frowthValue;
                    private Object integralsPrice;
                    /**
                     * A bare int with its unit kept in weightUnit; nothing checks the pairing, and
                     * a missing weight reads as 0.
                     */
                    private int weight;
                    /**
                     * A String stored apart from weight, so the number alone does not say what it
                     * measures.
                     */
                    private String weightUnit;
                    private String unit;
                    /**
                     * A boolean here, unlike the String and Object status fields elsewhere in this
                     * tree.
                     */
                    private boolean status;
                    /**
                     * Primitive flags default to false when unset.
                     */
                    private boolean show;
                    private boolean general;
                    /**
                     * Primitive, so an unset value reads as false; nothing here compares it with
                     * DetailDTO.freightPrice.
                     */
                    private boolean freeFreight;
                    private String keyword;
                    private String discuss;
                    private String remark;
                    /**
                     * A String, unlike CartsDTO.serverPromiss, which is typed Object.
                     */
                    private String serverPromise;
                    /**
                     * Primitive flag; defaults to false.
                     */
                    private boolean weightShow;
                    /**
                     * Wildcard list; elements can be read only as Object.
                     */
                    private List<?> joinRecommends;
                    /**
                     * Wildcard list like joinRecommends; null until set.
                     */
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

                    /**
                     * Returns the untyped value as stored.
                     */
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

                    /**
                     * Returns 0 when unset.
                     */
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

                    /**
                     * Returns a primitive, never null.
                     */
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

                    /**
                     * Returns false both when unset and when set to false.
                     */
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

                    /**
                     * Returns the String, or null when unset.
                     */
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

                    /**
                     * Returns the stored list reference, or null.
                     */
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
                }

                /**
                 * Purchase rules for a goods record: quota and minBuy are each a flag with start
                 * and over strings and an Object count. Nothing here checks that the start
                 * precedes the over value or that a flag and its count agree.
                 */
                public static class SpecialDTO {

                    private String id;
                    private String gid;
                    /**
                     * Primitive flag, false by default, so an unset quota reads as off.
                     */
                    private boolean quota;
                    /**
                     * Held as text; no parsing or ordering check against quotaOver.
                     */
                    private String quotaStart;
                    private String quotaOver;
                    /**
                     * Typed Object; a caller must check it is a Number before comparing a cart
                     * quantity with it.
                     */
                    private Object quotaNum;
                    /**
                     * Primitive flag, false by default.
                     */
                    private boolean minBuy;
                    private String minBuyStart;
                    private String minBuyOver;
                    /**
                     * Object like quotaNum; null until set.
                     */
                    private Object minBuyNum;
                    /**
                     * A List<?> here, while CartsDTO.levelPrice is a plain Object.
                     */
                    private List<?> levelPrice;
                    /**
                     * A List<?> here, while CartsDTO.reducePrice is a plain Object.
                     */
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
                     * Returns false for an unset quota.
                     */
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

                    /**
                     * Returns the untyped count; cast only after a type check.
                     */
                    public Object getQuotaNum() {
                        return quotaNum;
                    }

                    public void setQuotaNum(Object quotaNum) {
                        this.quotaNum = quotaNum;
                    }

                    /**
                     * Reads the primitive flag, so it never returns null.
                     */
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

                    /**
                     * Returns Object; may be null when unset.
                     */
                    public Object getMinBuyNum() {
                        return minBuyNum;
                    }

                    public void setMinBuyNum(Object minBuyNum) {
                        this.minBuyNum = minBuyNum;
                    }

                    /**
                     * Elements come back as Object because of the wildcard.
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
                 * One attribute variant of a goods record, with a boxed price, two int counts, a
                 * code, a list of item strings, an untyped goodsEntity and a picture.
                 */
                public static class GoodsAttributesDTO {

                    private String id;
                    private String gid;
                    /**
                     * A boxed Double, so getPrice() can return null; assigning it to a double, as
                     * in double p = attr.getPrice(), throws NullPointerException when unset,
                     * unlike the primitive prices elsewhere.
                     */
                    private Double price;
                    /**
                     * A primitive int defaulting to 0; nothing here compares it with warnNum or
                     * with stock on GoodsDTO.
                     */
                    private int num;
                    /**
                     * Primitive int; no rule against num is enforced.
                     */
                    private int warnNum;
                    private String code;
                    /**
                     * Declared as ArrayList, not List, so setItems rejects other List types at
                     * compile time; the result of List.of(...) must be wrapped as new
                     * ArrayList<>(...) before it can be passed in.
                     */
                    private ArrayList<String> items;
                    /**
                     * Typed Object; nothing here reads it.
                     */
                    private Object goodsEntity;
                    /**
                     * A String that may be null when unset.
                     */
                    private String pic;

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
                     * Returns the boxed value, which may be null; check before unboxing.
                     */
                    public Double getPrice() {
                        return price;
                    }

                    /**
                     * Accepts null, which clears the price.
                     */
                    public void setPrice(Double price) {
                        this.price = price;
                    }

                    /**
                     * Returns 0 when unset.
                     */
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
                     * Returns the concrete ArrayList reference itself, so additions through it
                     * change this record.
                     */
                    public ArrayList<String> getItems() {
                        return items;
                    }

                    /**
                     * Only an ArrayList is accepted; the caller's list is kept by reference.
                     */
                    public void setItems(ArrayList<String> items) {
                        this.items = items;
                    }

                    /**
                     * Returns the stored Object untouched.
                     */
                    public Object getGoodsEntity() {
                        return goodsEntity;
                    }

                    public void setGoodsEntity(Object goodsEntity) {
                        this.goodsEntity = goodsEntity;
                    }

                    public String getPic() {
                        return pic;
                    }

                    public void setPic(String pic) {
                        this.pic = pic;
                    }
                }

                /**
                 * Same field names as CartsDTO.ShopDTO, but url, img and id are String here, so
                 * their getters return text directly. The two classes share no supertype besides
                 * Object, so moving a shop between them means copying field by field and
                 * converting those three fields.
                 */
                public static class ShopDTO {

                    private Object membername;
                    /**
                     * A String, as in the cart-level shop class; getShopname needs no cast.
                     */
                    private String shopname;
                    private Object companytype;
                    private Object levelshop;
                    private Object maintype;
                    /**
                     * Untyped, like most fields in this class.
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
                    /**
                     * The licence address is split over five Object fields; no code here assembles
                     * them.
                     */
                    private Object businesslicensecountry;
                    private Object businesslicenseprovince;
                    private Object businesslicensecity;
                    private Object businesslicensedistrict;
                    private Object businesslicenseaddress;
                    private Object builddate;
                    private Object businessstartdate;
                    private Object businessenddate;
                    /**
                     * Object rather than boolean, so its getter keeps the get prefix and may
                     * return null.
                     */
                    private Object isbusinessforever;
                    private Object registermoney;
                    private Object businessscope;
                    private Object businesslicenseimage;
                    /**
                     * Five separate Object fields hold the company address; they are not combined
                     * here.
                     */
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
                    /**
                     * The is-prefixed fields here through isreapply are Object, so their getters
                     * return null, not false, when unset.
                     */
                    private Object isexaminegoods;
                    private Object isselfsale;
                    private Object iscloseshop;
                    private Object isreapply;
                    private Object shopexaminestatus;
                    private Object cbshop;
                    private Object cdate;
                    private Object udate;
                    private Object goodsnum;
                    private Object attentionnum;
                    /**
                     * Typed Object even when a list is stored; cast before iterating.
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
                     * The underscore stays in the accessor names getWeb_shopIndexpic and
                     * setWeb_shopIndexpic.
                     */
                    private Object web_shopIndexpic;
                    private Object shopBlockList;
                    private Object webShopBlcokList;
                    /**
                     * Four separate Object fields through goods_arr, with no shared container.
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
                     * A String here, unlike the Object url in CartsDTO.ShopDTO.
                     */
                    private String url;
                    /**
                     * A String here, unlike the Object img in CartsDTO.ShopDTO.
                     */
                    private String img;
                    private Object legalpersonphone;
                    private Object adminislegal;
                    private Object adminimage;
                    private Object adminimage1;
                    private Object holderpersonimage;
                    private Object holderpersonimage1;
                    private Object organizationstartdate;
                    private Object organizationenddate;
                    /**
                     * Untyped money value; check for Number before arithmetic.
                     */
                    private Object allMoney;
                    private Object phoneUrl;
                    private Object technicalServiceFee;
                    private Object goodslist1;
                    private Object goodslist2;
                    private Object webBlockType;
                    private Object couldWithdraw;
                    private Object webGoodslist;
                    /**
                     * A String id here, so it can be compared with CartsDTO.shopId using equals
                     * without conversion, once both are non-null.
                     */
                    private String id;
                    private Object secondType;
                    private Object threeType;

                    /**
                     * Returns Object; cast only after a type check.
                     */
                    public Object getMembername() {
                        return membername;
                    }

                    public void setMembername(Object membername) {
                        this.membername = membername;
                    }

                    /**
                     * Returns the name text, or null.
                     */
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

                    /**
                     * Returns the untyped status value.
                     */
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

                    /**
                     * Returns Object, so an unset value reads as null.
                     */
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

                    /**
                     * Returns Object even for list values.
                     */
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

                    /**
                     * Returns the value stored under list, typed Object.
                     */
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

                    /**
                     * Returns a String here, unlike getUrl on CartsDTO.ShopDTO, which returns
                     * Object.
                     */
                    public String getUrl() {
                        return url;
                    }

                    /**
                     * Only a String is accepted, so an Object from the cart-level shop must be
                     * converted before copying.
                     */
                    public void setUrl(String url) {
                        this.url = url;
                    }

                    /**
                     * Returns a String, or null when unset.
                     */
                    public String getImg() {
                        return img;
                    }

                    /**
                     * Accepts only a String.
                     */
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

                    /**
                     * Returns the shop id as a String.
                     */
                    public String getId() {
                        return id;
                    }

                    /**
                     * Stores the id with no check for null or empty text.
                     */
                    public void setId(String id) {
                        this.id = id;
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
            }

            /**
             * A key and value pair of Strings; both are null until set, and nothing enforces
             * unique keys within CartsDTO.goodsAttr.
             */
            public static class GoodsAttrDTO {

                /**
                 * Declared before key but independent of it; either can be set alone.
                 */
                private String value;
                private String key;

                /**
                 * Returns the value text, or null.
                 */
                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                /**
                 * Returns the key text, or null.
                 */
                public String getKey() {
                    return key;
                }

                /**
                 * Overwrites the key with no check for duplicates elsewhere in the list.
                 */
                public void setKey(String key) {
                    this.key = key;
                }
            }

            /**
             * Campaign pricing data for a cart entry: two String ids, two double prices, two int
             * counts and a long time value, all defaulting to null, 0, 0.0 or 0L. No rule between
             * any of these fields is enforced.
             */
            public static class CampaignAttributesDTO {

                /**
                 * Held as text; nothing here compares it with a fixed set of values.
                 */
                private String campaignType;
                /**
                 * Stored apart from CartsDTO.goodsId; nothing keeps the two equal.
                 */
                private String goodsId;
                /**
                 * A separate String id with no link enforced to goodsId.
                 */
                private String campaignGoodsId;
                /**
                 * A double, 0.0 when unset, so a missing price and a zero price look the same.
                 */
                private double goodsPrice;
                /**
                 * Nothing ties it to goodsPrice; a saving computed as goodsPrice minus
                 * campaignPrice comes out negative when the campaign price is higher, e.g. 50.0
                 * minus 60.0 gives -10.0.
                 */
                private double campaignPrice;
                /**
                 * Primitive int, 0 when unset; no check here that buyNum stays within it.
                 */
                private int campaignStock;
                /**
                 * Primitive int with no bound against campaignStock or CartsDTO.quantity.
                 */
                private int buyNum;
                /**
                 * A long, holding values beyond the int range up to 9223372036854775807; it
                 * defaults to 0 and this code fixes no unit.
                 */
                private long closeOrderTime;

                public String getCampaignType() {
                    return campaignType;
                }

                public void setCampaignType(String campaignType) {
                    this.campaignType = campaignType;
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

                /**
                 * Returns 0.0 when unset.
                 */
                public double getGoodsPrice() {
                    return goodsPrice;
                }

                public void setGoodsPrice(double goodsPrice) {
                    this.goodsPrice = goodsPrice;
                }

                /**
                 * Returns 0.0 when unset; compare with getGoodsPrice only after confirming both
                 * were set.
                 */
                public double getCampaignPrice() {
                    return campaignPrice;
                }

                public void setCampaignPrice(double campaignPrice) {
                    this.campaignPrice = campaignPrice;
                }

                /**
                 * Returns 0 both for an unset stock and for an empty one.
                 */
                public int getCampaignStock() {
                    return campaignStock;
                }

                public void setCampaignStock(int campaignStock) {
                    this.campaignStock = campaignStock;
                }

                /**
                 * Returns 0 when unset.
                 */
                public int getBuyNum() {
                    return buyNum;
                }

                public void setBuyNum(int buyNum) {
                    this.buyNum = buyNum;
                }

                /**
                 * Returns 0L when unset; callers must treat that case before using it as a time.
                 */
                public long getCloseOrderTime() {
                    return closeOrderTime;
                }

                /**
                 * Stores the long as given; negatives are not rejected.
                 */
                public void setCloseOrderTime(long closeOrderTime) {
                    this.closeOrderTime = closeOrderTime;
                }
            }
        }
    }
}
