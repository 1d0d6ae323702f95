/*
 * Holds reader-page configuration that fastjson reads from a JSON object. Each annotated field
 * takes the value of the JSON key named in its @JSONField. The nested static classes take the
 * sub-objects for the bottom bar, continue-reading buttons, send-to-PC entry, tool icon, bottom
 * features, document set and the 8130 bottom bar. Every scalar value here is a String, so the code
 * that reads a switch, count or color parses it, and a missing key leaves the field null. Each
 * constructor first offers its work to a static Interceptable hook and otherwise does plain
 * default construction.
 */
package com.baidu.chengpian.base.model.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.chengpian.base.config.AigcBottomIcon;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;

public class ReaderHeaderBackgroundBean implements Serializable {
    /**
     * Static, so one hook serves every instance; while it stays null the constructor skips the
     * interception branch and leaves all fields at their Java defaults.
     */
    public static Interceptable $ic;
    /**
     * Transient, so Java serialization leaves it out and it is null on a deserialized copy.
     */
    public transient FieldHolder $fh;

    /**
     * Fixed so a serialized instance still reads back after compatible field changes; changing
     * this value makes earlier serialized copies fail with InvalidClassException.
     */
    public static final long serialVersionUID = 1094493436790452489L;
    /**
     * 收集配置
     */
    @JSONField(name = "collect_show_count")
    public String collectShowTimesPerDay;
    /**
     * Kept as text, like the other collect_* values, so any numeric use must parse it and handle
     * null or non-numeric input.
     */
    @JSONField(name = "collect_interval_count")
    public String collectIntervalCount;
    @JSONField(name = "collect_show_day")
    public String collectShowDays;
    @JSONField(name = "collect_success_count")
    public String collectSuccessShowTimesPerDay;
    @JSONField(name = "collect_success_day")
    public String collectSuccessShowDays;
    /**
     * Switches in this class are strings, not booleans, so their on and off meaning depends on the
     * text the reader compares against.
     */
    @JSONField(name = "reader_switch")
    public String readerSwitch;
    /**
     * 阅读页 复制引导标题
     */
    @JSONField(name = "readerCopyGuideTitle")
    public String readerCopyGuideTitle;
    /**
     * 阅读页 底部美化栏样式
     */
    @JSONField(name = "bottomBar")
    public BottomBar bottomBar;

    /**
     * 阅读页继续阅读按钮
     */
    @JSONField(name = "readerInterceptTwoButton")
    public ReaderContinueReadButtons mContinueReadButtons;

    /**
     * 阅读页——补充发pc
     */
    @JSONField(name = "sendToPc")
    public SendToPc sendToPc;


    /**
     * 阅读页——工具类icon更替
     */
    @JSONField(name = "readerTools")
    public ReaderTools readerTools;

    /**
     * 阅读页有用反馈
     */
    @JSONField(name = "readerUsefulBack")
    public String readerUsefulBack;

    /**
     * 阅读页——底部功能配置
     */
    @JSONField(name = "readerBottomFeaturesConfig")
    public ReaderBottomFeatures mReaderBottomFeatures;
    /**
     * 阅读页 AIGC相关配置
     */
    @JSONField(name = "readerBottomAIGCButtonConfig")
    public AigcBottomIcon mAigcBottomIcon;

    /**
     * 文件夹vip提示是否展示
     */
    @JSONField(name = "vipFolderShow")
    public String vipFolderShow;

    /**
     * 是否展示滑动阅读提示气泡
     */
    @JSONField(name = "slideGuideShow")
    public String slideGuideShow;

    /**
     * The Java name drops the underscore of the key bottomBar_8130; only the annotation binds
     * them, so the field can be renamed but the key must stay as is.
     */
    @JSONField(name = "bottomBar_8130")
    public BottomBar8130 bottomBar8130;

    /**
     * The m prefix exists only on the Java side; the annotation binds it to the plain key
     * documentSet.
     */
    @JSONField(name = "documentSet")
    public DocumentSet mDocumentSet;


    /**
     * The hook is told about construction first. If it answers with bit 1 of flag set, it runs its
     * own init body on this object and the constructor returns. Otherwise, or with no hook, the
     * object keeps Java defaults for every field for a deserializer to fill.
     */
    public ReaderHeaderBackgroundBean() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int maskedFlag = flag & 2;
                // thisArg has to be set before invokeInitBody so the hook receives the object
                // being built.
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }


    /**
     * Button texts for the 8130 bottom bar. button2TitleWhenDownloaded is a separate text for slot
     * 2, kept apart from button2Title so the reader can pick one by download state.
     */
    public static class BottomBar8130 implements Serializable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        /**
         * Each nested class has its own fixed ID, independent of the outer class's, so each can
         * change on its own.
         */
        public static final long serialVersionUID = -3251554150990581706L;

        /**
         * 美化栏2位置的按钮的文案
         */
        @JSONField(name = "button2Title")
        public String button2Title;

        /**
         * 美化栏1位置的按钮的文案
         */
        @JSONField(name = "button1Title")
        public String button1Title;

        /**
         * 美化栏2位置按钮当文档已被下载的文案
         */
        @JSONField(name = "button2TitleWhenDownloaded")
        public String button2TitleWhenDownloaded;




        /**
         * Same interception steps as the outer constructor; with no hook the three titles stay
         * null until filled.
         */
        public BottomBar8130() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    int maskedFlag = flag & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
        }
    }


    /**
     * Switches and a title for cards at the bottom of the reader, all bound through annotations,
     * so the m prefixes never appear in the JSON.
     */
    public static class ReaderBottomFeatures implements Serializable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public static final long serialVersionUID = 3942019674761310725L;
        /**
         * 专题导流插卡开关
         */
        @JSONField(name = "readerTopicDiversionInsertCardSwitch")
        public String readerTopicDiversionInsertCardSwitch;
        /**
         * Both card switches are strings; a missing key gives null rather than off, so callers
         * need a null case.
         */
        @JSONField(name = "readerTeachingCardSwitch")
        public String mReaderTeachingCardSwitch;
        @JSONField(name = "readerDataLibCardSwitch")
        public String mReaderDataLibCardSwitch;
        @JSONField(name = "readerDataLibCardTitle")
        public String mReaderDataLibCardTitle;



        /**
         * Interception follows the outer constructor; a hook answering with bit 1 set takes over
         * the init body.
         */
        public ReaderBottomFeatures() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    int maskedFlag = flag & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
        }
    }

    /**
     * Settings for a document set: two switches, anthology text and index switch, and the batch
     * download label with its text and background colors as raw strings whose format the consumer
     * decides.
     */
    public static class DocumentSet implements Serializable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public static final long serialVersionUID = 8688119409083208193L;
        /**
         * 滑动交互开关
         */
        @JSONField(name = "slidingInteractionSwitch")
        public String mSlidingInteractionSwitch;
        /**
         * 底部下一本书信息开关
         */
        @JSONField(name = "nextBookInfoSwitch")
        public String mNextBookInfoSwitch;
        @JSONField(name = "anthologyText")
        public String mAnthologyText;
        @JSONField(name = "anthologyIndexesSwitch")
        public String mAnthologyIndexesSwitch;
        @JSONField(name = "batchDownloadText")
        public String mBatchDownloadText;
        /**
         * Colors arrive as unparsed strings; converting one to a color value fails or needs a
         * fallback if the text is null or malformed.
         */
        @JSONField(name = "batchDownloadTextColor")
        public String mBatchDownloadTextColor;
        @JSONField(name = "batchDownloadBackgroundColor")
        public String mBatchDownloadBackgroundColor;

        /**
         * Same interception steps; every field stays null unless a hook or deserializer sets it.
         */
        public DocumentSet() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    int maskedFlag = flag & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
        }
    }







    /**
     * Texts for the two buttons, bound from the outer key readerInterceptTwoButton; either text is
     * null if its key is absent.
     */
    public static class ReaderContinueReadButtons implements Serializable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public static final long serialVersionUID = 4283236522143958234L;

        @JSONField(name = "leftButtonText")
        public String mLeftButtonText;
        @JSONField(name = "rightButtonText")
        public String mRightButtonText;

        /**
         * Same interception steps as the outer constructor.
         */
        public ReaderContinueReadButtons() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    int maskedFlag = flag & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
        }
    }

    /**
     * Text and icon URL for the send-to-PC entry in the bottom bar, plus the related-search
     * switch, which arrives inside this same sendToPc object.
     */
    public static class SendToPc implements Serializable  {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public static final long serialVersionUID = 1676495579035891851L;

        /**
         * 发电脑文案
         */
        @JSONField(name = "readerBottomBarSendPcText")
        public String mReaderBottomBarSendPcText;


        /**
         * 发电脑 icon url
         */
        @JSONField(name = "readerBottomBarSendPcIconUrl")
        public String mReaderBottomBarSendPcIconUrl;

        /**
         * 相关搜索 是否开启
         */
        @JSONField(name = "readerRelatedSearchSwitch")
        public String mReaderRelatedSearchSwitch;




        /**
         * Same interception steps; a missing sendToPc key means this constructor is never called
         * and the outer field stays null.
         */
        public SendToPc() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    int maskedFlag = flag & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
        }
    }

    /**
     * Text and icon URL for the tools entry, bound from the outer key readerTools.
     */
    public static class ReaderTools implements Serializable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public static final long serialVersionUID = 5141823490172054100L;

        /**
         * 工具类文案
         */
        @JSONField(name = "readerBottomBarToolsText")
        public String mReaderBottomBarToolsText;


        /**
         * 工具类 icon url
         */
        @JSONField(name = "readerBottomBarToolsIconUrl")
        public String mReaderBottomBarToolsIconUrl;


        /**
         * Same interception steps as the outer constructor.
         */
        public ReaderTools() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    int maskedFlag = flag & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
        }
    }


    /**
     * Download button style: left and right background colors, title color and title text, each a
     * raw string.
     */
    public static class BottomBar implements Serializable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public static final long serialVersionUID = -6461175855216612316L;
        /**
         * 下载按钮背景色（左）
         */
        @JSONField(name = "downloadButtonBackColorStart")
        public String downloadButtonBackColorStart;
        /**
         * 下载按钮的title的颜色
         */
        @JSONField(name = "downloadButtonTitleColor")
        public String downloadButtonTitleColor;
        /**
         * 下载按钮背景色（右）
         */
        @JSONField(name = "downloadButtonBackColorEnd")
        public String downloadButtonBackColorEnd;
        /**
         * 按钮title
         */
        @JSONField(name = "downloadButtonTitle")
        public String downloadButtonTitle;


        /**
         * Same interception steps; a missing bottomBar key leaves the outer field null, so readers
         * check it before use.
         */
        public BottomBar() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    int maskedFlag = flag & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
        }
    }
}
