/*
 * Describes the patch lookup response as nested serializable types that fastjson fills using the
 * names in the JSONField annotations. The response has a status with a code and a message, and
 * data holding a form with a list of per-version patch entries. PatchModel.getMethodWhite parses a
 * response body into this type and hands the result to its caller.
 */
package com.baidu.magirain.point.mode;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * DESC:Patch下载实体类
 */

public class PatchEntity implements Serializable{

    public static final long serialVersionUID = 4452803239063143562L;

    @JSONField(name = "data")
    public PatchData mData;
    @JSONField(name = "status")
    public PatchStatus mStatus;

    public static class PatchStatus implements Serializable {
        @JSONField(name = "code")
        public int mCode;

        /**
         * Typed as Object, so a msg value of any JSON kind is stored as it comes.
         */
        @JSONField(name = "msg")
        public Object mMsg;
    }


    public static class PatchData implements Serializable {
        @JSONField(name = "form_data")
        public FormData mFormData;

        public static class FormData implements Serializable {

            @JSONField (name = "android_patch_info")
            public List<AndroidPatchInfo> mAndroidPatchInfo;

            public static class AndroidPatchInfo implements Serializable {

                @JSONField (name = "channel_id")
                public String mAppChannelId;

                @JSONField (name = "app_ver")
                public String mAppVer;

                /**
                 * Each phone list is kept as one raw string; nothing in this type splits it.
                 */
                @JSONField (name = "open_phone_list")
                public String mOpenPhoneList;

                @JSONField (name = "close_phone_list")
                public String mClosePhoneList;

                @JSONField (name = "patch_name")
                public String mPatchName;

                @JSONField (name = "patch_desc")
                public String mPatchDesc;

                @JSONField (name = "patch_url")
                public String mPatchUrl;

                /**
                 * A primitive boolean, so an entry that lacks is_open reads as false.
                 */
                @JSONField (name = "is_open")
                public boolean mIsOpen;

            }


        }

    }
}
