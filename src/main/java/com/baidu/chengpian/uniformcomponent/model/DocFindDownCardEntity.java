/*
 * Maps a JSON response into two parts through fastjson @JSONField names: a status block (code and
 * msg) and a data block. The data block groups a document's title, cover and type, a downcard
 * num/actived pair, a list of members with avatar and nickname, a downloading number and a second
 * document record with end and remaining times. Each nested type is a static Serializable class
 * with its own fixed serialVersionUID, so the whole tree can be passed through Java serialization.
 * Missing keys leave object fields null and int fields 0.
 */
package com.baidu.chengpian.uniformcomponent.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class DocFindDownCardEntity implements Serializable {
    public static final long serialVersionUID = 1547904409656030827L;

    /**
     * Null when the response has no "data" key, so readers should check it before touching the
     * nested fields.
     */
    @JSONField(name = "data")
    public DownCardData data;

    /**
     * StatusBean.code is a boxed Integer, so a response without "code" leaves it null rather than
     * 0; compare it with equals or unbox it only after a null check.
     */
    @JSONField(name = "status")
    public StatusBean status;

    public static class DownCardData implements Serializable {

        /**
         * A fixed serialVersionUID keeps Java serialization from rejecting stored or passed
         * instances when compatible fields are added to the class.
         */
        public static final long serialVersionUID = -2793795731695548711L;

        /**
         * This DocInfo belongs to this response only. It is a separate class from
         * BravoRioH5ParamEntity.DocInfo.
         */
        @JSONField(name = "docInfo")
        public DocInfo mDocInfo;

        @JSONField(name = "downcard")
        public Downcard mDowncard;

        /**
         * Null if "members" is absent, and empty if it is an empty array.
         */
        @JSONField(name = "members")
        public List<Members> mMembers;

        /**
         * A primitive int, so a missing "downloading" key and an explicit 0 cannot be told apart.
         */
        @JSONField(name = "downloading")
        public int mDownloading;

        @JSONField(name = "downloadDocInfo")
        public DownloadDocInfo mDownloadDocInfo;
    }

    public static class DocInfo implements Serializable {

        public static final long serialVersionUID = 7138852865826839404L;

        @JSONField(name = "docTitle")
        public String mDocTitle;

        @JSONField(name = "docCover")
        public String mDocCover;

        @JSONField(name = "docType")
        public String mDocType;
    }

    public static class Downcard implements Serializable {

        public static final long serialVersionUID = -4520395797123358326L;

        @JSONField(name = "num")
        public int mNum;

        @JSONField(name = "actived")
        public int mActived;
    }

    public static class Members implements Serializable {

        public static final long serialVersionUID = 3704038780191345976L;

        @JSONField(name = "avatar")
        public String mAvatar;

        @JSONField(name = "nickname")
        public String mNickname;
    }

    public static class DownloadDocInfo implements Serializable {

        public static final long serialVersionUID = 2104137848370612997L;

        /**
         * Both time fields are held as int as received; no unit conversion is done here.
         */
        @JSONField(name = "endTime")
        public int mEndTime;

        @JSONField(name = "docTitle")
        public String mDocTitle;

        @JSONField(name = "remainTime")
        public int mRemainTime;

        @JSONField(name = "docType")
        public String mDocType;

        @JSONField(name = "docCover")
        public String mDocCover;
    }

    public static class StatusBean implements Serializable {

        public static final long serialVersionUID = 785365209100960286L;

        @JSONField(name = "code")
        public Integer code;

        @JSONField(name = "msg")
        public String msg;
    }
}
