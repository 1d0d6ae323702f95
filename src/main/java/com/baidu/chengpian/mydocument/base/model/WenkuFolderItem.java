/*
 * Adapts a WenkuFolder to the WenkuItem type by holding it in mFolder and answering item queries
 * from it. Four constructors fill mFolder: from parsed JSON, from the current user's uid plus a
 * parent id, from a ready folder, or from a name hashed into an id. The no-argument constructor
 * leaves mFolder null. equals, hashCode and getState read mFolder and give fixed answers when it
 * is null, while getFolderId, getUid and fixFolderId never touch it. Every body first lets the
 * static Interceptable and then MagiRain take over the call.
 */
package com.baidu.chengpian.mydocument.base.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.uniformcomponent.model.WenkuFolder;
import com.baidu.chengpian.uniformcomponent.model.WenkuItem;
import com.baidu.chengpian.uniformcomponent.utils.FileNameUtils;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import ReaderServices.MainThreadHandler;

import account.AccountManager;
import component.toolkit.utils.encrypt.MD5;

public class WenkuFolderItem extends WenkuItem {
    public static Interceptable $ic;
    public static final long serialVersionUID = -346905935910123134L;
    public transient FieldHolder $fh;
    /**
     * This stays null after the no-argument constructor, after a failed uid lookup, or when a hook
     * runs a constructor body. The methods below treat null as a normal state.
     */
    public WenkuFolder mFolder = null;

    public WenkuFolderItem() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    /**
     * 构造，用于从json解析构造
     */
    public WenkuFolderItem(JSONObject item) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{item};
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
        // The JSONObject is turned back into text and parsed again as a WenkuFolder. resolveName
        // is then run on the result, and this is the only constructor that calls it.
        mFolder = JSON.parseObject(item.toString(), WenkuFolder.class);
        mFolder.resolveName();
    }

    public WenkuFolderItem(String name, String parentID) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] os = new Object[2];
            context.initArgs = os;
            os[0] = name;
            os[1] = parentID;
            interceptable.invokeUnInit(65540, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65540, context);
                return;
            }
        }
        // If the uid lookup or the folder creation throws, the exception is printed and not passed
        // up. A failure toast is queued on the main thread, and the object is still constructed
        // with mFolder left null.
        try {
            String uid = AccountManager.getInstance().getUserService().getUid();
            mFolder = new WenkuFolder(name, uid, parentID);
        } catch (Exception e) {
            e.printStackTrace();
            MainThreadHandler.post(new NewFolderFailToast(this));
        }
    }

    public WenkuFolderItem(WenkuFolder folder) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{folder};
            interceptable.invokeUnInit(65538, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65538, context);
                return;
            }
        }
        // The given folder is kept by reference, so later changes to that WenkuFolder show through
        // this item.
        this.mFolder = folder;
    }

    public WenkuFolderItem(String folderName, int type, int source) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] os = new Object[3];
            context.initArgs = os;
            os[0] = folderName;
            os[1] = type;
            os[2] = source;
            interceptable.invokeUnInit(65539, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65539, context);
                return;
            }
        }
        mFolder = new WenkuFolder();
        mFolder.folderSource = source;
        mFolder.type = type;
        // The id is the MD5 of the name. Two items built from the same name, for example both from
        // "Notes", therefore get the same folderId.
        mFolder.folderId = MD5.md5(folderName);
        mFolder.name = folderName;
        // State 1 is also the value getState reports for an item with no folder.
        mFolder.state = 1;
    }

    @Override
    public boolean equals(Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, obj);
            if (result != null) {
                return result.booleanValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[]{obj}, "com/baidu/chengpian/mydocument/base/model/WenkuFolderItem",
                "equals", "Z", "Ljava/lang/Object;")) {
            return (Boolean) MagiRain.doReturnElseIfBody();
        }
        // Equality is delegated to WenkuFolder.equals. The result is false when this item's
        // mFolder is null or when the argument is null or not a WenkuFolderItem.
        return mFolder != null && obj != null && obj instanceof WenkuFolderItem && mFolder.equals(((WenkuFolderItem) obj).mFolder);
    }

    @Override
    public int hashCode() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048581, this);
            if (result != null) {
                return result.intValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/base/model/WenkuFolderItem",
                "hashCode", "I", "")) {
            return (Integer) MagiRain.doReturnElseIfBody();
        }
        // A null folder hashes to 0, matching equals, which never treats a folderless item as
        // equal to anything. A non-null folder uses WenkuFolder.hashCode.
        return mFolder == null ? 0 : mFolder.hashCode();
    }

    @Override
    public boolean getFolderId(String fid) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048578, this, fid);
            if (result != null) {
                return result.booleanValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[]{fid}, "com/baidu/chengpian/mydocument/base/model/WenkuFolderItem",
                "getFolderId", "Z", "Ljava/lang/String;")) {
            return (Boolean) MagiRain.doReturnElseIfBody();
        }
        // Unless a hook answers, the result is always false, whatever fid is.
        return false;
    }

    @Override
    public void fixFolderId(String fid) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, fid) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{fid},
                    "com/baidu/chengpian/mydocument/base/model/WenkuFolderItem", "fixFolderId", "V",
                    "Ljava/lang/String;")) {
                // Without a hook this override does nothing, and fid is never applied to mFolder.
                MagiRain.doElseIfBody();
            }
        }
    }

    @Override
    public boolean getUid(String uid) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048580, this, uid);
            if (result != null) {
                return result.booleanValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[]{uid}, "com/baidu/chengpian/mydocument/base/model/WenkuFolderItem",
                "getUid", "Z", "Ljava/lang/String;")) {
            return (Boolean) MagiRain.doReturnElseIfBody();
        }
        // Like getFolderId, this returns false for any uid unless a hook answers.
        return false;
    }

    @Override
    public int getState() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048579, this);
            if (result != null) {
                return result.intValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/base/model/WenkuFolderItem",
                "getState", "I", "")) {
            return (Integer) MagiRain.doReturnElseIfBody();
        }
        // With no folder the state reads as 1, the same value the name, type and source
        // constructor sets.
        return mFolder != null ? mFolder.state : 1;
    }
}
