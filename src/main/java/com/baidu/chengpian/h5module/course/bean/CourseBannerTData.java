/*
 * Maps a JSON response through fastjson field names into two parts. The status part carries a code
 * and a message. The data part holds a banner list and a tools list, both of IconList. Every
 * nested type is Serializable, so the whole tree can travel as one object.
 */
package com.baidu.chengpian.h5module.course.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.chengpian.uniformcomponent.model.IconList;

import java.io.Serializable;
import java.util.ArrayList;

public class CourseBannerTData implements Serializable {

    public static class StatusEntity implements Serializable {
        @JSONField(name = "msg")
        public Object mMsg;

        @JSONField(name = "code")
        public int mCode;
    }

    public static class CourseEntity implements Serializable {

        @JSONField(name = "banner_lists")
        public ArrayList<IconList> mBannerList;

        @JSONField(name = "tools_lists")
        public ArrayList<IconList> mToolsList;

    }



    @JSONField(name = "status")
    public StatusEntity mStatus;

    @JSONField(name = "data")
    public CourseEntity mData;

}
