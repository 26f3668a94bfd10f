/*
 * Requests the endpoint for unopened lucky bags. Its Bean reports how many draws are still
 * unopened, a price, and a campaign message with its flag.
 */
package cn.lantarex.gcmc.app.luckbag.api;

import com.hjq.http.config.IRequestApi;

public class LuckBagMainApi implements IRequestApi {

    @Override
    public String getApi() {
        return "/app/bag/noOpen";
    }

    public final static class Bean {

        private int noPrizeDrawnNum;
        private double price;
        private String campaignMsg;
        private boolean campaignFlag;

        public String getCampaignMsg() {
            return campaignMsg;
        }

        public void setCampaignMsg(String campaignMsg) {
            this.campaignMsg = campaignMsg;
        }

        /**
         * The accessor names use a lowercase f but read the field campaignFlag, and it is the
         * field name that must match the response.
         */
        public boolean isCampaignflag() {
            return campaignFlag;
        }

        public void setCampaignflag(boolean campaignflag) {
            this.campaignFlag = campaignflag;
        }

        public int getNoPrizeDrawnNum() {
            return noPrizeDrawnNum;
        }

        public void setNoPrizeDrawnNum(int noPrizeDrawnNum) {
            this.noPrizeDrawnNum = noPrizeDrawnNum;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }
}
