/*
 * Loads images into views with Glide, often after passing the path through getImageUrl, which
 * hands it to Urls.INSTANCE.getPicUrl. Each public method builds one request with its own
 * placeholder, error image and shape. The shapes are a top-corner or all-corner CornerTransform,
 * center-crop plus RoundedCorners, or a circle crop. Radii given in dp become pixels by
 * multiplying by the system display density. Some methods load a local file directly when the
 * string names one that exists, and loadImage sets the result as a view background. No state is
 * kept between calls.
 */
package cn.lantarex.gcmc.app.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.lantarex.gcmc.app.AppApplication;
import cn.lantarex.gcmc.app.R;
import cn.lantarex.gcmc.app.server.Urls;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;

/**
 * 图片加载
 */
public class ImageLoader {
    /**
     * 加载普通图片
     */
    public static void load(ImageView imageView, String url) {
        // The same default mipmap shows while the image loads and again if the load fails.
        Glide.with(imageView.getContext())
                .load(getImageUrl(url))
                .placeholder(R.mipmap.ic_default)
                .error(R.mipmap.ic_default)
                .into(imageView);
    }

    public static void loadCorner(ImageView iv, String url) {
        // The radius is the 7 passed through DipPx.dip2px for this view's context, and the url is
        // loaded as given, without getImageUrl.
        CornerTransform transformation = new CornerTransform(iv.getContext(), DipPx.dip2px(iv.getContext(), 7));
        //只是绘制左上角和右上角圆角
        transformation.setNeedCorner(true, true, false, false);
        RequestOptions options = new RequestOptions()
                .transform(transformation);
        Glide.with(iv.getContext())
                .asBitmap()
                .load(url)
                .apply(options)
                .into(iv);
    }

    public static void loadCornerHead(ImageView iv, String url) {
        // Same request as loadCorner, but head_icon shows while loading, and no error image is
        // set.
        CornerTransform transformation = new CornerTransform(iv.getContext(), DipPx.dip2px(iv.getContext(), 7));
        //只是绘制左上角和右上角圆角
        transformation.setNeedCorner(true, true, false, false);
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.head_icon)
                .transform(transformation);
        Glide.with(iv.getContext())
                .asBitmap()
                .load(url)
                .apply(options)
                .into(iv);
    }

    public static void loadAllCorner(ImageView iv, String url) {
        // All four corners are rounded, and unlike loadCorner the path goes through getImageUrl
        // first.
        CornerTransform transformation = new CornerTransform(iv.getContext(), DipPx.dip2px(iv.getContext(), 7));
        //绘制全部圆角
        transformation.setNeedCorner(true, true, true, true);
        RequestOptions options = new RequestOptions()
                .transform(transformation);
        Glide.with(iv.getContext())
                .asBitmap()
                .load(getImageUrl(url))
                .apply(options)
                .into(iv);
    }


    public static void loadStaggeredGrid(ImageView imageView, String url) {
        // A plain load with no placeholder, error image or transform.
        Glide.with(imageView.getContext())
                .load(getImageUrl(url))
                .into(imageView);
    }

    public static String getImageUrl(String path) {
        return Urls.INSTANCE.getPicUrl(path);
    }

    /**
     * 加载大图片
     */
    public static void loadPreviewBigImage(ImageView image, String file) {
        // SIZE_ORIGINAL decodes at the source's full pixel size rather than the view's size.
        // PREFER_RGB_565 asks for 2 bytes per pixel instead of 4 where the image allows it, which
        // keeps large previews cheaper in memory.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL) // 设置缓存
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)   // 设置图片大小
                .format(DecodeFormat.PREFER_RGB_565);
        // The options go with this request alone, so the application-wide defaults that later
        // loads such as loadCircle use stay as they are.
        Glide.with(AppApplication.Companion.getContext())
                .load(getImageUrl(file)).apply(options).into(image);
    }

    public static void loadPreviewBigImage(ImageView image, String file, int radiusDp) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL) // 设置缓存
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)   // 设置图片大小
                .format(DecodeFormat.PREFER_RGB_565);
        // A radius of 0 loads with no shape transform, the same as the two-argument overload.
        if (radiusDp == 0) {
            Glide.with(AppApplication.Companion.getContext())
                    .load(getImageUrl(file)).apply(options).into(image);
        } else {
            // For example, 8 dp at density 3.0 gives 24 px, and the cast drops any fraction, so 5
            // dp at density 1.5 gives 7.
            int radius = (int) (radiusDp * Resources.getSystem().getDisplayMetrics().density);
            // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped bitmap
            // that fits the view.
            Glide.with(AppApplication.Companion.getContext())
                    .load(getImageUrl(file)).apply(options).
                    transform(new CenterCrop(), new RoundedCorners(radius)).
                    into(image);
        }
    }


    public static void loadCircle(ImageView imageView, String url, int error, int placeholder, int dp) {
        // A null url starts no request, so the view keeps whatever it showed before; any other url
        // is loaded as given and cropped to a circle.
        if (url != null) {
            Glide.with(AppApplication.Companion.getContext())
                    .load(url)
                    .error(error)
                    .placeholder(placeholder)
                    .apply(new RequestOptions().circleCrop())
                    .into(imageView);
        }
    }

    public static void loadCircle(ImageView imageView, String url, int size) {
        loadCircle(imageView, url, R.mipmap.logo_icon, R.mipmap.logo_icon, size);
    }

    public static void loadHead(ImageView imageView, String url, int size) {
        loadCircle(imageView, url, R.mipmap.logo_icon, R.mipmap.logo_icon, size);
    }

    public static void loadRound(ImageView imageView, String url, int dp) {
        int radius = (int) (dp * Resources.getSystem().getDisplayMetrics().density);
        if (!TextUtils.isEmpty(url)) {
            File file = new File(url);
            // A string that names an existing local file is loaded from that path with rounded
            // corners only and no center crop; anything else is treated as a server path.
            if (file.exists()) {
                loadRoundFromImageFile(imageView, url, dp);
                return;
            }
            Glide.with(imageView.getContext())
                    .load(getImageUrl(url))
                    .error(R.mipmap.logo_icon)
                    .placeholder(R.mipmap.logo_icon)
                    .transform(new CenterCrop(), new RoundedCorners(radius))
                    .into(imageView);
        }
    }

    public static void loadTeamHead(ImageView imageView, String url, int dp) {
        int radius = (int) (dp * Resources.getSystem().getDisplayMetrics().density);
        if (!TextUtils.isEmpty(url)) {
            File file = new File(url);
            if (file.exists()) {
                loadRoundFromImageFile(imageView, url, dp);
                return;
            }
            Glide.with(imageView.getContext())
                    .load(getImageUrl(url))
                    .error(R.mipmap.head_icon)
                    .placeholder(R.mipmap.head_icon)
                    .transform(new CenterCrop(), new RoundedCorners(radius))
                    .into(imageView);
        } else {
            // With no url, the bundled head_icon goes through the same crop and rounding, so the
            // view still gets a rounded default.
            Glide.with(imageView.getContext())
                    .load(R.mipmap.head_icon)
                    .error(R.mipmap.head_icon)
                    .placeholder(R.mipmap.head_icon)
                    .transform(new CenterCrop(), new RoundedCorners(radius))
                    .into(imageView);
        }
    }


    public static void loadRoundFromImageFile(ImageView imageView, String url, int dp, String sameSign){
        int radius = (int) (dp * Resources.getSystem().getDisplayMetrics().density);
        // The signature becomes part of Glide's cache key, so the same path with a different
        // sameSign string is loaded again, while equal strings share one cached result.
        Glide.with(imageView.getContext())
                .load(url)
                .error(R.mipmap.logo_icon)
                .placeholder(R.mipmap.logo_icon)
                .signature(new ObjectKey(sameSign))
                .transform(new RoundedCorners(radius))
                .into(imageView);
    }

    public static void loadRoundFromImageFile(ImageView imageView, String url, int dp) {
        // Every call through this overload passes the same fixed string, so repeated loads of one
        // path reuse the cached result.
        loadRoundFromImageFile(imageView,url,dp,"sameSign");
    }

    public static void loadImage(final View view, String imageUri) {
        // into takes an ImageView or a Target; a SimpleTarget is used because the bitmap goes to
        // the background of any view.
        Glide.with(view.getContext()).asBitmap().load(imageUri).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                BitmapDrawable drawable = new BitmapDrawable(bitmap);
                view.setBackground(drawable);
            }
        });
    }

}
