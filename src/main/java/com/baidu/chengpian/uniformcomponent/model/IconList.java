/*
 * Describes one icon entry, filled either from JSON keys or through the five-argument constructor.
 * Equality and hashing use only the title and the router, so entries that differ in id, index,
 * type or any other field still count as the same item.
 */
package com.baidu.chengpian.uniformcomponent.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.Arrays;

public class IconList implements Serializable {

    /**
     * Constant values 0, 1 and 2 for mType; the no-argument constructor sets -1, which matches
     * none of them.
     */
    public static final int TOOL_TYPE_NORMAL=0;
    public static final int TOOL_TYPE_HOT=1;
    public static final int TOOL_TYPE_NEW=2;

    @JSONField(name = "title")
    public String mIconTitle;

    public int mIconID;

    @JSONField(name = "router")
    public String mIconRouter;

    public int mIndex;

    @JSONField(name = "imgUrl")
    public String mIconUrl;

    public int mType;

    public boolean isShown;

    @JSONField(name = "offline")
    public boolean offline;

    @JSONField(name = "afxUrl")
    public String mAfxUrl;

    @JSONField(name = "badgeUrl")
    public String mBadgeUrl;

    @JSONField(name = "badgeDisplay")
    public String mBadgeDisplay;

    @JSONField(name = "gifImgUrl")
    public String mGifImgUrl;

    @JSONField(name = "date")
    public String mDate;

    @JSONField(name = "rockIndex")
    public Integer rockIndex;

    @JSONField(name = "identifier")
    public String identifier;

    /** icon支持的起始版本号*/
    @JSONField(name = "androidBeginVersion")
    public String mBeginVersion;

    /** icon支持的结束版本号*/
    @JSONField(name = "androidEndVersion")
    public String mEndVersion;

    /**
     * The -1 values for index, id and type mark them as unset, since 0 is a valid index and a
     * valid type.
     */
    public IconList(){
        mIndex = -1;
        mIconID = -1;
        mType = -1;
        isShown = false;
    }

    /**
     * 构造函数
     *  @param iconName icon title
     *  @param iconID icon id
     *  @param router icon router
     *  @param index icon 列表角标
     *  @param type icon 状态：new hot
     */
    public IconList(String iconName, int iconID, String router, int index, int type) {
        // Leaves every field not passed in at its default, so all URL, badge, version and
        // identifier strings stay null.
        this.isShown = false;
        this.mIconTitle = iconName;
        this.mIconID = iconID;
        this.mIconRouter = router;
        this.mIndex = index;
        this.mType = type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact classes with getClass, so an instance of a subclass never equals an
        // IconList, even with the same title and router.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        IconList toolItem = (IconList) obj;
        // For example, two entries titled "A" with router "r" but ids 3 and 7 are equal, so a
        // HashSet keeps only one of them.
        return objectEquals(mIconTitle, toolItem.mIconTitle) && objectEquals(mIconRouter, toolItem.mIconRouter);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, which keeps equal entries in the same
        // hash bucket; with both null the result is 31 * (31 * 1 + 0) + 0 = 961.
        return objectHash(mIconTitle, mIconRouter);
    }

    public boolean objectEquals(Object obj1, Object obj2) {
        // Returns true when both values are null, through the == check, and otherwise delegates to
        // obj1.equals without calling a method on null.
        return obj1 == obj2 || (obj1 != null && obj1.equals(obj2));
    }

    public int objectHash(Object... objs) {
        return Arrays.hashCode(objs);
    }

}
