/*
 * Holds only the reply shape for the profit list, so it does not implement IRequestApi. Its Bean
 * pairs a top-level kickback with per-entry DetaListDTO rows.
 */
package cn.lantarex.gcmc.app.profit.api;

import java.util.List;

/**
 * 收益明细列表的回复（请求路径见 ProfitViewModel.initDataProfitAllList）
 */
public class ProfitListApi {

    public static final class Bean {
        public String kickback;
        public List<DetaListDTO> detaList;

        public static final class DetaListDTO {
            public String id;
            public String name;
            public String cdate;
            public String kickback;
            public String orderNum;
        }
    }
}
