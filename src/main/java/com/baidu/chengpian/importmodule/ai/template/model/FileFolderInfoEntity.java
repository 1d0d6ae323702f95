/*
 * Describes one folder entry: an int kind drawn from the FOLDER_TYPE_ constants, a title, and
 * optionally a subtitle, folder id, count and limited-free flag. Both constructors first offer
 * construction to the static Interceptable, and only when none is installed, or it does not claim
 * the body, are the arguments copied into the fields.
 */
package com.baidu.chengpian.importmodule.ai.template.model;

import androidx.annotation.NonNull;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;

public class FileFolderInfoEntity implements Serializable {
    public static Interceptable $ic;
    /**
     * Marked transient, so Java serialization of the entity leaves it out.
     */
    public transient FieldHolder $fh;
    public boolean isLimitedFree;
    public int num;
    public String subtitle;
    public String title;
    public String folderId;
    /**
     * Not checked against the FOLDER_TYPE_ constants, so any int is stored as given, for example 7
     * for FOLDER_TYPE_SELF_DEFINE.
     */
    public int type;
    public static final int FOLDER_TYPE_RECENT_EDIT = 0;
    public static final int FOLDER_TYPE_MY_DOWNLOAD = 1;
    public static final int FOLDER_TYPE_MY_UPLOAD = 2;
    public static final int FOLDER_TYPE_MY_COLLECT = 3;
    public static final int FOLDER_TYPE_RECENT_BROWSE = 4;
    public static final int FOLDER_TYPE_MY_BOUGHT = 5;
    public static final int FOLDER_TYPE_LOCAL_FILE = 6;
    public static final int FOLDER_TYPE_SELF_DEFINE = 7;

    public FileFolderInfoEntity(int type, @NonNull String title) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Titan hotfix hook: a patch may replace the constructor body
            InitContext initContext = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[2];
            initContext.initArgs = initArgs;
            initArgs[0] = type;
            initArgs[1] = title;
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            // Bit 1 set means the interceptor ran the body itself, so returning here skips the
            // field copies below.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.type = type;
        this.title = title;
    }

    public FileFolderInfoEntity(int type, String title, String subtitle, String folderId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[4];
            initContext.initArgs = initArgs;
            initArgs[0] = type;
            initArgs[1] = title;
            initArgs[2] = subtitle;
            initArgs[3] = folderId;
            interceptable.invokeUnInit(65537, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65537, initContext);
                return;
            }
        }
        this.type = type;
        this.title = title;
        this.subtitle = subtitle;
        this.folderId = folderId;
    }
}
