/*
 * Holds integer codes that name UI refresh events, such as cart, order, address and point-list
 * updates, as compile-time constants. Each constant has a distinct value: login_suc is 101 and the
 * rest run consecutively from 1001 to 1049, so any code that compares an event against these
 * constants can tell them apart.
 */
package cn.lantarex.gcmc.app.utils;

//存储需刷新UI按钮的Code
public final class EventCode {
    /**
     * Kept at 101, outside the 1001 series, so it can't clash with the later codes.
     */
    public static final int login_suc = 101;
    /**
     * As static final ints, these are inlined into each class that uses them, so a changed value
     * takes effect only in classes that are rebuilt.
     */
    public static final int minus_cart_num = 1001;
    public static final int add_cart_num = 1002;
    public static final int checked_cart_num = 1003;
    public static final int add_shop_cart = 1004;
    public static final int refresh_cart_list = 1005;
    public static final int order_delete = 1006;
    public static final int order_cancel = 1007;
    public static final int choose_address = 1008;//选择地址
    public static final int refresh_cart_num = 1009;//更新购物车数量
    public static final int order_all_cancel = 1010;
    public static final int get_sku = 1011;//获取商品sku
    public static final int refresh_mine = 1012;

    /**
     * A new code should take the next unused value, 1050, because two constants that share a value
     * can no longer be told apart.
     */
    public static final int again_pay = 1013;
    public static final int buy_again = 1014;
    public static final int confirmReceipt = 1015;
    public static final int confirmFinish = 1016;
    public static final int refresh_all_order = 1017;
    public static final int refresh_none_order = 1018;

    public static final int vip_card_type = 1019;//vip选择卡类型成功
    public static final int vip_choose = 1020;//vip选择确定

    public static final int finish_pay_cash_register = 1021;//提货码成功
    public static final int shop_details_price_refresh = 1022;//商品详情价格刷新
    public static final int finish_pay_result = 1023;//支付结果
    public static final int cart_change_num = 1024;//修改购物车数量
    public static final int cart_choose = 1025;//购物车选择
    public static final int order_queren = 1026;//订单确认
    public static final int refresh_deliver_order = 1027;//刷新自提订单
    public static final int choose_time = 1028;//自提选择时间
    public static final int refresh_IntegralList = 1029;//刷新积分列表
    public static final int refresh_IntegralNUM = 1030;//刷新积分总列表
    public static final int refresh_PorfitList = 1031;//刷新利润列表
    public static final int refresh_PorfitNum = 1032;//刷新利润总数列表
    public static final int after_reason = 1033;//售后选择理由
    public static final int h5_back = 1034;
    public static final int after_sku = 1035;
    public static final int after_suc = 1036;//售后执行成功
    public static final int refreshNum = 1037;//返回主页后刷新账户中心数据
    public static final int finish_main = 1038;//返回主页
    public static final int finish_store_main = 1039;//返回店铺主页
    public static final int team_shop = 1040;//可参与团队购物
    public static final int no_team_shop = 1041;//不可参与团队购物
    public static final int team_wx_share = 1042;//分享页商品

    /**
     * team_wx_share and team_wx_share_list carry the same note but are separate events, 1042 and
     * 1043.
     */
    public static final int team_wx_share_list = 1043;//分享页商品

    public static final int check_pay = 1044;

    /**
     * add_cart (1045) is a separate code from add_shop_cart (1004); the two are not
     * interchangeable.
     */
    public static final int add_cart = 1045;

    public static final int change_take_address = 1046;//修改自提地址

    public static final int change_take_address_details = 1047;//修改自提地址详情


    public static final int change_choose_address = 1048;//修改收货地址
    public static final int change_choose_list_address = 1049;//修改收货地址列表


}
