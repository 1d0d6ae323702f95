/*
 * Wraps a WenkuFolder as a WenkuItem so a folder can sit in the same collections as other item
 * kinds during import. Four constructors fill mFolder: left empty, from an existing folder, by
 * parsing a fastjson JSONObject, or by building a new folder from a key and counts. Equality,
 * hashing and state all read through mFolder, and the folder-id and uid methods answer only
 * through the static Interceptable. When that interceptor is set it may take over any constructor,
 * and mFolder then holds whatever the interceptor assigns.
 */
package com.baidu.chengpian.importmodule.localwenku.importbook.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.uniformcomponent.model.WenkuFolder;
import com.baidu.chengpian.uniformcomponent.model.WenkuItem;
import com.baidu.chengpian.uniformcomponent.utils.FileNameUtils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class WenkuFolderImportItem extends WenkuItem {
    public static Interceptable $ic;
    /**
     * A fixed serial version, so serialized items stay readable as long as the field layout stays
     * compatible.
     */
    public static final long serialVersionUID = -346905935910123134L;
    public transient FieldHolder $fh;
    public WenkuFolder mFolder;

    public WenkuFolderImportItem() {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Titan hotfix hook: a patch may replace the constructor body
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
        this.mFolder = null;
    }

    /**
     * Keeps the given folder by reference, so later changes to it show through this item's state,
     * equals and hashCode.
     */
    public WenkuFolderImportItem(WenkuFolder wenkuFolder) {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[1];
            initContext.initArgs = initArgs;
            initArgs[0] = wenkuFolder;
            interceptable.invokeUnInit(65538, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65538, initContext);
                return;
            }
        }
        this.mFolder = wenkuFolder;
    }

    public WenkuFolderImportItem(JSONObject jsonObject) {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[1];
            initContext.initArgs = initArgs;
            initArgs[0] = jsonObject;
            interceptable.invokeUnInit(65537, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65537, initContext);
                return;
            }
        }
        this.mFolder = null;
        // Serializes the object back to JSON text and parses that into a new WenkuFolder, then
        // resolveName() runs on it before the item is used.
        this.mFolder = JSON.parseObject(jsonObject.toString(), WenkuFolder.class);
        this.mFolder.resolveName();
    }

    public WenkuFolderImportItem(String folderKey, int folderNum, int docNum) {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[3];
            initContext.initArgs = initArgs;
            initArgs[0] = folderKey;
            initArgs[1] = folderNum;
            initArgs[2] = docNum;
            interceptable.invokeUnInit(65539, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65539, initContext);
                return;
            }
        }
        this.mFolder = null;
        this.mFolder = new WenkuFolder();
        this.mFolder.docNum = docNum;
        this.mFolder.folderNum = folderNum;
        // folderName comes from FileNameUtils applied to the key, while folderKey keeps the full
        // key.
        this.mFolder.folderName = FileNameUtils.getFileName(folderKey);
        this.mFolder.folderKey = folderKey;
        // New folders start in state 1, the same value getState() reports when mFolder is null.
        this.mFolder.state = 1;
    }

    @Override
    public boolean equals(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, obj)) == null) {
            // Equal only to another WenkuFolderImportItem whose folder matches this one by
            // WenkuFolder.equals; a null mFolder on this side makes the result false.
            return this.mFolder != null && obj != null && (obj instanceof WenkuFolderImportItem) && this.mFolder.equals(((WenkuFolderImportItem) obj).mFolder);
        }
        return invokeL.booleanValue;
    }

    @Override
    public void fixFolderId(String folderId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Without a patch this does nothing, and folderId is ignored.
            interceptable.invokeL(1048577, this, folderId);
        }
    }

    @Override
    public boolean getFolderId(String folderId) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048578, this, folderId)) != null) {
            return invokeL.booleanValue;
        }
        // Without a patch the result is always false, whatever folderId is.
        return false;
    }

    @Override
    public int getState() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (!(interceptable == null || (invokeV = interceptable.invokeV(1048579, this)) == null)) {
            return invokeV.intValue;
        }
        // Example: an item built from (key, 3, 5) reports 1, while one wrapping a folder whose
        // state is 0 reports 0.
        WenkuFolder wenkuFolder = this.mFolder;
        if (wenkuFolder != null) {
            return wenkuFolder.state;
        }
        return 1;
    }

    @Override
    public boolean getUid(String uid) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048580, this, uid)) != null) {
            return invokeL.booleanValue;
        }
        // Like getFolderId, this returns false for every uid when no interceptor answers.
        return false;
    }

    @Override
    public int hashCode() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (!(interceptable == null || (invokeV = interceptable.invokeV(1048581, this)) == null)) {
            return invokeV.intValue;
        }
        // A null folder hashes to 0; otherwise the folder's own hash is used, which lines up with
        // equals, since that also compares the folders.
        if (this.mFolder == null) {
            return 0;
        }
        return this.mFolder.hashCode();
    }
}
