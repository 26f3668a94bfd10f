/*
 * Describes one request to the after-sale list endpoint and the record types that hold its data.
 * The outer object is both the request and its parameter holder. Chained setters fill its public
 * String fields with the user id, status filter, keyword and paging values. getApi gives the
 * endpoint path, and getBodyType asks the HTTP library to send the parameters as a JSON body. Bean
 * models one after-sale record: its log entries are in AftersaleLogListDTO, and its goods entry is
 * a DingdanGoodEntityDTO whose NormsBean items are key/value specification pairs. None of the
 * nested types runs any logic; they only store and return values.
 */
package cn.lantarex.gcmc.app.order.aftersale.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 获取售后列表
 */
public class OrderAfterListApi implements IRequestApi,
        IRequestType {

    /**
     * The request parameters are public String fields, set through the chained setters below.
     * Paging values are Strings too, so the caller formats the numbers itself: page 2 with 20 rows
     * per page is setPageStart("2").setPageSize("20").
     */
    public String uid;

    /**
     * Status filter. This class never checks its value, so whatever string the caller passes goes
     * into the request unchanged.
     */
    public String status;

    /**
     * Search keyword. It stays null unless setKeyWord is called, because no default is assigned.
     */
    public String keyWord;

    /**
     * Page index. It is written by setPageStart, not by a setter named after the field, so search
     * for that method when tracing paging.
     */
    public String pageNum;

    /**
     * Rows per page. Like pageNum, it is a String, so a value such as "abc" is accepted here and
     * only the server can reject it.
     */
    public String pageSize;


    /**
     * Each setter assigns one field and returns this so calls can chain. None of them validates
     * its argument, so null or empty strings pass straight into the request.
     */
    public OrderAfterListApi setUid(String uid) {
        this.uid = uid;
        return this;
    }

    /**
     * The lower-case s in setstatus is the method's actual name, so callers must spell it exactly
     * this way.
     */
    public OrderAfterListApi setstatus(String status) {
        this.status = status;
        return this;
    }
    /**
     * Overwrites any earlier keyword. Calling it twice keeps only the second value.
     */
    public OrderAfterListApi setKeyWord(String keyWord) {
        this.keyWord = keyWord;
        return this;
    }
    /**
     * Stores its argument in pageNum. Nothing in this code says whether the server counts pages
     * from 0 or from 1.
     */
    public OrderAfterListApi setPageStart(String pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    /**
     * Stores the page size as given. A value of "0" or a negative number is not rejected here.
     */
    public OrderAfterListApi setPageSize(String pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    /**
     * Returning JSON makes the library send the parameter fields as a JSON request body rather
     * than as form fields.
     */
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    /**
     * A relative path beginning with a slash. The host is not part of this string and has to be
     * supplied wherever requests are sent.
     */
    @Override
    public String getApi() {
        return "/Aftersale/newFindListByUid";
    }


    /**
     * 售后单
     */
    public final static class Bean implements Serializable {

        /**
         * Any reference field in Bean may be null. Fields typed Object or List<?> have no fixed
         * shape, so a caller must check the runtime type of the stored value before casting it.
         */
        private String id;
        private String aftersalenum;
        private String aftersalestatus;
        private String aftersaletype;
        /**
         * Money amounts are doubles, so sums can show binary rounding. For example, 0.1 + 0.2
         * gives 0.30000000000000004, so format amounts before displaying them.
         */
        private double aftersaleprice;
        private double returnprice;
        private String reason;
        private String explain;
        /**
         * The element type is unknown, so each item can only be read as Object and then
         * type-checked.
         */
        private List<?> imgs;
        private String orderid;
        private String ordernum;
        private Object ordergoodsid;
        private Object expresscom;
        private Object expressnum;
        private String cdate;
        private String udate;
        private List<?> newgoodsnorms;
        private String uid;
        private Object shopid;
        private String shopname;
        private String uname;
        private String uphone;
        private Object newgoodsnormsidattr;
        /**
         * An Object-typed field like this one survives Java serialization of a Bean only if its
         * runtime value is itself Serializable. Otherwise, writing the Bean throws
         * NotSerializableException.
         */
        private Object dingdanEntity;
        /**
         * One of the few nested values with a concrete type. The getter returns this same
         * instance, so changes made through it also change this Bean.
         */
        private DingdanGoodEntityDTO dingdanGoodEntity;
        private Object reasonEntity;
        private Object goodsAttrEntity;
        /**
         * The getter returns this list reference directly rather than a copy, so adding or
         * removing entries through it changes the Bean.
         */
        private List<AftersaleLogListDTO> aftersaleLogList;
        private Object shopreason;
        private String isrefreight;
        /**
         * freight is a double here, while the goods entry keeps its similarly named feight as a
         * String, so the two cannot be combined without parsing.
         */
        private double freight;
        private Object returntype;
        private Object remoneyexplain;
        /**
         * renum and lavenum are primitive ints, so an absent value reads as 0 rather than null,
         * and a caller cannot tell "missing" from "zero".
         */
        private int renum;
        private int lavenum;
        private Object reExpresscom;
        private Object reExpressnum;
        private Object reMark;
        private String exOrderStatus;
        private String gname;
        private Object aftersaleAddress;
        /**
         * A primitive boolean, so it is false unless something sets it.
         */
        private boolean canSubExpress;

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

        public List<?> getImgs() {
            return imgs;
        }

        public void setImgs(List<?> imgs) {
            this.imgs = imgs;
        }

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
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

        public Object getNewgoodsnormsidattr() {
            return newgoodsnormsidattr;
        }

        public void setNewgoodsnormsidattr(Object newgoodsnormsidattr) {
            this.newgoodsnormsidattr = newgoodsnormsidattr;
        }

        public Object getDingdanEntity() {
            return dingdanEntity;
        }

        public void setDingdanEntity(Object dingdanEntity) {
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

        public double getFreight() {
            return freight;
        }

        public void setFreight(double freight) {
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
         * Named with the is prefix because the field is a primitive boolean, following the
         * JavaBeans getter convention.
         */
        public boolean isCanSubExpress() {
            return canSubExpress;
        }

        public void setCanSubExpress(boolean canSubExpress) {
            this.canSubExpress = canSubExpress;
        }

        /**
         * One log entry of an after-sale record; all of its fields are Strings except logDate. The
         * time is held twice, as the logtime String and as the logDate long, and nothing in this
         * class converts one to the other or keeps them in step.
         */
        public static class AftersaleLogListDTO implements Serializable {

            private String id;
            private String aftersaleid;
            private String logcontent;
            private String logstatus;
            private String logtargetid;
            private String logtargetname;
            private String logtime;
            private String logtype;
            /**
             * A primitive long, so it reads 0 when unset. This class does not fix its unit.
             */
            private long logDate;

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

            /**
             * Returns the stored long unchanged; any formatting into a readable time happens in
             * the caller.
             */
            public long getLogDate() {
                return logDate;
            }

            public void setLogDate(long logDate) {
                this.logDate = logDate;
            }

            public String getLogtime() {
                return logtime;
            }

            public void setLogtime(String logtime) {
                this.logtime = logtime;
            }
        }
        /**
         * The goods entry held by Bean.dingdanGoodEntity. Its NormsBean list lives inside it, so a
         * Bean's specification pairs are reached through getDingdanGoodEntity().getNorms(). Both
         * calls can return null, so check each step.
         */
        public static class DingdanGoodEntityDTO implements Serializable {

            private String gid;
            private String dingdanId;
            private String ordernum;
            /**
             * gprice, levelPrice, reducePrice and finalGoodsPrice are stored as separate doubles.
             * No code here derives any one of them from the others, so changing one leaves the
             * rest untouched.
             */
            private double levelPrice;
            private String aid;
            private String aidname;
            /**
             * isaftersale is a primitive boolean that defaults to false. canAftersale is an
             * Object, so it may be null or any decoded value. The two flags therefore need
             * different checks.
             */
            private boolean isaftersale;
            private Object canAftersale;
            private String gname;
            /**
             * A primitive int, so it is 0 when unset.
             */
            private int num;
            private double gprice;
            private Object wuliunum;
            /**
             * Stored as a String, unlike the double price fields, so it must be parsed before
             * arithmetic. Double.parseDouble("5.00") gives 5.0, but a null value makes that call
             * throw NullPointerException and a blank one throws NumberFormatException.
             */
            private String feight;
            private Object discount;
            private Object detime;
            private Object retime;
            private Object wlorder;
            private Object wlname;
            private String code;
            private Object point;
            private String attrId;
            private double reducePrice;
            private Object expressInfoId;
            private double finalGoodsPrice;
            private Object aftersaleReason;
            private Object aftersaleStatus;
            private String suoId;
            private String photoPath;
            /**
             * Declared as ArrayList rather than List, so setNorms accepts only an ArrayList. The
             * list keeps entries in insertion order and may be null when none were set.
             */
            private ArrayList<NormsBean> norms;

            public ArrayList<NormsBean> getNorms() {
                return norms;
            }

            public void setNorms(ArrayList<NormsBean> norms) {
                this.norms = norms;
            }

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
             * Named isIsaftersale because the JavaBeans rule adds "is" to a boolean field name
             * that already begins with "is".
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

            public String getAttrId() {
                return attrId;
            }

            public void setAttrId(String attrId) {
                this.attrId = attrId;
            }

            public double getReducePrice() {
                return reducePrice;
            }

            public void setReducePrice(double reducePrice) {
                this.reducePrice = reducePrice;
            }

            public double getLevelPrice() {
                return levelPrice;
            }

            public void setLevelPrice(double levelPrice) {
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

            /**
             * One specification entry as a pair of Strings. Because norms is a list, not a map,
             * two entries with the same key are both kept, and a lookup by key has to scan the
             * list.
             */
            public static class NormsBean implements Serializable {

                private String key;
                private String value;


                public String getKey() {
                    return key;
                }

                public void setKey(String key) {
                    this.key = key;
                }

                /**
                 * Returns the raw String as stored. Either key or value may be null if it was
                 * never set.
                 */
                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }
        }
    }
}
