/*
 * Maps a JSON object whose "iconList9000" key holds an "icon_list" array, parsed into IconList
 * items from the uniform component model.
 */
package com.baidu.chengpian.h5module.find.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.chengpian.uniformcomponent.model.IconList;

import java.io.Serializable;
import java.util.ArrayList;

public class FindTopDataBean implements Serializable {
    public static final long serialVersionUID = -7415501530038188521L;

    @JSONField(name = "iconList9000")
    public ClassifyIcon iconList9000;

    public static class ClassifyIcon implements Serializable {
        /**
         * The field is declared as ArrayList, so the parsed list must be of that concrete type.
         */
        @JSONField(name = "icon_list")
        public ArrayList<IconList> mIconList;
    }
}
