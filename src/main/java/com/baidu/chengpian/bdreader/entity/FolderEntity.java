/*
 * Holds one folder record that fastjson fills from the keys docNum, folderId, folderName,
 * inFolder, redPoint and updateTime, all kept as strings, plus an int type. It is the element type
 * of the list in FolderListEntity.
 */
package com.baidu.chengpian.bdreader.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;

public class FolderEntity implements Serializable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    @JSONField(name = "docNum")
    public String docNum;
    @JSONField(name = "folderId")
    public String folderId;
    @JSONField(name = "folderName")
    public String folderName;
    @JSONField(name = "inFolder")
    public String inFolder;
    @JSONField(name = "redPoint")
    public String redPoint;
    public int type;
    @JSONField(name = "updateTime")
    public String updateTime;

    public FolderEntity() {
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
