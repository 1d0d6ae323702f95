/*
 * Click handler for one function item in the user-center list. It keeps the view holder, entity
 * and position, and passes them with the clicked view to the holder's static onClickEvent.
 */
package usercenter2;

import android.view.View;

import com.baidu.chengpian.usercenter.main.view.widget.functionview.UserCenterFunctionAdapter;
import com.baidu.chengpian.usercenter.main.view.widget.functionview.UserCenterFunctionEntity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class FunctionItemClickListener implements View.OnClickListener {
    // Titan hotfix interceptor
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final UserCenterFunctionAdapter.FunctionViewHolder holder;

    public final UserCenterFunctionEntity entity;

    /**
     * Position fixed when the listener was built; being final, it is never updated afterward.
     */
    public final int position;

    public FunctionItemClickListener(UserCenterFunctionAdapter.FunctionViewHolder holder, UserCenterFunctionEntity entity, int position) {
        this.holder = holder;
        this.entity = entity;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        Interceptable interceptable = $ic;
        // A non-null result from invokeL means the interceptor took the click.
        if (interceptable == null || interceptable.invokeL(1048576, this, v) == null) {
            UserCenterFunctionAdapter.FunctionViewHolder.onClickEvent(holder, entity, position, v);
        }
    }
}
