/*
 * Holds the generic page wrapper for list responses. ListBean carries one page of items along with
 * its page index, page size, page count and last-page flag.
 */
package cn.lantarex.gcmc.app.httpmodel;

import java.util.List;

public class HttpListData<T> {

    /**
     * 列表数据
     */
    public static class ListBean<T> {

        private int pageSize;
        private List<T> data;

        private boolean isLastPage;
        private int page;
        private int pages;

        public boolean isLastPage() {
            return isLastPage;
        }

        /**
         * Returns pages, the page count, rather than a count of items.
         */
        public int getTotalNumber() { return pages; }

        public int getPageIndex() {
            return page;
        }

        public int getPageSize() {
            return pageSize;
        }

        public List<T> getResult() {
            return data;
        }
    }
}
