/*
 * Builds the request for the after-sale form submission path and holds the shapes of the records
 * tied to it. A caller fills the public fields, often through the chained setters that each return
 * this, and the HTTP library reads getApi for the path and getBodyType for how to encode those
 * fields. The nested Bean class and its three nested DTO classes are plain holders: one after-sale
 * record that nests one order record, one order-goods record and a list of log entries. No method
 * here checks or transforms a value; each setter only stores and each getter only returns a field.
 * The only order the code needs is that fields are set before the request is sent.
 */
package cn.lantarex.gcmc.app.order.aftersale.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.util.List;

/**
 * One object serves as both the endpoint description and the parameter carrier. Implementing
 * IRequestType alongside IRequestApi lets it pick its own body encoding, so a caller needs no
 * separate body setup. The public fields are the payload and can be set directly or through the
 * setters below. A field that is never set stays null.
 */
public class OrderAfterConfirmApi  implements IRequestApi, IRequestType {
    @Override
    public String getApi() {
        return "/Aftersale/SubAfterSaleFormNew";
    }
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    /**
     * Every request field is a String, including numeric ones such as aftersaleprice and renum.
     * Callers format numbers themselves: an amount of 12.5 is passed as the string "12.5" and sent
     * as that text, not as a JSON number.
     */
    public  String explain;// 退款说明内容
    public  String aftersaletype;// 售后类型
    public  String orderid;// 订单id
    /**
     * The selected attribute id is a single String. The Bean's field of the same name is also a
     * String, so a value read from a Bean can be passed back here without conversion.
     */
    public  String newgoodsnormsidattr;// 选中的商品属性id
    public  String ordergoodsid;// 售后商品的id
    public  String aftersaleprice;// 售后金额
    public  String reason;// 售后原因
    /**
     * orgId, orgName and renum carry no inline note. Like the other fields they are public and
     * sent under their field names, so renaming any field changes the JSON key the server
     * receives.
     */
    public String orgId;
    public String orgName;
    public String renum;
    /**
     * The address runs from province to consignee and is set one field at a time. Nothing here
     * checks that all of its parts are filled in before the request is sent.
     */
    public String province; // 省
    public String city;// 市
    public String district;// 区/县
    public String street;// 街道
    public String detailedAddr; // 详细地址
    public String phone; // 收货人电话
    public String consignee; // 收货人

    /**
     * Each setter assigns one field and returns this, so a request can be built in one expression,
     * for example new OrderAfterConfirmApi().setOrderid(id).setReason(r). Calling the same setter
     * twice keeps only the last value, and passing null clears the field.
     */
    public OrderAfterConfirmApi setOrgId(String orgId) {
        this.orgId = orgId;
        return this;
    }

    public OrderAfterConfirmApi setOrgName(String orgName) {
        this.orgName = orgName;
        return this;
    }

    public OrderAfterConfirmApi setNewgoodsnormsidattr(String newgoodsnormsidattr) {
        this.newgoodsnormsidattr = newgoodsnormsidattr;
        return this;
    }

    /**
     * renum is taken as a String here while the Bean holds it as an int. A count of 2 is therefore
     * sent as "2" and read back from a Bean as 2.
     */
    public OrderAfterConfirmApi setRenum(String renum) {
        this.renum = renum;
        return this;
    }

    public OrderAfterConfirmApi setExplain(String explain) {
        this.explain = explain;
        return this;
    }

    public OrderAfterConfirmApi setAftersaletype(String aftersaletype) {
        this.aftersaletype = aftersaletype;
        return this;
    }

    public OrderAfterConfirmApi setOrderid(String orderid) {
        this.orderid = orderid;
        return this;
    }

    public OrderAfterConfirmApi setOrdergoodsid(String ordergoodsid) {
        this.ordergoodsid = ordergoodsid;
        return this;
    }

    /**
     * The amount is a String in the request but a double in the Bean. Any rounding or decimal
     * formatting has to happen before this call, because the text is stored as given.
     */
    public OrderAfterConfirmApi setAftersaleprice(String aftersaleprice) {
        this.aftersaleprice = aftersaleprice;
        return this;
    }

    public OrderAfterConfirmApi setReason(String reason) {
        this.reason = reason;
        return this;
    }

    public OrderAfterConfirmApi setProvince(String province) {
        this.province = province;
        return this;
    }

    public OrderAfterConfirmApi setCity(String city) {
        this.city = city;
        return this;
    }

    public OrderAfterConfirmApi setDistrict(String district) {
        this.district = district;
        return this;
    }

    public OrderAfterConfirmApi setStreet(String street) {
        this.street = street;
        return this;
    }

    public OrderAfterConfirmApi setDetailedAddr(String detailedAddr) {
        this.detailedAddr = detailedAddr;
        return this;
    }

    /**
     * This setter for phone is spelled setphone in lower case, so chained calls must use that
     * exact name. It otherwise stores the value and returns this like the others.
     */
    public OrderAfterConfirmApi setphone(String phone) {
        this.phone = phone;
        return this;
    }

    public OrderAfterConfirmApi setConsignee(String consignee) {
        this.consignee = consignee;
        return this;
    }



    /**
     * Holds one after-sale record. Its primitive fields (aftersaleprice, returnprice, freight,
     * renum, lavenum, lavenum's neighbours and canSubExpress) default to 0, 0.0 or false. A
     * missing value therefore cannot be told apart from a real zero or false. Its reference
     * fields, including the three nested records, are null until set.
     */
    public static final class Bean {
        private String gname;

        /**
         * The identifiers and status values are Strings. Nothing here restricts which status or
         * type values may appear, so comparisons must use equals on the text.
         */
        private String id;
        private String aftersalenum;
        private String aftersalestatus;
        private String aftersaletype;
        /**
         * The two amounts are doubles. If a caller does arithmetic on them, the result carries
         * binary floating-point rounding; for example 0.1 + 0.2 does not equal 0.3 exactly.
         */
        private double aftersaleprice;
        private double returnprice;
        private String reason;
        private String explain;
        /**
         * Fields typed Object accept any value, so a reader must check the runtime type before
         * casting. orderid and ordergoodsid, for instance, are Object here but Strings in the
         * request class above.
         */
        private Object orderid;
        private String ordernum;
        private Object ordergoodsid;
        private Object expresscom;
        private Object expressnum;
        /**
         * cdate and udate are kept as Strings and nothing here parses them, so their format is
         * whatever was stored.
         */
        private String cdate;
        private String udate;
        private String uid;
        private Object shopid;
        private String shopname;
        private String uname;
        private String uphone;
        private String newgoodsnormsidattr;
        /**
         * These two nested records are null until set. Chains such as getDingdanEntity().getId()
         * fail with a NullPointerException when no order record was stored.
         */
        private DingdanEntityDTO dingdanEntity;
        private DingdanGoodEntityDTO dingdanGoodEntity;
        private Object reasonEntity;
        private Object goodsAttrEntity;
        /**
         * aftersaleLogList is null until set. Its getter returns the stored list itself rather
         * than a copy, so any change a caller makes to it shows up in this Bean.
         */
        private List<AftersaleLogListDTO> aftersaleLogList;
        private Object shopreason;
        private String isrefreight;
        /**
         * freight is an int while the amounts above are doubles, so it cannot carry a fractional
         * part. A value such as 8.5 has no exact place here.
         */
        private int freight;
        private Object returntype;
        private Object remoneyexplain;
        /**
         * renum and lavenum are ints that read 0 until set. The request class sends renum as a
         * String instead.
         */
        private int renum;
        private int lavenum;
        private Object reExpresscom;
        private Object reExpressnum;
        private Object reMark;
        private String exOrderStatus;
        /**
         * The after-sale address is a single Object here, whereas the request class splits an
         * address into separate String fields. Nothing here converts between the two forms.
         */
        private Object aftersaleAddress;

        /**
         * 是否可以提交快递号
         */
        private boolean canSubExpress;
        /**
         * imgs and newgoodsnorms are wildcard lists. Their elements can only be read as Object,
         * and only null can be added through these references.
         */
        private List<?> imgs;
        private List<?> newgoodsnorms;

        /**
         * The accessors from here down only read or write the matching field, with no checks.
         * Setters for reference types accept null.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAftersalenum() {
            return aftersalenum;
        }

        public void setAftersalenum(String aftersalenum) {
            this.aftersalenum = aftersalenum;
        }

        public String getAftersalestatus() {
            return aftersalestatus;
        }

        public void setAftersalestatus(String aftersalestatus) {
            this.aftersalestatus = aftersalestatus;
        }

        public String getAftersaletype() {
            return aftersaletype;
        }

        public void setAftersaletype(String aftersaletype) {
            this.aftersaletype = aftersaletype;
        }

        /**
         * Returns the primitive double, so an unset amount reads as 0.0 rather than null.
         */
        public double getAftersaleprice() {
            return aftersaleprice;
        }

        public void setAftersaleprice(double aftersaleprice) {
            this.aftersaleprice = aftersaleprice;
        }

        public double getReturnprice() {
            return returnprice;
        }

        public void setReturnprice(double returnprice) {
            this.returnprice = returnprice;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        /**
         * Returns the stored list reference, so edits through it change this Bean's list.
         */
        public List<?> getImgs() {
            return imgs;
        }

        public void setImgs(List<?> imgs) {
            this.imgs = imgs;
        }

        public Object getOrderid() {
            return orderid;
        }

        public void setOrderid(Object orderid) {
            this.orderid = orderid;
        }

        public String getOrdernum() {
            return ordernum;
        }

        public void setOrdernum(String ordernum) {
            this.ordernum = ordernum;
        }

        public Object getOrdergoodsid() {
            return ordergoodsid;
        }

        public void setOrdergoodsid(Object ordergoodsid) {
            this.ordergoodsid = ordergoodsid;
        }

        public Object getExpresscom() {
            return expresscom;
        }

        public void setExpresscom(Object expresscom) {
            this.expresscom = expresscom;
        }

        public Object getExpressnum() {
            return expressnum;
        }

        public void setExpressnum(Object expressnum) {
            this.expressnum = expressnum;
        }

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

        public List<?> getNewgoodsnorms() {
            return newgoodsnorms;
        }

        public void setNewgoodsnorms(List<?> newgoodsnorms) {
            this.newgoodsnorms = newgoodsnorms;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public Object getShopid() {
            return shopid;
        }

        public void setShopid(Object shopid) {
            this.shopid = shopid;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public String getUphone() {
            return uphone;
        }

        public void setUphone(String uphone) {
            this.uphone = uphone;
        }

        public String getNewgoodsnormsidattr() {
            return newgoodsnormsidattr;
        }

        public void setNewgoodsnormsidattr(String newgoodsnormsidattr) {
            this.newgoodsnormsidattr = newgoodsnormsidattr;
        }

        public DingdanEntityDTO getDingdanEntity() {
            return dingdanEntity;
        }

        public void setDingdanEntity(DingdanEntityDTO dingdanEntity) {
            this.dingdanEntity = dingdanEntity;
        }

        public DingdanGoodEntityDTO getDingdanGoodEntity() {
            return dingdanGoodEntity;
        }

        public void setDingdanGoodEntity(DingdanGoodEntityDTO dingdanGoodEntity) {
            this.dingdanGoodEntity = dingdanGoodEntity;
        }

        public Object getReasonEntity() {
            return reasonEntity;
        }

        public void setReasonEntity(Object reasonEntity) {
            this.reasonEntity = reasonEntity;
        }

        public Object getGoodsAttrEntity() {
            return goodsAttrEntity;
        }

        public void setGoodsAttrEntity(Object goodsAttrEntity) {
            this.goodsAttrEntity = goodsAttrEntity;
        }

        /**
         * Returns the same list object that was set, not a copy, so sorting or removing entries
         * through it alters this Bean.
         */
        public List<AftersaleLogListDTO> getAftersaleLogList() {
            return aftersaleLogList;
        }

        public void setAftersaleLogList(List<AftersaleLogListDTO> aftersaleLogList) {
            this.aftersaleLogList = aftersaleLogList;
        }

        public Object getShopreason() {
            return shopreason;
        }

        public void setShopreason(Object shopreason) {
            this.shopreason = shopreason;
        }

        public String getIsrefreight() {
            return isrefreight;
        }

        public void setIsrefreight(String isrefreight) {
            this.isrefreight = isrefreight;
        }

        public int getFreight() {
            return freight;
        }

        public void setFreight(int freight) {
            this.freight = freight;
        }

        public Object getReturntype() {
            return returntype;
        }

        public void setReturntype(Object returntype) {
            this.returntype = returntype;
        }

        public Object getRemoneyexplain() {
            return remoneyexplain;
        }

        public void setRemoneyexplain(Object remoneyexplain) {
            this.remoneyexplain = remoneyexplain;
        }

        /**
         * Reads 0 when the count was never set, which is the same as a real count of zero.
         */
        public int getRenum() {
            return renum;
        }

        public void setRenum(int renum) {
            this.renum = renum;
        }

        public int getLavenum() {
            return lavenum;
        }

        public void setLavenum(int lavenum) {
            this.lavenum = lavenum;
        }

        public Object getReExpresscom() {
            return reExpresscom;
        }

        public void setReExpresscom(Object reExpresscom) {
            this.reExpresscom = reExpresscom;
        }

        public Object getReExpressnum() {
            return reExpressnum;
        }

        public void setReExpressnum(Object reExpressnum) {
            this.reExpressnum = reExpressnum;
        }

        public Object getReMark() {
            return reMark;
        }

        public void setReMark(Object reMark) {
            this.reMark = reMark;
        }

        public String getExOrderStatus() {
            return exOrderStatus;
        }

        public void setExOrderStatus(String exOrderStatus) {
            this.exOrderStatus = exOrderStatus;
        }


        public String getGname() {
            return gname;
        }

        public void setGname(String gname) {
            this.gname = gname;
        }

        public Object getAftersaleAddress() {
            return aftersaleAddress;
        }

        public void setAftersaleAddress(Object aftersaleAddress) {
            this.aftersaleAddress = aftersaleAddress;
        }

        /**
         * The is-prefix is the JavaBean form for a boolean property, so the property name stays
         * canSubExpress. It reads false until set.
         */
        public boolean isCanSubExpress() {
            return canSubExpress;
        }

        public void setCanSubExpress(boolean canSubExpress) {
            this.canSubExpress = canSubExpress;
        }

        /**
         * Holds one order record nested in the Bean. Nearly every field is Object and accepts any
         * value. Only ordernum, paytime and id are Strings, and closeOrderTime is an int that
         * reads 0 when unset.
         */
        public static class DingdanEntityDTO {
            private Object userid;
            private Object status;
            private Object delete;
            private Object paynumber;
            private String ordernum;
            private Object coupon;
            private Object shoppingcard;
            private Object allfeight;
            private Object payprice;
            private Object updatetime;
            private Object createtime;
            private String paytime;
            private Object deliverytime;
            private Object receivingtime;
            private String id;
            private Object aftersale;
            private Object allprice;
            private Object username;
            private Object origin;
            private Object payway;
            private Object paykey;
            private Object uname;
            private Object comments;
            private Object addressObj;
            private Object totalReducePrice;
            private Object totalLevelPrice;
            private Object rePoints;
            private Object address;
            private Object deliveryAddres;
            private Object shopId;
            private Object goodlist;
            private Object shop;
            private Object storename;
            /**
             * closeOrderTime is the only primitive field in this record, so it is the only one
             * here that can never be null.
             */
            private int closeOrderTime;
            private Object canAftersale;
            private Object stringCreateTime;

            /**
             * These accessors store and return raw Object values. A caller reading, say,
             * getPayprice() must check its type before treating it as a number or text.
             */
            public Object getUserid() {
                return userid;
            }

            public void setUserid(Object userid) {
                this.userid = userid;
            }

            public Object getStatus() {
                return status;
            }

            public void setStatus(Object status) {
                this.status = status;
            }

            public Object getDelete() {
                return delete;
            }

            public void setDelete(Object delete) {
                this.delete = delete;
            }

            public Object getPaynumber() {
                return paynumber;
            }

            public void setPaynumber(Object paynumber) {
                this.paynumber = paynumber;
            }

            /**
             * ordernum appears both here and on the Bean and on the goods record. Nothing here
             * keeps the copies equal.
             */
            public String getOrdernum() {
                return ordernum;
            }

            public void setOrdernum(String ordernum) {
                this.ordernum = ordernum;
            }

            public Object getCoupon() {
                return coupon;
            }

            public void setCoupon(Object coupon) {
                this.coupon = coupon;
            }

            public Object getShoppingcard() {
                return shoppingcard;
            }

            public void setShoppingcard(Object shoppingcard) {
                this.shoppingcard = shoppingcard;
            }

            public Object getAllfeight() {
                return allfeight;
            }

            public void setAllfeight(Object allfeight) {
                this.allfeight = allfeight;
            }

            public Object getPayprice() {
                return payprice;
            }

            public void setPayprice(Object payprice) {
                this.payprice = payprice;
            }

            public Object getUpdatetime() {
                return updatetime;
            }

            public void setUpdatetime(Object updatetime) {
                this.updatetime = updatetime;
            }

            public Object getCreatetime() {
                return createtime;
            }

            public void setCreatetime(Object createtime) {
                this.createtime = createtime;
            }

            public String getPaytime() {
                return paytime;
            }

            public void setPaytime(String paytime) {
                this.paytime = paytime;
            }

            public Object getDeliverytime() {
                return deliverytime;
            }

            public void setDeliverytime(Object deliverytime) {
                this.deliverytime = deliverytime;
            }

            public Object getReceivingtime() {
                return receivingtime;
            }

            public void setReceivingtime(Object receivingtime) {
                this.receivingtime = receivingtime;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public Object getAftersale() {
                return aftersale;
            }

            public void setAftersale(Object aftersale) {
                this.aftersale = aftersale;
            }

            public Object getAllprice() {
                return allprice;
            }

            public void setAllprice(Object allprice) {
                this.allprice = allprice;
            }

            public Object getUsername() {
                return username;
            }

            public void setUsername(Object username) {
                this.username = username;
            }

            public Object getOrigin() {
                return origin;
            }

            public void setOrigin(Object origin) {
                this.origin = origin;
            }

            public Object getPayway() {
                return payway;
            }

            public void setPayway(Object payway) {
                this.payway = payway;
            }

            public Object getPaykey() {
                return paykey;
            }

            public void setPaykey(Object paykey) {
                this.paykey = paykey;
            }

            public Object getUname() {
                return uname;
            }

            public void setUname(Object uname) {
                this.uname = uname;
            }

            public Object getComments() {
                return comments;
            }

            public void setComments(Object comments) {
                this.comments = comments;
            }

            public Object getAddressObj() {
                return addressObj;
            }

            public void setAddressObj(Object addressObj) {
                this.addressObj = addressObj;
            }

            public Object getTotalReducePrice() {
                return totalReducePrice;
            }

            public void setTotalReducePrice(Object totalReducePrice) {
                this.totalReducePrice = totalReducePrice;
            }

            public Object getTotalLevelPrice() {
                return totalLevelPrice;
            }

            public void setTotalLevelPrice(Object totalLevelPrice) {
                this.totalLevelPrice = totalLevelPrice;
            }

            public Object getRePoints() {
                return rePoints;
            }

            public void setRePoints(Object rePoints) {
                this.rePoints = rePoints;
            }

            public Object getAddress() {
                return address;
            }

            public void setAddress(Object address) {
                this.address = address;
            }

            public Object getDeliveryAddres() {
                return deliveryAddres;
            }

            public void setDeliveryAddres(Object deliveryAddres) {
                this.deliveryAddres = deliveryAddres;
            }

            public Object getShopId() {
                return shopId;
            }

            public void setShopId(Object shopId) {
                this.shopId = shopId;
            }

            public Object getGoodlist() {
                return goodlist;
            }

            public void setGoodlist(Object goodlist) {
                this.goodlist = goodlist;
            }

            public Object getShop() {
                return shop;
            }

            public void setShop(Object shop) {
                this.shop = shop;
            }

            public Object getStorename() {
                return storename;
            }

            public void setStorename(Object storename) {
                this.storename = storename;
            }

            public int getCloseOrderTime() {
                return closeOrderTime;
            }

            public void setCloseOrderTime(int closeOrderTime) {
                this.closeOrderTime = closeOrderTime;
            }

            public Object getCanAftersale() {
                return canAftersale;
            }

            public void setCanAftersale(Object canAftersale) {
                this.canAftersale = canAftersale;
            }

            public Object getStringCreateTime() {
                return stringCreateTime;
            }

            public void setStringCreateTime(Object stringCreateTime) {
                this.stringCreateTime = stringCreateTime;
            }
        }

        /**
         * Holds one order-goods line. Its numbers come in mixed types: num, reducePrice and
         * levelPrice are ints, gprice and finalGoodsPrice are doubles, and feight is a String.
         * Arithmetic across them needs explicit conversion, for example parsing feight before
         * adding it to gprice.
         */
        public static class DingdanGoodEntityDTO {
            private String suoId;
            private String dingdanId;
            private String ordernum;
            private String gid;
            private String photoPath;
            private String aid;
            private String aidname;
            private String gname;
            private int num;
            private double gprice;
            private Object wuliunum;
            private String feight;
            private Object discount;
            private String code;
            private Object point;
            /**
             * The boolean isaftersale reads false until set. canAftersale and canExpress are
             * Object, so they may hold any value or null.
             */
            private boolean isaftersale;
            private Object canAftersale;
            private Object canExpress;
            private String attrId;
            private int reducePrice;
            private int levelPrice;
            private double finalGoodsPrice;
            private Object expressInfoId;
            private Object aftersaleReason;
            private Object aftersaleStatus;
            /**
             * norms is a wildcard list, so its elements are read as Object.
             */
            private List<?> norms;
            private Object detime;
            private Object retime;
            private Object wlorder;
            private Object wlname;

            public String getSuoId() {
                return suoId;
            }

            public void setSuoId(String suoId) {
                this.suoId = suoId;
            }

            public String getDingdanId() {
                return dingdanId;
            }

            public void setDingdanId(String dingdanId) {
                this.dingdanId = dingdanId;
            }

            public String getOrdernum() {
                return ordernum;
            }

            public void setOrdernum(String ordernum) {
                this.ordernum = ordernum;
            }

            public String getGid() {
                return gid;
            }

            public void setGid(String gid) {
                this.gid = gid;
            }

            public String getPhotoPath() {
                return photoPath;
            }

            public void setPhotoPath(String photoPath) {
                this.photoPath = photoPath;
            }

            public String getAid() {
                return aid;
            }

            public void setAid(String aid) {
                this.aid = aid;
            }

            public String getAidname() {
                return aidname;
            }

            public void setAidname(String aidname) {
                this.aidname = aidname;
            }

            public String getGname() {
                return gname;
            }

            public void setGname(String gname) {
                this.gname = gname;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            /**
             * gprice and finalGoodsPrice are doubles. Nothing here computes finalGoodsPrice from
             * gprice, reducePrice or levelPrice; it holds whatever was set.
             */
            public double getGprice() {
                return gprice;
            }

            public void setGprice(double gprice) {
                this.gprice = gprice;
            }

            public Object getWuliunum() {
                return wuliunum;
            }

            public void setWuliunum(Object wuliunum) {
                this.wuliunum = wuliunum;
            }

            /**
             * Returns the charge as text. It may be null or hold text that does not parse as a
             * number, so a parse must handle both cases.
             */
            public String getFeight() {
                return feight;
            }

            public void setFeight(String feight) {
                this.feight = feight;
            }

            public Object getDiscount() {
                return discount;
            }

            public void setDiscount(Object discount) {
                this.discount = discount;
            }

            public List<?> getNorms() {
                return norms;
            }

            public void setNorms(List<?> norms) {
                this.norms = norms;
            }

            public Object getDetime() {
                return detime;
            }

            public void setDetime(Object detime) {
                this.detime = detime;
            }

            public Object getRetime() {
                return retime;
            }

            public void setRetime(Object retime) {
                this.retime = retime;
            }

            public Object getWlorder() {
                return wlorder;
            }

            public void setWlorder(Object wlorder) {
                this.wlorder = wlorder;
            }

            public Object getWlname() {
                return wlname;
            }

            public void setWlname(Object wlname) {
                this.wlname = wlname;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public Object getPoint() {
                return point;
            }

            public void setPoint(Object point) {
                this.point = point;
            }

            /**
             * Because the field is already named isaftersale, the is-prefix accessor for it
             * becomes isIsaftersale.
             */
            public boolean isIsaftersale() {
                return isaftersale;
            }

            public void setIsaftersale(boolean isaftersale) {
                this.isaftersale = isaftersale;
            }

            public Object getCanAftersale() {
                return canAftersale;
            }

            public void setCanAftersale(Object canAftersale) {
                this.canAftersale = canAftersale;
            }

            public Object getCanExpress() {
                return canExpress;
            }

            public void setCanExpress(Object canExpress) {
                this.canExpress = canExpress;
            }

            public String getAttrId() {
                return attrId;
            }

            public void setAttrId(String attrId) {
                this.attrId = attrId;
            }

            /**
             * reducePrice and levelPrice are ints, so they hold whole values only and read 0 until
             * set.
             */
            public int getReducePrice() {
                return reducePrice;
            }

            public void setReducePrice(int reducePrice) {
                this.reducePrice = reducePrice;
            }

            public int getLevelPrice() {
                return levelPrice;
            }

            public void setLevelPrice(int levelPrice) {
                this.levelPrice = levelPrice;
            }

            public double getFinalGoodsPrice() {
                return finalGoodsPrice;
            }

            public void setFinalGoodsPrice(double finalGoodsPrice) {
                this.finalGoodsPrice = finalGoodsPrice;
            }

            public Object getExpressInfoId() {
                return expressInfoId;
            }

            public void setExpressInfoId(Object expressInfoId) {
                this.expressInfoId = expressInfoId;
            }

            public Object getAftersaleReason() {
                return aftersaleReason;
            }

            public void setAftersaleReason(Object aftersaleReason) {
                this.aftersaleReason = aftersaleReason;
            }

            public Object getAftersaleStatus() {
                return aftersaleStatus;
            }

            public void setAftersaleStatus(Object aftersaleStatus) {
                this.aftersaleStatus = aftersaleStatus;
            }
        }

        /**
         * Holds one log entry of the after-sale record. logDate is an int while logtime is a
         * String, and nothing here derives one from the other or keeps them in step.
         */
        public static class AftersaleLogListDTO {
            private String id;
            private String aftersaleid;
            private String logcontent;
            private String logstatus;
            private String logtargetid;
            private String logtargetname;
            private String logtype;
            /**
             * logDate reads 0 until set, which cannot be told apart from a stored zero.
             */
            private int logDate;
            private String logtime;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getAftersaleid() {
                return aftersaleid;
            }

            public void setAftersaleid(String aftersaleid) {
                this.aftersaleid = aftersaleid;
            }

            public String getLogcontent() {
                return logcontent;
            }

            public void setLogcontent(String logcontent) {
                this.logcontent = logcontent;
            }

            public String getLogstatus() {
                return logstatus;
            }

            public void setLogstatus(String logstatus) {
                this.logstatus = logstatus;
            }

            public String getLogtargetid() {
                return logtargetid;
            }

            public void setLogtargetid(String logtargetid) {
                this.logtargetid = logtargetid;
            }

            public String getLogtargetname() {
                return logtargetname;
            }

            public void setLogtargetname(String logtargetname) {
                this.logtargetname = logtargetname;
            }

            public String getLogtype() {
                return logtype;
            }

            public void setLogtype(String logtype) {
                this.logtype = logtype;
            }

            public int getLogDate() {
                return logDate;
            }

            public void setLogDate(int logDate) {
                this.logDate = logDate;
            }

            /**
             * Returns the time text exactly as stored, with no parsing or formatting applied.
             */
            public String getLogtime() {
                return logtime;
            }

            public void setLogtime(String logtime) {
                this.logtime = logtime;
            }
        }
    }
}
