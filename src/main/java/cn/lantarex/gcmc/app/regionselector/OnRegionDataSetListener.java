/*
 * The region dialog pulls its data from this interface. It asks once for the provinces, then
 * passes each chosen item in to get the next level's list. An empty or null list ends the
 * selection.
 */
package cn.lantarex.gcmc.app.regionselector;

import java.util.List;

import cn.lantarex.gcmc.app.address.Area;

/**
 * 地区选择的数据来源：给出省列表，每选一级返回下一级列表
 */
public interface OnRegionDataSetListener {

    List<Area> setProvinceList();

    List<Area.ChildsDTO> setOnProvinceSelected(Area area);

    List<Area.ChildsDTO.ChildscDTOA> setOnCitySelected(Area.ChildsDTO area);

    List<Area.ChildsDTO.ChildscDTOA.ChildsDTOB> setOnZoneSelected(Area.ChildsDTO.ChildscDTOA area);

    /**
     * Called only when an item at the fourth level is picked; it is the one method here that
     * returns nothing.
     */
    void setOnAreaSelected(Area.ChildsDTO.ChildscDTOA.ChildsDTOB area);
}
