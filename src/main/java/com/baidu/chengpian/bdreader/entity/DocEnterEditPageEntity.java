/*
 * Models a JSON reply whose data object describes a document: id, title, cover URL, state, type,
 * show type, an ext string, a copy count, a direct-edit flag and an optional nested aigcDirectInfo
 * with link, type and typeStr. A status object with a code and a message sits alongside. Fastjson
 * binds the reply, then DataBean, then AigcDirectInfo by their @JSONField keys. Unlike the other
 * entities shown, each class here fixes a serialVersionUID and starts $ic explicitly as null.
 */
package com.baidu.chengpian.bdreader.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;

public class DocEnterEditPageEntity implements Serializable {
    public static Interceptable $ic = null;
    /**
     * Fixed so Java deserialization accepts stored instances while the class stays compatible.
     * Changing it makes earlier serialized data fail with InvalidClassException.
     */
    public static final long serialVersionUID = -7518044090535975068L;
    public transient FieldHolder $fh;
    @JSONField(name = "data")
    public DataBean data;
    @JSONField(name = "status")
    public StatusBean status;

    public static class AigcDirectInfo implements Serializable {
        public static Interceptable $ic = null;
        public static final long serialVersionUID = 804055877501349282L;
        public transient FieldHolder $fh;
        @JSONField(name = "link")
        public String mLink;
        @JSONField(name = "type")
        public String mType;
        @JSONField(name = "typeStr")
        public String mTypeStr;

        public AigcDirectInfo() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
        }
    }

    public static class DataBean implements Serializable {
        public static Interceptable $ic = null;
        public static final long serialVersionUID = -737184528458971724L;
        public transient FieldHolder $fh;
        @JSONField(name = "aigcDirectInfo")
        public AigcDirectInfo mAigcDirectInfo;
        /**
         * Key directEdit binds to mAutoEntry, and key copyCnt binds to mLimitCount below. The
         * annotation, not the field name, decides which JSON value lands in each field, and a
         * missing key leaves 0.
         */
        @JSONField(name = "directEdit")
        public int mAutoEntry;
        @JSONField(name = "coverUrl")
        public String mCoverUrl;
        @JSONField(name = "docId")
        public String mDocId;
        @JSONField(name = "docState")
        public int mDocState;
        @JSONField(name = "title")
        public String mDocTitle;
        @JSONField(name = "docType")
        public int mDocType;
        /**
         * Kept as a raw String, and this class parses nothing inside it.
         */
        @JSONField(name = "ext")
        public String mExt;
        @JSONField(name = "copyCnt")
        public int mLimitCount;
        @JSONField(name = "showType")
        public int mShowType;

        public DataBean() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
        }
    }

    public static class StatusBean implements Serializable {
        public static Interceptable $ic = null;
        public static final long serialVersionUID = -7056335967378647686L;
        public transient FieldHolder $fh;
        /**
         * Boxed Integer, so a reply without code leaves null here.
         */
        @JSONField(name = "code")
        public Integer code;
        @JSONField(name = "msg")
        public String msg;

        public StatusBean() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
        }
    }

    /**
     * With $ic null this does nothing, so all fields wait for the parser. When $ic is set, flag
     * bit 1 from invokeUnInit decides whether invokeInitBody runs with this as thisArg before the
     * constructor returns.
     */
    public DocEnterEditPageEntity() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }
}
