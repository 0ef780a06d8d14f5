/*
 * Glide transformation that redraws a bitmap inside a rounded rectangle, with its own radius for
 * each corner. transform paints the source through a shader filled into the rounded path. equals,
 * hashCode and updateDiskCacheKey all include the four radii, so Glide's memory and disk caches
 * keep results with different corners apart.
 */
package com.android.ybc.parent.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide圆角变换，四个角的半径（像素）分别给出：左上、右上、右下、左下
 */
public class RoundBitmapTransformation extends BitmapTransformation {

    private static final String ID = "com.android.ybc.parent.util.RoundBitmapTransformation";

    /**
     * The radii are in pixels, and 0 leaves that corner square.
     */
    private final int leftTop, rightTop, rightBottom, leftBottom;

    public RoundBitmapTransformation(int leftTop, int rightTop, int rightBottom, int leftBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.rightBottom = rightBottom;
        this.leftBottom = leftBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output keeps the source's size rather than outWidth and outHeight. ARGB_8888 with
        // alpha keeps the cut-off corners transparent.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The path covers exactly the source bounds, so source pixels map one to one and CLAMP
        // only decides the edge samples.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Path path = new Path();
        // The eight values are x,y radius pairs for top-left, top-right, bottom-right and
        // bottom-left. For example, (20, 20, 0, 0) rounds only the two top corners.
        path.addRoundRect(new RectF(0, 0, width, height), new float[]{
                leftTop, leftTop, rightTop, rightTop,
                rightBottom, rightBottom, leftBottom, leftBottom}, Path.Direction.CW);
        Canvas canvas = new Canvas(result);
        canvas.drawPath(path, paint);
        // The canvas is detached from result before result is returned.
        canvas.setBitmap(null);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof also returns false for null.
        if (!(o instanceof RoundBitmapTransformation)) {
            return false;
        }
        RoundBitmapTransformation other = (RoundBitmapTransformation) o;
        return leftTop == other.leftTop && rightTop == other.rightTop
                && rightBottom == other.rightBottom && leftBottom == other.leftBottom;
    }

    @Override
    public int hashCode() {
        // For example, radii (1, 2, 3, 4) add ((1*31+2)*31+3)*31+4 = 31810 to ID.hashCode()*31.
        return ID.hashCode() * 31 + ((leftTop * 31 + rightTop) * 31 + rightBottom) * 31 + leftBottom;
    }

    //缓存key中带上四个半径，不同圆角的结果不会互相复用
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // Sixteen bytes hold the four 4-byte ints in a fixed order, so different radii give
        // different keys.
        messageDigest.update(ByteBuffer.allocate(16)
                .putInt(leftTop).putInt(rightTop).putInt(rightBottom).putInt(leftBottom).array());
    }
}
