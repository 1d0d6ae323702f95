/*
 * Shows new-user gifts in a paged carousel with dot indicators and drives the claim flow around
 * it. The constructor builds a GiftPresenter from the dialog entity. initData creates the pager
 * adapter with a GiftRequestCallback, and initViews wires the pager, dots, close button, fade
 * transformer and a host login listener. Claim outcomes arrive through receiveSuccess and
 * receiveFailed, which write the welfare_gift_dialog_mark preference, log statistics and replace
 * this dialog with a MessageDialog or a toast; onDismiss only raises that mark from 0 to 1.
 */
package com.baidu.chengpian.operationsh5module.newbiegift.view;

import com.baidu.chengpian.operationsh5module.R;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.baidu.chengpian.base.view.widget.MessageDialog;
import com.baidu.chengpian.base.view.widget.WenkuBaseDialog;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.model.CommonDialogEntity;
import com.baidu.chengpian.uniformcomponent.ui.widget.FixViewPager;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import component.toolkit.utils.toast.WenkuToast;

import ReaderServices.PreferenceHelper;

import giftlogic.GiftPresenter;

import giftcontract.GiftReceiveView;

import java.util.List;

import account.AccountManager;

import services.ServiceLocator;

import gift.GiftDialogHelper;

/**
 * Each overridable method first offers the call to the static Titan interceptable and then to
 * MagiRain. A non-null Titan result or a true MagiRain check replaces the rest of the body, so the
 * visible logic runs only when neither takes over.
 */
public class NewbieGiftDialog extends WenkuBaseDialog implements GiftReceiveView, DialogInterface.OnDismissListener, ILoginListener, ViewPager.OnPageChangeListener {
    public static Interceptable $ic;
    public Activity activity;
    public NewbieGiftAdapter adapter;
    public View.OnClickListener closeClickListener;
    /**
     * Gift returned by the adapter's request, set through setGiftBean. It is null until then, and
     * it is read both for the retry after login and for the success statistics.
     */
    public CommonDialogEntity.GiftListBean giftBean;
    /**
     * One dot view per gift; it stays null when the gift list is empty or missing, which
     * onPageSelected checks for.
     */
    public WKImageView[] indicators;
    public LinearLayout indicatorLayout;
    /**
     * Follow-up prompt shown after a claim result; it is kept so that a second result while it is
     * visible does not open another.
     */
    public MessageDialog messageDialog;
    public GiftPresenter presenter;
    public FixViewPager viewPager;
    public transient FieldHolder $fh;

    /**
     * The close listener is created before the hook, so it exists even if an interceptor takes
     * over. When the interceptor sets the flag bit, the constructor returns without assigning
     * activity or presenter.
     */
    public NewbieGiftDialog(@NonNull Activity activity, int themeResId, CommonDialogEntity.DataEntity entity) {
        super(activity, themeResId);
        this.closeClickListener = new CloseClickListener(this);
        // Titan hotfix hook for the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[3];
            context.initArgs = initArgs;
            initArgs[0] = activity;
            initArgs[1] = Integer.valueOf(themeResId);
            initArgs[2] = entity;
            interceptable.invokeUnInit(65536, context);
            if ((context.flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.activity = activity;
        this.presenter = new GiftPresenter(this, entity);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Builds count indicator bars, each 10 dp wide and 2 dp tall with 4 dp on the left and right,
     * and appends them to indicatorLayout, which initViews must have looked up first. Example:
     * with 3 gifts, three bars are added and only the first uses the selected drawable, matching
     * page 0.
     */
    private void initDots(int count) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(65540, this, count) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(count)}, "com/baidu/chengpian/operationsh5module/newbiegift/view/NewbieGiftDialog", "initDots", "V", "I")) {
            MagiRain.doElseIfBody();
            return;
        }
        // A count of 0 leaves indicators null and adds no views.
        if (count < 1) {
            return;
        }
        this.indicators = new WKImageView[count];
        int dotSize = DensityUtils2.dp2px(AccountManager.getInstance().getAppProvider().getAppContext(), 10.0f);
        int heightSize = DensityUtils2.dp2px(AccountManager.getInstance().getAppProvider().getAppContext(), 2.0f);
        int dotMargin = DensityUtils2.dp2px(AccountManager.getInstance().getAppProvider().getAppContext(), 4.0f);
        for (int i = 0; i < this.indicators.length; i++) {
            WKImageView dotImage = new WKImageView(this.activity);
            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(dotSize, heightSize);
            params.setMargins(dotMargin, 0, dotMargin, 0);
            dotImage.setLayoutParams(params);
            dotImage.setBackgroundResource(i == 0 ? R.drawable.shape_gift_indicator : R.drawable.shape_gift_indicator_unselected);
            this.indicators[i] = dotImage;
            this.indicatorLayout.addView(dotImage);
        }
    }

    /**
     * Swaps this dialog for a two-button MessageDialog with the given title and HTML-styled
     * content. If no prompt is showing and the activity is alive, it builds and shows a new prompt
     * after dismissing this dialog. If no prompt is showing but the activity is finishing, it does
     * nothing and this dialog stays open. If a prompt is already showing, it only dismisses this
     * dialog.
     */
    private void showDialog(String strTitle, String strContent) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(65541, this, strTitle, strContent) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{strTitle, strContent}, "com/baidu/chengpian/operationsh5module/newbiegift/view/NewbieGiftDialog", "showDialog", "V", "Ljava/lang/String;Ljava/lang/String;")) {
            MagiRain.doElseIfBody();
            return;
        }
        if (this.messageDialog == null || !this.messageDialog.isShowing()) {
            if (this.activity != null && !this.activity.isFinishing()) {
                this.messageDialog = new MessageDialog(this.activity);
                this.messageDialog.setMessageText(strTitle, strContent, this.activity.getString(R.string.newbie_gift_success_left_text), this.activity.getString(R.string.newbie_gift_success_right));
                this.messageDialog.setListener(new PromptDialogCallback(this));
                // dismiss runs onDismiss through the listener set in initViews. Callers write the
                // mark before calling here, so a mark of 2 survives, because onDismiss only
                // changes a 0.
                dismiss();
                this.messageDialog.show();
                return;
            }
            return;
        }
        dismiss();
    }

    /**
     * A Titan result supplies its own layout id through intValue; otherwise MagiRain may supply
     * one, and only when neither does is the default layout returned.
     */
    @Override
    public int getLayoutResourceId() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048581, this);
            if (result != null) {
                return result.intValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/operationsh5module/newbiegift/view/NewbieGiftDialog", "getLayoutResourceId", "I", "")) {
            return ((Integer) MagiRain.doReturnElseIfBody()).intValue();
        }
        return R.layout.dialog_newbie_gift;
    }

    @Override
    public void onLoginFailed() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048588, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/operationsh5module/newbiegift/view/NewbieGiftDialog", "onLoginFailed", "V", "")) {
            MagiRain.doElseIfBody();
        }
    }

    /**
     * Reacts only to login type 31. If a gift with a non-empty id was already picked, the claim is
     * retried right away; otherwise the mark is reset to 0, which lets a later onDismiss set it to
     * 1.
     */
    @Override
    public void onLoginSuccess(int type) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(1048576, this, type) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(type)}, "com/baidu/chengpian/operationsh5module/newbiegift/view/NewbieGiftDialog", "onLoginSuccess", "V", "I")) {
            MagiRain.doElseIfBody();
            return;
        }
        if (type == 31) {
            if (this.presenter != null && this.giftBean != null && !TextUtils.isEmpty(this.giftBean.gift_id)) {
                this.presenter.receiveGift(getOwnerActivity(), this.giftBean.gift_id);
                return;
            }
            PreferenceHelper.getInstance(AccountManager.getInstance().getAppProvider().getAppContext()).putInt("welfare_gift_dialog_mark", 0);
        }
    }

    /**
     * Has no interception hooks; it hands the stored activity to GiftDialogHelper.show.
     */
    @Override
    public void onRefreshGift() {
        GiftDialogHelper.show(this.activity);
    }

    @Override
    public void onLogoutSuccess() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048578, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/operationsh5module/newbiegift/view/NewbieGiftDialog", "onLogoutSuccess", "V", "")) {
            MagiRain.doElseIfBody();
        }
    }

    /**
     * Must run before initViews gives the adapter to the pager. The adapter gets the presenter's
     * entity and a GiftRequestCallback bound to this dialog, which is how a chosen gift reaches
     * giftBean.
     */
    @Override
    public void initData() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048582, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/operationsh5module/newbiegift/view/NewbieGiftDialog", "initData", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        super.initData();
        this.adapter = new NewbieGiftAdapter(this.activity, this.presenter.getDataEntity(), new GiftRequestCallback(this));
    }

    /**
     * Looks up the pager, indicator row and close button, then builds one dot per gift when the
     * entity exists; a null gift list counts as zero dots.
     */
    @Override
    public void initViews() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048583, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/operationsh5module/newbiegift/view/NewbieGiftDialog", "initViews", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        super.initViews();
        this.viewPager = (FixViewPager) findViewById(R.id.newbie_gift_viewpager);
        this.indicatorLayout = (LinearLayout) findViewById(R.id.newbie_gift_indicator);
        WKImageView closeButton = (WKImageView) findViewById(R.id.newbie_gift_close_btn);
        CommonDialogEntity.DataEntity entity = this.presenter.getDataEntity();
        if (entity != null) {
            int i;
            List<CommonDialogEntity.GiftListBean> giftList = entity.giftList;
            if (giftList == null) {
                i = 0;
            } else {
                i = giftList.size();
            }
            initDots(i);
        }
        closeButton.setOnClickListener(this.closeClickListener);
        this.viewPager.setAdapter(this.adapter);
        this.viewPager.setOffscreenPageLimit(2);
        // The page margin is the negative of the dialog width minus one item width, one gap and
        // twice the ribbon padding, so pages overlap and the neighbours show beside the current
        // one. Example: with 300, 200, 10 and 15 px, this gives 300 - 200 - 10 - 30 = 60, so the
        // margin is -60.
        int pagerWidth = this.activity.getResources().getDimensionPixelSize(R.dimen.newbie_dialog_width) - this.activity.getResources().getDimensionPixelSize(R.dimen.newbie_item_width) - this.activity.getResources().getDimensionPixelSize(R.dimen.newbie_item_gap) - this.activity.getResources().getDimensionPixelSize(R.dimen.newbie_ribbon_left_padding) * 2;
        this.viewPager.setPageMargin(-pagerWidth);
        // This dialog is its own dismiss listener, so every dismiss call, including those in
        // showDialog and receiveFailed, runs onDismiss.
        setOnDismissListener(this);
        this.viewPager.addOnPageChangeListener(this);
        this.viewPager.setPageTransformer(false, new FadePageTransformer(this));
        // The listener is removed before it is added so this dialog is not already listed.
        // onDismiss removes it again, so login events stop once the dialog closes.
        ServiceLocator.getInstance().getHostService().removeLoginListener(this);
        ServiceLocator.getInstance().getHostService().addLoginListener(this);
    }

    /**
     * Raises the mark from 0 to 1 and leaves 1 and 2 unchanged, then detaches the page listeners
     * and the login listener set up in initViews. viewPager is null-checked because initViews may
     * not have run.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048584, this, dialog) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{dialog}, "com/baidu/chengpian/operationsh5module/newbiegift/view/NewbieGiftDialog", "onDismiss", "V", "Landroid/content/DialogInterface;")) {
            MagiRain.doElseIfBody();
            return;
        }
        if (PreferenceHelper.getInstance(AccountManager.getInstance().getAppProvider().getAppContext()).getInt("welfare_gift_dialog_mark", 0) == 0) {
            PreferenceHelper.getInstance(AccountManager.getInstance().getAppProvider().getAppContext()).putInt("welfare_gift_dialog_mark", 1);
        }
        if (this.viewPager != null) {
            this.viewPager.clearOnPageChangeListeners();
        }
        ServiceLocator.getInstance().getHostService().removeLoginListener(this);
    }

    /**
     * Error codes 211406 and 211405 take the duplicate path: the mark becomes 2 and a prompt with
     * the duplicate title is shown. Any other code sets the mark to 1, closes the dialog and
     * toasts errorMsg as given. Each path logs its own event.
     */
    @Override
    public void receiveFailed(int errorCode, String errorMsg) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeIL(1048579, this, errorCode, errorMsg) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(errorCode), errorMsg}, "com/baidu/chengpian/operationsh5module/newbiegift/view/NewbieGiftDialog", "receiveFailed", "V", "ILjava/lang/String;")) {
            MagiRain.doElseIfBody();
            return;
        }
        if (errorCode == 211406 || errorCode == 211405) {
            PreferenceHelper.getInstance(AccountManager.getInstance().getAppProvider().getAppContext()).putInt("welfare_gift_dialog_mark", 2);
            showDialog(AccountManager.getInstance().getAppProvider().getAppContext().getApplicationContext().getString(R.string.newbie_gift_duplicate_main_title), "去<font color=\"#Fe7302\">我的收藏</font>中可以查看已领取礼包");
            AccountManager.getInstance().getStatisticsService().addAct("freshman_gift_duplicate", "act_id", 5732);
        } else {
            PreferenceHelper.getInstance(AccountManager.getInstance().getAppProvider().getAppContext()).putInt("welfare_gift_dialog_mark", 1);
            // The mark is written before dismiss, so onDismiss sees 1 and leaves it.
            dismiss();
            WenkuToast.showShort(AccountManager.getInstance().getAppProvider().getAppContext(), errorMsg);
            AccountManager.getInstance().getStatisticsService().addAct("freshman_gift_failed", "act_id", 5747);
        }
    }

    /**
     * Sets the mark to 2 and shows the success prompt, then logs two events. The second carries
     * the gift's position from the presenter, its isFlow value and its id.
     */
    @Override
    public void receiveSuccess() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048580, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/operationsh5module/newbiegift/view/NewbieGiftDialog", "receiveSuccess", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        int index;
        String giftId;
        int giftType;
        PreferenceHelper.getInstance(AccountManager.getInstance().getAppProvider().getAppContext()).putInt("welfare_gift_dialog_mark", 2);
        showDialog(AccountManager.getInstance().getAppProvider().getAppContext().getApplicationContext().getString(R.string.newbie_gift_success_main_title), "文档保存至“我的文档-<font color=\"#Fe7302\">我的收藏</font>”中");
        AccountManager.getInstance().getStatisticsService().addAct("freshman_gift_success", "act_id", 5729);
        // Without a presenter or a gift id the event is still sent, with index -1, type 3 and an
        // empty id.
        if (this.presenter == null || this.giftBean == null || TextUtils.isEmpty(this.giftBean.gift_id)) {
            index = -1;
            giftId = "";
            giftType = 3;
        } else {
            index = this.presenter.getGiftIndex(this.giftBean);
            giftId = this.giftBean.gift_id;
            giftType = this.giftBean.isFlow;
        }
        AccountManager.getInstance().getStatisticsService().addAct("new_gift_success", "act_id", 5851, "index", Integer.valueOf(index), "type", Integer.valueOf(giftType), "giftid", giftId);
    }

    /**
     * Gives the selected drawable to the dot at position and the unselected one to every other
     * dot. Example: moving to page 2 of 3 marks dots 0 and 1 unselected and dot 2 selected.
     */
    @Override
    public void onPageSelected(int position) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(1048587, this, position) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(position)}, "com/baidu/chengpian/operationsh5module/newbiegift/view/NewbieGiftDialog", "onPageSelected", "V", "I")) {
            MagiRain.doElseIfBody();
            return;
        }
        if (this.indicators != null) {
            for (int i = 0; i < this.indicators.length; i++) {
                this.indicators[i].setBackgroundResource(i == position ? R.drawable.shape_gift_indicator : R.drawable.shape_gift_indicator_unselected);
            }
        }
    }

    /**
     * Only the hooks run here; without an interceptor, scrolling changes nothing in the dialog.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(1048586, this, new Object[]{Integer.valueOf(position), Float.valueOf(positionOffset), Integer.valueOf(positionOffsetPixels)}) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(position), Float.valueOf(positionOffset), Integer.valueOf(positionOffsetPixels)}, "com/baidu/chengpian/operationsh5module/newbiegift/view/NewbieGiftDialog", "onPageScrolled", "V", "IFI")) {
            MagiRain.doElseIfBody();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(1048585, this, state) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(state)}, "com/baidu/chengpian/operationsh5module/newbiegift/view/NewbieGiftDialog", "onPageScrollStateChanged", "V", "I")) {
            MagiRain.doElseIfBody();
        }
    }

    /**
     * Static accessors that GiftRequestCallback uses to store the returned gift and reach the
     * presenter; setGiftBean returns the bean it stored.
     */
    public static CommonDialogEntity.GiftListBean setGiftBean(NewbieGiftDialog dialog, CommonDialogEntity.GiftListBean bean) {
        CommonDialogEntity.GiftListBean giftListBean = bean;
        dialog.giftBean = giftListBean;
        return giftListBean;
    }

    public static CommonDialogEntity.GiftListBean getGiftBean(NewbieGiftDialog dialog) {
        return dialog.giftBean;
    }

    public static GiftPresenter getPresenter(NewbieGiftDialog dialog) {
        return dialog.presenter;
    }
}
