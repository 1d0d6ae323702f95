/*
 * Carries everything one H5-initiated share needs: text, an image in one of several forms (URL,
 * bitmap, Base64, local path), web, video and mini-program data, plus UI and callback options.
 * Per-channel overrides sit in platformExtras, keyed by channel. getExtraShareBean picks the entry
 * for directType. getDesc, getContentType and getWebUrl return that entry's value when it is set,
 * and otherwise fall back to the bean's own field. Reading the public desc, contentType or webUrl
 * fields directly skips those overrides.
 */
package com.baidu.chengpian.shareservicecomponent.h5;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class H5ShareBean implements Serializable {
    public static final String SOURCE_HOME_PAGE_GUEST = "cp_home_page_guest";
    public static final long serialVersionUID = -6047581718818095978L;
    /// 分享标题
    public String title;
    /// 分享描述
    public String desc;
    /// 分享内容类型，默认 0
    public int contentType = 0;
    /// 图片url地址
    public String imageUrl;
    /// 直接分享bitmap
    public Bitmap imageBitmap;
    /// 图片的Base64
    public String imageBase64;
    /// 网页链接地址
    public String webUrl;
    /// 分享视频地址
    public String videoUrl;
    /// 预览地址
    public String previewUrl;
    public float previewWidth;
    /// 分享文件路径
    public String shareFilePath;
    /// 分享来源
    public String source;
    /// 社区分享内容
    public String shequContent;
    public String videoPathExtension;
    /**
     * 平台差异化分享内容
     * key是分享渠道
     */
    public Map<Integer, H5ExtraShareBean> platformExtras;
    /**
     * 社区分享扩展参数
     */
    public String communityExtParams;
    public int momentType;
    public String extr;
    public JSONObject ext;
    public boolean hasSavePicToAlbum = false;
    /// 指定的分享渠道，-1 表示未指定；同时作为 platformExtras 的 key
    public int directType = -1;
    public int directCallback;
    public String communityPanelRouter;
    public String skId;
    public String docId;
    /// 界面类型
    public int uiType = 1;
    /// 是否展示额外的分享到社区选项
    public boolean showExtraShareToCommunity = false;
    /// 是否默认选中分享到社区
    public boolean selectExtraShareToCommunity = false;
    public int disableLoading = 0;
    /// 是否需要隐藏默认分享界面
    public int isHideShareView;
    /// 是否横屏
    public int isSuplanscape;

    /// 本地图标路径
    public String shareLocalIconPath;
    //小程序id
    public String miniProgramInfoId;
    // 小程序path
    public String miniProgramPath;
    //小程序图片的base64编码
    public String miniProgramInfoCoverBase64;
    //分享平台数组
    public List<Integer> platform;
    public List<Integer> platformSecond;
    public boolean showSuccessToast = false;
    /**
     * Example: desc "A" and platformExtras {2 → extra with desc "B"}. With directType 2 this
     * returns "B". With directType 3 there is no entry, so it returns "A". An entry whose desc is
     * null also falls back to "A".
     */
    public String getDesc() {
        if (platformExtras != null
                && !platformExtras.isEmpty()
                && (null != getExtraShareBean())
                && (null != getExtraShareBean().desc)) {
            return getExtraShareBean().desc;
        }
        return desc;
    }
    /**
     * The sentinel here is -1, not null, so an extra whose contentType is 0 still overrides. With
     * base 5 and extra 0 the result is 0, while an extra of -1 yields 5.
     */
    public int getContentType() {
        if (platformExtras != null
                && !platformExtras.isEmpty()
                && (null != getExtraShareBean())
                && (-1 != getExtraShareBean().contentType)) {

            return getExtraShareBean().contentType;
        }
        return contentType;
    }
    public String getWebUrl() {
        if (platformExtras != null
                && !platformExtras.isEmpty()
                && (null != getExtraShareBean())
                && (null != getExtraShareBean().webUrl)) {
                return getExtraShareBean().webUrl;
        }
        return webUrl;
    }
    public String shareVideoDownloadLocalPath;
    public String shareImageDownloadLocalPath;

    @Nullable
    public H5ExtraShareBean getExtraShareBean()
    {
        // Returns null when the map is null or empty, or when it has no entry for directType. The
        // getters call this several times, and each call repeats the map lookup.
        return !(null == platformExtras || platformExtras.isEmpty()) ? platformExtras.get(directType) : null;
    }
}
