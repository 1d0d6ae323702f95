/*
 * Builds fixed file locations under an AI folder in ReaderSettings.appDir and removes the
 * temporary image files there. clearTempImages hands a TempImageCleaner to TaskExecutor2.execute;
 * when it runs, it deletes the scaled image, the selected image and ten numbered crop files.
 */
package app.aiimport;

import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;

import java.io.File;

import app.util5.TaskExecutor2;

public class ImportFilePaths {

    /**
     * These paths are computed once at class initialization, so later changes to
     * ReaderSettings.appDir are not reflected in them.
     */
    public static final String aiDir =
            ReaderSettings.appDir + File.separator + "AI";

    public static final String selectImagePath =
            aiDir + File.separator + "ai_select_image.jpg";

    public static String scaledImagePath =
            ReaderSettings.appDir + File.separator + "AI" +
                    File.separator + "ai_select_image_scale.jpg";

    public static String draftDir =
            ReaderSettings.appDir + File.separator + "AI" + File.separator + "DRAFT";


    public static void clearTempImages() {
        TaskExecutor2.execute(new TempImageCleaner());
    }

    private static class TempImageCleaner implements Runnable {

        TempImageCleaner() {
        }

        @Override
        public void run() {
            FileUtil.deleteFileOrDirectory(scaledImagePath);
            FileUtil.deleteFileOrDirectory(selectImagePath);
            // Removes 0_crop.jpg through 9_crop.jpg; draftDir and any crop file numbered 10 or
            // higher are left in place.
            for (int i = 0; i < 10; i++) {
                FileUtil.deleteFileOrDirectory(aiDir + File.separator + i + "_crop.jpg");
            }
        }
    }
}
