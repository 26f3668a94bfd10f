/*
 * Extends the IM image plugin so a tap first checks camera and storage permissions, shows an
 * explanation dialog if either is missing, and requests both through XXPermissions before opening
 * the picker. onClick stores the parent's onClick as onPermissionGranted, then calls
 * permissions(). That method reports a grant only if the callback already ran before it returned;
 * in that case onClick opens the picker itself. The returned flag makes a later grant open the
 * picker from the callback instead, so each grant opens it once.
 */
package cn.lantarex.gcmc.app.utils

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import cn.lantarex.gcmc.app.AppApplication
import cn.lantarex.gcmc.app.view.AlertDialogSnackBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastUtils
import io.rong.imkit.conversation.extension.RongExtension
import io.rong.imkit.conversation.extension.component.plugin.ImagePlugin

class MyImagePlugin : ImagePlugin() {
    private var alertDialogSnackBar: AlertDialogSnackBar? = null
    private var onPermissionGranted: (() -> Unit)? = null
    override fun onClick(currentFragment: Fragment, extension: RongExtension, index: Int) {
        // Captured on each click, so a grant that arrives later opens the picker with this click's
        // fragment, extension and index.
        onPermissionGranted = { super.onClick(currentFragment, extension, index) }
        if (!permissions(currentFragment)) {
            return
        }
        // Only reached when permissions() returns true at this point; a later grant opens the
        // picker from the permission callback.
        super.onClick(currentFragment, extension, index)
    }

    private fun permissions(currentFragment: Fragment): Boolean {
        var isGranted = false
        var returned = false
        val context = currentFragment.context
        // A null context counts as denied, but the dialog below is only built when the context is
        // non-null.
        val cameraDenied = context == null || ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
        // Storage is only checked once the camera permission is granted
        if (cameraDenied || ActivityCompat.checkSelfPermission(AppApplication.context!!.applicationContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Kept in a field so both permission callbacks can call dialog() on it.
            alertDialogSnackBar = currentFragment.context?.let { AlertDialogSnackBar(it) }
            alertDialogSnackBar?.builder()
                ?.setTitle("相机以及存储权限使用说明")
                ?.setMsg("用于拍摄照片,选择照片聊天等")
                ?.show()
        }
        // Requested on every click, even when both permissions are already held; a null context
        // skips the request, and the picker stays closed.
        currentFragment.context?.let {
            XXPermissions.with(it)
                .permission(Manifest.permission.CAMERA)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: List<String?>, allGranted: Boolean) {
                        isGranted = true
                        alertDialogSnackBar?.dialog()
                        if (returned) onPermissionGranted?.invoke()
                    }

                    override fun onDenied(permissions: List<String?>, doNotAskAgain: Boolean) {
                        isGranted = false
                        if (doNotAskAgain) {
                            ToastUtils.show("被永久拒绝授权，请手动授予相机权限")
                            // Passes the denied permissions to
                            // XXPermissions.startPermissionActivity; no picker opens on any
                            // denial.
                            XXPermissions.startPermissionActivity(currentFragment.requireContext(), permissions)
                        } else {
                            ToastUtils.show("获取相机权限失败")
                        }
                        alertDialogSnackBar?.dialog()
                    }
                })
        }
        returned = true
        return isGranted
    }
}
