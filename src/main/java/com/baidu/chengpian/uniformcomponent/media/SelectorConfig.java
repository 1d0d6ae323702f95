/*
 * Holds the options for a media selector: choose mode, selection limits, video duration and
 * file-size filters, UI switches and preselected docs. The constructor runs initDefaultValue, so a
 * fresh instance already has limits, filters and empty lists before callers override its public
 * fields directly. It implements Serializable, so the whole object can be serialized.
 */
package com.baidu.chengpian.uniformcomponent.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.media.select.ModeConstants;

public class SelectorConfig implements Serializable {
    /**
     * A fixed id keeps serialized instances readable after compatible edits to the class, instead
     * of relying on a computed one.
     */
    public static final long serialVersionUID = 6581646208046594934L;

    public static final int SHOW_TAB_ALL = 0;
    public static final int SHOW_TAB_ALBUM = 1;
    public static final int SHOW_TAB_ATLAS = 2;

    public static final int MODULE_TYPE_10 = 10;
    public static final int MODULE_TYPE_11 = 11;
    public static final int MODULE_TYPE_12 = 12;
    public static final int MODULE_TYPE_16 = 16;

    public int chooseMode;

    public String from;
    public int moduleType;

    //最大可选择的总数
    public int maxCount;
    //最大可选择的图片总数
    public int maxImageCount;
    //最大可选择的视频总数
    public int maxVideoCount;

    //过滤视频的最小时长
    public int filterVideoMinSecond;
    //过滤视频的最大时长
    public int filterVideoMaxSecond;
    //过滤出视频最小文件，默认1k，太小的视频就不要显示出来
    public long filterMinFileSize;
    //过滤出视频最大文件，默认50m，太大的视频就不要显示出来
    public long filterMaxFileSize;

    public List<String> queryOnlyVideoList;

    public List<String> queryOnlyImageList;

    public boolean isFilterSizeDuration;

    public boolean enableMediaGrayMask;

    public boolean enableMediaExclusive;

    public boolean isSupportTakePhoto;

    public boolean isSupportDarkMode;

    public boolean isSupportSwitchPhoto;

    public boolean isResultOfJson;

    public int confirmTextStyle;

    public boolean isSupportEmptyViewExamples;

    public String tipMessage;

    public String daoGuAlbumTabName;

    // 半屏模式相关
    public boolean isSupportHalfPresent;
    public double halfPresentTopOffset;

    /**
     * 需要预选的doc
     */
    public List<String> preSelectedDocIds;

    /**
     * 允许空确认结果返回
     */
    public boolean allowEmptyConfirmResult;

    public int tabType;

    public int secondaryCategoryId;

    public int diyType;

    public SelectorConfig() {
        initDefaultValue();
    }

    /**
     * Fields not set here, such as from, moduleType, tipMessage, tabType, secondaryCategoryId and
     * diyType, keep the Java defaults of 0 or null.
     */
    private void initDefaultValue() {
        // Read from ModeConstants at construction time rather than fixed in this class.
        chooseMode = ModeConstants.getDefaultChooseMode();

        //最大可选择的总数
        maxCount = 9;
        //最大可选择的图片总数
        maxImageCount = 9;
        //最大可选择的视频总数
        maxVideoCount = 0;

        //过滤视频的最小时长
        filterVideoMinSecond = 0;
        //过滤视频的最大时长
        filterVideoMaxSecond = 300000;
        //过滤出视频最小文件，默认1k，太小的视频就不要显示出来
        filterMinFileSize = 1024;
        //过滤出视频最大文件，默认50m，太大的视频就不要显示出来
        filterMaxFileSize = 52428800;

        // The filter lists start empty rather than null, so readers can iterate them without a
        // null check unless a caller reassigns them.
        queryOnlyVideoList = new ArrayList<>();
        queryOnlyImageList = new ArrayList<>();

        // 是否过滤大小和时长相关的限制
        isFilterSizeDuration = true;
        // 素材灰色遮罩相关
        enableMediaGrayMask = false;
        // 素材选中是否需要单选
        enableMediaExclusive = false;

        // 相机是否支持拍照或拍视频
        isSupportTakePhoto = false;

        // 暗黑模式UI主题
        isSupportDarkMode = false;

        isSupportSwitchPhoto = false;

        isResultOfJson = false;

        confirmTextStyle = 0;

        isSupportEmptyViewExamples = true;

        daoGuAlbumTabName = "捣谷图集";

        isSupportHalfPresent = false;
        halfPresentTopOffset = 0;
        // Starts empty, so by default nothing is preselected.
        preSelectedDocIds = new ArrayList<>();

        allowEmptyConfirmResult = false;
    }
}
