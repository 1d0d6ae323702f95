/*
 * Models one role chat theme: thumbnail, type, id and name, plus a ThemeExtraBean of strings.
 * Those strings cover companion images and icons, bubble and text colours, hint frame pieces,
 * input bar icons and home entry icons. fastjson binds each field by the key in its annotation.
 * Keys absent from the JSON leave fields null, including id, which is an Integer rather than an
 * int.
 */
package com.baidu.chengpian.h5module.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class RoleChatThemeEntity implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable after edits that Java
     * serialization treats as compatible. Changing this value makes data serialized earlier fail
     * to load.
     */
    public static final long serialVersionUID = 4401967178193177152L;
    @JSONField(name = "thumbnail")
    public String thumbnail;
    @JSONField(name = "type")
    public String type;
    @JSONField(name = "id")
    public Integer id;
    @JSONField(name = "name")
    public String name;
    @JSONField(name = "themeExtra")
    public ThemeExtraBean themeExtra;

    public static class ThemeExtraBean implements Serializable {
        /**
         * The nested class gets its own fixed serialVersionUID, since Java serialization checks it
         * as a separate class.
         */
        public static final long serialVersionUID = 1944496669676850360L;
        @JSONField(name = "companionImage")
        public String companionImage;
        @JSONField(name = "companionCompletedImage")
        public String companionCompletedImage;
        @JSONField(name = "companionStartIcon")
        public String companionStartIcon;
        @JSONField(name = "companionPauseIcon")
        public String companionPauseIcon;
        @JSONField(name = "themeTextColor")
        public String themeTextColor;
        @JSONField(name = "myBubbleTextColor")
        public String myBubbleTextColor;
        @JSONField(name = "myBubbleBackgroundColor")
        public String myBubbleBackgroundColor;
        @JSONField(name = "bubbleBackgroundColor")
        public String bubbleBackgroundColor;
        @JSONField(name = "hintTopBorder")
        public String hintTopBorder;
        @JSONField(name = "hintMiddleRepeatY")
        public String hintMiddleRepeatY;
        @JSONField(name = "hintBottomBorder")
        public String hintBottomBorder;
        @JSONField(name = "hintReplyButton")
        public String hintReplyButton;
        @JSONField(name = "inputBoxColor")
        public String inputBoxColor;
        @JSONField(name = "inputHintIcon")
        public String inputHintIcon;
        @JSONField(name = "inputVoiceIcon")
        public String inputVoiceIcon;
        @JSONField(name = "inputSendIcon")
        public String inputSendIcon;
        @JSONField(name = "inputInspirationIcon")
        public String inputInspirationIcon;
        /**
         * The Android and iOS voice images both arrive in the same object, and nothing in this
         * class picks one of them.
         */
        @JSONField(name = "inputVoiceImageAndroid")
        public String inputVoiceImageAndroid;
        @JSONField(name = "inputVoiceImageIOS")
        public String inputVoiceImageIOS;
        @JSONField(name = "homeFeatureHubIcon")
        public String homeFeatureHubIcon;
        @JSONField(name = "homeMomentsIcon")
        public String homeMomentsIcon;
        @JSONField(name = "homePainWallIcon")
        public String homePainWallIcon;
        @JSONField(name = "homePreimageIcon")
        public String homePreimageIcon;
        @JSONField(name = "homeStoryIcon")
        public String homeStoryIcon;

    }
}
