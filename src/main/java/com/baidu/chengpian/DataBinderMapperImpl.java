/*
 * Supplies this module's data-binding mapper, which knows no layouts of its own. The tag-required
 * table and the layout-name map are built empty at class load, and the binding-ID name table holds
 * only one entry, so lookups that are not intercepted return null, 0 or "_all".
 * collectDependencies hands the library the base adapters mapper instead. Every method and each
 * static initializer first asks a Titan interceptor; a non-null result replaces the method's own
 * answer, while a null result or no interceptor runs the body below.
 */
package com.baidu.chengpian;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout ID to a positive value when that layout's root view must carry a tag; it is
     * built empty, so get returns the default 0 for every key.
     */
    public static final SparseIntArray tagRequiredIds;
    /**
     * Interceptor for this class's methods, null unless the static initializer or the runtime
     * installs one; every method checks it before running its own body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // A Titan patch may take over class initialization and leave the field unset.
        boolean intercepted = false;
        ClassClinitInterceptable ic = ClassClinitInterceptorStorage.$ic;
        if (ic != null) {
            // Passes a fixed key and this class's type descriptor; a null result leaves normal
            // initialization in place.
            InterceptResult result = ic.invokeClinit(57108616, "Lcom/baidu/chengpian/DataBinderMapperImpl;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                // When bit 1 is set, the post-initialization hook runs and the final field gets
                // null instead of its table, because a final static must be assigned exactly once
                // on every path.
                if ((result.flags & 1) != 0) {
                    ic.invokePostClinit(57108616, "Lcom/baidu/chengpian/DataBinderMapperImpl;");
                    intercepted = true;
                }
            }
        }
        if (intercepted) {
            tagRequiredIds = null;
        } else {
            tagRequiredIds = new SparseIntArray(0);
        }
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        InterceptResult invokeLLI;
        Interceptable interceptable = $ic;
        // The interceptor gets the key, this mapper and all three arguments, and its objValue is
        // cast to the binding.
        if (interceptable != null && (invokeLLI = interceptable.invokeLLI(1048578, this, dataBindingComponent, view, layoutId)) != null) {
            return (ViewDataBinding) invokeLLI.objValue;
        }
        // Returns null unless the layout needs a tag and the view has none, which throws. With the
        // empty table, layoutId 42 gives get(42) = 0, so the result is null.
        if (tagRequiredIds.get(layoutId) <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        InterceptResult invokeLLI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLLI = interceptable.invokeLLI(1048579, this, dataBindingComponent, views, layoutId)) != null) {
            return (ViewDataBinding) invokeLLI.objValue;
        }
        // A null or empty array returns null before views[0] is read. Only the first view's tag is
        // checked, and the empty table makes the result null when the call is not intercepted.
        if (views == null || views.length == 0 || tagRequiredIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    public DataBinderMapperImpl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            // The interceptor fills newInitContext.flag; only when bit 1 is set does it also get
            // this and run a replacement body after the superclass constructor.
            interceptable.invokeUnInit(65537, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int initFlag = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
            }
        }
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                return (List) invokeV.objValue;
            }
        }
        // Capacity 1 fits the single dependency, the base adapters mapper, through which the
        // data-binding library can answer lookups this mapper cannot.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Holds the binding-ID-to-name table read by convertBrIdToString; being a nested static class,
     * it and its own interceptor hook are initialized only on first use.
     */
    public static class BrIdNames {
        public static final SparseArray<String> brIdNames;
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        static {
            // A Titan patch may take over class initialization and leave the field unset.
            boolean intercepted = false;
            ClassClinitInterceptable ic = ClassClinitInterceptorStorage.$ic;
            if (ic != null) {
                InterceptResult result = ic.invokeClinit(-953213909, "Lcom/baidu/chengpian/DataBinderMapperImpl$a;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    if ((result.flags & 1) != 0) {
                        ic.invokePostClinit(-953213909, "Lcom/baidu/chengpian/DataBinderMapperImpl$a;");
                        intercepted = true;
                    }
                }
            }
            if (intercepted) {
                brIdNames = null;
            } else {
                brIdNames = new SparseArray<>(1);
                brIdNames.put(0, "_all");
            }
        }
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int brId) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeI = interceptable.invokeI(1048577, this, brId)) != null) {
            return (String) invokeI.objValue;
        }
        // SparseArray.get returns null for absent keys, so brId 0 yields "_all" and brId 5 yields
        // null. The first call loads BrIdNames and runs its initializer.
        return BrIdNames.brIdNames.get(brId);
    }

    /**
     * Holds the tag-to-layout-ID map read by getLayoutId; like BrIdNames, it initializes on first
     * use and may get its own interceptor.
     */
    public static class LayoutIds {
        public static final HashMap<String, Integer> layoutIdsByName;
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        static {
            // A Titan patch may take over class initialization and leave the field unset.
            boolean intercepted = false;
            ClassClinitInterceptable ic = ClassClinitInterceptorStorage.$ic;
            if (ic != null) {
                InterceptResult result = ic.invokeClinit(-953213878, "Lcom/baidu/chengpian/DataBinderMapperImpl$b;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    if ((result.flags & 1) != 0) {
                        ic.invokePostClinit(-953213878, "Lcom/baidu/chengpian/DataBinderMapperImpl$b;");
                        intercepted = true;
                    }
                }
            }
            if (intercepted) {
                layoutIdsByName = null;
            } else {
                layoutIdsByName = new HashMap<>(0);
            }
        }
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048580, this, tag)) != null) {
            // An intercepted result is read from intValue rather than objValue because this method
            // returns a primitive int.
            return invokeL.intValue;
        }
        // A null tag returns 0 before the map is consulted. 0 is also the answer for any tag
        // missing from the map, which with the empty map means every tag.
        if (tag == null) {
            return 0;
        }
        Integer num = LayoutIds.layoutIdsByName.get(tag);
        if (num != null) {
            return num.intValue();
        }
        return 0;
    }
}
