package cn.lantarex.gcmc.app.classshop;

import java.util.List;

/**
 * One category of the menu and its sub-categories, each opening its goods list by sortid.
 */
public class CategoryBean {
    public static class DataDTO {
        public static class CMenusDTO {
            private String name;
            private String sortid;
            private List<CMenusDTO> children;

            public String getName() {
                return name;
            }

            public String getSortid() {
                return sortid;
            }

            public List<CMenusDTO> getChildren() {
                return children;
            }
        }
    }
}
