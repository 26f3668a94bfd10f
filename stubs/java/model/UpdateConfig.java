// Stand-in for UpdateAppUtils (not the real library): update options; force makes the dialog
// impossible to cancel. The download options are kept but nothing is downloaded.
package model;

public class UpdateConfig {

    public boolean force;
    public int notifyImgRes;
    public boolean isShowDownloadingToast;
}
