/*
 * Wraps Glide to load network URLs, local files, URIs and resource ids into ImageViews, with
 * optional placeholder and error images, cache strategies and circle or rounded-corner transforms.
 * Every loader builds a RequestOptions chain and then calls
 * Glide.with(imageView.context).load(source).apply(options).into(imageView). Many overloads
 * forward to a fuller variant with a fixed radius or default images. URL loaders mostly cache
 * source data (DATA), while file loaders cache the transformed result (RESOURCE). loadTransform
 * builds rounded thumbnail and error requests, so those images match the main image's corners.
 */
package cn.lantarex.gcmc.app.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.widget.ImageView
import androidx.annotation.Nullable
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.utils.GlideRoundTransform.CornerType.ALL
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import java.io.File

/**
 * glide 工具类
 */
object GlideHelper {
    /**
     * 暂停所有glide网络请求
     */
    fun pauseRequests(requestManager: RequestManager) {
        // Any exception from the request manager is printed and dropped, so the caller never
        // learns whether pausing failed; resumeRequests behaves the same way.
        try {
            requestManager.pauseRequests()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 恢复所有glide网络请求
     */
    fun resumeRequests(requestManager: RequestManager) {
        try {
            requestManager.resumeRequests()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 加载圆角图片
     *
     * @param imageView
     * @param imageUrl         图片地址
     * @param defaultImageResId   默认图片
     * @param errorImageResId  错误图片
     * @param roundingRadius   圆角半径
     */
    fun loadRoundedCornerImage(imageView: ImageView,
                               imageUrl: String?,
                               @Nullable defaultImageResId: Int? = R.mipmap.ic_default,
                               @Nullable errorImageResId: Int? = R.mipmap.ic_default,
                               roundingRadius: Int
    ) {
        var options = RequestOptions()
        // A placeholder and an error image are set only when their ids are non-null. Passing null
        // explicitly replaces the ic_default default and leaves that state with no image.
        if (defaultImageResId != null) {
            options = options.placeholder(defaultImageResId)
        }
        if (errorImageResId != null) {
            options = options.error(errorImageResId)
        }
        // Glide's RoundedCorners takes its radius in pixels. DATA caches the downloaded bytes, so
        // the corner transform runs again on each load.
        options = options
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .transform(RoundedCorners(roundingRadius))
        Glide.with(imageView.context).load(imageUrl).apply(options).into(imageView)
    }

    /**
     * 加载图片
     */
    fun loadImage(imageView: ImageView, imageUrl: String?, @Nullable defaultImageResId: Int?) {
        // The same id serves as both placeholder and error image, and null leaves both unset.
        loadImage(imageView, imageUrl, defaultImageResId, defaultImageResId)
    }


    /**
     * 加载图片
     */
    fun loadImage(imageView: ImageView, imageUrl: String?,
                  @Nullable defaultImageResId: Int? = R.mipmap.ic_default,
                  @Nullable errorImageResId: Int? = R.mipmap.ic_default
    ) {
        var options = RequestOptions()
        if (defaultImageResId != null) {
            options = options.placeholder(defaultImageResId)
        }
        if (errorImageResId != null) {
            options = options.error(errorImageResId)
        }
        options = options.diskCacheStrategy(DiskCacheStrategy.DATA)
        Glide.with(imageView.context).load(imageUrl).apply(options).into(imageView)
    }

    /**
     * 加载圆形图片
     */
    fun loadCircleImageView(imageView: ImageView, imageUrl: String?,
                            @Nullable defaultImageResId: Int? = R.mipmap.ic_default,
                            @Nullable errorImageResId: Int? = R.mipmap.ic_default
    ) {
        // The options start from circleCropTransform, so the loaded image is cut to a circle,
        // while the placeholder and error drawables are shown as given.
        var options = RequestOptions.circleCropTransform()
        if (null != defaultImageResId) {
            options = options.placeholder(defaultImageResId)
        }
        if (null != errorImageResId) {
            options = options.error(errorImageResId)
        }
        options = options.diskCacheStrategy(DiskCacheStrategy.DATA)
        Glide.with(imageView.context).load(imageUrl).apply(options).into(imageView)
    }

    /**
     * 加载圆形图片
     */
    fun loadFileCircleImage(imageView: ImageView, file: File?, defaultImageResId: Int?, errorImageResId: Int?) {
        var options = RequestOptions.circleCropTransform()
        if (null != defaultImageResId) {
            options = options.placeholder(defaultImageResId)
        }
        if (null != errorImageResId) {
            options = options.error(errorImageResId)
        }
        // RESOURCE caches the circle-cropped output, because the source file is already on local
        // storage.
        options = options.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        Glide.with(imageView.context).load(file).apply(options).into(imageView)
    }
    /**
     * 加载图片
     */
    fun loadImageSrc(imageView: ImageView, imageUrl: String?, defaultImage: Drawable, errorImage: Drawable) {
        // The drawables are non-null, so both the placeholder and the error image are always set.
        val options =
            RequestOptions().placeholder(defaultImage).error(errorImage).diskCacheStrategy(
                DiskCacheStrategy.DATA
            )

        Glide.with(imageView.context).load(imageUrl).apply(options).into(imageView)
    }

    /**
     * 加载图片
     */
    fun loadAllRoundImage(
        imageView: ImageView, imageUrl: String?,
        @Nullable defaultImageResId: Int?,
        @Nullable errorImageResId: Int?
    ) {
        // Forwards with a fixed radius of 4 to GlideRoundTransform.
        loadAllRoundImage(imageView, imageUrl, 4, defaultImageResId, errorImageResId)
    }

    /**
     * 加载图片
     */
    fun loadAllRoundImage(
        imageView: ImageView, imageUrl: String?, dp: Int,
        @Nullable defaultImageResId: Int?,
        @Nullable errorImageResId: Int?
    ) {
        var options = RequestOptions()
        if (defaultImageResId != null) {
            options = options.placeholder(defaultImageResId)
        }
        if (errorImageResId != null) {
            options = options.error(errorImageResId)
        }
        options = options.centerCrop().transform(GlideRoundTransform(dp)).diskCacheStrategy(DiskCacheStrategy.DATA)
        Glide.with(imageView.context).load(imageUrl).apply(options).into(imageView)
    }

    /**
     * Loads a drawable resource, not a URL, and uses the same resource with rounding as a
     * thumbnail so the first frame already shows corners; dontAnimate removes the fade-in.
     */
    fun loadLocalAllRoundImage(imageView: ImageView, dp: Int, defaultImageResId: Int) {
        val options = RequestOptions()
            .centerCrop()
            .transform(GlideRoundTransform(dp))
            .dontAnimate()
            .diskCacheStrategy(DiskCacheStrategy.ALL)

        Glide.with(imageView.context)
            .load(defaultImageResId)
            .thumbnail(loadTransform(imageView.context, defaultImageResId, dp))
            .apply(options)
            .into(imageView)
    }

    /**
     * Builds a separate request for a resource id with centerCrop and GlideRoundTransform(radius).
     * It serves as a thumbnail or error request, because plain placeholder and error drawables get
     * no transform.
     */
    private fun loadTransform(context: Context, placeholderId: Int, radius: Int): RequestBuilder<Drawable> {
        return Glide.with(context).load(placeholderId).apply(RequestOptions().centerCrop().transform(
            GlideRoundTransform(radius)))
    }

    fun loadTwoRoundImage(
        imageView: ImageView, imageUrl: String?,
        @Nullable defaultImageResId: Int?,
        @Nullable errorImageResId: Int?
    ) {
        // Uses a fixed radius of 20 and no size override.
        loadRoundImage(imageView, imageUrl, 20, defaultImageResId, errorImageResId, null, null)
    }

    /**
     * 加载图片
     */
    fun loadRoundImage(
        imageView: ImageView, imageUrl: String?, dp: Int,
        @Nullable defaultImageResId: Int?,
        @Nullable errorImageResId: Int?,
        width: Int? = null, height: Int? = null
    ) {
        var options = RequestOptions()
        if (defaultImageResId != null) {
            options = options.placeholder(defaultImageResId)
        }
        if (errorImageResId != null) {
            options = options.error(errorImageResId)
        }
        // The size is overridden only when both width and height are given; for example, width 300
        // with a null height skips override entirely.
        if (width != null && height != null) {
            options = options.override(width, height)
        }
        // Rounds all corners with FIT_CENTER scaling. No disk cache strategy is set here, so
        // Glide's default applies.
        options = options.centerCrop().transform(GlideRoundTransform(dp, ALL, ImageView.ScaleType.FIT_CENTER))
        Glide.with(imageView.context).load(imageUrl).apply(options).into(imageView)
    }

    /**
     * 加载图片
     */
    fun loadImage(
        imageView: ImageView, file: File?,
        @Nullable defaultImageResId: Int?,
        @Nullable errorImageResId: Int?,
    ) {
        // The RESOURCE cache strategy is set first, and the optional placeholder and error image
        // are added on top of it.
        var options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        if (defaultImageResId != null) {
            options = options.placeholder(defaultImageResId)
        }
        if (errorImageResId != null) {
            options = options.error(errorImageResId)
        }
        // The ".mp4" match is case-insensitive and can sit anywhere in the path, so "/a/B.MP4" and
        // "clip.mp4.bak" both load through Uri.fromFile. All other files load as the File itself.
        if(file!=null&&file.path.lowercase().contains(".mp4")){
            Glide.with(imageView.context).load(Uri.fromFile(file)).apply(options).into(imageView)
        }else{
            Glide.with(imageView.context).load(file).apply(options).into(imageView)
        }
    }

    /**
     * 加载图片
     */
    fun loadPathImage(imageView: ImageView,path:String) {
        // The path is not checked; if the file is missing or unreadable, Glide shows the
        // ic_default error image.
        val file = File(path)
        loadImage(imageView,file,R.mipmap.ic_default,R.mipmap.ic_default)
    }
    /**
     * 下载图片
     */
    fun downloadImage(context: Context?, imgUrl:String?): File? {
        var file: File? = null
        try {
            // get() blocks until the download finishes. Any failure, including the exception
            // thrown by !! on a null context, is swallowed and returns null.
            file = Glide.with(context!!).download(imgUrl).submit().get()
        } catch (e: Exception) {
        }
        return file
    }
    /**
     * 预加载图片
     */
    fun preloadImageUrl(context: Context?, url: String?) {
        // A null or empty url does nothing; otherwise context must be non-null, because the !!
        // below is not caught here.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(context!!).load(url).preload()
        }
    }
    /**
     * No options are applied, so there is no placeholder, error image or transform, and Glide's
     * defaults apply.
     */
    fun loadUriImg(imageView:ImageView, uri: Uri) {
        Glide.with(imageView.context)
            .load(uri)
            .into(imageView)
    }

    fun loadRoundImg(
        imageView: ImageView,
        imageUrl: String?,
        dp: Int,
        defaultImageResId: Int,
        errorImageResId: Int,
        width: Int?,
        height: Int?
    ) {
        // Here the placeholder and error ids are plain Int values, so both are always set.
        var options = RequestOptions()
            .placeholder(defaultImageResId)
            .error(errorImageResId)
        if (width != null && height != null) {
            options = options.override(width, height)
        }
        options = options.centerCrop()
            .transform(GlideRoundTransform(dp, ALL, ImageView.ScaleType.CENTER_CROP))

        // The thumbnail and error requests come from loadTransform, so the placeholder and error
        // images appear with the same radius as the final image.
        Glide.with(imageView.context)
            .load(imageUrl)
            .apply(options)
            .thumbnail(loadTransform(imageView.context, defaultImageResId, dp))
            .error(loadTransform(imageView.context, errorImageResId, dp))
            .into(imageView)
    }
    fun loadRoundImagePath(
        imageView: ImageView,
        imagePath: String,
        dp: Int,
        @Nullable defaultImageResId: Int?,
        @Nullable errorImageResId: Int?,
        isCenterCrop: Boolean
    ) {
        var options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        if (defaultImageResId != null) {
            options = options.placeholder(defaultImageResId)
        }
        if (errorImageResId != null) {
            options = options.error(errorImageResId)
        }
        // True crops to fill the view and can cut off parts of tall images; false fits the whole
        // image, so several images may end up with different sizes.
        options = if (isCenterCrop) {
            //centerCrop会导致竖图放不下时截图问题，若需要显示全部图片则需要将此方式变为FIT_CENTER
            options.centerCrop()
                .transform(GlideRoundTransform(dp, ALL, ImageView.ScaleType.CENTER_CROP))
        } else {
            //fitCenter会让多张图片宽高不一致
            options.transform(GlideRoundTransform(dp, ALL, ImageView.ScaleType.FIT_CENTER))
        }

        // Uses the same case-insensitive ".mp4" test as the File loader: matching paths load as a
        // file Uri, and the rest load as a File.
        if(imagePath.lowercase().contains(".mp4")){
            Glide
                .with(imageView.context)
                .load(Uri.fromFile(File(imagePath)))
                .apply(options)
                .into(imageView)
        }else{
            Glide
                .with(imageView.context)
                .load(File(imagePath))
                .apply(options)
                .into(imageView)

        }

    }
    fun loadCircleImageView(imageView: ImageView, imageUrl: String?) {
        // Uses ic_default for both the placeholder and the error image.
        loadCircleImageView(imageView, imageUrl, R.mipmap.ic_default, R.mipmap.ic_default)
    }

    /**
     * 加载圆形图片
     */
    fun loadCircleImageView(imageView: ImageView, imageUrl: String?, @Nullable defaultImageResId: Int?) {
        // Only the placeholder is chosen by the caller; the error image is always ic_default.
        loadCircleImageView(imageView, imageUrl, defaultImageResId, R.mipmap.ic_default)
    }

    /**
     * 加载图片
     */
    fun loadRoundImage(
        imageView: ImageView, imageUrl: String?, dp: Int,
        @Nullable defaultImageResId: Int?,
        @Nullable errorImageResId: Int?
    ) {
        // Passes null for width and height, so no size override is applied.
        loadRoundImage(imageView, imageUrl, dp, defaultImageResId, errorImageResId, null, null)
    }

    fun loadRoundImage(
        imageView: ImageView, imageUrl: String?, dp: Int,
        @Nullable defaultImageResId: Int?,
        @Nullable errorImageResId: Int?, width: Int?
    ) {
        loadRoundImage(imageView, imageUrl, dp, defaultImageResId, errorImageResId, width, null)
    }
}
