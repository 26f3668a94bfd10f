/*
 * Glide bitmap transformation that scales with centerCrop or fitCenter and then rounds all four
 * corners with TransformationUtils.roundedCorners. The dp radius becomes pixels once, in the
 * constructor. One key string built from radius, cornerType and scaleType backs equals, hashCode
 * and the disk cache key.
 */
package cn.lantarex.gcmc.app.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * 按 scaleType 缩放后画圆角（dp）
 */
public class GlideRoundTransform extends BitmapTransformation {

    public enum CornerType {
        ALL
    }

    private final int radius;
    private final CornerType cornerType;
    private final ImageView.ScaleType scaleType;

    public GlideRoundTransform(int dp) {
        this(dp, CornerType.ALL, ImageView.ScaleType.CENTER_CROP);
    }

    public GlideRoundTransform(int dp, CornerType cornerType, ImageView.ScaleType scaleType) {
        // Uses the system display density rather than a Context; for example, 8dp at density 3.0
        // gives 24.5, which truncates to 24 px.
        this.radius = (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
        this.cornerType = cornerType;
        this.scaleType = scaleType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // CENTER_CROP crops; every other scaleType falls through to fitCenter.
        Bitmap bitmap = scaleType == ImageView.ScaleType.CENTER_CROP
                ? TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
                : TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, bitmap, radius);
    }

    private String key() {
        // cornerType is used only in this key; transform rounds every corner whatever its value.
        return "GlideRoundTransform" + radius + cornerType + scaleType;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && key().equals(((GlideRoundTransform) o).key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(key().getBytes(CHARSET));
    }
}
