/*
 * Static helpers that turn response beans and string lists into display text: spec lines, joined
 * names, masked phone, card and ID numbers, and money with two decimals. Others set up a WebView
 * for HTML pages, show or hide the soft keyboard, and route a category code either to an in-app
 * activity or to an activity in another installed package. The routing calls checkInstalled to
 * choose between launching that external component and showing a download toast. Two savers write
 * a Bitmap to shared storage: one through MediaStore with a pending-then-published insert, the
 * other as a plain file followed by a media-scan broadcast. Apart from the public imageJs script
 * string, the class holds no state.
 */
package cn.lantarex.gcmc.app.utils;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import cn.lantarex.gcmc.app.AppApplication;
import cn.lantarex.gcmc.app.cart.api.CartListApi;
import cn.lantarex.gcmc.app.luckbag.api.LuckRecordBagListApi;
import cn.lantarex.gcmc.app.order.aftersale.api.OrderAfterListApi;
import cn.lantarex.gcmc.app.order.aftersale.api.OrderAfterSalesShopApi;
import cn.lantarex.gcmc.app.order.api.OrderAllListApi;
import cn.lantarex.gcmc.app.order.api.OrderDetailsApi;
import cn.lantarex.gcmc.app.search.StoreActivity;
import cn.lantarex.gcmc.app.shopdetails.ShopDetailsActivity;
import cn.lantarex.gcmc.app.shopdetails.api.ConfirmOrderApi;
import cn.lantarex.gcmc.app.shopdetails.api.ShopDetailsApi;

import com.hjq.toast.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class TFUtils {
    /**
     * Script that, once the page runs it, sets every img element to 100% width and auto height, so
     * images scale to the WebView width and keep their aspect ratio.
     */
    public static String imageJs = "<script type=\"text/javascript\">var imgs = document.getElementsByTagName('img');for(var i = 0; i<imgs.length; i++){imgs[i].style.width = '100%';imgs[i].style.height = 'auto';}</script>";

    /**
     * Builds one line of masked-phone plus "抽中" plus goods name per record. For example, two
     * records give "138****5678抽中A   139****1234抽中B  ". An empty list returns "", and a null list
     * throws NullPointerException. Each phone must meet privacyPhone's length rule.
     */
    public static String recordDetailUtils(ArrayList<LuckRecordBagListApi.Bean> beans) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            list.add(TFUtils.privacyPhone(beans.get(i).getUserPhone()) + "抽中" + beans.get(i).getGoodsName());
        }
        String name = "";
        if (list.size() > 0) {
            StringBuilder sbName = new StringBuilder(name);
            for (String s : list) {
                sbName.append(s).append("   ");
            }
            // Each entry is followed by three spaces, but only one character is cut here, so the
            // result keeps two trailing spaces.
            name = sbName.substring(0, sbName.length() - 1);
        }
        return name;
    }

    /**
     * List转处理
     */
    public static String ListToStringScan(List<String> list) {
        // A null list gives null rather than "", while an empty list gives "".
        if (list == null) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        boolean first = true;
        //第一个前面不拼接换行
        for (String string : list) {
            // The first flag puts the newline between items only, so ["a","b"] becomes "a\nb".
            if (first) {
                first = false;
            } else {
                result.append("\n");
            }
            result.append(string);
        }
        return result.toString();
    }

    /**
     * 隐私字符串，只保留第一个字符
     */
    public static String privacyStr(String s) {
        StringBuilder masked = new StringBuilder();
        // Null or empty input skips the loop and returns "". Otherwise the length is kept, as in
        // "abc" becoming "a**".
        if (!TextUtils.isEmpty(s) && s.length() > 0) {
            for (int i = 0; i < s.length(); i++) {
                char x = s.charAt(i);
                if (i >= 1) {
                    masked.append('*');
                } else {
                    masked.append(x);
                }
            }
        }
        return masked.toString();
    }

    /**
     * 隐私号码
     */
    public static String privacyPhone(String s) {
        // Keeps the first 3 and last 4 characters and replaces the middle with one '*' per hidden
        // character. For example, "13812345678" (11 chars) gets 4 stars and becomes "138****5678".
        // Input must have at least 7 characters: a 7-character string comes back unchanged, and
        // shorter ones make replace throw because its end falls before index 3.
        StringBuffer buffer = new StringBuffer(s);
        //隐藏的位数
        int hiddenLength = s.length() - 7;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < hiddenLength; i++) {
            builder.append("*");
        }
        String cc = builder.toString();
        //替换
        buffer.replace(3, buffer.length() - 4, cc);
        return buffer.toString();
    }

    /**
     * 隐私银行卡
     */
    public static String privacyCard(String s) {
        StringBuffer buffer = new StringBuffer(s);
        // Drops everything except the last 4 characters and puts a fixed masked prefix in front,
        // whatever the input length. For example, "1234567812345678" becomes "**** **** ****
        // 5678". Input needs at least 4 characters.
        buffer.replace(0, s.length() - 4, "**** **** **** ");
        return buffer.toString();
    }

    /**
     * 隐私证件号
     */
    public static String privacyPeopleCard(String s) {
        StringBuffer buffer = new StringBuffer(s);
        // Keeps the first 4 and last 4 characters and puts a fixed masked block between them. For
        // example, "ABCD1234567890WXYZ" becomes "ABCD ***** ***** WXYZ". Input must have at least
        // 8 characters, or replace sees start greater than end and throws.
        buffer.replace(4, s.length() - 4, " ***** ***** ");
        return buffer.toString();
    }

    /**
     * Applies one fixed configuration to the given WebView: focus, scrollbars, storage, zoom,
     * JavaScript, encoding, a no-cache load mode, and a single-column layout. The context is used
     * only to obtain private directories.
     */
    public static void initWebSettings(Context mContext, WebView mWebView) {
        mWebView.requestFocus();
        mWebView.setVerticalScrollBarEnabled(true);
        // LAYER_TYPE_NONE drops any software or hardware layer, so the view draws without an
        // offscreen buffer.
        mWebView.setLayerType(View.LAYER_TYPE_NONE, null);
        WebSettings webSettings = mWebView.getSettings();
        //设置WebView是否支持HTML5的本地存储
        webSettings.setDomStorageEnabled(true);
        /**
         * WebChromeClient必须设置支持多窗口，否则新窗口不会回调
         */
        webSettings.setSupportMultipleWindows(true);
        webSettings.setSupportMultipleWindows(true);
        //设置是否启动宽视图以及缩放页面
        webSettings.setLoadWithOverviewMode(true);
        // Together with overview mode, the wide viewport honours the page's viewport tag and zooms
        // out so the page width fits the screen.
        webSettings.setUseWideViewPort(true);
        //允许WebView访问文件系统
        webSettings.setAllowFileAccess(true);
        //控制WebView是否应该停止从网络加载图像，该设置
        // 仅影响未加载的图像资源
        webSettings.setBlockNetworkImage(false);
        //启用或禁用webview中的数据库存储API
        webSettings.setDatabaseEnabled(true);
        // getDir with mode 0 (MODE_PRIVATE) creates the directory inside the app's private data
        // area if it is absent. The same is done for the cache path below.
        webSettings.setDatabasePath(mContext.getDir("db", 0).getPath());
        webSettings.setAppCacheEnabled(true);
        webSettings.setAppCachePath(mContext.getDir("cache", 0).getPath());
        webSettings.setAppCacheMaxSize(5 * 1024 * 1024L);
        //启用或禁用支持JS调用
        webSettings.setJavaScriptEnabled(true);
        //判断是否 需要支持缩放
        webSettings.setSupportZoom(true);
        //使用内置的缩放控件
        webSettings.setBuiltInZoomControls(true);
        //设置默认编码
        webSettings.setDefaultTextEncodingName("utf-8");
        // LOAD_NO_CACHE makes every load go to the network instead of using cached responses.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // This replaces the whole default user agent, so pages see only "androidGlobal", not the
        // usual WebView identification.
        webSettings.setUserAgentString("androidGlobal");
        // setMixedContentMode exists only from API 21. Compatibility mode lets some insecure
        // subresources, such as images, load on secure pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //设置混合模式
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        /*
         * WebView的宽度影响页面的布局。围绕一个Web页面的宽度的4种算法。
         * NARROW_COLUMNS                试着使所有列的宽度都设为和适合屏幕宽度的屏幕。
         * NORMAL                        正常显示不做任何渲染
         * SINGLE_COLUMN                 把所有内容放到WebView幕宽通过减少的所有元素，使它们适合屏幕的边缘。这将导致一列中的屏幕。在一定程度上，这也减少了字体大小。
         */
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }

    /**
     * 规格
     */
    public static String normsCartUtils(ArrayList<CartListApi.Bean.CartsDTO.GoodsAttrDTO> listBeans) {
        // Turns each attribute into "key:value" and joins them with single spaces. For example,
        // [(颜色,红),(尺码,L)] becomes "颜色:红 尺码:L". An empty list returns "", and a null list throws
        // NullPointerException. The next four norms methods do the same for other bean types.
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < listBeans.size(); i++) {
            list.add(listBeans.get(i).getKey() + ":" + listBeans.get(i).getValue());
        }
        String name = "";
        if (list.size() > 0) {
            StringBuilder sbName = new StringBuilder(name);
            for (String com : list) {
                sbName.append(com).append(" ");
            }
            // Removes the one trailing space added after the last entry.
            name = sbName.substring(0, sbName.length() - 1);
        }
        return name;
    }

    /**
     * 售后规格
     */
    public static String normsUtilsAfter(ArrayList<OrderAfterSalesShopApi.Bean.DingdanGoodDTO.NormsDTO> listBeans) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < listBeans.size(); i++) {
            list.add(listBeans.get(i).getKey() + ":" + listBeans.get(i).getValue());
        }
        String name = "";
        if (list.size() > 0) {
            StringBuilder sbName = new StringBuilder(name);
            for (String com : list) {
                sbName.append(com).append(" ");
            }
            name = sbName.substring(0, sbName.length() - 1);
        }
        return name;
    }

    /**
     * 规格
     */
    public static String normsUtils(ArrayList<OrderAllListApi.Bean.GoodlistDTO.NormsBean> listBeans) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < listBeans.size(); i++) {
            list.add(listBeans.get(i).getKey() + ":" + listBeans.get(i).getValue());
        }
        String name = "";
        if (list.size() > 0) {
            StringBuilder sbName = new StringBuilder(name);
            for (String com : list) {
                sbName.append(com).append(" ");
            }
            name = sbName.substring(0, sbName.length() - 1);
        }
        return name;
    }

    /**
     * 售后规格
     */
    public static String normsAfterUtils(ArrayList<OrderAfterListApi.Bean.DingdanGoodEntityDTO.NormsBean> listBeans) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < listBeans.size(); i++) {
            list.add(listBeans.get(i).getKey() + ":" + listBeans.get(i).getValue());
        }
        String name = "";
        if (list.size() > 0) {
            StringBuilder sbName = new StringBuilder(name);
            for (String com : list) {
                sbName.append(com).append(" ");
            }
            name = sbName.substring(0, sbName.length() - 1);
        }
        return name;
    }

    /**
     * Always returns exactly two decimals in plain notation. For example, 3.0 gives "3.00" and
     * 12.5 gives "12.50".
     */
    public static String format(double value) {
        // BigDecimal.valueOf(double) takes the shortest decimal string of the value, so HALF_UP
        // rounds that string: 2.675 gives "2.68", and 1.005 gives "1.01". NaN or infinity throws
        // NumberFormatException.
        BigDecimal bigDecimal = BigDecimal.valueOf(value);
        bigDecimal = bigDecimal.setScale(2, RoundingMode.HALF_UP);
        return bigDecimal.toString();
    }

    /**
     * 规格
     */

    public static String normsDetailsUtils(ArrayList<OrderDetailsApi.Bean.GoodlistDTO.NormsDTO> listBeans) {
        // Same key:value, space-joined format as normsCartUtils, for order-detail spec beans.
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < listBeans.size(); i++) {
            list.add(listBeans.get(i).getKey() + ":" + listBeans.get(i).getValue());
        }
        String name = "";
        if (list.size() > 0) {
            StringBuilder sbName = new StringBuilder(name);
            for (String com : list) {
                sbName.append(com).append(" ");
            }
            name = sbName.substring(0, sbName.length() - 1);
        }
        return name;
    }

    /**
     * 确认订单规格
     */
    public static String normsConfirmOrderApiUtils(ArrayList<ConfirmOrderApi.ShopListDTO.GoodsAttrDTO> listBeans) {
        // Same key:value, space-joined format as normsCartUtils, for confirm-order attribute
        // beans.
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < listBeans.size(); i++) {
            list.add(listBeans.get(i).getKey() + ":" + listBeans.get(i).getValue());
        }
        String name = "";
        if (list.size() > 0) {
            StringBuilder sbName = new StringBuilder(name);
            for (String com : list) {
                sbName.append(com).append(" ");
            }
            name = sbName.substring(0, sbName.length() - 1);
        }
        return name;
    }


    /**
     * list拼接成string，有分隔符
     */
    public static String normsSkuUtils(List<String> sku) {
        // Joins with "+", so ["A","B"] becomes "A+B". Null or empty input returns "", unlike
        // ListToString, which returns null for a null list.
        String spec = "";
        if (sku != null && sku.size() > 0) {
            StringBuilder sbName = new StringBuilder(spec);
            for (String com : sku) {
                sbName.append(com).append("+");
            }
            spec = sbName.substring(0, sbName.length() - 1);
        }
        return spec;
    }

    /**
     * List转处理
     */
    public static String ListToString(List<String> list) {
        // Comma join: ["1","2"] becomes "1,2". A null list gives null, and null elements appear as
        // "null".
        if (list == null) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        boolean first = true;
        //第一个前面不拼接","
        for (String string : list) {
            if (first) {
                first = false;
            } else {
                result.append(",");
            }
            result.append(string);
        }
        return result.toString();
    }

    /**
     * Joins each member's getNameX() with "、", for example "张三、李四". A null list gives null, and an
     * empty list gives "".
     */
    public static String ListToStringName(List<ShopDetailsApi.Bean.CampaignGoodsDTO.CarouselDTO.TeamMemberDTO> list) {

        if (list == null) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        boolean first = true;
        //第一个前面不拼接"、"
        for (ShopDetailsApi.Bean.CampaignGoodsDTO.CarouselDTO.TeamMemberDTO dto : list) {
            if (first) {
                first = false;
            } else {
                result.append("、");
            }
            result.append(dto.getNameX());
        }
        return result.toString();
    }

    /**
     * Collects each member's getImg() in list order, so indexes match the names from
     * ListToStringName. A null list gives null.
     */
    public static ArrayList<String> ListToStringHead(List<ShopDetailsApi.Bean.CampaignGoodsDTO.CarouselDTO.TeamMemberDTO> list) {
        if (list == null) {
            return null;
        }
        ArrayList<String> result = new ArrayList<>();
        for (ShopDetailsApi.Bean.CampaignGoodsDTO.CarouselDTO.TeamMemberDTO dto : list) {
            result.add(dto.getImg());
        }
        return result;
    }

    /**
     * 改变输入框输入法状态
     */
    public static void chageInputState(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard: it shows it when hidden and hides it when shown, so
        // calling it twice cancels out.
        imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 关闭键盘方法
     */
    public static void closeKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding needs the window token of a view that is attached. For a detached view the token
        // is null, and the call does nothing useful.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Comma-joins a raw list by string concatenation, so any element type is printed through
     * String.valueOf. Null or empty input returns "", unlike ListToString.
     */
    public static String listToString(List list) {
        StringBuilder stringBuilder = new StringBuilder();
        if (null != list && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i < list.size() - 1) {
                    stringBuilder.append(list.get(i) + ",");
                } else {
                    stringBuilder.append(list.get(i));
                }
            }
        }
        return stringBuilder.toString();
    }

    public static String getShopName(String cate) {
        // The starting "GCMC" is always overwritten: unknown codes end as "". A null cate throws
        // NullPointerException on equals. Both "TF_CLOUD" and "GCMC" map to "GCMC".
        String brandName = "GCMC";
        if (cate.equals("TF_MALL")) {
            brandName = "同芙";
        } else if (cate.equals("TF_CLOUD")) {
            brandName = "GCMC";
        } else if (cate.equals("TF_CONSORTIUM")) {
            brandName = "同芙联盟";
        } else if (cate.equals("MAN_TIAN")) {
            brandName = "曼田";
        } else if (cate.equals("GCMC")) {
            brandName = "GCMC";
        } else if (cate.equals("CHENG_YANG")) {
            brandName = "呈羊";
        } else if (cate.equals("WANG_BO")) {
            brandName = "网博";
        } else if (cate.equals("BANG_FU")) {
            brandName = "帮扶产品";
        } else {
            brandName = "";
        }
        return brandName;
    }

    // 跳转应用
    public static void intentApp(String cate, String id, Context context, String isfrom, String siteId, String hospitalName, String adress) {
        // Empty defaults matter: an unmatched cate leaves packageName "", which checkInstalled
        // rejects, so the toast path runs with an empty app name.
        String packageName = "";
        String className = "";
        if (cate.equals("TF_MALL")) {
            packageName = "com.tf.selfshop";
            className = packageName + ".shopdetails.ShopDetailsActivity";
        } else if (cate.equals("TF_CLOUD")) {
            packageName = "cn.lantarex.cloudshop.app";
            className = packageName + ".shopdetails.ShopDetailsActivity";
        } else if (cate.equals("TF_CONSORTIUM")) {
            packageName = "com.tf.union";
            className = packageName + ".shopdetails.ShopDetailsActivity";
        } else if (cate.equals("MAN_TIAN")) {
            packageName = "com.tf.mantian";
            className = packageName + ".shopdetails.ShopDetailsActivity";
        } else if (cate.equals("GCMC")) {
            //跳转到自己
            if (null != isfrom && isfrom.equals("Y")) {
                // With isfrom "Y", the store screen opens with the address, hospital name and site
                // id. Otherwise the product detail screen opens with id and mode 1. Either way the
                // method returns before any external launch.
                StoreActivity.Companion.actionStart(context, adress, hospitalName, siteId);
            } else {
                ShopDetailsActivity.Companion.actionStart(context, id, 1);
            }
            return;
        } else if (cate.equals("BANG_FU")) {
            //跳转帮扶产品
            ShopDetailsActivity.Companion.actionStart(context, id, 1);
            return;
        } else if (cate.equals("CHENG_YANG")) {
            packageName = "com.tf.chengyang";
            className = packageName + ".shopdetails.ShopDetailsActivity";
        } else if (cate.equals("WANG_BO")) {
            packageName = "com.tf.wangbo";
            className = packageName + ".shopdetails.ShopDetailsActivity";
        } else if (cate.equals("beauty")) {
            packageName = "com.tf.selfshop";
            className = packageName + ".beauty.HealthBeautyActivity";
        } else if (cate.equals("cure")) {
            packageName = "com.tf.selfshop";
            className = packageName + ".beauty.MedicalTreatmentActivity";
        } else if (cate.equals("bio")) {
            packageName = "com.tf.selfshop";
            className = packageName + ".beauty.BiotechnologyActivity";
        } else if (cate.equals("edu")) {
            packageName = "com.tf.selfshop";
            className = packageName + ".beauty.EducationActivity";
        } else if (cate.equals("mantian")) {
            packageName = "com.tf.mantian";
            className = packageName + ".beauty.ManTianStoreActivity";
        } else if (cate.equals("wangbo")) {
            packageName = "com.tf.wangbo";
            className = packageName + ".mine.WangBoActivity";
        } else if (cate.equals("chengyang")) {
            packageName = "com.tf.chengyang";
            className = packageName + ".beauty.ChengYangStoreActivity";
        }
        // The external screen is launched by an explicit package/class ComponentName, with the id
        // passed as the "SN" extra. The target must therefore declare that exact class and accept
        // that key.
        if (checkInstalled(context, packageName)) {
            ComponentName componentName = new ComponentName(packageName, className);
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("SN", id);
            intent.putExtras(bundle);
            intent.setComponent(componentName);
            context.startActivity(intent);
        } else {
            String appName = "";
            // Reverse-maps the package to a display name for the toast. A package with no match
            // gives an empty name in the message.
            if (packageName.equals("com.tf.selfshop")) {
                appName = "同芙";
            } else if (packageName.equals("cn.lantarex.cloudshop.app")) {
                appName = "同芙云网";
            } else if (packageName.equals("com.tf.union")) {
                appName = "同芙联盟";
            } else if (packageName.equals("com.tf.mantian")) {
                appName = "曼田";
            } else if (packageName.equals("cn.lantarex.gcmc.app")) {
                appName = "GCMC";
            } else if (packageName.equals("com.tf.chengyang")) {
                appName = "呈羊";
            } else if (packageName.equals("com.tf.wangbo")) {
                appName = "网博";
            }
            ToastUtils.show("请先在应用市场下载" + appName + "APP");
        }
    }

    // 检查应用是否已安装
    public static boolean checkInstalled(Context context, String packageName) {
        // Empty names short-circuit, because the category router leaves packageName "" for unknown
        // codes.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent. Any
            // exception is treated as not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    public static void saveImageToGallery2(Context context, Bitmap bitmap) {
        Long now = System.currentTimeMillis();
        // The name is built from the current time to the second, for example
        // "qr_20240101-120000.png". SimpleDateFormat uses the device's default time zone.
        String title = "qr_" + new SimpleDateFormat("yyyyMMdd-HHmmss").format(new Date(now)) + ".png";

        ContentValues contentValues = new ContentValues();
        // From Android 10 on, the image goes under Pictures/qr.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // RELATIVE_PATH exists only from Android 10. Older versions fall back to MediaStore's
            // default image location.
            contentValues.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "qr");
        }
        contentValues.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, title);
        contentValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png");
        // MediaStore date columns are in seconds, hence the division of the millisecond clock by
        // 1000.
        contentValues.put(MediaStore.Images.ImageColumns.DATE_ADDED, now / 1000);
        contentValues.put(MediaStore.Images.ImageColumns.DATE_MODIFIED, now / 1000);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentValues.put(MediaStore.Images.ImageColumns.DATE_EXPIRES, now / 1000);
            // IS_PENDING 1 keeps the new row hidden from other apps while the bytes are written.
            // DATE_EXPIRES set to now lets the system clean up the row if it is never published.
            contentValues.put(MediaStore.Images.ImageColumns.IS_PENDING, 1);
        }

        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        try {
            // 往Uri中插入数据，即向表格中插入数据(类似于数据库中的基本操作)
            try (OutputStream out = resolver.openOutputStream(uri)) {
                // compress reports failure by returning false, not by throwing. Turning that into
                // an IOException sends it to the catch, which deletes the row.
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out))
                    throw new IOException("Failed to compress");
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.clear();
                // The Video constant names the same is_pending column as the image columns.
                // Setting it to 0 and clearing DATE_EXPIRES publishes the image and stops it from
                // expiring.
                contentValues.put(MediaStore.Video.Media.IS_PENDING, 0);
                contentValues.putNull(MediaStore.Images.Media.DATE_EXPIRES);
                resolver.update(uri, contentValues, null, null);
            }
            Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            // Don't leave an orphan entry in the MediaStore
            resolver.delete(uri, null, null);
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Writes the bitmap as a full-quality JPEG named by the current second, for example
     * "20240101120000.JPEG", in the root of external storage. It then asks the media scanner to
     * index the file. Any failure is swallowed without feedback.
     */
    public static void saveBitmap(Bitmap b) {
        String path = Environment.getExternalStorageDirectory().toString();
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        String m_szImageName = format.format(date);
        File f = new File(path, m_szImageName + ".JPEG");
        try {
            FileOutputStream fos = null;
            fos = new FileOutputStream(f);
            b.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
            // The scan broadcast uses the file URI so the gallery picks up the new file. It is
            // sent through the application context, so no caller context is needed.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(f);
            intent.setData(uri);
            AppApplication.Companion.getContext().sendBroadcast(intent);
        } catch (Exception e) {
        }
    }
}
