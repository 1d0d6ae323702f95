/*
 * Builds once, when the class loads, the fixed path appDir/image/pic_h5_share.png for H5 share
 * pictures.
 */
package share4;

import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;

import java.io.File;

/**
 * Image paths used for sharing.
 */
public class SharePicPaths {

    public static final String sharePicPath;
    static {
        sharePicPath = ReaderSettings.appDir + File.separator+ "image" + File.separator+
                "pic_h5_share.png";
    }

}
