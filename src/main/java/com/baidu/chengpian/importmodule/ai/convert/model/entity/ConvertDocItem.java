/*
 * Holds a fastjson-parsed document-list response: a status with a code and a message, and a data
 * block with a total and a list of DocItem. Annotated fields take the JSON key named in their
 * annotation, and unannotated public fields can only be filled by their own Java names. Otherwise
 * they keep their Java defaults, such as false for isSelected and isLocalFile. Every class here
 * implements Serializable, so a whole response or a single item can go through Java serialization.
 */
package com.baidu.chengpian.importmodule.ai.convert.model.entity;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class ConvertDocItem implements Serializable {

    //文档状态
    @JSONField(name = "status")
    public StatusBean mStatus;
    //文档数据
    @JSONField(name = "data")
    public DataBean mData;

    public static class StatusBean implements Serializable {
        @JSONField(name = "code")
        public int mCode;
        @JSONField(name = "msg")
        public String mMsg;
    }

    public static class DataBean implements Serializable {
        @JSONField(name = "total")
        public int total;
        //文档内容
        @JSONField(name = "list")
        public List<DocItem> list;
    }

    public static class DocItem implements Serializable {

        //记录doc来源
        public String mFromPage;
        //是否是本地文件
        public boolean isLocalFile = false;
        //是否被选中
        public boolean isSelected;
        //是否是专业文档
        public boolean isProfessionalDoc;
        public int mDownloadStatusCopy;
        //Item 是否处于可编辑状态
        public int editable;
        //是否可以发送至聊天界面；1：可发送，0：不可发送
        public int chatfileable;
        //文档格式
        @JSONField(name = "type")
        public String type;
        //转换成目标文档的格式
        public String convertTo;
        //大小
        @JSONField(name = "size")
        public String size;
        //创建时间
        @JSONField(name = "createTime")
        public String createTime;
        //标题
        @JSONField(name = "title")
        public String title;
        //文件路径
        @JSONField(name = "filePath")
        public String filePath;
        @JSONField(name = "page")
        public String page;
        //文档id
        @JSONField(name = "docId")
        public String docId;
        //扩展名
        @JSONField(name = "ext_name")
        public String extName;
        /**
         * Declared as Integer, so it stays null when the key is absent, which is distinct from 0;
         * unboxing it without a null check would throw.
         */
        @JSONField(name = "chooseable")
        //可选机制 0为不可选，1为可选
        public Integer chooseable;
        //只读状态的提示文案
        @JSONField(name = "readOnlyToast")
        public String mReadOnlyToast;
        /**
         * Raw flag from the response; the method of the same name below adds the toast check on
         * top of it.
         */
        @JSONField(name = "isReadOnly")
        public int isReadOnly;
        //转化编辑的文档Item 和来源文档历史记录转换tab的Item 判定
        public boolean isEditTabTrans;
        // 来源类型
        public int mSourceType;
        // 是否禁用聊天文件
        @JSONField(name = "chatFileTotalDisable")
        public int mChatFileTotalDisable;

        /**
         * An item is read-only only when the flag is exactly 1 and a toast text exists. For
         * example, flag 1 with an empty mReadOnlyToast returns false, so that item is treated as
         * editable.
         */
        public boolean isReadOnly() {
            return isReadOnly == 1 && !TextUtils.isEmpty(mReadOnlyToast);
        }
    }
}
