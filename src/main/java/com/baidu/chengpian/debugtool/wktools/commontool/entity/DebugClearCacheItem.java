/*
 * Pairs a display label and directory path with that directory's size in megabytes, measured once
 * when the item is created.
 */
package com.baidu.chengpian.debugtool.wktools.commontool.entity;

import com.baidu.chengpian.debugtool.utils.DebugUtils;

import java.io.File;
import java.text.DecimalFormat;

public class DebugClearCacheItem {
    public double cacheSize;
    public String cacheName;
    public String cacheDir;

    public DebugClearCacheItem(String cacheName, String cacheDir) {
        this.cacheName = cacheName;
        this.cacheDir = cacheDir;

        // The size is fixed at construction; later changes on disk need a new item.
        cacheSize = getCacheFileSize(new File(cacheDir));
    }

    /**
     * Size of the given file or directory in MB, rounded to two decimals; 0 on failure.
     */
    public double getCacheFileSize(File file) {
        double fileSize = 0;
        try {

            // Bytes divided by 1048576 give MB, formatted to two decimals and parsed back, e.g.
            // 1572864 bytes gives 1.5, then "1.50", then 1.5; any exception here leaves 0.
            fileSize = Double.parseDouble(new DecimalFormat("#.00").format(DebugUtils.getFileSizes(file) / 1048576.0));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return fileSize;
    }
}
