/*
 * Holds a folder listing response parsed by fastjson: a status block with a code and message, and
 * a data block with the folder name, a total count and a list of document entries. Each nested
 * class mirrors one JSON object, and @JSONField gives the key, so a Java field name can differ
 * from its key. Every class implements Serializable, so the whole tree can be passed or stored as
 * one object.
 */
package com.baidu.chengpian.uniformbusinesscomponent.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class CustomFolderDataEntity implements Serializable {

    /**
     * The fixed serialVersionUID keeps stored instances readable across builds while the fields
     * stay compatible; changing it makes previously serialized objects fail to deserialize.
     */
    public static final long serialVersionUID = 5661050895612750637L;

    @JSONField(name = "status")
    public StatusEntity mStatus;

    @JSONField(name = "data")
    public DataEntity mData;

    public static class StatusEntity implements Serializable {
        @JSONField(name = "code")
        public int mCode;

        @JSONField(name = "msg")
        public String mMsg;
    }

    public static class DataEntity implements Serializable {
        @JSONField(name = "folderName")
        public String mFolderName;

        /**
         * mTotal comes from its own key and nothing ties it to mList, so it need not equal
         * mList.size().
         */
        @JSONField(name = "total")
        public int mTotal;

        @JSONField(name = "list")
        public List<ListEntity> mList;


        public static class ListEntity implements Serializable {
            @JSONField(name = "docId")
            public String mDocId;

            @JSONField(name = "title")
            public String mTitle;

            @JSONField(name = "type")
            public String mType;

            @JSONField(name = "size")
            public long mSize;

            @JSONField(name = "page")
            public int mPage;

            @JSONField(name = "thumbUrl")
            public String mThumbUrl;

            /**
             * The field mPptUrls reads the key "pageUrls", so search by the key when tracing
             * server data.
             */
            @JSONField(name = "pageUrls")
            public List<String> mPptUrls;

            /**
             * Stays false when the key is absent, because fastjson only sets fields whose keys
             * appear.
             */
            @JSONField(name = "marked")
            public boolean mIsMarked = false;

            @JSONField(name = "createTime")
            public String mCreateTime;

            /**
             * 是否可以分享
             * */
            @JSONField(name = "chooseable")
            public Integer mChooseAble;

            /**
             * 是否可以分享到容聊
             * */
            @JSONField(name = "chatfileable")
            public int mChatFileable;

            /**
             * 是否可以编辑
             * */
            @JSONField(name = "editable")
            public int mEditable;

            /**
             * 是否可以进行阅读
             * */
            @JSONField(name = "isNotView")
            public int isNotView;

            /**
             * 0 长期有效， 其他过期
             * */
            @JSONField(name = "chatFileTotalDisable")
            public int  mChatFileTotalDisable;
        }
    }
}
