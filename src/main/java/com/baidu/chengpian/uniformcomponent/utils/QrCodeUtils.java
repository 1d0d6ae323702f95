/*
 * Renders text as a QR code Bitmap with ZXing. createQrCode supplies UTF-8, error correction H,
 * margin 2 and black on white. createQrCodeWithColors encodes the text to a BitMatrix and paints
 * each cell into an ARGB_8888 bitmap. Empty text, a negative size or a WriterException gives null.
 */
package com.baidu.chengpian.uniformcomponent.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;

import java.util.Hashtable;

public class QrCodeUtils {
    @Nullable
    public static Bitmap createQrCode(String contents, int width, int height) {
        return createQrCodeWithColors(contents, width, height, "UTF-8", "H", "2", Color.BLACK, Color.WHITE);
    }

    @Nullable
    public static Bitmap createQrCodeWithColors(String contents, int width, int height, @Nullable String characterSet, @Nullable String errorCorrectionLevel,
                                                @Nullable String margin, @ColorInt int foregroundColor, @ColorInt int backgroundColor) {
        if (TextUtils.isEmpty(contents)) {
            return null;
        }
        // Only negative sizes are rejected here.
        if (width < 0 || height < 0) {
            return null;
        }

        try {
            Hashtable<EncodeHintType, String> hints
                    = new Hashtable<>();
            // Each hint is set only when its text is non-empty; otherwise ZXing uses its own
            // default.
            if (!TextUtils.isEmpty(characterSet)) {
                hints.put(EncodeHintType.CHARACTER_SET, characterSet); // 字符转码格式设置
            }
            if (!TextUtils.isEmpty(errorCorrectionLevel)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel); // 容错级别设置
            }
            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin); // 空白边距设置
            }
            com.google.zxing.qrcode.QRCodeWriter writer = new com.google.zxing.qrcode.QRCodeWriter();
            // 要转换的地址或字符串,可以是中文
            com.google.zxing.common.BitMatrix matrix = writer.encode(contents, BarcodeFormat.QR_CODE, width, height, hints);

            // Row-major buffer where pixel (x, y) sits at y * width + x. For example, with width
            // 200 the point (5, 2) is index 405.
            int[] pixels = new int[width * height];
            // 下面这里按照二维码的算法，逐个生成二维码的图片，
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = foregroundColor;
                    } else {
                        pixels[y * width + x] = backgroundColor;
                    }
                }
            }
            // 生成二维码图片的格式，使用ARGB_8888
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The stride equals width because the buffer has no padding between rows.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;

        } catch (WriterException e) {
            // Only WriterException is caught here, and it leads to the null returned below.
            e.printStackTrace();
        }
        return null;
    }
}
