/*
 * Maps a nested JSON configuration onto public fields through fastjson @JSONField names, with
 * WkSulaAigc8220Bean as the root. The root holds three AigcChat sections and one DocEditor.
 * DocEditor in turn holds BottomBarFunc, TorteTro, placeholder lists, WordToPPT and two guide
 * blocks. TorteTro and its parts reuse TorteTroFunction as their common item type. Unannotated
 * fields such as isHistory, enabled and position have no explicit JSON key. Every type implements
 * Serializable, so a parsed tree can also go through Java serialization.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class WkSulaAigc8220Bean implements Serializable {
    public static final long serialVersionUID = 3842875133095995994L;
    /**
     * The three AigcChat sections share one type but bind to different JSON keys, and each stays
     * null when its key is absent.
     */
    @JSONField(name = "aigcChat")
    public AigcChat aigcChat;
    
    @JSONField(name = "aigcChat8320")
    public AigcChat aigcChat8320;
    
    @JSONField(name = "aigcChat8340") 
    public AigcChat aigcChat8340;
    
    @JSONField(name = "docEditor") 
    public DocEditor docEditor;


    

    public static class AigcChat implements Serializable {
        public static final long serialVersionUID = 6361008335063100952L;
        
        @JSONField(name = "chatTool")
        public List<ChatToolItem> chatTool;
        
        @JSONField(name = "toolBarExploreIcon")
        public String toolBarExploreIcon;
        
        /**
         * Kept as a String rather than a boolean, so it holds the JSON value as text.
         */
        @JSONField(name = "toolBarExploreRedDotAlwaysShow")
        public String toolBarExploreRedDotAlwaysShow;
        
        @JSONField(name = "toolBarTitleText")
        public String toolBarTitleText;
        
        @JSONField(name = "toolBarTitleIcon")
        public String toolBarTitleIcon;
        
        /**
         * Primitive int, so a missing key leaves 0, the same as an explicit 0.
         */
        @JSONField(name = "toolBarExploreRedDotShowOnce") 
        public int toolBarExploreRedDotShowOnce;
        
        /**
         * Also 0 when the key is absent, which cannot be told apart from a configured limit of
         * zero.
         */
        @JSONField(name ="selectFileMaxCount") 
        public int selectFileMaxCount;
    }

    /**
     * Declares no serialVersionUID, so Java serialization derives one from the class structure and
     * any change to its fields changes that id.
     */
    public static class VoicePromptItem implements Serializable {
        
        @JSONField(name = "longDocShow")
        public String longDocShow;
        
        @JSONField(name = "androidVersions")
        public String androidVersions;
        
        @JSONField(name = "title")
        public String title;

        public boolean isHistory;
    }

    /**
     * Like VoicePromptItem, it declares no serialVersionUID; listScrollInterval reads 0 when its
     * key is missing.
     */
    public static class VoicePrompt implements Serializable {
        
        @JSONField(name = "autoScroll")
        public String autoScroll;
        
        @JSONField(name = "listScrollInterval") 
        public int listScrollInterval;
        
        @JSONField(name = "nonEmpty")
        public List<VoicePromptItem> nonEmpty;
        
        @JSONField(name = "empty")
        public List<VoicePromptItem> empty;
        
        @JSONField(name = "showPromptList")
        public String showPromptList;


    }

    public static class ChatToolItem implements Serializable {
        public static final long serialVersionUID = 3556297181195413468L;
        @JSONField(name = "identifier")
        public String identifier;
        @JSONField(name = "icon")
        public String icon;
        @JSONField(name = "title")
        public String title;
        @JSONField(name = "router")
        public String router;
        @JSONField(name = "newbadge")
        public boolean newbadge;
        @JSONField(name = "androidVersions")
        public String androidVersions;
        /**
         * Has no JSON key, and its initializer runs in the no-argument constructor that fastjson
         * uses, so every item, parsed or built in code, starts enabled.
         */
        public boolean enabled = true;

        /**
         * Builds a new item field by field. The String fields share references, but String is
         * immutable, so neither item can change the other's text. enabled is set to true instead
         * of being copied, so a copy of a disabled item comes back enabled.
         */
        public ChatToolItem deepCopy() {
            ChatToolItem item = new ChatToolItem();
            item.identifier = this.identifier;
            item.icon = this.icon;
            item.title = this.title;
            item.router = this.router;
            item.newbadge = this.newbadge;
            item.androidVersions = this.androidVersions;
            item.enabled = true; 
            return item;
        }
    }

    public static class WordToPPT implements Serializable {
        public static final long serialVersionUID = 4371662230196811223L;
        @JSONField(name = "wordToPPTTips")
        public String wordToPPTTips;
    }

    /**
     * Holds two TorteTroFunction lists and one single item, and any of them is null when the JSON
     * omits its key.
     */
    public static class BottomBarFunc implements Serializable {
        public static final long serialVersionUID = -9094583035633913678L;
        @JSONField(name = "content")
        public List<TorteTroFunction> content;
        @JSONField(name = "empty")
        public List<TorteTroFunction> empty;
        @JSONField(name = "custom")
        public TorteTroFunction custom;
    }

    /**
     * isTop and enabled are ints, not booleans, and both read 0 when their keys are absent.
     */
    public static class Continuing implements Serializable {
        public static final long serialVersionUID = -8352169088810529300L;
        @JSONField(name = "isTop")
        public int isTop;
        @JSONField(name = "items")
        public List<TorteTroFunction> items;
        @JSONField(name = "enabled")
        public int enabled;
    }

    /**
     * A tree: children hold further TorteTroFunction nodes, and a null children marks a leaf.
     */
    public static class TorteTroFunction implements Serializable {
        public static final long serialVersionUID = -2766719159334980870L;
        @JSONField(name = "identifier")
        public String identifier;
        @JSONField(name = "title")
        public String title;
        @JSONField(name = "iconUrl")
        public String iconUrl;
        @JSONField(name = "androidVersions")
        public String androidVersions;
        @JSONField(name = "subtitle")
        public String subtitle;
        @JSONField(name = "placeholder")
        public String placeholder;
        @JSONField(name = "instructionPrefix")
        public String instructionPrefix;
        @JSONField(name = "example")
        public String example;
        @JSONField(name = "exampleTitle")
        public String exampleTitle;
        @JSONField(name = "children")
        public List<TorteTroFunction> children;
        public boolean isShowed;
        public boolean isHistory;
        public int isReCreate;
        public int position;
        public String input;
        public String verticalAreaName;
        public int cateIndex;
        public String multiQa;
    }

    /**
     * Groups three TorteTroFunction lists and one templateContent item with nested Continuing,
     * DefaultInputMode and VoicePrompt blocks, plus guide settings kept as Strings.
     */
    public static class TorteTro implements Serializable {
        public static final long serialVersionUID = 5067479668870670501L;
        @JSONField(name = "select")
        public List<TorteTroFunction> select;
        @JSONField(name = "unselect")
        public List<TorteTroFunction> unselect;
        @JSONField(name = "empty")
        public List<TorteTroFunction> empty;
        @JSONField(name = "templateContent")
        public TorteTroFunction templateContent;
        @JSONField(name = "continuing")
        public Continuing continuing;
        /**
         * Reads 0 when the key is missing.
         */
        @JSONField(name = "historyMaxShowCount")
        public int historyMaxShowCount;
        @JSONField(name = "defaultInputMode")
        public DefaultInputMode defaultInputMode;
        @JSONField(name = "voicePrompt")
        public VoicePrompt voicePrompt;
        @JSONField(name = "iconUrl")
        public String iconUrl;
        @JSONField(name = "docEditCreatePPTGuideSwitch")
        public String docEditCreatePPTGuideSwitch;
        @JSONField(name = "docEditCreatePPTGuideUrl")
        public String docEditCreatePPTGuideUrl;
        /**
         * A second guide URL under its own key; it is parsed independently of
         * docEditCreatePPTGuideUrl, and either one may be null.
         */
        @JSONField(name = "docEditCreatePPTGuideUrl8360")
        public String docEditCreatePPTGuideUrl8360;
    }

    /**
     * Like VoicePromptItem, it declares no serialVersionUID.
     */
    public static class DefaultInputMode implements Serializable {
        @JSONField(name = "preview")
        public String preview;
        @JSONField(name = "aiBtn")
        public String aiBtn;
        @JSONField(name = "aiCreation")
        public String aiCreation;
    }

    public static class PlaceholderInEditItem implements Serializable {
        public static final long serialVersionUID = -6424068499870551630L;
        @JSONField(name = "title")
        public String title;
        @JSONField(name = "androidVersions")
        public String androidVersions;
        @JSONField(name = "inputText")
        public String inputText;
    }

    /**
     * The second list's key is spelled notEmpty, unlike the nonEmpty key used in VoicePrompt.
     */
    public static class TorteTroInputPlaceholderInEdit implements Serializable {
        public static final long serialVersionUID = -6980389960177816749L;
        @JSONField(name = "empty")
        public List<PlaceholderInEditItem> empty;
        @JSONField(name = "notEmpty")
        public List<PlaceholderInEditItem> notEmpty;
    }

    public static class BottomPreviewEditGuide implements Serializable {
        public static final long serialVersionUID = 3817563008036680999L;
        @JSONField(name = "showCount")
        public int showCount;
        @JSONField(name = "title")
        public String title;
        @JSONField(name = "message")
        public String message;
    }

    public static class DocEditor implements Serializable {
        public static final long serialVersionUID = -275865550386567115L;
        @JSONField(name = "bottomBarFunc")
        public BottomBarFunc bottomBarFunc;
        @JSONField(name = "torteTro")
        public TorteTro torteTro;
        @JSONField(name = "torteTroInputPlaceholderInEdit")
        public TorteTroInputPlaceholderInEdit torteTroInputPlaceholderInEdit;
        @JSONField(name = "wordToPPT")
        public WordToPPT wordToPPT;
        /**
         * The two guide fields share the BottomPreviewEditGuide type but are read from different
         * keys, so each holds its own showCount, title and message.
         */
        @JSONField(name = "bottomPreviewTorteTroGuide")
        public BottomPreviewEditGuide bottomPreviewTorteTroGuide;
        @JSONField(name = "bottomPreviewVoiceInputGuide") 
        public BottomPreviewEditGuide bottomPreviewVoiceInputGuide;
    }
}
