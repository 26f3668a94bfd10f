// Stand-in for UpdateAppUtils (not the real library): colours of the update dialog (null = default).
package model;

public class UiConfig {

    public Integer updateBtnTextColor;
    public Integer contentTextColor;
}
