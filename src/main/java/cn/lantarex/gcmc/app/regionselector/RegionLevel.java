/*
 * Picks the depth of the region menu: three or four levels.
 */
package cn.lantarex.gcmc.app.regionselector;

public enum RegionLevel {
    /**
     * 三级菜单(省-地级市-市、县、区)
     */
    LEVEL_THREE,
    /**
     * 四级菜单(省-地级市-县、区-街道、镇)
     */
    LEVEL_FOUR
}
