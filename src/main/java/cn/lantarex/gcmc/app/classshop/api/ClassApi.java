/*
 * Requests the category menu. The Bean's cMenus list is a tree of CMenusDTO nodes whose children
 * can nest further, though HomeAdapter shows only one level below each node.
 */
package cn.lantarex.gcmc.app.classshop.api;

import cn.lantarex.gcmc.app.classshop.CategoryBean;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * The category menu of the category page.
 */
public class ClassApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/webmenu/get/list";
    }

    public static final class Bean {
        private List<CategoryBean.DataDTO.CMenusDTO> cMenus;

        public List<CategoryBean.DataDTO.CMenusDTO> getCMenus() {
            return cMenus;
        }
    }
}
