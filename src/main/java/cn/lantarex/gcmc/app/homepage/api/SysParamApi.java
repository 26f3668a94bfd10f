/*
 * Requests the system parameter endpoint and exposes the sale settings it returns. The request
 * sends no fields, and Bean wraps a single SaleInfoDTO holding the sale's name, description, value
 * and validity flag.
 */
package cn.lantarex.gcmc.app.homepage.api;

import com.hjq.http.config.IRequestApi;

public class SysParamApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/config/getSysParam";
    }

    public final static class Bean {

        /**
         * Stays null when the response has no sale section, so check getSaleInfo before reading
         * from it.
         */
        private SaleInfoDTO saleInfo;

        public SaleInfoDTO getSaleInfo() {
            return saleInfo;
        }

        public void setSaleInfo(SaleInfoDTO saleInfo) {
            this.saleInfo = saleInfo;
        }

        public static class SaleInfoDTO {

            private String activityName;
            private String description;
            /**
             * activityVal is kept as a String, so a caller that needs a number must parse it and
             * handle input that is not numeric.
             */
            private String activityVal;
            /**
             * This flag defaults to false, so a sale counts as invalid unless the response sets it
             * to true.
             */
            private boolean valid;

            public String getActivityName() {
                return activityName;
            }

            public void setActivityName(String activityName) {
                this.activityName = activityName;
            }

            public String getActivityVal() {
                return activityVal;
            }

            public void setActivityVal(String activityVal) {
                this.activityVal = activityVal;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public boolean isValid() {
                return valid;
            }

            public void setValid(boolean valid) {
                this.valid = valid;
            }
        }
    }
}
