/*
 * Mirrors the four-level nesting of the region data, where each level has an id and an ext_name.
 * Only the innermost level has no childs list, and these ids are the values AddressListApi.Bean
 * stores.
 */
package cn.lantarex.gcmc.app.address;

import java.util.List;

/** One province of assets/area.json, with its cities, districts and streets. */
public class Area {
    public String id;
    public String ext_name;
    public List<ChildsDTO> childs;

    public static class ChildsDTO {
        public String id;
        public String ext_name;
        public List<ChildscDTOA> childs;

        public static class ChildscDTOA {
            public String id;
            public String ext_name;
            public List<ChildsDTOB> childs;

            public static class ChildsDTOB {
                public String id;
                public String ext_name;
            }
        }
    }
}
