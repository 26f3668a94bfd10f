/*
 * Static helpers that parse, shift and format date-time strings, mostly for a 30-minute countdown
 * after an order is created. OrderTime parses a creation time in the "yyyy-MM-dd HH:mm:ss" pattern
 * and returns the milliseconds left. OrderTimeStringHour cleans a raw creation time the same way
 * DateOption does, calls OrderTime, clamps the result and splits it into hours, minutes and
 * seconds for display. The OrderTimeHM, S, Ss and M methods format such a millisecond count
 * directly. Each call creates its own SimpleDateFormat, so no formatter state is shared between
 * threads.
 */
package cn.lantarex.gcmc.app.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateAndTimeUtil {

    //获取指定日期的前几天或后几天
    public static String checkOption(String option, String date, int data) {
        //注意这里使用的是“MM”，而非“mm”
        String returnDto;
        // Parsing and formatting share this one pattern, so the result has the same shape as the
        // input: "pre" moves back by data days, "next" moves forward, and any other option returns
        // the parsed date reformatted, with Calendar rolling over month and year ends.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar rightNow = Calendar.getInstance();//取得当前系统时间
        Date dateValue = null;
        try {
            dateValue = dateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        rightNow.setTime(dateValue);
        if ("pre".equals(option)) {
            //往前
            rightNow.add(Calendar.DATE, -data);
            returnDto = dateFormat.format(rightNow.getTime());
        } else if ("next".equals(option)) {
            //往后
            rightNow.add(Calendar.DAY_OF_YEAR, data);
            returnDto = dateFormat.format(rightNow.getTime());
        } else {
            returnDto = dateFormat.format(rightNow.getTime());
        }
        return returnDto;
    }

    public static String DateOption(String date) {
        // Only the exact ".000+0000" suffix is removed; any other fraction or offset stays in the
        // string and then fails the "yyyy-MM-dd HH:mm:ss" parse in OrderTime.
        return date.replace("T", " ").replace(".000+0000", "");
    }

    /**
     * 获取订单距创建后30分钟还剩多长时间（毫秒）
     */
    public static long OrderTime(String createTime) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Formatting now and parsing it back drops the milliseconds, so both times compared below
        // have whole-second precision.
        String currentTime = format.format(calendar.getTime());

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long ns = 1000;//一秒钟的毫秒数
        long diff;//获得两个时间的毫秒时间差异
        try {
            Date d1 = simpleDateFormat.parse(createTime);//创建时间
            Date d2 = simpleDateFormat.parse(currentTime);//现在时间
            diff = d2.getTime() - d1.getTime();//创建时间到目前时间的间隔
        }catch (Exception e){
            e.printStackTrace();
            // On a parse failure the elapsed time counts as 0, so the full 30 minutes is returned.
            diff=0;
        }
        // 30 * 60 * 1000 = 1,800,000 ms minus the time elapsed; for example, an order created 10
        // minutes ago gives 1,800,000 - 600,000 = 1,200,000, and past 30 minutes the value turns
        // negative.
        return 30 * 60 * ns- diff;
    }

    /**
     * 返回时分秒或者分钟文本格式
     */
    public static String OrderTimeHM(long diff) {
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("HH:mm");
        // With the zone set to GMT, the count is read as a span from the epoch, so 1,200,000
        // formats as "00:20"; spans of 24 hours or more wrap around.
        simpleDateFormat1.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return simpleDateFormat1.format(diff);
    }

    public static String OrderTimeS(long diff) {
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("HH:mm:ss");
        simpleDateFormat1.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return simpleDateFormat1.format(diff);
    }

    public static String OrderTimeSs(long diff) {
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("ss");
        simpleDateFormat1.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return simpleDateFormat1.format(diff);
    }

    public static String OrderTimeM(long diff) {
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("mm");
        simpleDateFormat1.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return simpleDateFormat1.format(diff);
    }

    public static String OrderTimeStringHour(String createTime, int status) {
        if (TextUtils.isEmpty(createTime)) {
            return "";
        }
        long diff = DateAndTimeUtil.OrderTime(createTime.replace("T", " ").replace(".000+0000", ""));
        // Clamps the value so an expired order shows zeros instead of negative parts.
        diff = diff < 0 ? 0 : diff;
        // For example, 1,265,000 ms gives second = 1265, s = 5, m = 21 and h = 0, so status 1
        // returns "21m05s".
        int second = (int) (diff / 1000);
        int s = second % 60;
        int m = (second / 60) % 60;
        int h = (second / 60 / 60);
        if (status == 1) {
            if (h > 0) {
                return String.format("%02dh%02dm%02ds", h, m, s);
            }
            return String.format("%02dm%02ds", m, s);
        } else if (status == 2) {
            if (h > 0) {
                // The pattern has two placeholders, so String.format ignores the seconds argument.
                return String.format("%02d小时%02d分", h, m, s);
            }
            return String.format("%02dm%02ds", m, s);
        } else if (status == 3) {
            if (h > 0) {
                return String.format("%02d小时%02d分钟%02d秒", h, m, s);
            }
            return String.format("%02dm%02ds", m, s);
        } else {
            return "";
        }
    }

    public static String CurrentTime() {
        Date date = new Date(System.currentTimeMillis());
        // Produces the same pattern that OrderTime parses.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

}
