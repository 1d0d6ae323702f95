/*
 * Holds one category entry: an id and name bound from the JSON keys "cid" and "cname", plus a
 * parent name, a parent id and a count. It also carries navigation state, and it overrides the
 * WenkuItem hooks with fixed results.
 */
package com.baidu.chengpian.h5module.classification.model.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.chengpian.uniformcomponent.model.WenkuItem;

public class WenkuCategoryItem extends WenkuItem {

    @JSONField(name = "cid")
    public String mCId;
    @JSONField(name = "cname")
    public String mCName;
    public String mCParentName;
    public String mCParentId;
    public String mCount;
    // for navigation
    public int type = 2;
    public boolean leftRight = true;
    public boolean navigationChecked = false;
    public int navigationPosition = 0;

    public static final String KEY_CID = "cid";
    public static final String KEY_CNAME = "cname";
    /**
     * 使用序列化ID
     */
    public static final long serialVersionUID = -65763932166168933L;

    /**
     * Stores the five values exactly as given, with no null or empty checks.
     */
    public WenkuCategoryItem(String cId, String cName, String cParentName, String cParentId, String count) {
        mCId = cId;
        mCName = cName;
        mCParentName = cParentName;
        mCParentId = cParentId;
        mCount = count;
    }

    /**
     * Leaves mCId null while the other four strings start empty, so code using this constructor
     * must cope with a null id.
     */
    public WenkuCategoryItem() {
        mCName = "";
        mCParentName = "";
        mCParentId = "";
        mCount = "";
    }

    /**
     * Each of these overrides ignores its argument: getUid and getFolderId return false, getState
     * returns 1, and fixFolderId does nothing.
     */
    @Override
    public boolean getUid(String uri) {
        return false;
    }

    @Override
    public int getState() {
        return 1;
    }

    @Override
    public void fixFolderId(String startPath) {

    }

    @Override
    public boolean getFolderId(String iPath) {
        return false;
    }

    /**
     * Sets only the two parent fields to null, leaving the id, name and count unchanged.
     */
    public void processData() {
        mCParentName = null;
        mCParentId = null;
    }
}
