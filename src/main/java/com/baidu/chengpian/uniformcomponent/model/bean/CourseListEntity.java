/*
 * One course history list item mapped by fastjson, with prices held as ints and the play count
 * held as a string. mDesc and mChecked have no @JSONField name, and mChecked keeps the list's
 * selection state.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class CourseListEntity implements Serializable {
    public static final long serialVersionUID = 4880325397604162769L;

    @JSONField(name = "courseHstrId")
    public String mCourseId;

    @JSONField(name = "title")
    public String mTitle;

    @JSONField(name = "thumb_img")
    public String mImgUrl;

    @JSONField(name = "video_counts")
    public int mVideoCount;

    @JSONField(name = "na_current_price")
    public int mPrice;

    @JSONField(name = "na_ori_price")
    public int mOriPrice;

    @JSONField(name = "all_play_count")
    public String mAllPlayCount;

    @JSONField(name = "type")
    public int mType;   // 0 展开专辑 1 非单展的多视频 2 单视频

    /**
     * When set, this router is used to open the item ahead of the mCourseId and mType pair, whose
     * 0, 1 and 2 values are listed on the field above.
     */
    @JSONField(name = "router")
    public String mRouter;  // router 优先于 courseId + type 跳转

    @JSONField(name = "time")
    public long mTime;

    @JSONField(name = "createTime")
    public long mCreateTime;

    public String mDesc;

    // 列表项是否被选中的标志
    public boolean mChecked = false;

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean value) {
        mChecked = value;
    }
}
