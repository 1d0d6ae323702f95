/*
 * Builds a lookup from relative cache directory paths to short descriptions, for cache-cleaning
 * code to label the directories it scans. Each path starts with a 0 or 1 prefix.
 */
package app.cleanup;

import java.util.HashMap;
import java.util.Map;

/**
 * 当前目录下为所有模块缓存目录管理
 */
public class CacheDirectories {

    /**
     * 目录上增加文件分类描述，方便清理
     */
    public static Map<String, String> getCacheDirs() {
        // A HashMap is created per call, so iteration order does not follow insertion order, and
        // each caller gets its own copy.
        Map<String, String> map = new HashMap<>();
        map.put("0/app_solomon/", "插件类Office");
        map.put("0/app_webview/", "webview相关");
        map.put("0/database/", "数据库");
        // database/ and databases/ are separate keys that share one description. Every key must
        // stay distinct, since a repeated put would silently replace the earlier description.
        map.put("0/databases/", "数据库");
        map.put("0/shared_prefs/", "SP数据");
        map.put("0/cache/image_manager_disk_cache/", "glide图片缓存");
        map.put("0/cache/WebView/", "webView相关");
        map.put("0/files/_nlog_cache/", "ctjlog信息");
        map.put("0/files/hybird_cache/", "hybird离线资源包");
        map.put("0/files/log_store/", "log信息");

        // The prefix-1 entries follow. As with the prefix-0 group, every key ends with a slash.
        map.put("1/cache/ldf/", "排版引擎ldf缓存");
        map.put("1/cache/reader/", "阅读页缓存");
        map.put("1/files/BaiduChengpian/AI/", "图转文字");
        map.put("1/files/BaiduChengpian/cache/find/", "金刚位数据");
        map.put("1/files/BaiduChengpian/Camera/", "照相机拍照图片数据");
        map.put("1/files/BaiduChengpian/fonts/", "字体信息");
        map.put("1/files/BaiduChengpian/hyphen/", "升级弹窗拉取hyphen数据");
        map.put("1/files/BaiduChengpian/image/", "文档导出长图");
        map.put("1/files/BaiduChengpian/translate/", "拍照翻译图片");
        map.put("1/files/BaiduChengpian/temp_draft/", "语音图片草稿文件");
        map.put("1/files/BaiduChengpian/plugins/", "插件PDF");
        map.put("1/files/BaiduChengpiandownload/find/", "在线搜索Tab数据");
        map.put("1/files/LOG/", "LogUtils中log信息");
        map.put("1/files/reader/", "我的离线数据");
        map.put("1/files/wk/image/", "手机截屏图片");
        return map;
    }

}
