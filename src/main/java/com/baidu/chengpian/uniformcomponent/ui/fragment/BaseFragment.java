/*
 * Base fragment that combines four flags into one visibility state: parent visible, user visible,
 * resumed and view created. It fires the first-visible, visible or invisible hook only when that
 * combined state flips, then makes child BaseFragments run the same check. Each lifecycle override
 * updates its flag and calls dispatchVisibleChange. A separate lazy-load path runs onLazyInitView
 * once lazyInit has been called while the user visible hint is true. It also reports hint changes
 * to a ProtocolManager callback that threads a token, and forwards permission and activity results
 * to PermissionChecker.
 */
package com.baidu.chengpian.uniformcomponent.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;

import java.io.IOException;
import java.util.List;

import stats2.ProtocolManager;

import app.permission.PermissionChecker;

import ui.holder.InterceptableHolder;

public abstract class BaseFragment extends Fragment {

    /**
     * 埋点用状态
     */
    public static final int STATIS_STATE_NONE = 0;
    public static final int STATIS_STATE_START = 1;
    public static final int STATIS_STATE_STOP = 2;

    /**
     * Follows only the user visible hint through onVisiable and onHidden, and is independent of
     * isVisibleState.
     */
    public boolean mIsVisiable = false;
    public InterceptableHolder mFunctions;
    /**
     * Token returned by the visibility callback; each report passes the previous token in and
     * stores the new one.
     */
    public int lifecycleToken = 0;
    //  ----------------------------    懒加载配置
    public boolean lazyInitStarted = false;
    public boolean isLoaded = false;
    /**
     * Starts true, so a fragment that never gets a hint or hidden change counts as visible once it
     * is resumed with a view.
     */
    public boolean isUserVisible = true;
    public boolean isResumed = false; //Fragment是否已经Resume
    public boolean isViewCreated = false;   // view是否创建成功
    public boolean isVisibleState = false; // 是否可见状态
    /**
     * Reset to true in onDestroyView, so a recreated view gets onFragmentFirstVisible again.
     */
    public boolean isFirstVisible = true; // 是否首次可见

    public BaseFragmentActivity mContext;
    public View mContainer; // 根视图

    /**
     * onResume 后为 true，视图销毁或解绑时为 false
     */
    public boolean isActive;

    public BaseFragment() {
    }


    /**
     * 统一分发可见状态变化
     */
    public final void dispatchVisibleChange() {
        boolean parentVisible = isParentVisible();
        // All four flags must hold; for example, a resumed fragment with its view created but
        // hidden gives false.
        boolean shouldVisible = parentVisible && isUserVisible && isResumed && isViewCreated;
        // Hooks fire only on a change, so repeated lifecycle calls with the same outcome do
        // nothing.
        if (shouldVisible != isVisibleState) {
            isVisibleState = shouldVisible;
            if (shouldVisible) {
                if (isFirstVisible) {
                    onFragmentFirstVisible();
                    isFirstVisible = false;
                } else {
                    onFragmentVisible();
                }
            } else {
                onFragmentInvisible();
            }
            // 通知子 Fragment（让子Fragment也走同样逻辑）
            dispatchVisibilityToChildren();
        }
    }


    /**
     * 懒加载初始化
     */
    public final void lazyInitIfNeeded() {
        if (!lazyInitStarted) {
            return;
        }
        // Uses the platform hint, not isUserVisible, so show and hide transactions alone never
        // trigger the lazy load.
        if (this.getUserVisibleHint() && !isLoaded) {
            isLoaded = true;
            onLazyInitView();
        }
        // Offline with the default notNeedRefrush, isLoaded is cleared right after loading, so the
        // next hint or lazyInit call runs onLazyInitView again.
        if (!NetworkUtils2.isNetworkAvailable(mContext) && notNeedRefrush()) {
            // 网络不可用时重置加载标志
            isLoaded = false;
        }
    }

    // 检查父类 Fragment 是否可见
    public final boolean isParentVisible() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment == null) {
            return true; // 根 Fragment，默认为可见
        }
        // 只有 BaseFragment 才进行递归，否则直接返回 true
        if (parentFragment instanceof BaseFragment) {
            // Recurses through BaseFragment parents via their stored isVisibleState, so a parent
            // must have dispatched before its children are evaluated.
            return ((BaseFragment) parentFragment).isFragmentVisible();
        }
        return true; // 普通 Fragment 父类
    }

    // 通知子 Fragment 可见状态变化
    public final void dispatchVisibilityToChildren() {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                // Each added BaseFragment child applies its own four-flag check, so a hidden child
                // stays invisible even when the parent becomes visible.
                if (fragment instanceof BaseFragment && fragment.isAdded()) {
                    ((BaseFragment) fragment).dispatchVisibleChange();
                }
            }
        }
    }


    /**
     * 获取根容器 View
     */
    public View getContainer() {
        return mContainer;
    }

    /**
     * 解析 getArguments() 传入的参数
     */
    public void getExtraData(Bundle bundle) {
    }

    /**
     * 是否已执行懒加载
     */
    public boolean getIsLoad() {
        return isLoaded;
    }

    /**
     * 获取页面布局ID
     */
    public abstract int getLayoutResourceId();


    /**
     * 获取页面Title
     */
    public String getPageTitle() {
        return "";
    }

    /**
     * 初始化view的一些共性数据
     */
    public void initViewBefore() {

    }

    /**
     * 初始化view的控件
     */
    public void initViews() {

    }

    public boolean isFragmentVisible() {
        return isVisibleState;
    }

    /**
     * 外部调用触发懒加载
     */
    public void lazyInit() {
        lazyInitStarted = true;
        lazyInitIfNeeded();
    }

    /**
     * 懒加载请求成功后调用，避免此次之后需要重复加载数据
     */
    public void lazyLoadSuccess() {
        // Later hint changes then skip onLazyInitView, unless the offline reset in
        // lazyInitIfNeeded clears the flag again.
        isLoaded = true;
    }

    /**
     * 没有网络时不需要刷新数据,默认不需要再次刷新,具体界面可以重写进行特定配置
     */
    public boolean notNeedRefrush() {
        return true;
    }

    /**
     * onPause 时回调
     */
    public void onActivityPaused() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs after super, and every result goes to PermissionChecker whatever the request code.
        PermissionChecker.getInstance().handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * onResume 时回调
     */
    public void onActivityResumed() {

    }

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        // Reports visible on attach only if the hint is already true; onDetach always reports
        // invisible.
        if (getUserVisibleHint()) {
            lifecycleToken = ProtocolManager.getInstance().getActivityCallback().onFragmentVisibilityChanged(this, true, lifecycleToken);
        }
        // The host activity must be a BaseFragmentActivity, or this cast throws
        // ClassCastException.
        mContext = (BaseFragmentActivity) ctx;
        mContext.setFunctionsForFragment(getId());
    }


    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are parsed before onCreateView, so initViews can use what getExtraData stored;
        // the Bundle may be null.
        getExtraData(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils2.printTagLog("----currentClass---", this.getClass().getSimpleName());
        long startNanos = System.nanoTime();
        // Inflated with attachToRoot false, because the fragment manager adds the returned view
        // itself.
        mContainer = inflater.inflate(getLayoutResourceId(), container, false);
        initViewBefore();
        initViews();

        // Set only after initViews, so any hook fired by this dispatch sees views that are already
        // set up.
        isViewCreated = true;
        dispatchVisibleChange();

        // Elapsed time in milliseconds: nanoseconds divided by 1000000, so 3500000 ns logs 3.
        LogUtils2.printTagLog("启动速度", "--------onCreateView开始创建--类：" + this.getClass().getName() + "-----耗时:" + (System.nanoTime() - startNanos) / 1000000L);
        return mContainer;
    }

    @Override
    public void onDestroyView() {
        isActive = false;
        super.onDestroyView();

        // Resets the lazy and visibility flags so a view recreated from the back stack loads again
        // and reports first-visible again; isResumed and isUserVisible keep their values.
        lazyInitStarted = false;
        isLoaded = false;
        isViewCreated = false;
        isVisibleState = false;
        isFirstVisible = true;
    }

    @Override
    public void onDetach() {
        isActive = false;
        super.onDetach();
        lifecycleToken = ProtocolManager.getInstance().getActivityCallback().onFragmentVisibilityChanged(this, false, lifecycleToken);
    }

    /**
     * 当 Fragment 第一次对用户可见时调用一次。
     */
    public void onFragmentFirstVisible() {
        // 默认实现
    }

    /**
     * 当 Fragment 从不可见变为可见状态时调用。
     */
    public void onFragmentVisible() {
        // 默认实现
    }

    public void onFragmentInvisible() {
        // 默认实现
    }


    public void onHidden() {
        mIsVisiable = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Hidden state feeds the same isUserVisible flag that setUserVisibleHint writes, so
        // whichever call comes last wins.
        isUserVisible = !hidden;
        dispatchVisibleChange();
    }

    public void onLazyInitView() {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared before dispatching, so the pause makes a visible fragment turn invisible.
        isResumed = false;
        onActivityPaused();
        dispatchVisibleChange();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionChecker.getInstance().handlePermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        isActive = true;
        // Set before dispatching, so the resume can make the fragment visible if the other three
        // flags hold.
        isResumed = true;
        onActivityResumed();
        dispatchVisibleChange();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void onVisiable() {
        mIsVisiable = true;
    }


    public void setFunctions(InterceptableHolder functions) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reported before lazy loading and before isUserVisible changes. lazyInitIfNeeded returns
        // early until lazyInit, so a hint set before attach never reaches the network check with a
        // null mContext.
        lifecycleToken = ProtocolManager.getInstance().getActivityCallback().onFragmentVisibilityChanged(this, isVisibleToUser, lifecycleToken);

        lazyInitIfNeeded();
        LogUtils2.printLog(this.getClass().getSimpleName() + "---是否显示:" + isVisibleToUser);


        if (isVisibleToUser) {
            onVisiable();
        } else {
            onHidden();
        }

        // Updated after onVisiable or onHidden, then the combined state is checked again.
        isUserVisible = isVisibleToUser;
        dispatchVisibleChange();

    }


    /**
     * 模拟按下返回键
     */
    public void simitatePressBack() {
        try {
            // Runs the shell input command in a separate process; an IOException is only printed.
            Runtime.getRuntime().exec("input keyevent " + KeyEvent.KEYCODE_BACK);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


}
