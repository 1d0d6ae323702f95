/*
 * Holds server configuration for a dialog and decides whether it may be shown. isShowDialog
 * requires the dialogShow flag, non-empty route and image URLs, a version check and a channel
 * check. Those two checks look up the app's channel and version name when the cache is empty and
 * store them in static fields shared by all instances, so later checks reuse them. compareVersion
 * orders dotted version strings and backs the range test in checkVersion.
 */
package com.baidu.chengpian.main.exit.model.entity;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.ChannelHelper;

import java.io.Serializable;

import stats2.ProtocolManager;

public class ExitConfEntity implements Serializable{

    @JSONField(name = "commonConfinfo")
    public YeuduCommonConfEntity commonConf;


    /**
     * This is a process-wide cache that checkChannel fills when it is empty; setting it from
     * elsewhere overrides the looked-up value for every instance.
     */
    public static String currentChannel;
    public static String getCurrentChannel() {
        return currentChannel;
    }

    public static void setCurrentChannel(String channel) {
        currentChannel = channel;
    }

    public static String currentVerName;
    public static String getCurrentVerName() {
        return currentVerName;
    }

    public static void setCurrentVerName(String verName) {
        currentVerName = verName;
    }

    public static class YeuduCommonConfEntity implements Serializable{

        @JSONField(name = "dialog_show")
        public boolean dialogShow;

        @JSONField(name = "dialog_route_url")
        public String dialogRouteUrl;

        @JSONField(name = "dialog_image_url")
        public String dialogImageUrl;

        @JSONField(name = "dialog_id")
        public int dialogId;

        @JSONField(name = "dialog_show_times")
        public int dialogShowTimes;

        @JSONField(name = "dialog_between_time")
        public int dialogBetweenTime;

        @JSONField(name = "dialog_show_channel")
        public String dialogShowChannel;

        @JSONField(name = "dialog_show_version")
        public String dialogShowVersion;


        /**
         * fastjson builds the object through this constructor, so keys absent from the JSON keep
         * these defaults; dialogShow stays false, so the dialog is off unless the server turns it
         * on.
         */
        public YeuduCommonConfEntity() {
            dialogRouteUrl = "";
            dialogImageUrl = "";
            dialogId = 0;
            dialogShowTimes = 1;  //默认展示一次
            dialogBetweenTime = 0;
            dialogShowChannel = "";
            dialogShowVersion = "";
        }

        /**
         * 判断是否显示弹窗
         * @return 是否显示弹窗
         */
        public boolean isShowDialog () {
            boolean isShow = false;
            if(dialogShow) {
                boolean versionShow = checkVersion();
                boolean channelShow = checkChannel();
                if(dialogShow && versionShow && channelShow && !TextUtils.isEmpty(dialogRouteUrl) && !TextUtils.isEmpty(dialogImageUrl)) {
                    isShow = true;
                }
            }
            return isShow;
        }

        private boolean checkChannel() {

            // When no channel restriction is configured, every channel qualifies.
            if (TextUtils.isEmpty(dialogShowChannel)) {
                return true;
            }
            String appChannel;
            if (TextUtils.isEmpty(getCurrentChannel())) {
                appChannel = ChannelHelper.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).getChannelId();
                ExitConfEntity.setCurrentChannel(appChannel);
            }

            // If the channel still could not be obtained, a channel-restricted dialog is not
            // shown.
            if(!TextUtils.isEmpty(getCurrentChannel())){
                boolean showDialog = false;
                // The list is comma-separated and matched exactly and case-sensitively; empty
                // entries are skipped, so "a,,b" allows channels a and b.
                String [] channelStrs = dialogShowChannel.split("[,]");
                if (channelStrs.length > 0) {
                    for (int i = 0; i < channelStrs.length; i++) {
                        if (!TextUtils.isEmpty(channelStrs[i]) && getCurrentChannel().equals(channelStrs[i])) {
                            showDialog = true;
                            break;
                        }
                    }
                }
                return showDialog;
            }
            return false;
        }

        //版本号判断
        private boolean checkVersion() {
            if (TextUtils.isEmpty(dialogShowVersion)) {
                return true;
            }

            String appVersionName;

            if (TextUtils.isEmpty(getCurrentVerName())) {
                appVersionName = DeviceUtils2.getVersionName(ProtocolManager.getInstance().getHostProvider().getAppContext());
                ExitConfEntity.setCurrentVerName(appVersionName);
            }
            // 取不到版本号或没有版本区间时不做限制
            boolean showDialog = true;
            // An unknown version name leaves showDialog true, so the range restriction is not
            // applied.
            if(!TextUtils.isEmpty(getCurrentVerName())){
                // Ranges are semicolon-separated "min,max" pairs. A string made only of semicolons
                // splits to an empty array and also leaves showDialog true; any other non-empty
                // config starts from false and needs one matching range.
                String [] versionStrs = dialogShowVersion.split("[;]");
                if (versionStrs.length > 0) {
                    showDialog = false;
                    for (int i = 0; i < versionStrs.length; i ++) {
                        if (!TextUtils.isEmpty(versionStrs[i])) {
                            String [] matchVersion = versionStrs[i].split(",");
                            // Entries without a comma or with an empty bound are ignored, as are
                            // any values after the second in an entry.
                            if (matchVersion.length >= 2) {
                                String min = matchVersion[0];
                                String max = matchVersion[1];
                                if (!TextUtils.isEmpty(min) && !TextUtils.isEmpty(max)) {
                                    // 当前版本位于两个边界之间（含边界）
                                    int compareMin = compareVersion(min, ExitConfEntity.getCurrentVerName());
                                    int compareMax = compareVersion(max, ExitConfEntity.getCurrentVerName());
                                    // Both bounds are inclusive and may be given in either order.
                                    // For "3.0.0,3.2.0" with the current version "3.1.5",
                                    // compareMin is negative and compareMax is positive, which
                                    // matches the first clause; "3.2.0,3.0.0" matches the second.
                                    if ((compareMin <= 0 && compareMax >= 0) || (compareMin >= 0 && compareMax <= 0)) {
                                        showDialog = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return showDialog;

        }

        /**
         * 比较两个版本
         *
         * @return 如果version1 > version2 返回正数, 如果version1 < version2 返回负数， 如果相等或有一个为null返回0
         */
        public static int compareVersion(String version1, String version2) {
            if (version1 == null || version2 == null) {
                return 0;
            }
            String[] versionArr1 = version1.split("\\.");
            String[] versionArr2 = version2.split("\\.");
            int minlen = Math.min(versionArr1.length, versionArr2.length);
            int cha = 0;
            for (int i = 0; i < minlen; i++) {
                // Segments are compared as strings. A longer segment counts as larger, and
                // segments of equal length compare by character, so "1.10" vs "1.9" returns 2 - 1
                // = 1.
                cha = versionArr1[i].length() - versionArr2[i].length();
                if (cha == 0) {
                    cha = versionArr1[i].compareTo(versionArr2[i]);
                    if (cha != 0) {
                        break;
                    }
                } else {
                    break;
                }
            }
            // When all shared segments are equal, the version with more segments is larger: "1.2"
            // vs "1.2.0" gives 2 - 3 = -1.
            return cha == 0 ? versionArr1.length - versionArr2.length : cha;
        }
    }

}
