/*
 * Describes one bitmap by index, width and height and collects WKMetaStruct entries for it. The
 * constructor creates an empty list, addWKMetaStruct appends to it and the getters return the
 * stored values, with each method first offering the call to the Titan interceptor $ic.
 */
package com.baidu.bdlayout.layout.entity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;
import java.util.List;

public class WKBitmapStruct {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public int height;
    public int index;
    public List<WKMetaStruct> metaStruct;
    public int width;

    /**
     * index, width and height are stored as given, without range checks.
     */
    public WKBitmapStruct(int index, int width, int height) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            // The constructor arguments go into initArgs so the interceptor can see them before it
            // decides whether to take over.
            Object[] initArgs = new Object[3];
            initContext.initArgs = initArgs;
            initArgs[0] = index;
            initArgs[1] = width;
            initArgs[2] = height;
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        // The list is created only on the unpatched path, before any entry can be added.
        this.metaStruct = new ArrayList<>();
        this.index = index;
        this.width = width;
        this.height = height;
    }

    public void addWKMetaStruct(WKMetaStruct wKMetaStruct) {
        Interceptable interceptable = $ic;
        // Appends when there is no interceptor or it returns null; entries are kept in call order,
        // and null or repeated entries are appended as given.
        if (interceptable == null || interceptable.invokeL(1048576, this, wKMetaStruct) == null) {
            this.metaStruct.add(wKMetaStruct);
        }
    }

    public int getHeight() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048577, this);
            if (invokeV != null) {
                return invokeV.intValue;
            }
        }
        return this.height;
    }

    public int getIndex() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048578, this);
            if (invokeV != null) {
                return invokeV.intValue;
            }
        }
        return this.index;
    }

    /**
     * Returns the stored list itself, so entries a caller adds or removes change this bitmap's
     * list.
     */
    public List<WKMetaStruct> getMetaDataList() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048579, this);
            if (invokeV != null) {
                return (List) invokeV.objValue;
            }
        }
        return this.metaStruct;
    }

    public int getWidth() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048580, this);
            if (invokeV != null) {
                return invokeV.intValue;
            }
        }
        return this.width;
    }
}
