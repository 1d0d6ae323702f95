/*
 * Serializable record for one file in a multi-file upload. It holds the file's name, size,
 * extension and identifier, its upload path or URI, BOS key and URLs, parse info, and a status
 * string taken from the DOC_STATUS_* codes. Both constructors set mIsNeedUploadToBos to TRUE on
 * the normal path. The four-argument constructor also starts the status at uploading and derives
 * the type code from the extension.
 */
package com.baidu.chengpian.sso.multiupload;

import android.net.Uri;

import bosupload.BosUploader;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;

public class UploadFileEntity implements Serializable {
    /**
     * Status codes are strings, not ints, so mDocStatus must be compared with equals against these
     * constants.
     */
    public static final String DOC_STATUS_END = "5";
    public static final String DOC_STATUS_FAILURE = "3";
    public static final String DOC_STATUS_FILE_TOO_LARGE = "4";
    public static final String DOC_STATUS_SUCCESS = "2";
    public static final String DOC_STATUS_UPLOADING = "1";
    public static Interceptable $ic;
    /**
     * Transient, so Java serialization skips it.
     */
    public transient FieldHolder $fh;
    public String mBosKey;
    public String mCovertURL;
    public String mDisplayName;
    public int mEndStep;
    public String mFileExt;
    public String mFileId;
    public String mFileSize;
    public String mFileTokenBucket;
    public int mFileType;
    public long mStartTime;
    public JSONObject mParseInfo;
    public String mFilename;
    public String mFrom;
    public String mHostId;
    public BosUploader mOssHandler;
    public String mOriginBosUrl;
    public String mSmallBosUrl;
    public String mUploadDisplayName;
    public String mUploadFileExt;
    public String mUploadFileName;
    public String mUploadFilePath;
    public String mUploadFileSize;
    public Uri mUploadUri;
    public boolean isCancel;
    public boolean isUmComment;
    public String mDocStatus;
    public String mFilePath;
    public String mId;
    public String mIdentifier;
    /**
     * Boxed Boolean: it is null if the hook runs the init body instead, and unboxing it then
     * throws NullPointerException.
     */
    public Boolean mIsNeedUploadToBos;
    public int mUploadType;
    public Uri mUri;

    public UploadFileEntity() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int i2 = newInitContext.flag;
            if ((i2 & 1) != 0) {
                int i3 = i2 & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        // Every other field keeps its default here: null references, zero numbers and false
        // booleans.
        this.mIsNeedUploadToBos = Boolean.TRUE;
    }

    public UploadFileEntity(String fileName, String fileSize, String fileExt, String identifier) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {fileName, fileSize, fileExt, identifier};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65537, newInitContext);
            int i2 = newInitContext.flag;
            if ((i2 & 1) != 0) {
                int i3 = i2 & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
                return;
            }
        }
        this.mIsNeedUploadToBos = Boolean.TRUE;
        this.mFilename = fileName;
        this.mFileSize = fileSize;
        this.mFileExt = fileExt;
        this.mIdentifier = identifier;
        // "1" is DOC_STATUS_UPLOADING, so a new entity starts out as uploading.
        this.mDocStatus = "1";
        // The type code is derived from the extension fileExt. Changing mFileExt later does not
        // update mFileType.
        this.mFileType = FileTypeUtils.getFileTypeCode(fileExt);
    }
}
