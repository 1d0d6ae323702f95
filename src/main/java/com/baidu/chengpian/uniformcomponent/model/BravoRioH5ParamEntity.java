/*
 * Carries a set of public, serializable fields that describe how to open an H5 page: action,
 * queries, source, chat and prompt ids, tab and ball state, menu items and a nested document
 * description. A nested builder creates one entity and its DocInfo up front, and each setter
 * writes into that shared instance and returns the builder so calls can be chained. build() hands
 * back that same object, so any setter called after build() still changes it. Order matters:
 * setFrom must run before parseDocInfo(null) for its rule to apply, and parseDocInfo(non-null)
 * replaces the whole DocInfo, wiping any id, title or type set earlier.
 */
package com.baidu.chengpian.uniformcomponent.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.model.bean.FloatBallMenuBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BravoRioH5ParamEntity implements Serializable {
    public String action;
    public String skId;
    public String skName;
    public String query;
    public boolean isTabClick;
    public String from;
    public String searchQuery;
    public String chatId;
    public String userChat;
    public String promptId;
    public String fromBall;
    public DocInfo mDocInfo;
    public String keyboardContent;
    public String ballStatus;
    public boolean mEditDocType;
    /**
     * Starts as an empty list, so readers can iterate it without a null check unless it is
     * reassigned; the builder has no setter for it.
     */
    public List<FloatBallMenuBean.FBMenuItem> mMenuList = new ArrayList<>();
    public String extJson;
    public String extraJson;
    public String autoJumpPageExtraData;

    public String location;
    // ai初始字段
    public String tfAiText;
    public int callKeyboard;

    public int fromMainButton;
    public String scenes;
    public String roleConfig;
    public String virtualRole;
    // 入口位置
    public String tab;

    public int tabIndex;
    public String autoJumpFile;
    public String ballClickStatus;
    public String fileOperationType;
    public int autoCallDoc2Mind;
    public boolean skipAutoExpand;
    public List<String> actionList;
    public int autoJumpPageType;

    public static class BravoRioH5ParamEntityBuilder {
        /**
         * Public and shared: build() returns this same reference, so building twice gives one
         * object, not two copies.
         */
        public BravoRioH5ParamEntity entity;

        public BravoRioH5ParamEntityBuilder() {
            entity = new BravoRioH5ParamEntity();
            // Pre-creating DocInfo lets setDocInfoId, setDocInfoTitle and setDocInfoType write
            // straight into it without a null check.
            entity.mDocInfo = new DocInfo();
        }

        public BravoRioH5ParamEntityBuilder setAction(String action) {
            entity.action = action;
            return this;
        }

        public BravoRioH5ParamEntityBuilder setBallStatus(String status) {
            entity.ballStatus = status;
            return this;
        }

        public BravoRioH5ParamEntity build() {
            return entity;
        }

        public BravoRioH5ParamEntityBuilder setDocInfoId(String id) {
            entity.mDocInfo.id = id;
            return this;
        }

        /**
         * A non-null string is parsed by fastjson into a fresh DocInfo that replaces the current
         * one; a null string only clears DocInfo when from is "reader" and no id is set.
         */
        public BravoRioH5ParamEntityBuilder parseDocInfo(final String docInfo) {
            // Any exception during parsing is swallowed, so on bad JSON the entity keeps whatever
            // DocInfo it had before and the chain continues.
            try {
                if (docInfo != null) {
                    entity.mDocInfo = JSON.parseObject(docInfo, DocInfo.class);
                } else {
                    // Example: setFrom("reader") followed by parseDocInfo(null) with no
                    // setDocInfoId call sets mDocInfo to null. Once that happens, the setDocInfo*
                    // methods must not be called, because they write through mDocInfo.
                    if ("reader".equals(entity.from) && TextUtils.isEmpty(entity.mDocInfo.id)) {
                        entity.mDocInfo = null;
                    }
                }
            } catch (Exception e) {
            }
            return this;
        }

        public BravoRioH5ParamEntityBuilder setFrom(String from) {
            entity.from = from;
            return this;
        }

        public BravoRioH5ParamEntityBuilder setQuery(String query) {
            entity.query = query;
            return this;
        }

        public BravoRioH5ParamEntityBuilder setSearchQuery(String searchQuery) {
            entity.searchQuery = searchQuery;
            return this;
        }

        public BravoRioH5ParamEntityBuilder setTabClick(boolean isTabClick) {
            entity.isTabClick = isTabClick;
            return this;
        }

        public BravoRioH5ParamEntityBuilder setDocInfoTitle(String title) {
            entity.mDocInfo.title = title;
            return this;
        }

        public BravoRioH5ParamEntityBuilder setDocInfoType(int type) {
            entity.mDocInfo.type = type;
            return this;
        }

        public BravoRioH5ParamEntityBuilder setUserChat(String userChat) {
            entity.userChat = userChat;
            return this;
        }
    }

    public static class DocInfo implements Serializable {
        public String id;
        public String title;
        public int type;
        public String from;
        public float score;
        public long size;
        public int viewCount;
        public String cover;
        public int pageNumber;
    }
}
