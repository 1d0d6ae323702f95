/*
 * Defines a document-list fragment whose layout is an empty-state view and whose page title is its
 * title followed by its total. Each method first offers the call to the static $ic interceptable
 * under a fixed integer key and uses any non-null result it returns. Otherwise
 * MagiRain.interceptMethod is asked whether to swap in its own body. Only when both decline does
 * the default code run.
 */
package com.baidu.chengpian.mydocument.find.fragment.collec;

import com.baidu.chengpian.mydocument.R;
import com.baidu.chengpian.mydocument.find.fragment.BaseDocFragment;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class EmptyFragment extends BaseDocFragment {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public EmptyFragment() {
        super();
        // The constructor runs the superclass constructor first, then lets $ic take part in
        // initialization.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            // When bit 1 of the returned flag is set, the interceptor runs the init body with this
            // instance and the constructor ends there.
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    @Override
    public int getLayoutResourceId() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // The same three-step fallback as getPageTitle, written as one nested conditional.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? (!MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/find/fragment/collec/EmptyFragment", "getLayoutResourceId", "I", "") ? R.layout.md_layout_empty_view : ((Integer) MagiRain.doReturnElseIfBody()).intValue()) : invokeV.intValue;
    }

    @Override
    public String getPageTitle() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048577, this)) != null) {
            return (String) invokeV.objValue;
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/find/fragment/collec/EmptyFragment", "getPageTitle", "Ljava/lang/String;", "")) {
            return (String) MagiRain.doReturnElseIfBody();
        }
        // The total is appended by string concatenation, so a title of "Docs" and a total of 3
        // give "Docs3".
        return this.title + getTotal();
    }

    @Override
    public void initViews() {
        Interceptable interceptable = $ic;
        // A non-null result from $ic means the interceptor has handled the call, so neither branch
        // below runs.
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/find/fragment/collec/EmptyFragment", "initViews", "V", "")) {
                MagiRain.doElseIfBody();
            } else {
                super.initViews();
            }
        }
    }
}
