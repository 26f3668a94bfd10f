/*
 * Describes one paged list request for the HTTP library and a tree of plain data classes for the
 * records read back. The outer class holds two public string parameters, a page start and a
 * status, set through chained setters, and names a relative endpoint path through the library's
 * request interface. Bean is the record model: scalar fields, one ShopDTO, and a list of
 * GoodlistDTO entries, each of which may hold a list of NormsBean key/value pairs. Every class
 * only stores and hands back values; nothing is computed, checked or converted, so absent data
 * reads as null, zero or false.
 */
package cn.lantarex.gcmc.app.order.api;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * Request description passed to the HTTP library. Its public fields carry the parameter values,
 * and getApi supplies the path. Set both fields before the request is built, because the values in
 * the fields at that moment are the ones used.
 */
public class OrderListApi implements IRequestApi {

	/**
	 * Stores the page start exactly as given, with no parsing or range check, and returns this so
	 * calls can be chained, as in new OrderListApi().setPageStart(value).setStatus(value). A null
	 * argument is kept as null, so the field holds no value.
	 */
	public OrderListApi setPageStart(String pagestart) {
		this.pagestart = pagestart;
		return this;
	}

	/**
	 * Chained setter for the status parameter. The value is not checked against any fixed set, so
	 * any string the caller passes is stored, including an empty one.
	 */
	public OrderListApi setStatus(String status) {
		this.status = status;
		return this;
	}

	/**
	 * Public and written by setPageStart, so it can also be assigned directly. The field name
	 * differs in case from the setter name; the field's spelling is what gets read as the
	 * parameter name.
	 */
	public String pagestart;

	/**
	 * Shares its name with Bean.status, but the two are separate fields in separate classes.
	 * Setting this one never changes a Bean.
	 */
	public String status;

	/**
	 * Returns a fixed relative path. The library joins it to its own configured base address, so
	 * the result does not depend on either field value.
	 */
	@Override
	public String getApi() {
		return "/dingdan/findStatus";
	}

	/**
	 * Record model for one entry. It has a no-argument constructor and a getter and setter per
	 * field, so a mapper or a caller can fill it field by field. Fields typed Object accept
	 * whatever value is stored; a caller must check the runtime type before casting.
	 */
	public static final class Bean {

		/**
		 * Identifiers and most text values are held as String, so numeric-looking values keep
		 * their exact text and are never parsed here.
		 */
		private String id;
		private String ordernum;
		private String userid;
		private String status;
		private String coupon;
		/**
		 * The only floating-point amount in Bean. It defaults to 0.0 when never set, which looks
		 * the same as a real zero amount.
		 */
		private double allprice;
		/**
		 * An int, unlike the String feight on each GoodlistDTO, so the two are not directly
		 * comparable without converting one of them.
		 */
		private int allfeight;
		private String delete;
		private String shoppingcard;
		/**
		 * Typed Object, like the other time and payment fields below, so no format is enforced.
		 * Callers reading it must check for null and for the runtime type first.
		 */
		private Object payway;
		private String createtime;
		private Object updatetime;
		private Object paytime;
		private Object username;
		private Object deliverytime;
		/**
		 * A second creation-time field, held as String, separate from createtime; the two are set
		 * independently and nothing keeps them equal.
		 */
		private String stringCreateTime;
		private Object receivingtime;
		/**
		 * Held as int while allprice is a double, so any fractional part would have to be dropped
		 * before it could be stored here. It defaults to 0 when unset.
		 */
		private int payprice;
		private String address;
		private String paykey;
		private Object paynumber;
		private String origin;
		/**
		 * Sits beside the String address; the two are unrelated in this code, and setting one
		 * leaves the other unchanged.
		 */
		private Object addressObj;
		private Object totalReducePrice;
		private Object totalLevelPrice;
		private Object rePoints;
		private String storename;
		private Object comments;
		private Object aftersale;
		private String shopId;
		/**
		 * Single nested shop record, null until set.
		 */
		private ShopDTO shop;
		/**
		 * Line items for this record. The list stays null until setGoodlist is called; an empty
		 * list and a missing list are different states, so loops need a null check.
		 */
		private List<GoodlistDTO> goodlist;
		private String uname;

		/**
		 * Getters return the stored references directly; none substitutes a default for null.
		 */
		public String getId() {
			return id;
		}

		public String getOrdernum() {
			return ordernum;
		}

		public String getUserid() {
			return userid;
		}

		public String getStatus() {
			return status;
		}

		public String getCoupon() {
			return coupon;
		}

		/**
		 * Returns the raw double. Summing many such values can carry binary rounding error, so
		 * formatting for display must round explicitly.
		 */
		public double getAllprice() {
			return allprice;
		}

		/**
		 * Returns 0 both when the value was zero and when it was never set; this class gives no
		 * way to tell the two apart.
		 */
		public int getAllfeight() {
			return allfeight;
		}

		public String getDelete() {
			return delete;
		}

		/**
		 * Typed Object, so the caller decides how to interpret it; a cast to a wrong type fails at
		 * run time with ClassCastException.
		 */
		public Object getPaynumber() {
			return paynumber;
		}

		public String getShoppingcard() {
			return shoppingcard;
		}

		/**
		 * Whole-number amount. Mixing it with getAllprice in arithmetic promotes the int to
		 * double, so for example 5 + 4.5 gives 9.5.
		 */
		public int getPayprice() {
			return payprice;
		}

		public String getCreatetime() {
			return createtime;
		}

		public String getAddress() {
			return address;
		}

		/**
		 * Text id kept apart from the shop object; nothing here checks that it matches the shop's
		 * own id, which is typed Object.
		 */
		public String getShopId() {
			return shopId;
		}

		public Object getPayway() {
			return payway;
		}

		public Object getUpdatetime() {
			return updatetime;
		}

		public Object getPaytime() {
			return paytime;
		}

		public Object getUsername() {
			return username;
		}

		public Object getDeliverytime() {
			return deliverytime;
		}

		/**
		 * Independent of getCreatetime; either may be null while the other is set.
		 */
		public String getStringCreateTime() {
			return stringCreateTime;
		}

		public Object getReceivingtime() {
			return receivingtime;
		}

		public String getPaykey() {
			return paykey;
		}

		public String getOrigin() {
			return origin;
		}

		public Object getAddressObj() {
			return addressObj;
		}

		public Object getTotalReducePrice() {
			return totalReducePrice;
		}

		public Object getTotalLevelPrice() {
			return totalLevelPrice;
		}

		public Object getRePoints() {
			return rePoints;
		}

		public String getStorename() {
			return storename;
		}

		public Object getComments() {
			return comments;
		}

		public Object getAftersale() {
			return aftersale;
		}

		/**
		 * May return null when no shop was set; callers must check before reading shopname through
		 * it.
		 */
		public ShopDTO getShop() {
			return shop;
		}

		/**
		 * Returns the same list object that was stored, not a copy, so adding or removing entries
		 * through the result changes this Bean's contents as well.
		 */
		public List<GoodlistDTO> getGoodlist() {
			return goodlist;
		}

		public String getUname() {
			return uname;
		}

		/**
		 * Setters assign without checks or copies; passing null clears a reference field.
		 */
		public void setId(String id) {
			this.id = id;
		}

		public void setOrdernum(String ordernum) {
			this.ordernum = ordernum;
		}

		public void setUserid(String userid) {
			this.userid = userid;
		}

		/**
		 * Replaces the record's status text as given; no allowed values are enforced here.
		 */
		public void setStatus(String status) {
			this.status = status;
		}

		public void setCoupon(String coupon) {
			this.coupon = coupon;
		}

		/**
		 * Accepts any double, including negative values, NaN and infinity; nothing here rejects
		 * them.
		 */
		public void setAllprice(double allprice) {
			this.allprice = allprice;
		}

		/**
		 * Accepts any int; no range is enforced, so negative values are stored as given.
		 */
		public void setAllfeight(int allfeight) {
			this.allfeight = allfeight;
		}

		public void setDelete(String delete) {
			this.delete = delete;
		}

		public void setPaynumber(Object paynumber) {
			this.paynumber = paynumber;
		}

		public void setShoppingcard(String shoppingcard) {
			this.shoppingcard = shoppingcard;
		}

		/**
		 * Stores the whole-number amount with no check that it matches allprice or the line items.
		 */
		public void setPayprice(int payprice) {
			this.payprice = payprice;
		}

		public void setCreatetime(String createtime) {
			this.createtime = createtime;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public void setShopId(String shopId) {
			this.shopId = shopId;
		}

		public void setPayway(Object payway) {
			this.payway = payway;
		}

		public void setUpdatetime(Object updatetime) {
			this.updatetime = updatetime;
		}

		public void setPaytime(Object paytime) {
			this.paytime = paytime;
		}

		public void setUsername(Object username) {
			this.username = username;
		}

		public void setDeliverytime(Object deliverytime) {
			this.deliverytime = deliverytime;
		}

		public void setStringCreateTime(String stringCreateTime) {
			this.stringCreateTime = stringCreateTime;
		}

		public void setReceivingtime(Object receivingtime) {
			this.receivingtime = receivingtime;
		}

		public void setPaykey(String paykey) {
			this.paykey = paykey;
		}

		public void setOrigin(String origin) {
			this.origin = origin;
		}

		public void setAddressObj(Object addressObj) {
			this.addressObj = addressObj;
		}

		public void setTotalReducePrice(Object totalReducePrice) {
			this.totalReducePrice = totalReducePrice;
		}

		public void setTotalLevelPrice(Object totalLevelPrice) {
			this.totalLevelPrice = totalLevelPrice;
		}

		public void setRePoints(Object rePoints) {
			this.rePoints = rePoints;
		}

		public void setStorename(String storename) {
			this.storename = storename;
		}

		public void setComments(Object comments) {
			this.comments = comments;
		}

		public void setAftersale(Object aftersale) {
			this.aftersale = aftersale;
		}

		/**
		 * Keeps the reference, so later changes to the passed ShopDTO show through getShop.
		 */
		public void setShop(ShopDTO shop) {
			this.shop = shop;
		}

		/**
		 * Stores the caller's list itself; later changes the caller makes to that list are visible
		 * through getGoodlist.
		 */
		public void setGoodlist(List<GoodlistDTO> goodlist) {
			this.goodlist = goodlist;
		}

		public void setUname(String uname) {
			this.uname = uname;
		}

		/**
		 * Seller record nested in Bean. Apart from shopname every field is typed Object, so each
		 * value is held in whatever runtime form it was stored in. Nested classes are static, so
		 * instances can be created without a Bean.
		 */
		public static class ShopDTO {
			/**
			 * Typed Object, unlike the String id and shopId in Bean, so comparing them needs a
			 * conversion first; equals between a String and another type returns false.
			 */
			private Object id;
			private Object membername;
			/**
			 * The only field in this class with a concrete type; the rest stay generic Object
			 * values.
			 */
			private String shopname;
			private Object companytype;
			private Object levelshop;
			private Object maintype;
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
			private Object web_shopIndexpic;
			private Object shopBlockList;
			private Object webShopBlcokList;
			private Object goods1;
			private Object goods2;
			private Object goods3;
			private Object goods_arr;
			private Object goodsSorts;
			private Object goodsSortsTwo;
			private Object goodsSortsThree;
			/**
			 * Held as a generic Object like its neighbours; this class gives it no special
			 * handling.
			 */
			private Object pass;
			private Object legalpersonimage1;
			private Object threetoone;
			private Object creditcode;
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

			/**
			 * Each getter returns the stored reference or null; none converts types.
			 */
			public Object getId() {
				return id;
			}

			public Object getMembername() {
				return membername;
			}

			/**
			 * Returns a String, so it can be displayed directly after a null check, unlike the
			 * Object-typed getters around it.
			 */
			public String getShopname() {
				return shopname;
			}

			public Object getCompanytype() {
				return companytype;
			}

			public Object getLevelshop() {
				return levelshop;
			}

			public Object getMaintype() {
				return maintype;
			}

			/**
			 * Returns Object, whereas Bean.getStatus returns String; the two statuses cannot be
			 * compared with equals unless the runtime types match.
			 */
			public Object getStatus() {
				return status;
			}

			public Object getShopinfo() {
				return shopinfo;
			}

			public Object getUserlevel() {
				return userlevel;
			}

			public Object getContactsex() {
				return contactsex;
			}

			public Object getContactname() {
				return contactname;
			}

			public Object getContactphone() {
				return contactphone;
			}

			public Object getContactemail() {
				return contactemail;
			}

			public Object getCompanyname() {
				return companyname;
			}

			public Object getRegistrationno() {
				return registrationno;
			}

			public Object getLegalpersonname() {
				return legalpersonname;
			}

			public Object getIdnumber() {
				return idnumber;
			}

			public Object getLegalpersonimage() {
				return legalpersonimage;
			}

			public Object getBusinesslicensecountry() {
				return businesslicensecountry;
			}

			public Object getBusinesslicenseprovince() {
				return businesslicenseprovince;
			}

			public Object getBusinesslicensecity() {
				return businesslicensecity;
			}

			public Object getBusinesslicensedistrict() {
				return businesslicensedistrict;
			}

			public Object getBusinesslicenseaddress() {
				return businesslicenseaddress;
			}

			public Object getBuilddate() {
				return builddate;
			}

			public Object getBusinessstartdate() {
				return businessstartdate;
			}

			public Object getBusinessenddate() {
				return businessenddate;
			}

			public Object getIsbusinessforever() {
				return isbusinessforever;
			}

			public Object getRegistermoney() {
				return registermoney;
			}

			public Object getBusinessscope() {
				return businessscope;
			}

			public Object getBusinesslicenseimage() {
				return businesslicenseimage;
			}

			public Object getCompanyaddresscountry() {
				return companyaddresscountry;
			}

			public Object getCompanyaddressprovince() {
				return companyaddressprovince;
			}

			public Object getCompanyaddresscity() {
				return companyaddresscity;
			}

			public Object getCompanyaddressdistrict() {
				return companyaddressdistrict;
			}

			public Object getCompanyaddress() {
				return companyaddress;
			}

			public Object getCompanyphone() {
				return companyphone;
			}

			public Object getCompanyemergencycontact() {
				return companyemergencycontact;
			}

			public Object getCompanyemergencycontactphone() {
				return companyemergencycontactphone;
			}

			public Object getOrganizationcode() {
				return organizationcode;
			}

			public Object getOrganizationimage() {
				return organizationimage;
			}

			public Object getTaxpayerid() {
				return taxpayerid;
			}

			public Object getTaxpayertype() {
				return taxpayertype;
			}

			public Object getTaxpayercode() {
				return taxpayercode;
			}

			public Object getTaxcertificateimage() {
				return taxcertificateimage;
			}

			public Object getTaxpayerimage() {
				return taxpayerimage;
			}

			public Object getExpectshoptype() {
				return expectshoptype;
			}

			public Object getDetailtype() {
				return detailtype;
			}

			public Object getTypekeyword() {
				return typekeyword;
			}

			public Object getShopnamesuffix() {
				return shopnamesuffix;
			}

			public Object getExpectshopname() {
				return expectshopname;
			}

			public Object getIsexaminegoods() {
				return isexaminegoods;
			}

			public Object getIsselfsale() {
				return isselfsale;
			}

			public Object getIscloseshop() {
				return iscloseshop;
			}

			public Object getIsreapply() {
				return isreapply;
			}

			public Object getShopexaminestatus() {
				return shopexaminestatus;
			}

			public Object getCbshop() {
				return cbshop;
			}

			public Object getCdate() {
				return cdate;
			}

			public Object getUdate() {
				return udate;
			}

			/**
			 * A count held as Object; arithmetic needs a type check and a cast first.
			 */
			public Object getGoodsnum() {
				return goodsnum;
			}

			public Object getAttentionnum() {
				return attentionnum;
			}

			public Object getBrandList() {
				return brandList;
			}

			public Object getUserEntity() {
				return userEntity;
			}

			public Object getShopLevelEntity() {
				return shopLevelEntity;
			}

			public Object getWebMenuEntity() {
				return webMenuEntity;
			}

			public Object getGoodsList() {
				return goodsList;
			}

			public Object getBrandName() {
				return brandName;
			}

			public Object getOtherMess() {
				return otherMess;
			}

			public Object getList() {
				return list;
			}

			public Object getShopIndexpic() {
				return shopIndexpic;
			}

			public Object getWeb_shopIndexpic() {
				return web_shopIndexpic;
			}

			public Object getShopBlockList() {
				return shopBlockList;
			}

			public Object getWebShopBlcokList() {
				return webShopBlcokList;
			}

			public Object getGoods1() {
				return goods1;
			}

			public Object getGoods2() {
				return goods2;
			}

			public Object getGoods3() {
				return goods3;
			}

			public Object getGoods_arr() {
				return goods_arr;
			}

			public Object getGoodsSorts() {
				return goodsSorts;
			}

			public Object getGoodsSortsTwo() {
				return goodsSortsTwo;
			}

			public Object getGoodsSortsThree() {
				return goodsSortsThree;
			}

			public Object getPass() {
				return pass;
			}

			public Object getLegalpersonimage1() {
				return legalpersonimage1;
			}

			public Object getThreetoone() {
				return threetoone;
			}

			public Object getCreditcode() {
				return creditcode;
			}

			public Object getUrl() {
				return url;
			}

			public Object getImg() {
				return img;
			}

			public Object getLegalpersonphone() {
				return legalpersonphone;
			}

			public Object getAdminislegal() {
				return adminislegal;
			}

			public Object getAdminimage() {
				return adminimage;
			}

			public Object getAdminimage1() {
				return adminimage1;
			}

			public Object getHolderpersonimage() {
				return holderpersonimage;
			}

			public Object getHolderpersonimage1() {
				return holderpersonimage1;
			}

			public Object getOrganizationstartdate() {
				return organizationstartdate;
			}

			public Object getOrganizationenddate() {
				return organizationenddate;
			}

			public Object getAllMoney() {
				return allMoney;
			}

			public Object getPhoneUrl() {
				return phoneUrl;
			}

			public Object getTechnicalServiceFee() {
				return technicalServiceFee;
			}

			public Object getGoodslist1() {
				return goodslist1;
			}

			public Object getGoodslist2() {
				return goodslist2;
			}

			public Object getWebBlockType() {
				return webBlockType;
			}

			public Object getCouldWithdraw() {
				return couldWithdraw;
			}

			public Object getWebGoodslist() {
				return webGoodslist;
			}

			public Object getSecondType() {
				return secondType;
			}

			public Object getThreeType() {
				return threeType;
			}

			/**
			 * Setters below store the given value with no type check, so a value of any type can
			 * be put in any field.
			 */
			public void setId(Object id) {
				this.id = id;
			}

			public void setMembername(Object membername) {
				this.membername = membername;
			}

			/**
			 * Takes only a String, so the compiler rejects other types here, unlike the Object
			 * setters around it.
			 */
			public void setShopname(String shopname) {
				this.shopname = shopname;
			}

			public void setCompanytype(Object companytype) {
				this.companytype = companytype;
			}

			public void setLevelshop(Object levelshop) {
				this.levelshop = levelshop;
			}

			public void setMaintype(Object maintype) {
				this.maintype = maintype;
			}

			/**
			 * Accepts any Object and keeps its runtime type; reading it back through getStatus
			 * returns that same object.
			 */
			public void setStatus(Object status) {
				this.status = status;
			}

			public void setShopinfo(Object shopinfo) {
				this.shopinfo = shopinfo;
			}

			public void setUserlevel(Object userlevel) {
				this.userlevel = userlevel;
			}

			public void setContactsex(Object contactsex) {
				this.contactsex = contactsex;
			}

			public void setContactname(Object contactname) {
				this.contactname = contactname;
			}

			public void setContactphone(Object contactphone) {
				this.contactphone = contactphone;
			}

			public void setContactemail(Object contactemail) {
				this.contactemail = contactemail;
			}

			public void setCompanyname(Object companyname) {
				this.companyname = companyname;
			}

			public void setRegistrationno(Object registrationno) {
				this.registrationno = registrationno;
			}

			public void setLegalpersonname(Object legalpersonname) {
				this.legalpersonname = legalpersonname;
			}

			public void setIdnumber(Object idnumber) {
				this.idnumber = idnumber;
			}

			public void setLegalpersonimage(Object legalpersonimage) {
				this.legalpersonimage = legalpersonimage;
			}

			public void setBusinesslicensecountry(Object businesslicensecountry) {
				this.businesslicensecountry = businesslicensecountry;
			}

			public void setBusinesslicenseprovince(Object businesslicenseprovince) {
				this.businesslicenseprovince = businesslicenseprovince;
			}

			public void setBusinesslicensecity(Object businesslicensecity) {
				this.businesslicensecity = businesslicensecity;
			}

			public void setBusinesslicensedistrict(Object businesslicensedistrict) {
				this.businesslicensedistrict = businesslicensedistrict;
			}

			public void setBusinesslicenseaddress(Object businesslicenseaddress) {
				this.businesslicenseaddress = businesslicenseaddress;
			}

			public void setBuilddate(Object builddate) {
				this.builddate = builddate;
			}

			public void setBusinessstartdate(Object businessstartdate) {
				this.businessstartdate = businessstartdate;
			}

			public void setBusinessenddate(Object businessenddate) {
				this.businessenddate = businessenddate;
			}

			public void setIsbusinessforever(Object isbusinessforever) {
				this.isbusinessforever = isbusinessforever;
			}

			public void setRegistermoney(Object registermoney) {
				this.registermoney = registermoney;
			}

			public void setBusinessscope(Object businessscope) {
				this.businessscope = businessscope;
			}

			public void setBusinesslicenseimage(Object businesslicenseimage) {
				this.businesslicenseimage = businesslicenseimage;
			}

			public void setCompanyaddresscountry(Object companyaddresscountry) {
				this.companyaddresscountry = companyaddresscountry;
			}

			public void setCompanyaddressprovince(Object companyaddressprovince) {
				this.companyaddressprovince = companyaddressprovince;
			}

			public void setCompanyaddresscity(Object companyaddresscity) {
				this.companyaddresscity = companyaddresscity;
			}

			public void setCompanyaddressdistrict(Object companyaddressdistrict) {
				this.companyaddressdistrict = companyaddressdistrict;
			}

			public void setCompanyaddress(Object companyaddress) {
				this.companyaddress = companyaddress;
			}

			public void setCompanyphone(Object companyphone) {
				this.companyphone = companyphone;
			}

			public void setCompanyemergencycontact(Object companyemergencycontact) {
				this.companyemergencycontact = companyemergencycontact;
			}

			public void setCompanyemergencycontactphone(Object companyemergencycontactphone) {
				this.companyemergencycontactphone = companyemergencycontactphone;
			}

			public void setOrganizationcode(Object organizationcode) {
				this.organizationcode = organizationcode;
			}

			public void setOrganizationimage(Object organizationimage) {
				this.organizationimage = organizationimage;
			}

			public void setTaxpayerid(Object taxpayerid) {
				this.taxpayerid = taxpayerid;
			}

			public void setTaxpayertype(Object taxpayertype) {
				this.taxpayertype = taxpayertype;
			}

			public void setTaxpayercode(Object taxpayercode) {
				this.taxpayercode = taxpayercode;
			}

			public void setTaxcertificateimage(Object taxcertificateimage) {
				this.taxcertificateimage = taxcertificateimage;
			}

			public void setTaxpayerimage(Object taxpayerimage) {
				this.taxpayerimage = taxpayerimage;
			}

			public void setExpectshoptype(Object expectshoptype) {
				this.expectshoptype = expectshoptype;
			}

			public void setDetailtype(Object detailtype) {
				this.detailtype = detailtype;
			}

			public void setTypekeyword(Object typekeyword) {
				this.typekeyword = typekeyword;
			}

			public void setShopnamesuffix(Object shopnamesuffix) {
				this.shopnamesuffix = shopnamesuffix;
			}

			public void setExpectshopname(Object expectshopname) {
				this.expectshopname = expectshopname;
			}

			public void setIsexaminegoods(Object isexaminegoods) {
				this.isexaminegoods = isexaminegoods;
			}

			public void setIsselfsale(Object isselfsale) {
				this.isselfsale = isselfsale;
			}

			public void setIscloseshop(Object iscloseshop) {
				this.iscloseshop = iscloseshop;
			}

			public void setIsreapply(Object isreapply) {
				this.isreapply = isreapply;
			}

			public void setShopexaminestatus(Object shopexaminestatus) {
				this.shopexaminestatus = shopexaminestatus;
			}

			public void setCbshop(Object cbshop) {
				this.cbshop = cbshop;
			}

			public void setCdate(Object cdate) {
				this.cdate = cdate;
			}

			public void setUdate(Object udate) {
				this.udate = udate;
			}

			public void setGoodsnum(Object goodsnum) {
				this.goodsnum = goodsnum;
			}

			public void setAttentionnum(Object attentionnum) {
				this.attentionnum = attentionnum;
			}

			public void setBrandList(Object brandList) {
				this.brandList = brandList;
			}

			public void setUserEntity(Object userEntity) {
				this.userEntity = userEntity;
			}

			public void setShopLevelEntity(Object shopLevelEntity) {
				this.shopLevelEntity = shopLevelEntity;
			}

			public void setWebMenuEntity(Object webMenuEntity) {
				this.webMenuEntity = webMenuEntity;
			}

			public void setGoodsList(Object goodsList) {
				this.goodsList = goodsList;
			}

			public void setBrandName(Object brandName) {
				this.brandName = brandName;
			}

			public void setOtherMess(Object otherMess) {
				this.otherMess = otherMess;
			}

			public void setList(Object list) {
				this.list = list;
			}

			public void setShopIndexpic(Object shopIndexpic) {
				this.shopIndexpic = shopIndexpic;
			}

			public void setWeb_shopIndexpic(Object web_shopIndexpic) {
				this.web_shopIndexpic = web_shopIndexpic;
			}

			public void setShopBlockList(Object shopBlockList) {
				this.shopBlockList = shopBlockList;
			}

			public void setWebShopBlcokList(Object webShopBlcokList) {
				this.webShopBlcokList = webShopBlcokList;
			}

			public void setGoods1(Object goods1) {
				this.goods1 = goods1;
			}

			public void setGoods2(Object goods2) {
				this.goods2 = goods2;
			}

			public void setGoods3(Object goods3) {
				this.goods3 = goods3;
			}

			public void setGoods_arr(Object goods_arr) {
				this.goods_arr = goods_arr;
			}

			public void setGoodsSorts(Object goodsSorts) {
				this.goodsSorts = goodsSorts;
			}

			public void setGoodsSortsTwo(Object goodsSortsTwo) {
				this.goodsSortsTwo = goodsSortsTwo;
			}

			public void setGoodsSortsThree(Object goodsSortsThree) {
				this.goodsSortsThree = goodsSortsThree;
			}

			public void setPass(Object pass) {
				this.pass = pass;
			}

			public void setLegalpersonimage1(Object legalpersonimage1) {
				this.legalpersonimage1 = legalpersonimage1;
			}

			public void setThreetoone(Object threetoone) {
				this.threetoone = threetoone;
			}

			public void setCreditcode(Object creditcode) {
				this.creditcode = creditcode;
			}

			public void setUrl(Object url) {
				this.url = url;
			}

			public void setImg(Object img) {
				this.img = img;
			}

			public void setLegalpersonphone(Object legalpersonphone) {
				this.legalpersonphone = legalpersonphone;
			}

			public void setAdminislegal(Object adminislegal) {
				this.adminislegal = adminislegal;
			}

			public void setAdminimage(Object adminimage) {
				this.adminimage = adminimage;
			}

			public void setAdminimage1(Object adminimage1) {
				this.adminimage1 = adminimage1;
			}

			public void setHolderpersonimage(Object holderpersonimage) {
				this.holderpersonimage = holderpersonimage;
			}

			public void setHolderpersonimage1(Object holderpersonimage1) {
				this.holderpersonimage1 = holderpersonimage1;
			}

			public void setOrganizationstartdate(Object organizationstartdate) {
				this.organizationstartdate = organizationstartdate;
			}

			public void setOrganizationenddate(Object organizationenddate) {
				this.organizationenddate = organizationenddate;
			}

			public void setAllMoney(Object allMoney) {
				this.allMoney = allMoney;
			}

			public void setPhoneUrl(Object phoneUrl) {
				this.phoneUrl = phoneUrl;
			}

			public void setTechnicalServiceFee(Object technicalServiceFee) {
				this.technicalServiceFee = technicalServiceFee;
			}

			public void setGoodslist1(Object goodslist1) {
				this.goodslist1 = goodslist1;
			}

			public void setGoodslist2(Object goodslist2) {
				this.goodslist2 = goodslist2;
			}

			public void setWebBlockType(Object webBlockType) {
				this.webBlockType = webBlockType;
			}

			public void setCouldWithdraw(Object couldWithdraw) {
				this.couldWithdraw = couldWithdraw;
			}

			public void setWebGoodslist(Object webGoodslist) {
				this.webGoodslist = webGoodslist;
			}

			public void setSecondType(Object secondType) {
				this.secondType = secondType;
			}

			public void setThreeType(Object threeType) {
				this.threeType = threeType;
			}

		}

		/**
		 * One line item inside Bean.goodlist. Prices and quantity are int, the after-sale flag is
		 * a primitive boolean, and the norms list holds attribute pairs. Primitive fields read as
		 * 0 or false when never set.
		 */
		public static class GoodlistDTO {

			private String ordernum;
			private String gid;
			/**
			 * Quantity as int; defaults to 0, so an unset quantity reads the same as zero items.
			 */
			private int num;
			private String gname;
			private String photoPath;
			private String dingdanId;
			/**
			 * Price held as int, like reducePrice, levelPrice and finalGoodsPrice below; no
			 * relation between them is computed or enforced in this class.
			 */
			private int gprice;
			private String aidname;
			private Object wuliunum;
			/**
			 * Held as text, unlike Bean.allfeight, which is an int; adding them requires parsing
			 * this one first, and parsing fails on null or non-numeric text.
			 */
			private String feight;
			private Object discount;
			private String aid;
			private String suoId;
			private Object detime;
			private Object retime;
			private Object wlorder;
			private Object wlname;
			private String code;
			private Object point;
			private Object isaftersale;
			/**
			 * Primitive boolean, so an unset value reads as false rather than null.
			 */
			private boolean canAftersale;
			/**
			 * Like levelPrice and finalGoodsPrice below, an int that defaults to 0 when absent.
			 */
			private int reducePrice;
			private int levelPrice;
			private int finalGoodsPrice;
			private Object expressInfoId;
			private String aftersaleStatus;
			private String attrId;
			/**
			 * Attribute pairs for this line item; null until setNorms is called.
			 */
			private List<NormsBean> norms;

			public String getOrdernum() {
				return ordernum;
			}

			public String getGid() {
				return gid;
			}

			/**
			 * Returns the raw int; a line total would be getNum times a price, for example 3 times
			 * 20 gives 60, and that product is not computed here.
			 */
			public int getNum() {
				return num;
			}

			public String getGname() {
				return gname;
			}

			public String getPhotoPath() {
				return photoPath;
			}

			public String getDingdanId() {
				return dingdanId;
			}

			public int getGprice() {
				return gprice;
			}

			public String getAidname() {
				return aidname;
			}

			public Object getWuliunum() {
				return wuliunum;
			}

			public String getFeight() {
				return feight;
			}

			public Object getDiscount() {
				return discount;
			}

			public String getAid() {
				return aid;
			}

			public String getSuoId() {
				return suoId;
			}

			public Object getDetime() {
				return detime;
			}

			public Object getRetime() {
				return retime;
			}

			public Object getWlorder() {
				return wlorder;
			}

			public Object getWlname() {
				return wlname;
			}

			public String getCode() {
				return code;
			}

			public Object getPoint() {
				return point;
			}

			/**
			 * Typed Object, separate from the boolean canAftersale and the String aftersaleStatus;
			 * the three are set independently.
			 */
			public Object getIsaftersale() {
				return isaftersale;
			}

			/**
			 * Uses the is prefix because the field is a primitive boolean; it returns false when
			 * the flag was never set.
			 */
			public boolean isCanAftersale() {
				return canAftersale;
			}

			public int getReducePrice() {
				return reducePrice;
			}

			public int getLevelPrice() {
				return levelPrice;
			}

			/**
			 * Returns the stored value only; it is not derived from gprice, reducePrice or
			 * levelPrice in this code.
			 */
			public int getFinalGoodsPrice() {
				return finalGoodsPrice;
			}

			public Object getExpressInfoId() {
				return expressInfoId;
			}

			public String getAftersaleStatus() {
				return aftersaleStatus;
			}

			public String getAttrId() {
				return attrId;
			}

			/**
			 * Returns the stored list itself, or null if none was set.
			 */
			public List<NormsBean> getNorms() {
				return norms;
			}

			public void setOrdernum(String ordernum) {
				this.ordernum = ordernum;
			}

			public void setGid(String gid) {
				this.gid = gid;
			}

			/**
			 * Stores any int, including zero and negatives, without a check.
			 */
			public void setNum(int num) {
				this.num = num;
			}

			public void setGname(String gname) {
				this.gname = gname;
			}

			public void setPhotoPath(String photoPath) {
				this.photoPath = photoPath;
			}

			public void setDingdanId(String dingdanId) {
				this.dingdanId = dingdanId;
			}

			public void setGprice(int gprice) {
				this.gprice = gprice;
			}

			public void setAidname(String aidname) {
				this.aidname = aidname;
			}

			public void setWuliunum(Object wuliunum) {
				this.wuliunum = wuliunum;
			}

			public void setFeight(String feight) {
				this.feight = feight;
			}

			public void setDiscount(Object discount) {
				this.discount = discount;
			}

			public void setAid(String aid) {
				this.aid = aid;
			}

			public void setSuoId(String suoId) {
				this.suoId = suoId;
			}

			public void setDetime(Object detime) {
				this.detime = detime;
			}

			public void setRetime(Object retime) {
				this.retime = retime;
			}

			public void setWlorder(Object wlorder) {
				this.wlorder = wlorder;
			}

			public void setWlname(Object wlname) {
				this.wlname = wlname;
			}

			public void setCode(String code) {
				this.code = code;
			}

			public void setPoint(Object point) {
				this.point = point;
			}

			public void setIsaftersale(Object isaftersale) {
				this.isaftersale = isaftersale;
			}

			/**
			 * Overwrites the flag; it has no link to aftersaleStatus or isaftersale.
			 */
			public void setCanAftersale(boolean canAftersale) {
				this.canAftersale = canAftersale;
			}

			public void setReducePrice(int reducePrice) {
				this.reducePrice = reducePrice;
			}

			public void setLevelPrice(int levelPrice) {
				this.levelPrice = levelPrice;
			}

			/**
			 * Stores the value as given; it is not recomputed from the other price fields.
			 */
			public void setFinalGoodsPrice(int finalGoodsPrice) {
				this.finalGoodsPrice = finalGoodsPrice;
			}

			public void setExpressInfoId(Object expressInfoId) {
				this.expressInfoId = expressInfoId;
			}

			public void setAftersaleStatus(String aftersaleStatus) {
				this.aftersaleStatus = aftersaleStatus;
			}

			public void setAttrId(String attrId) {
				this.attrId = attrId;
			}

			/**
			 * Keeps the caller's list reference; later changes the caller makes to it show through
			 * getNorms.
			 */
			public void setNorms(List<NormsBean> norms) {
				this.norms = norms;
			}

			/**
			 * One attribute pair for a line item. Both parts are plain strings, and duplicates of
			 * the same key within a list are not merged or rejected.
			 */
			public static class NormsBean {

				/**
				 * Either field may be null when unset; callers should check before displaying or
				 * comparing.
				 */
				private String key;
				private String value;

				public String getKey() {
					return key;
				}

				public String getValue() {
					return value;
				}

				/**
				 * Stores the key as given; no trimming or case change is applied.
				 */
				public void setKey(String key) {
					this.key = key;
				}

				public void setValue(String value) {
					this.value = value;
				}
			}
		}
	}
}
