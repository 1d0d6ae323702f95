/*
 * Models the fastjson-parsed response of a file list request: a top-level object with a data part
 * carrying a total and a list of file items, and a status part carrying a code and message. Each
 * listed JSON key is bound to its field through @JSONField, while unannotated fields such as
 * isSelected or mSourceType have no name mapping and fall back to fastjson's default matching by
 * field name. Every constructor and the one computed method first defer to the static
 * Interceptable, and run their own body only when it is absent or declines.
 */
package com.baidu.chengpian.importmodule.ai.template.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;
import java.util.List;

public class FileListItem implements Serializable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Stays null when the response has no "data" key.
     */
    @JSONField(name = "data")
    public DataBean mData;
    @JSONField(name = "status")
    public StatusBean mStatus;

    public static class DataBean implements Serializable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        @JSONField(name = "total")
        public int total;
        @JSONField(name = "list")
        public List<FileItem> list;

        public DataBean() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext initContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, initContext);
                int flag = initContext.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    initContext.thisArg = this;
                    interceptable.invokeInitBody(65536, initContext);
                    return;
                }
            }
        }
    }

    public static class FileItem implements Serializable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public int chatfileable;
        public String convertTo;
        @JSONField(name = "createTime")
        public String createTime;
        @JSONField(name = "docId")
        public String docId;
        public int editable;
        @JSONField(name = "ext_name")
        public String extName;
        @JSONField(name = "filePath")
        public String filePath;
        public boolean isEditTabTrans;
        public boolean isLocalFile;
        public boolean isProfessionalDoc;
        /**
         * Raw int flag from the server; the isReadOnly() method, not this field alone, decides the
         * read-only state.
         */
        @JSONField(name = "isReadOnly")
        public int isReadOnly;
        public boolean isSelected;
        @JSONField(name = "chatFileTotalDisable")
        public int mChatFileTotalDisable;
        public int mDownloadStatusCopy;
        public String mFromPage;
        @JSONField(name = "readOnlyToast")
        public String mReadOnlyToast;
        public int mSourceType;
        @JSONField(name = "page")
        public String page;
        @JSONField(name = "size")
        public String size;
        @JSONField(name = "title")
        public String title;
        @JSONField(name = "type")
        public String type;

        /**
         * Fields not present in the JSON keep Java defaults, so a parsed item is not local and not
         * selected unless other code sets these.
         */
        public FileItem() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext initContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, initContext);
                int flag = initContext.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    initContext.thisArg = this;
                    interceptable.invokeInitBody(65536, initContext);
                    return;
                }
            }
            this.isLocalFile = false;
        }

        /**
         * True only when the flag is exactly 1 and a non-empty toast text exists: isReadOnly 1
         * with readOnlyToast "" gives false, and isReadOnly 2 with any toast gives false. A
         * non-null interceptor result overrides this rule.
         */
        public boolean isReadOnly() {
            InterceptResult invokeV;
            Interceptable interceptable = $ic;
            return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? this.isReadOnly == 1 && !TextUtils.isEmpty(this.mReadOnlyToast) : invokeV.booleanValue;
        }
    }

    /**
     * Status of the request as returned by the server; code and msg keep the defaults 0 and null
     * when their keys are absent.
     */
    public static class StatusBean implements Serializable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        @JSONField(name = "code")
        public int mCode;
        @JSONField(name = "msg")
        public String mMsg;

        public StatusBean() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext initContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, initContext);
                int flag = initContext.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    initContext.thisArg = this;
                    interceptable.invokeInitBody(65536, initContext);
                    return;
                }
            }
        }
    }

    public FileListItem() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
    }
}
