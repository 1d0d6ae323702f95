/*
 * Models a document item queued for import, adding a folder reference to WenkuItem. Its overrides
 * give fixed answers unless a hook supplies one: getUid and getFolderId return false, getState
 * returns 1, and fixFolderId does nothing. Each method first offers the call to the static $ic
 * interceptable with its own integer key, then to MagiRain.interceptMethod, and runs its own body
 * only when neither takes the call.
 */
package com.baidu.chengpian.mydocument.offline.bean;

import com.baidu.chengpian.uniformcomponent.model.WenkuFolder;
import com.baidu.chengpian.uniformcomponent.model.WenkuItem;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * 需要导入的item数据结构
 */
public class WenKuImportItem extends WenkuItem {
    /**
     * When non-null, each method below passes its call here first, and a non-null InterceptResult
     * replaces the method body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public WenkuFolder mFolder;

    public WenKuImportItem() {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            // Bit 1 of context.flag asks for the hook's init body as well, with this object
            // supplied as thisArg.
            if ((context.flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
            }
        }
    }

    @Override
    public boolean getUid(String Uid) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeL(1048579, this, Uid)) != null) {
            return result.booleanValue;
        }
        if (MagiRain.interceptMethod(this, new Object[]{Uid},
                "com/baidu/chengpian/mydocument/offline/bean/WenKuImportItem", "getUid", "Z", "Ljava/lang/String;")) {
            return (Boolean) MagiRain.doReturnElseIfBody();
        }
        // The argument is never read, so any value, null included, gives false.
        return false;
    }

    @Override
    public boolean getFolderId(String folderId) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeL(1048577, this, folderId)) != null) {
            return result.booleanValue;
        }
        if (MagiRain.interceptMethod(this, new Object[]{folderId},
                "com/baidu/chengpian/mydocument/offline/bean/WenKuImportItem", "getFolderId", "Z", "Ljava/lang/String;")) {
            return (Boolean) MagiRain.doReturnElseIfBody();
        }
        return false;
    }

    @Override
    public int getState() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048578, this)) != null) {
            return result.intValue;
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/offline/bean/WenKuImportItem",
                "getState", "I", "")) {
            return (Integer) MagiRain.doReturnElseIfBody();
        }
        // Without interception the state is the constant 1, whatever fields the item holds.
        return 1;
    }

    @Override
    public void fixFolderId(String folderId) {
        Interceptable interceptable = $ic;
        // For a void method a null result means the hook did not handle the call, so control falls
        // through to the MagiRain check.
        if (interceptable == null || interceptable.invokeL(1048576, this, folderId) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{folderId},
                    "com/baidu/chengpian/mydocument/offline/bean/WenKuImportItem", "fixFolderId", "V",
                    "Ljava/lang/String;")) {
                MagiRain.doElseIfBody();
            }
        }
    }
}
