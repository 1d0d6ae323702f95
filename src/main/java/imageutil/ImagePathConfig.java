/*
 * Fixed file locations for image work, built once in the static initializer from
 * ReaderSettings.appDir: one set sits under the subdirectory named by routeTag and another under
 * picturescan. The fields are public, mutable statics shared by every caller. They are computed
 * only at class initialization, so a later change to ReaderSettings.appDir or routeTag does not
 * reach them.
 */
package imageutil;

import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;

import java.io.File;

public class ImagePathConfig {
    public static String selectImageScalePath;
    public static String cropCopyFilePath;
    public static String cropFilePath;
    public static String orgCopyFilePath;
    public static String takePhotoPath;
    /**
     * routeTag holds its value before the static block reads it, because Java runs static
     * initializers in textual order.
     */
    public static String routeTag = "translate";
    public static String pictureScanSelectImageScalePath;
    public static String pictureScanCropFilePath;
    public static String pictureScanOrgCopyFilePath;
    public static String pictureScanFinalFilePath;
    public static String pictureScanFinalOrgCopyFilePath;
    public static String translateDir;
    public static String pictureScanDir;
    public static String takePhotoFileName;
    public static String pictureScanDirName;

    /**
     * 初始化地址
     */
    static {

        selectImageScalePath =
                ReaderSettings.appDir + File.separator + routeTag + File.separator + "tr_select_image_scale.jpg";

        cropCopyFilePath =
                ReaderSettings.appDir + File.separator + routeTag + File.separator + "tr_crop_copy_file.jpg";

        cropFilePath = ReaderSettings.appDir + File.separator + routeTag + File.separator + "tr_crop_file.jpg";

        orgCopyFilePath =
                ReaderSettings.appDir + File.separator + routeTag + File.separator + "tr_org_copy_file.jpg";

        // translateDir has to be assigned before takePhotoPath, which is built from it; the other
        // translate paths repeat the same prefix inline.
        translateDir = ReaderSettings.appDir + File.separator + routeTag;

        takePhotoFileName = "tr_take_photo.jpg";

        takePhotoPath = translateDir + File.separator + takePhotoFileName;

        // pictureScanDirName has to be set before the picture-scan paths below, which all read it.
        pictureScanDirName = "picturescan";

        pictureScanSelectImageScalePath =
                ReaderSettings.appDir + File.separator + pictureScanDirName + File.separator + "picture_scan_select_image_scale.jpg";

        pictureScanCropFilePath =
                ReaderSettings.appDir + File.separator + pictureScanDirName + File.separator + "picture_scan_crop_file.jpg";

        pictureScanOrgCopyFilePath =
                ReaderSettings.appDir + File.separator + pictureScanDirName + File.separator + "picture_scan_org_copy_file.jpg";

        pictureScanFinalFilePath =
                ReaderSettings.appDir + File.separator + pictureScanDirName + File.separator + "picture_scan_final_file.jpg";

        pictureScanFinalOrgCopyFilePath =
                ReaderSettings.appDir + File.separator + pictureScanDirName + File.separator + "picture_scan_final_org_copy_file.jpg";

        pictureScanDir = ReaderSettings.appDir + File.separator + pictureScanDirName;
    }
}
