/*
 * Grid layout manager for the folder detail list that reports it cannot scroll vertically.
 * Construction is split in two so the Titan interceptor can run before super. The public
 * constructor calls interceptInit first, and its result chooses the arguments passed to
 * GridLayoutManager. It also decides whether the private constructor runs its own body or hands
 * that body to the patch.
 */
package com.baidu.datalib.detail;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class WkDataLibFolderDetailLayoutManager extends GridLayoutManager {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public WkDataLibFolderDetailActivity activity;

    public WkDataLibFolderDetailLayoutManager(WkDataLibFolderDetailActivity activity, Context context, int spanCount) {
        // Java requires super to be the first statement, so interception is done in a static
        // helper and its result is passed along as an extra argument.
        this(activity, context, spanCount, interceptInit(activity, context, spanCount));
    }

    private WkDataLibFolderDetailLayoutManager(WkDataLibFolderDetailActivity activity, Context context, int spanCount,
            InitContext initContext) {
        // A Titan patch that takes over construction also supplies the super arguments
        super(initContext != null ? (Context) initContext.callArgs[0] : context,
                initContext != null ? ((Integer) initContext.callArgs[1]).intValue() : spanCount);
        // When the patch has taken over, the activity field is not assigned here, and the patch's
        // init body runs instead.
        if (initContext != null) {
            initContext.thisArg = this;
            $ic.invokeInitBody(65536, initContext);
            return;
        }
        this.activity = activity;
    }

    // Returns the init context only when a Titan patch takes over construction
    private static InitContext interceptInit(WkDataLibFolderDetailActivity activity, Context context, int spanCount) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{activity, context, spanCount};
            interceptable.invokeUnInit(65536, initContext);
            if ((initContext.flag & 1) != 0) {
                return initContext;
            }
        }
        return null;
    }

    // The grid itself never scrolls vertically
    @Override
    public boolean canScrollVertically() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // false is the fixed answer; only a patch result can return true.
        return false;
    }
}
