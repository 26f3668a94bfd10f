/*
 * Requests per-status order counts. Bean holds one int for each status key the response returns,
 * plus all and complete. The field names such as f30 and close0 have to match the response keys
 * exactly as written, so they cannot be renamed for readability without breaking how the data is
 * filled.
 */
package cn.lantarex.gcmc.app.mine.api;

import com.hjq.http.config.IRequestApi;

public class OrderCountApi implements IRequestApi {

    @Override
    public String getApi() {
        return "/dingdan/getStatusCount";
    }

    public final static class Bean {

        /**
         * Each count is a separate field, and nothing here checks that the status counts add up to
         * all.
         */
        private int all;
        private int cancel;
        private int f30;
        private int wait;
        private int z10;
        private int k30;
        private int b50;
        private int c60;
        private int complete;
        private int p40;
        private int close0;

        /**
         * A key missing from the response leaves its count at the int default of 0, so a zero may
         * mean either no orders or no data.
         */
        public int getAll() {
            return all;
        }

        public void setAll(int all) {
            this.all = all;
        }

        public int getCancel() {
            return cancel;
        }

        public void setCancel(int cancel) {
            this.cancel = cancel;
        }

        public int getF30() {
            return f30;
        }

        public void setF30(int f30) {
            this.f30 = f30;
        }

        public int getWait() {
            return wait;
        }

        public void setWait(int wait) {
            this.wait = wait;
        }

        public int getZ10() {
            return z10;
        }

        public void setZ10(int z10) {
            this.z10 = z10;
        }

        public int getK30() {
            return k30;
        }

        public void setK30(int k30) {
            this.k30 = k30;
        }

        public int getB50() {
            return b50;
        }

        public void setB50(int b50) {
            this.b50 = b50;
        }

        public int getC60() {
            return c60;
        }

        public void setC60(int c60) {
            this.c60 = c60;
        }

        public int getComplete() {
            return complete;
        }

        public void setComplete(int complete) {
            this.complete = complete;
        }

        public int getP40() {
            return p40;
        }

        public void setP40(int p40) {
            this.p40 = p40;
        }

        public int getClose0() {
            return close0;
        }

        public void setClose0(int close0) {
            this.close0 = close0;
        }
    }
}
