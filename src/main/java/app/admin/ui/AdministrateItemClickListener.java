/*
 * Forwards item clicks from UserCenterFunctionAdapter to the fragment given at construction,
 * passing the clicked entity and its int argument through unchanged. The call is first offered to
 * the static interceptor $ic, and the forward happens only when $ic is unset or its invokeLI
 * result is null.
 */
package app.admin.ui;

import com.baidu.chengpian.usercenter.main.view.activity.NewAdministrateFragment;
import com.baidu.chengpian.usercenter.main.view.widget.functionview.UserCenterFunctionAdapter;
import com.baidu.chengpian.usercenter.main.view.widget.functionview.UserCenterFunctionEntity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class AdministrateItemClickListener implements UserCenterFunctionAdapter.OnFunctionItemClickListener {
    public static Interceptable $ic;
    /**
     * Fixed at construction, so every click from this listener goes to the same fragment.
     */
    public final NewAdministrateFragment fragment;
    public transient FieldHolder $fh;

    public AdministrateItemClickListener(NewAdministrateFragment newAdministrateFragment) {
        this.fragment = newAdministrateFragment;
    }

    @Override // com.baidu.chengpian.usercenter.main.view.widget.functionview.UserCenterFunctionAdapter.OnFunctionItemClickListener
    public final void onFunctionItemClick(UserCenterFunctionEntity userCenterFunctionEntity, int i) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLI(1048576, this, userCenterFunctionEntity, i) == null) {
            this.fragment.onFunctionItemClick(userCenterFunctionEntity, i);
        }
    }
}
