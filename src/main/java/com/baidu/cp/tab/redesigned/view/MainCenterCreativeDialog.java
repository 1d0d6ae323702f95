/*
 * Shows a full-screen creation menu as a DialogFragment. Each of six entry buttons sends a click
 * event with its own type number. Four of them open a route URL directly, and a DismissRunnable
 * closes the menu 500 ms later. The post and goods entries need login: when logged out they start
 * login with request code 311 or 312. Because show registers this fragment as a login listener,
 * onLoginSuccess resumes the matching flow. The goods entry ends in the payment manager's
 * white-list check, whose ActionResultCallback picks between two URLs. The listener is removed
 * again in dismiss and onDestroy.
 */
package com.baidu.cp.tab.redesigned.view;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.utils.ClickThrottle;
import com.baidu.cp.R;
import app.config3.ApiConfig;
import app.util5.TaskExecutor2;
import app.account.ServiceRegistry;
import stats2.ProtocolManager;
import service.passport.utils.LoginSdkHelper;

public class MainCenterCreativeDialog extends DialogFragment implements View.OnClickListener, ILoginListener {

    /**
     * Opened by openPostUrl, both on a logged-in tap of the post entry and 500 ms after a
     * successful login with code 311.
     */
    public String routeTag = "bdchengpian://chengpian/operation?type=1005&is_need_login=true";

    public String pinchPicUrl = "bdchengpian://chengpian/operation?type=5&openType=1&naviHidden=true&isback=false&isShowAigcBall=2&disableBounce=1&keyboard=1&isUseImmersiveKeyboardAdjust=false&loadingBgHex=%23413D39&url=https://h5.example/naflowerv3/browse/nekospacepinchpic?skid=9";

    public String milletHomeUrl = "bdchengpian://chengpian/operation?type=5&openType=1&naviHidden=true&isback=false&isShowAigcBall=2&is_need_login=false&disableBounce=1&loadingBgHex=%232E2B2B&url=https://h5.example/naflowerv3/browse/millethome?from=jgw";

    public String roleCreateUrl = "bdchengpian://chengpian/operation?type=5&openType=1&naviHidden=true&isback=false&isShowAigcBall=2&is_need_login=false&disableBounce=1&isHideLoadingByH5=1&loadingBgHex=%232E2B2B&keyboard=1&isUseImmersiveKeyboardAdjust=false&url=https://h5.example/naflowerv3/browse/rolecreate?from=na_panel";

    public String liveWaterfallUrl = "bdchengpian://chengpian/operation?type=5&openType=1&isback=false&naviHidden=true&isShowAigcBall=2&isNewHades=true&disableBounce=1&loadingBgHex=%232E2B2B&url=https://h5.example/naflowerv3/browse/nekospacelivewaterfall";

    /**
     * The base URL is concatenated when each instance is created, so the value is fixed for the
     * life of that dialog.
     */
    public String applyReleaseUrl = "bdchengpian://chengpian/operation?type=5&openType=1&isback=false&naviHidden=true&isShowAigcBall=2&isNewHades=true&disableBounce=1&loadingBgHex=%232E2B2B&url=" + ApiConfig.ApiEndpoints.baseUrl + "naflowerv3/browse/applyrelease";

    /**
     * Chosen by ActionResultCallback when the white-list check reports true.
     */
    public String publishGoodsUrl = "bdchengpian://chengpian/operation?type=5&openType=1&isback=false&naviHidden=true&isUseImmersiveKeyboardAdjust=false&isShowAigcBall=2&isNewHades=true&disableBounce=1&url=" + ApiConfig.ApiEndpoints.baseUrl + "naflowerv3/browse/publishgoods";

    /**
     * Attaches an empty argument Bundle; no argument is read in this class, so every instance
     * starts from its field defaults.
     */
    public static MainCenterCreativeDialog newInstance() {
        Bundle args = new Bundle();
        MainCenterCreativeDialog fragment = new MainCenterCreativeDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shared by the logged-in goods tap and GoodsReleaseLoginCallback; the callback then opens one
     * of the two publishing URLs, or toasts on failure.
     */
    public final void requestPublishGoods() {
        ServiceRegistry.getInstance().getPaymentManager().checkWhiteListUser(new ActionResultCallback(this));
    }

    /**
     * Unregisters the login listener before closing, undoing the registration done in show.
     */
    @Override
    public void dismiss() {
        LoginSdkHelper.removeLoginListener(this);
        super.dismiss();
    }

    /**
     * 埋点
     * @param type 点击入口类型
     */
    public void reportClick(int type) {
        // Event 10443 carries the entry type passed from onClick: 1 guzi, 2 nietu, 3 dongtu, 4
        // nieren, 5 fabu, 6 goods release.
        BdStatisticsService.getInstance().sendEvent("10443", "act_id", "10443", "type", type);
    }

    public void openUrl(String hybridUrl) {
        // Does nothing when there is no activity, the activity is finishing, or the URL is null or
        // empty. In that case no delayed dismiss is posted either.
        if (getActivity() != null && !getActivity().isFinishing() && !TextUtils.isEmpty(hybridUrl)) {
            ServiceRegistry.getInstance().getShelfManager().openUrl(getActivity(), hybridUrl);
            // Closing is deferred by 500 ms after navigation starts, and DismissRunnable checks
            // again that the dialog still exists.
            TaskExecutor2.postDelayed(new DismissRunnable(this), 500L);
        }
    }

    public final void onCloseClicked(View view) {
        dismissSafely();
    }

    public final void openPostUrl() {
        openUrl(routeTag);
    }

    /**
     * Returns without action when the activity is missing, finishing or destroyed, or when the
     * fragment is not added.
     */
    public void dismissSafely() {
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        if (!isAdded()) {
            return;
        }
        try {
            FragmentManager manager = getFragmentManager();
            // After the manager has saved state, a plain dismiss would throw, so state loss is
            // allowed instead.
            if (manager != null && manager.isStateSaved()) {
                dismissAllowingStateLoss();
            } else {
                dismiss();
            }
        } catch (Exception e) {
            // Any exception from the first attempt falls back to dismissAllowingStateLoss, and a
            // second failure is ignored.
            try {
                dismissAllowingStateLoss();
            } catch (Exception ignored) {

            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        // Drops a tap that ClickThrottle reports as a quick double tap, so one gesture does not
        // open a page twice.
        if (ClickThrottle.isQuickDoubleTap()) {
            return;
        }
        // 登录请求码：311 发布入口，312 商品发布入口
        if (view.getId() == R.id.iv_fabu) {
            reportClick(5);
            // Logged out, login starts with code 311, and onLoginSuccess opens routeTag afterwards
            // instead of this branch.
            if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                openPostUrl();
            } else {
                ServiceRegistry.getInstance().getShelfManager().startLogin(getActivity(), 311);
            }
        } else if (view.getId() == R.id.iv_nietu) {
            reportClick(2);
            openUrl(pinchPicUrl);
        } else if (view.getId() == R.id.iv_guzi) {
            reportClick(1);
            openUrl(milletHomeUrl);
        } else if (view.getId() == R.id.iv_nieren) {
            reportClick(4);
            openUrl(roleCreateUrl);
        } else if (view.getId() == R.id.iv_dongtu) {
            reportClick(3);
            openUrl(liveWaterfallUrl);
        } else if (view.getId() == R.id.iv_goods_release) {
            reportClick(6);
            // Logged out, login starts with code 312. onLoginSuccess first syncs data, and
            // GoodsReleaseLoginCallback then calls requestPublishGoods.
            if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                requestPublishGoods();
            } else {
                ServiceRegistry.getInstance().getShelfManager().startLogin(getActivity(), 312);
            }
        } else if (view.getId() == R.id.cons_dialog_root) {
            dismissSafely();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.CustomDimDialogStyle);
        // The title feature must be requested before any content is set, which holds here because
        // the dialog is still empty.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Outside touches do not cancel the dialog. Closing goes through dismissSafely from the
        // close icon or root view, or through the delayed dismiss after a page opens.
        getDialog().setCanceledOnTouchOutside(false);
        // Transparent at this point; onStart later replaces the background with white.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.dialog_main_creative, container, false);
        // The close icon uses a method reference, so it skips onClick's null and double-tap
        // checks.
        view.findViewById(R.id.iv_close).setOnClickListener(this::onCloseClicked);
        view.findViewById(R.id.iv_fabu).setOnClickListener(this);
        view.findViewById(R.id.iv_goods_release).setOnClickListener(this);
        view.findViewById(R.id.iv_nietu).setOnClickListener(this);
        view.findViewById(R.id.iv_guzi).setOnClickListener(this);
        view.findViewById(R.id.iv_nieren).setOnClickListener(this);
        view.findViewById(R.id.iv_dongtu).setOnClickListener(this);
        view.findViewById(R.id.cons_dialog_root).setOnClickListener(this);
        return view;
    }

    @Override
    public void onDestroy() {
        // Removes the listener again for destruction paths that do not pass through dismiss.
        LoginSdkHelper.removeLoginListener(this);
        super.onDestroy();
    }

    @Override
    public void onLoginFailed() {

    }

    @Override
    public void onLoginSuccess(int requestCode) {
        if (requestCode == 311) {
            // Code 311 reopens the post route 500 ms after login succeeds.
            TaskExecutor2.postDelayed(this::openPostUrl, 500L);
        } else if (requestCode == 312) {
            // Code 312 syncs data with argument true, and a successful sync runs
            // requestPublishGoods through GoodsReleaseLoginCallback.
            ServiceRegistry.getInstance().getCacheManager().syncData(true, new GoodsReleaseLoginCallback(this));

        }
    }

    @Override
    public void onLogoutSuccess() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Event 10442 is sent on every resume, so it fires again each time the dialog returns to
        // the foreground.
        BdStatisticsService.getInstance().sendEvent("10442", "act_id", "10442");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Lays the window out edge to edge: system bars are drawn transparent by the window, and
        // content extends behind them.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
            int flags = window.getDecorView().getSystemUiVisibility();
            int sdk_version = Build.VERSION.SDK_INT;
            // The new flags are ORed into the current ones so earlier flags are kept;
            // LIGHT_STATUS_BAR requests dark status-bar icons.
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            window.getDecorView().setSystemUiVisibility(flags);
            WindowManager.LayoutParams params = window.getAttributes();
            // 异形屏（刘海屏）下内容延伸到刘海区域,api 28 android 9
            if (sdk_version >= 28) {
                // The cutout mode field exists only from API 28, hence the version guard.
                params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }

            // Full width and height with bottom gravity, so the menu covers the whole screen.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
            // White replaces the transparent background set in onCreateView.
            Drawable drawable = new ColorDrawable(Color.WHITE);
            window.setBackgroundDrawable(drawable);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Registers before showing so login results reach onLoginSuccess; only this show overload
        // registers the listener.
        LoginSdkHelper.addLoginListener(this);
        super.show(manager, tag);
    }
}
