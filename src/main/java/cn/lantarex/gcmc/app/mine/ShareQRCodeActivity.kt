/*
 * Shows a QR code built from the string that VipViewModel's share-download LiveData supplies, and
 * lets the user save or share a snapshot of the ly container that holds it. init attaches the
 * observer and then calls regToWx, which creates the WeChat API handle that shareWx needs. Both
 * saving and sharing go through getViewBitmap, which renders the container into a new bitmap.
 * Sharing sends the full snapshot as the image and a 100×100 PNG copy as the thumbnail, either to
 * a chat or to the timeline.
 */
package cn.lantarex.gcmc.app.mine

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.utils.TFUtils
import cn.lantarex.gcmc.app.vip.viewmodel.VipViewModel
import com.google.zxing.client.android.utils.ZXingUtils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.ByteArrayOutputStream
import org.xutils.view.annotation.Event

class ShareQRCodeActivity : BaseActivity() {
    override fun init(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.title_center_textview).text = "分享下载APP"
        vipViewModel = ViewModelProvider(this).get(VipViewModel::class.java)
        vipViewModel?.initDataShareDownloadLiveData(this)
        // Each emission builds a new QR bitmap from the LiveData's current value, not from the
        // lambda argument. A null value becomes the text "null".
        vipViewModel?.shareDownloadLiveData?.observe(this, Observer {
            str = vipViewModel?.shareDownloadLiveData?.value.toString()
            qrImage = ZXingUtils.createQRCodeImage(
                str, 1500, 2, colorCode, colorBg, "M", null
            )
            findViewById<ImageView>(R.id.imageView).setImageBitmap(qrImage)
        })
        // This must run before any share tap, because shareWx dereferences api with !!.
        regToWx()
    }

    var vipViewModel: VipViewModel? = null

    @Event(value = [R.id.back_ib, R.id.save_tv, R.id.share_tv, R.id.share_circle_tv])
    private fun onClickEvent(v: View) {
        when (v.id) {
            R.id.back_ib -> finish()
            R.id.share_circle_tv -> shareWx(true)
            R.id.share_tv -> shareWx(false)
            R.id.save_tv ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    TFUtils.saveImageToGallery2(this, getViewBitmap(findViewById<View>(R.id.ly) as FrameLayout?))
                } else {
                    TFUtils.saveBitmap(getViewBitmap(findViewById<View>(R.id.ly) as FrameLayout?))
                }
        }
    }

    var str = ""

    private fun shareWx(isOfficeCircle: Boolean) {
        val imageObject = WXImageObject(getViewBitmap(findViewById<View>(R.id.ly) as FrameLayout?))
        val msg = WXMediaMessage()
        msg.mediaObject = imageObject
        // A separate snapshot is scaled to exactly IMAGE_SIZE on both sides, so a non-square
        // container is stretched in the thumbnail.
        var bmp =
            getViewBitmap(findViewById<View>(R.id.ly) as FrameLayout?)
                ?.let { Bitmap.createScaledBitmap(it, IMAGE_SIZE, IMAGE_SIZE, true) }
        val bitmap = getViewBitmap(findViewById<View>(R.id.ly) as FrameLayout?)
        bitmap?.recycle()
        // Passing true recycles the scaled bitmap once it has been compressed to PNG bytes.
        msg.thumbData = bmp?.let { bmpToByteArray(it, true) }
        val req = SendMessageToWX.Req()
        // The current time in milliseconds makes the transaction string differ between requests.
        req.transaction = "image " + System.currentTimeMillis()
        req.message = msg
        // true selects the timeline scene and false selects a one-to-one chat.
        req.scene = if (isOfficeCircle) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        api!!.sendReq(req)
    }

    private var api: IWXAPI? = null
    var qrImage: Bitmap? = null
    /**
     * Side length in pixels of the square share thumbnail.
     */
    val IMAGE_SIZE = 100
    private val colorCode = Color.parseColor("#000000") //二维码颜色
    private val colorBg = Color.WHITE //二维码背景色

    private fun regToWx() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        api?.registerApp("YOUR_WECHAT_APP_ID")
        //将该app注册到微信
        registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // 将该app注册到微信
                api?.registerApp("YOUR_WECHAT_APP_ID")
            }
        }, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
    }

    /**
     * PNG is lossless, so the quality value of 100 has no effect. Recycling before toByteArray is
     * fine because the bytes are already in the stream.
     */
    fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray? {
        val output = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
        if (needRecycle) {
            bmp.recycle()
        }
        val result = output.toByteArray()
        // A failure to close is only logged; result has already been copied out of the stream.
        try {
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Returns null when no view is given, and callers pass that null on through ?. chains.
     */
    fun getViewBitmap(v: View?): Bitmap? {
        if (null == v) {
            return null
        }
        v.isDrawingCacheEnabled = true
        v.buildDrawingCache()
        // On API 11 and above the view is measured at exactly its current size and laid out at its
        // current x and y.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Without it the view will have a dimension of 0,0 and the bitmap will be null
            v.measure(
                View.MeasureSpec.makeMeasureSpec(v.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(v.height, View.MeasureSpec.EXACTLY)
            )
            v.layout(v.x.toInt(), v.y.toInt(), v.x.toInt() + v.measuredWidth, v.y.toInt() + v.measuredHeight)
        } else {
            // On older versions the view is measured with no limits and laid out from the origin.
            v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            v.layout(0, 0, v.measuredWidth, v.measuredHeight)
        }
        // The region is copied out of the drawing cache because the cache is destroyed just below.
        val bitmap = Bitmap.createBitmap(v.drawingCache, 0, 0, v.measuredWidth, v.measuredHeight)
        v.isDrawingCacheEnabled = false
        v.destroyDrawingCache()
        return bitmap
    }

    override fun getLayoutId(): Int = R.layout.activity_share_qr_code

    companion object {
        fun actionStart(context: Context) {
            val intent = Intent(context, ShareQRCodeActivity::class.java)
            context.startActivity(intent)
        }
    }
}
