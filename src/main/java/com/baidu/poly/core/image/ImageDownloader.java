/*
 * Static HTTP helpers that copy a URL's response body into a stream or decode it into a bitmap,
 * reporting failure through the return value.
 */
package com.baidu.poly.core.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.baidu.poly.util.FileUtil2;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageDownloader {
    /**
     * Returns true once the body has been read to end of stream; any IOException prints its trace
     * and returns false.
     */
    public static boolean download(String url, OutputStream out) {
        HttpURLConnection con = null;
        BufferedInputStream in = null;
        BufferedOutputStream outputStream = null;
        try {
            con = (HttpURLConnection) new URL(url).openConnection();
            in = new BufferedInputStream(con.getInputStream());
            outputStream = new BufferedOutputStream(out);
            int read;
            byte[] bytes = new byte[8192];
            // Only the count read is written, e.g. a 10000-byte body goes out as 8192 then 1808
            // bytes.
            while ((read = in.read(bytes)) != -1) {
                outputStream.write(bytes, 0, read);
            }
            return true;
        } catch (IOException e2) {
            e2.printStackTrace();
            return false;
        } finally {
            FileUtil2.closeQuietly(in, outputStream);
        }

    }

    /**
     * Returns null when the connection fails or BitmapFactory cannot decode the data; any
     * Exception is caught, not only I/O errors.
     */
    public static Bitmap downloadBitmap(String url) {
        HttpURLConnection con = null;
        BufferedInputStream in = null;
        Bitmap bitmap = null;
        try {
            con = (HttpURLConnection) new URL(url).openConnection();
            in = new BufferedInputStream(con.getInputStream(), 8192);
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e2) {
            e2.printStackTrace();
        } finally {
            FileUtil2.closeQuietly(in);
        }
        return bitmap;
    }
}
