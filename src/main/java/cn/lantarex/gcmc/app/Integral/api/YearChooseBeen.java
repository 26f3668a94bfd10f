/*
 * Holds one month label as text, not as a number.
 */
package cn.lantarex.gcmc.app.Integral.api;

/**
 * 时间选择中的一个月份（"1"…"12"）
 */
public class YearChooseBeen {

    public String name;

    public YearChooseBeen(String name) {
        this.name = name;
    }
}
