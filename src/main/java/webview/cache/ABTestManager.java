/*
 * Decides whether the current device belongs to an experiment group. A whitelist match on the
 * device id or on WKConfig's wordText returns true at once. Otherwise the id joined with the
 * config's salt is hashed into a bucket from 0 to 99, and that bucket is compared with the
 * percentage.
 */
package webview.cache;

import androidx.annotation.NonNull;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import java.util.List;

import stats2.ProtocolManager;

/**
 * ABTest管理器
 * <p>
 * 用于用户分桶实验
 */
public class ABTestManager {

    /**
     * 判断是否进入某个AB test实验组
     *
     * @param config 实验配置
     * @return true表示进入实验组
     */
    public static boolean isInTestGroup(@NonNull ABTestConfig config) {

        boolean isInTestGroup = false;

        try {

            // The device id is both the whitelist key and the hash input, so for a given salt one
            // device always lands in the same bucket.
            String id = DeviceUtils2.getImei(ProtocolManager.getInstance().getHostProvider().getContext());

            //判断白名单
            if (config.whitelist != null) {
                if (config.whitelist.contains(id)) {
                    return true;
                }

                String wordText = WKConfig.getInstance().wordText;
                if (config.whitelist.contains(wordText)) {
                    return true;
                }

            }

            // 基于分桶的计算

            int bucket = Math.abs(((id + config.salt).hashCode()) % 100);

            LogUtils2.d("LocalABTestManager", "计算Bucket = " + bucket + "\t 实验组百分比 = " + config.percentage);

            // Example: with percentage 30, buckets 0–29 pass (about 30% of devices). A percentage
            // of 0 admits none and 100 admits all. Any exception above leaves the result false.
            isInTestGroup = bucket < config.percentage;
        } catch (Exception e) {
            //ignore
        }

        return isInTestGroup;
    }


    /**
     * A whitelist of null skips the whitelist check. Changing the salt reshuffles which devices
     * fall into the group.
     */
    public static class ABTestConfig {
        /**
         * 盐值，保证实验和用户id的随机性
         */
        public String salt;
        /**
         * 实验比例
         */
        public int percentage;

        /**
         * 白名单
         */
        public List<String> whitelist;

    }
}
