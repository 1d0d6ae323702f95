/*
 * Hosts a child fragment obtained from the circle service inside R.id.fragment_container, with a
 * fixed page title and layout. initViews adds that child only when the container is empty. The
 * CourseView methods keep no state of their own: each void method does nothing unless a hook takes
 * over, and each getter returns 0 or false by default. Every method other than the constructor and
 * getHostActivity first offers the call to the static $ic hook and then to MagiRain, and it uses
 * the result from whichever one handles it.
 */
package com.baidu.chengpian.mydocument.online.view;

import android.app.Activity;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.baidu.chengpian.mydocument.R;
import com.baidu.chengpian.mydocument.online.presenter.CourseView;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import services.ServiceLocator;

public class CollectCirCleDynamicDelegateFragment extends BaseFragment implements CourseView {
    /**
     * Static hook shared by all instances; while it is null, each method other than the
     * constructor goes straight to its MagiRain check.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public void batChoiceState(boolean isAllChoice) {
        Interceptable interceptable = $ic;
        // MagiRain is asked only after $ic declines, meaning it is null or returns null; if
        // MagiRain claims the call, doElseIfBody runs, and otherwise the method has no effect.
        if ((interceptable == null || interceptable.invokeZ(1048596, this, isAllChoice) == null) && MagiRain.interceptMethod(this, new Object[]{Boolean.valueOf(isAllChoice)}, "com/baidu/chengpian/mydocument/online/view/CollectCirCleDynamicDelegateFragment", "batChoiceState", "V", "Z")) {
            MagiRain.doElseIfBody();
        }
    }

    @Override
    public void disProgressDialog() {
        Interceptable interceptable = $ic;
        // Uses the same two-step check as batChoiceState; with no hook active nothing is
        // dismissed, because this fragment holds no dialog.
        if ((interceptable == null || interceptable.invokeV(1048591, this) == null) && MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/online/view/CollectCirCleDynamicDelegateFragment", "disProgressDialog", "V", "")) {
            MagiRain.doElseIfBody();
        }
    }

    @Override
    public int getDataSize() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // A non-null $ic result supplies intValue; failing that, MagiRain may supply a boxed
        // Integer; otherwise the size is 0, so callers see no data unless a hook answers.
        if (interceptable == null || (invokeV = interceptable.invokeV(1048578, this)) == null) {
            if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/online/view/CollectCirCleDynamicDelegateFragment", "getDataSize", "I", "")) {
                return ((Integer) MagiRain.doReturnElseIfBody()).intValue();
            }
            return 0;
        }
        return invokeV.intValue;
    }

    @Override
    public int getModel() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Falls back to 0, using the same order of checks as getDataSize.
        if (interceptable == null || (invokeV = interceptable.invokeV(1048586, this)) == null) {
            if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/online/view/CollectCirCleDynamicDelegateFragment", "getModel", "I", "")) {
                return ((Integer) MagiRain.doReturnElseIfBody()).intValue();
            }
            return 0;
        }
        return invokeV.intValue;
    }

    @Override
    public int getSelectNum() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Reports 0 selected items when no hook answers.
        if (interceptable == null || (invokeV = interceptable.invokeV(1048594, this)) == null) {
            if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/online/view/CollectCirCleDynamicDelegateFragment", "getSelectNum", "I", "")) {
                return ((Integer) MagiRain.doReturnElseIfBody()).intValue();
            }
            return 0;
        }
        return invokeV.intValue;
    }

    @Override
    public boolean hasData() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Defaults to false, which matches getDataSize returning 0 on the same path.
        if (interceptable == null || (invokeV = interceptable.invokeV(1048595, this)) == null) {
            if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/online/view/CollectCirCleDynamicDelegateFragment", "hasData", "Z", "")) {
                return ((Boolean) MagiRain.doReturnElseIfBody()).booleanValue();
            }
            return false;
        }
        return invokeV.booleanValue;
    }

    @Override
    public void isLoadData() {
        Interceptable interceptable = $ic;
        // Returns nothing; with no hook active, no load is started.
        if ((interceptable == null || interceptable.invokeV(1048589, this) == null) && MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/online/view/CollectCirCleDynamicDelegateFragment", "isLoadData", "V", "")) {
            MagiRain.doElseIfBody();
        }
    }

    @Override
    public void notifyDataChange() {
        Interceptable interceptable = $ic;
        // This fragment holds no adapter, so without a hook there is nothing to refresh.
        if ((interceptable == null || interceptable.invokeV(1048598, this) == null) && MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/online/view/CollectCirCleDynamicDelegateFragment", "notifyDataChange", "V", "")) {
            MagiRain.doElseIfBody();
        }
    }

    @Override
    public void notifyItemChanged(int position) {
        Interceptable interceptable = $ic;
        // position is only boxed and passed to the hooks; no range check is made because nothing
        // is indexed here.
        if ((interceptable == null || interceptable.invokeI(1048588, this, position) == null) && MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(position)}, "com/baidu/chengpian/mydocument/online/view/CollectCirCleDynamicDelegateFragment", "notifyItemChanged", "V", "I")) {
            MagiRain.doElseIfBody();
        }
    }

    @Override
    public void onClickBatDel() {
        Interceptable interceptable = $ic;
        // Does nothing unless a hook claims the call.
        if ((interceptable == null || interceptable.invokeV(1048580, this) == null) && MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/online/view/CollectCirCleDynamicDelegateFragment", "onClickBatDel", "V", "")) {
            MagiRain.doElseIfBody();
        }
    }

    @Override
    public void onClickRight() {
        Interceptable interceptable = $ic;
        // Does nothing unless a hook claims the call.
        if ((interceptable == null || interceptable.invokeV(1048579, this) == null) && MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/online/view/CollectCirCleDynamicDelegateFragment", "onClickRight", "V", "")) {
            MagiRain.doElseIfBody();
        }
    }

    @Override
    public void refreshAdapterData(Object list) {
        Interceptable interceptable = $ic;
        // The list argument goes only to the hooks and is not stored, so a later getDataSize still
        // returns 0 when no hook answers.
        if ((interceptable == null || interceptable.invokeL(1048576, this, list) == null) && MagiRain.interceptMethod(this, new Object[]{list}, "com/baidu/chengpian/mydocument/online/view/CollectCirCleDynamicDelegateFragment", "refreshAdapterData", "V", "Ljava/lang/Object;")) {
            MagiRain.doElseIfBody();
        }
    }

    @Override
    public void resetRefreshLoadMoreState(boolean isEnable) {
        Interceptable interceptable = $ic;
        // isEnable is passed to the hooks only, and no refresh or load-more state is kept here.
        if ((interceptable == null || interceptable.invokeZ(1048597, this, isEnable) == null) && MagiRain.interceptMethod(this, new Object[]{Boolean.valueOf(isEnable)}, "com/baidu/chengpian/mydocument/online/view/CollectCirCleDynamicDelegateFragment", "resetRefreshLoadMoreState", "V", "Z")) {
            MagiRain.doElseIfBody();
        }
    }

    @Override
    public void resetViewState() {
        Interceptable interceptable = $ic;
        // With no hook active, there is no view state to reset.
        if ((interceptable == null || interceptable.invokeV(1048592, this) == null) && MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/online/view/CollectCirCleDynamicDelegateFragment", "resetViewState", "V", "")) {
            MagiRain.doElseIfBody();
        }
    }

    @Override
    public void setHasMoreDate(boolean hasMoreDate) {
        Interceptable interceptable = $ic;
        // The flag is not stored, so it has no later effect without a hook.
        if ((interceptable == null || interceptable.invokeZ(1048584, this, hasMoreDate) == null) && MagiRain.interceptMethod(this, new Object[]{Boolean.valueOf(hasMoreDate)}, "com/baidu/chengpian/mydocument/online/view/CollectCirCleDynamicDelegateFragment", "setHasMoreDate", "V", "Z")) {
            MagiRain.doElseIfBody();
        }
    }

    @Override
    public void setModel(int state) {
        Interceptable interceptable = $ic;
        // The state passed in is not kept, so getModel still returns 0 after a call such as
        // setModel(1), unless a hook answers both methods.
        if ((interceptable == null || interceptable.invokeI(1048577, this, state) == null) && MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(state)}, "com/baidu/chengpian/mydocument/online/view/CollectCirCleDynamicDelegateFragment", "setModel", "V", "I")) {
            MagiRain.doElseIfBody();
        }
    }

    @Override
    public void showEmptyView(boolean refreshSuccess) {
        Interceptable interceptable = $ic;
        // refreshSuccess reaches only the hooks; no empty view is shown on the default path.
        if ((interceptable == null || interceptable.invokeZ(1048590, this, refreshSuccess) == null) && MagiRain.interceptMethod(this, new Object[]{Boolean.valueOf(refreshSuccess)}, "com/baidu/chengpian/mydocument/online/view/CollectCirCleDynamicDelegateFragment", "showEmptyView", "V", "Z")) {
            MagiRain.doElseIfBody();
        }
    }

    @Override
    public void stopRefresh(int position, boolean isHasMoreData) {
        Interceptable interceptable = $ic;
        // Both arguments are boxed into one array, once for invokeCommon and again for MagiRain.
        if ((interceptable == null || interceptable.invokeCommon(1048587, this, new Object[]{Integer.valueOf(position), Boolean.valueOf(isHasMoreData)}) == null) && MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(position), Boolean.valueOf(isHasMoreData)}, "com/baidu/chengpian/mydocument/online/view/CollectCirCleDynamicDelegateFragment", "stopRefresh", "V", "IZ")) {
            MagiRain.doElseIfBody();
        }
    }

    @Override
    public void updateDelText(String text, int delStatus) {
        Interceptable interceptable = $ic;
        // The text and delStatus go to the hooks only; nothing is updated on the default path.
        if ((interceptable == null || interceptable.invokeLI(1048593, this, text, delStatus) == null) && MagiRain.interceptMethod(this, new Object[]{text, Integer.valueOf(delStatus)}, "com/baidu/chengpian/mydocument/online/view/CollectCirCleDynamicDelegateFragment", "updateDelText", "V", "Ljava/lang/String;I")) {
            MagiRain.doElseIfBody();
        }
    }

    /**
     * The superclass constructor runs before the hook check, and unlike the other methods this one
     * consults only $ic, never MagiRain.
     */
    public CollectCirCleDynamicDelegateFragment() {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
            }
        }
    }

    @Override
    @Nullable
    public Activity getHostActivity() {
        // Consults only MagiRain, not $ic; otherwise it returns the superclass getActivity(),
        // which is null while the fragment is not attached, hence @Nullable.
        return MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/online/view/CollectCirCleDynamicDelegateFragment", "getActivity", "Landroid/app/Activity;", "") ? (Activity) MagiRain.doReturnElseIfBody() : super.getActivity();
    }

    @Override
    public String getPageTitle() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Read the nested conditional from left to right: a non-null $ic result gives objValue
        // cast to String; otherwise a MagiRain claim gives its returned String; otherwise the
        // fixed literal title is returned.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048583, this)) == null) ? MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/online/view/CollectCirCleDynamicDelegateFragment", "getPageTitle", "Ljava/lang/String;", "") ? (String) MagiRain.doReturnElseIfBody() : "动态" : (String) invokeV.objValue;
    }

    @Override
    public int getLayoutResourceId() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Uses the same resolution order as getPageTitle, with the dynamic-delegate layout
        // resource as the default.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048582, this)) == null) ? MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/online/view/CollectCirCleDynamicDelegateFragment", "getLayoutResourceId", "I", "") ? ((Integer) MagiRain.doReturnElseIfBody()).intValue() : R.layout.collect_cirlce_dynamic_delegate_layout : invokeV.intValue;
    }

    @Override
    public void initViews() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048585, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/online/view/CollectCirCleDynamicDelegateFragment", "initViews", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            // The base initialisation runs first, before the child fragment manager is queried for
            // an existing child.
            super.initViews();
            if (getChildFragmentManager().findFragmentById(R.id.fragment_container) != null) {
                return;
            }
            // createDynamicFragment is called only on this path, so no child instance is built
            // when one already fills the container.
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // A new fragment instance is added only when the container holds none, so a child
            // restored by the child fragment manager is kept instead of being stacked over.
            transaction.add(R.id.fragment_container, ServiceLocator.getInstance().getCircleService().createDynamicFragment());
            // commit schedules the transaction rather than running it at once, so the child
            // appears in findFragmentById only after the child fragment manager executes it.
            transaction.commit();
        }
    }
}
