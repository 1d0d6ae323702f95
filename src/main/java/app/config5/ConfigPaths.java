/*
 * Holds the name of the vertical-area config cache file and its full path under the reader app
 * directory.
 */
package app.config5;

import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;

public class ConfigPaths {
    public static String cacheFileName;
    public static String cacheFilePath = ReaderSettings.appDir + "cache/find/data/sula_wkAppVerticalAreaConf.cfg";

    static {
        cacheFileName = "sula_wkAppVerticalAreaConf.cfg";
    }
}
