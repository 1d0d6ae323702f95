/*
 * Groups resource structs under one int index. The constructor creates an empty ArrayList,
 * addWKResourceStruct appends to it, and getResourceMetaDataList returns that same list. Every
 * method first offers the call to the static Interceptable $ic.
 */
package com.baidu.bdlayout.layout.entity.resource;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;
import java.util.List;

public class WKResourceList {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Only the constructor's plain path creates this list; when the intercepted path takes over
     * construction, the field stays null unless invokeInitBody sets it.
     */
    public List<WKResourceMetaStruct> metaStruct;
    public int index;

    public WKResourceList(int index) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{index};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        metaStruct = new ArrayList<WKResourceMetaStruct>();
        this.index = index;
    }

    public void addWKResourceStruct(WKResourceMetaStruct ks) {
        Interceptable interceptable = $ic;
        // A non-null return from invokeL means the call was handled and nothing is added.
        // Otherwise the struct is appended in call order, and duplicates and null are accepted as
        // ArrayList allows.
        if (interceptable != null && interceptable.invokeL(1048576, this, ks) != null) {
            return;
        }
        metaStruct.add(ks);
    }

    public int getIndex() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return index;
    }

    /**
     * The suppression covers the unchecked cast of objValue to List<WKResourceMetaStruct> below.
     */
    @SuppressWarnings("unchecked")
    public List<WKResourceMetaStruct> getResourceMetaDataList() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return (List<WKResourceMetaStruct>) result.objValue;
            }
        }
        // The live list is returned, not a copy, so the caller shares it with addWKResourceStruct.
        return metaStruct;
    }
}
