/*
 * Decodes the chosen image at a bounded size and records its original dimensions. It picks temp
 * and output file names by extension and writes a temp copy, then posts LoadImageDoneRunnable to
 * the activity's main handler.
 */
package com.baidu.chengpian.digitalfax.view;

import android.graphics.BitmapFactory;

import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.ImageUtils;

import java.io.File;

class LoadImageRunnable implements Runnable {

    final DigitalFaxProcessActivity activity;

    LoadImageRunnable(final DigitalFaxProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the bounds, so the original width and height are stored
        // without allocating pixels. These original values, not the decoded bitmap's size, drive
        // both coordinate mappings.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(DigitalFaxProcessActivity.getImagePath(activity), options);
        DigitalFaxProcessActivity.setBitmapWidth(activity, options.outWidth);
        DigitalFaxProcessActivity.setBitmapHeight(activity, options.outHeight);
        // ImageUtils derives the sample size from the original size and a 4096 x 4096 limit, so
        // very large images are decoded smaller.
        options.inSampleSize = ImageUtils.calculateInSampleSize(DigitalFaxProcessActivity.getBitmapWidth(activity),
                DigitalFaxProcessActivity.getBitmapHeight(activity),
                4096,
                4096);
        options.inJustDecodeBounds = false;
        DigitalFaxProcessActivity.setBitmap(activity, BitmapFactory.decodeFile(DigitalFaxProcessActivity.getImagePath(activity), options));
        // Only a path ending in lowercase ".png" gets PNG names and the true flag for saveBitmap.
        // Every other path, including ".PNG", takes the jpg branch.
        if (DigitalFaxProcessActivity.getImagePath(activity).endsWith(".png")) {
            DigitalFaxProcessActivity.setTempPath(activity, ReaderSettings.digitalFaxDir + File.separator + "fax_temp.png");
            DigitalFaxProcessActivity.setOutputPath(activity, ReaderSettings.digitalFaxDir + File.separator + "fax.png");
            File tempPathFile = new File(DigitalFaxProcessActivity.getTempPath(activity));
            // Any earlier temp file is removed first, so saveBitmap writes a fresh file.
            if (tempPathFile.exists()) {
                FileUtil.deleteFileSafely(tempPathFile);
            }
            ImageUtils.saveBitmap(DigitalFaxProcessActivity.getBitmap(activity), DigitalFaxProcessActivity.getTempPath(activity), 2048, true);
        } else {
            DigitalFaxProcessActivity.setTempPath(activity, ReaderSettings.digitalFaxDir + File.separator + "fax_temp.jpg");
            DigitalFaxProcessActivity.setOutputPath(activity, ReaderSettings.digitalFaxDir + File.separator + "fax.jpg");
            File tempPathFile = new File(DigitalFaxProcessActivity.getTempPath(activity));
            if (tempPathFile.exists()) {
                FileUtil.deleteFileSafely(tempPathFile);
            }
            ImageUtils.saveBitmap(DigitalFaxProcessActivity.getBitmap(activity), DigitalFaxProcessActivity.getTempPath(activity), 2048, false);
        }
        // Posted only after the temp file is written, so detection in LoadImageDoneRunnable reads
        // a complete file.
        DigitalFaxProcessActivity.getMainHandler(activity).post(new LoadImageDoneRunnable(LoadImageRunnable.this));
    }
}
