/*
 * Declares the request for the search configuration endpoint, whose path getApi hands to the HTTP
 * library through IRequestApi, and the Bean shape that each returned entry is mapped into.
 */
package cn.lantarex.gcmc.app.search.viewmodel;

import com.hjq.http.config.IRequestApi;

public class SearchHotApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/recSearch/queryAllConfig";
    }


    /**
     * Holds one entry: an id, a display name, an icon, and a link type with its link input.
     * Nothing is checked or defaulted, so any value the response omits stays null.
     */
    public static final class Bean {

        private String id;
        private String linkInput;
        private String linkType;
        private String searchIcon;
        private String searchName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSearchName() {
            return searchName;
        }

        public void setSearchName(String searchName) {
            this.searchName = searchName;
        }

        public String getSearchIcon() {
            return searchIcon;
        }

        public void setSearchIcon(String searchIcon) {
            this.searchIcon = searchIcon;
        }

        public String getLinkType() {
            return linkType;
        }

        public void setLinkType(String linkType) {
            this.linkType = linkType;
        }

        public String getLinkInput() {
            return linkInput;
        }

        public void setLinkInput(String linkInput) {
            this.linkInput = linkInput;
        }
    }
}
