/*
 * Represents a width-to-height ratio and hands out one shared instance per reduced ratio. of()
 * divides both sides by their greatest common divisor from gcd(), then looks the pair up in the
 * static two-level cache, creating and storing an entry on a miss. Equal ratios built through of()
 * or read from a Parcel are therefore the same object. matches() reduces a Size2 the same way
 * before comparing, and compareTo() orders by the float quotient from getRatio().
 */
package com.baidu.chengpian.newscanmodule.camera.util;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;

import app.camera.size.Size2;

/**
 * 宽高比，按最简比例缓存实例
 */

public class AspectRatio implements Comparable<AspectRatio>, Parcelable {
    /**
     * The outer key is the reduced width and the inner key the reduced height; the shown code only
     * adds entries and never removes them.
     */
    public static final SparseArrayCompat<SparseArrayCompat<AspectRatio>> cache = new
            SparseArrayCompat<>(16);
    public int width;
    public int height;

    /**
     * 构造缩放比例
     * 4 : 3 传参
     * @param w 宽 4
     * @param h 高 3
     */
    public AspectRatio(int w, int h) {
        width = w;
        height = h;
    }

    /**
     * 取最大公约数，用于处理缩放比
     */
    public static int gcd(int width, int height)
    {
        // Euclid's algorithm: swap, then keep the remainder until the divisor is zero. For 1920
        // and 1080 the pairs run 1080/840, 840/240, 240/120, 120/0, and 120 is returned.
        while (true)
        {
            int temp = width;
            width = height;
            if (width == 0)
                return temp;
            height = temp % width;
        }
    }

    /**
     * 根据取出的宽高比新建宽高比缩放剧
     *
     * @param width  宽比如 100
     * @param height 高 100
     * @return AspectRatio
     */
    public static AspectRatio of(int width, int height) {
        // For 1920x1080 the gcd is 120, so the cache keys become 16 and 9.
        int gcd = gcd(width, height);
        // 拿到比例 1 : 1
        width /= gcd;
        height /= gcd;
        // 取到里面对应的缩放集合
        SparseArrayCompat<AspectRatio> arrayRatio = cache.get(width);
        if (arrayRatio == null) {
            // 新建
            AspectRatio ratio = new AspectRatio(width, height);
            arrayRatio = new SparseArrayCompat<>();
            // 里面缩放集合放入新建的缩放对象
            arrayRatio.put(height, ratio);
            // 宽度拿到
            cache.put(width, arrayRatio);
            return ratio;
        } else {
            // 拿到对应的高度
            AspectRatio ratio = arrayRatio.get(height);
            if (ratio == null) {
                ratio = new AspectRatio(width, height);
                arrayRatio.put(height, ratio);
            }
            return ratio;
        }
    }

    @Override
    public int compareTo(@NonNull AspectRatio another) {
        if (equals(another)) {
            return 0;
        } else {
            if ((getRatio() - another.getRatio() > 0)) {
                return 1;
            } else {
                return -1;
            }
        }
    }

    public int getWidth() {
        return width;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 判断尺寸是否符合当前宽高比
     *
     * @param size size
     * @return boolean
     */
    public boolean matches(Size2 size) {
        int gcd = gcd(size.getWidth(), size.getHeight());
        int width = size.getWidth() / gcd;
        int height = size.getHeight() / gcd;
        // Only a ratio stored in lowest terms, as of() produces, can match: 4:3 matches 1600x1200
        // because both sides divide by 400.
        return (this.width == width && this.height == height);
    }

    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        } else if (this == object) {
            return true;
        } else if (object instanceof AspectRatio) {
            AspectRatio ratio = (AspectRatio) object;
            return (ratio.width == width && ratio.height == height);
        }
        return false;
    }

    public float getRatio() {
        return (float) width / height;
    }

    /**
     * For 16:9 this gives (16 << 16) ^ 9 = 1048585.
     */
    @Override
    public int hashCode() {
        // assuming most sizes are <2^16, doing a rotate will give us perfect hashing
        return height ^ ((width << (Integer.SIZE / 2)) | (width >>> (Integer.SIZE / 2)));
    }

    @Override
    public String toString() {
        return width + ":" + height;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(width);
        dest.writeInt(height);
    }

    public static final Parcelable.Creator<AspectRatio> CREATOR = new Parcelable.Creator<AspectRatio>() {

        @Override
        public AspectRatio createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so width is read before height, the same
            // order writeToParcel uses. Going through of() returns the cached instance.
            return AspectRatio.of(in.readInt(), in.readInt());
        }

        @Override
        public AspectRatio[] newArray(int size) {
            return new AspectRatio[size];
        }

    };
}
