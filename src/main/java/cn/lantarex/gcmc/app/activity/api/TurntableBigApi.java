/*
 * Uses the same path as LuckMainApi, but its Bean declares no fields, so none of the reply's data
 * is kept.
 */
package cn.lantarex.gcmc.app.activity.api;

import com.hjq.http.config.IRequestApi;

/**
 * 获取大转盘信息
 */
public class TurntableBigApi implements IRequestApi {

    @Override
    public String getApi() {
        return "/app/luckDeaw/turnplateIndex";
    }

    public final static class Bean {
    }
}
