/*
 * Requests the home page for the type set through setType. Banners, diamond-grid items and
 * operation-zone details all extend LinkDTO, so each also carries the shop fields; plain menus and
 * footer tags do not. Every reply field is private and reached only through its getter. A list key
 * missing from the reply leaves that getter returning null, so check each list before use.
 */
package cn.lantarex.gcmc.app.homepage.api;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * Home page content of one platform type: banners, menus, diamond grid, operation zone and the
 * footer tags.
 */
public class HomePageApi implements IRequestApi {
    /**
     * This is the only request field. It is set only through setType, which returns this for
     * chaining.
     */
    private String type;

    public HomePageApi setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "/v3/appWeb/web";
    }

    public static final class Bean {
        private List<BannersDTO> banners;
        private List<MenusDTO> menus;
        private List<GmenusDTO> gmenus;
        private List<OperationZoneDTO> operationZone;
        /**
         * footer is one object holding the tags list, unlike the other four parts, which are
         * lists.
         */
        private FooterDTO footer;

        public List<BannersDTO> getBanners() {
            return banners;
        }

        public List<MenusDTO> getMenus() {
            return menus;
        }

        public List<GmenusDTO> getGmenus() {
            return gmenus;
        }

        public List<OperationZoneDTO> getOperationZone() {
            return operationZone;
        }

        public FooterDTO getFooter() {
            return footer;
        }

        /** The shop fields of a link, read when it opens goods or a shop. */
        public static class LinkDTO {
            /**
             * Subclasses inherit these private fields, so an item's shopGoodsClassify, fastJump,
             * shopName, shopImg and shopId keys are read from the same reply object as its own
             * keys.
             */
            private String shopGoodsClassify;
            private String fastJump;
            private String shopName;
            private String shopImg;
            private String shopId;

            public String getShopGoodsClassify() {
                return shopGoodsClassify;
            }

            public String getFastJump() {
                return fastJump;
            }

            public String getShopName() {
                return shopName;
            }

            public String getShopImg() {
                return shopImg;
            }

            public String getShopId() {
                return shopId;
            }
        }

        /**
         * Has the same pic, linkType and linkInput keys as OperationZoneDTO.DetailDTO, but no
         * linkName or isAutoComment.
         */
        public static class BannersDTO extends LinkDTO {
            private String pic;
            private String linkType;
            private String linkInput;

            public String getPic() {
                return pic;
            }

            public String getLinkType() {
                return linkType;
            }

            public String getLinkInput() {
                return linkInput;
            }
        }

        /**
         * Holds only a name and a sortid. It does not extend LinkDTO, so a menu carries no shop
         * fields.
         */
        public static class MenusDTO {
            private String name;
            private String sortid;

            public String getName() {
                return name;
            }

            public String getSortid() {
                return sortid;
            }
        }

        public static class GmenusDTO extends LinkDTO {
            private String img;
            private String name;
            private String sortid;
            /**
             * diamondType is raw reply text, and this class gives no meaning to its values.
             */
            private String diamondType;

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public String getSortid() {
                return sortid;
            }

            public String getDiamondType() {
                return diamondType;
            }
        }

        /**
         * A zone holds a list of detail items rather than fields of its own, and detail is null
         * when the reply omits it.
         */
        public static class OperationZoneDTO {
            private List<DetailDTO> detail;

            public List<DetailDTO> getDetail() {
                return detail;
            }

            public static class DetailDTO extends LinkDTO {
                private String pic;
                /**
                 * The field itself is named isAutoComment, so that is the reply key it is matched
                 * to, and the getter keeps the same name. It reads false when the key is missing.
                 */
                private boolean isAutoComment;
                private String linkType;
                private String linkInput;
                private String linkName;

                public String getPic() {
                    return pic;
                }

                public boolean isAutoComment() {
                    return isAutoComment;
                }

                public String getLinkType() {
                    return linkType;
                }

                public String getLinkInput() {
                    return linkInput;
                }

                public String getLinkName() {
                    return linkName;
                }
            }
        }

        public static class FooterDTO {
            private List<TagsDTO> tags;

            public List<TagsDTO> getTags() {
                return tags;
            }

            /**
             * HomePageShopApi requests the goods of one such tag.
             */
            public static class TagsDTO {
                private String id;
                private String name;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
