/*
 * Hosts the full-screen native login page: it inflates the login layout, wires the close and back
 * buttons, reads page types and a page parameter from the launching intent to choose which card to
 * show, and slides the card up while the soft keyboard is open. onCreate sets the order of work:
 * register with the router, set the content view, tint the status bar, run initView, run initData,
 * then run registerKeyBoardListener. Any throw in that chain ends in handleErrorClose. Each method
 * first offers its call to the static $ic hook and runs its own body only when $ic is null or
 * returns null. The slideAnimator field is shared by the keyboard callbacks, finish and onDestroy.
 */
package com.baidu.sapi2.activity;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import com.baidu.passport.sapi2.R;
import com.baidu.sapi2.dto.config.NewNaLoginUiConfig;
import com.baidu.sapi2.newlogin.NewLoginPageParam;
import com.baidu.sapi2.utils.SoftKeyBoardListener;
import com.baidu.sapi2.views.ViewUtility;
import com.baidu.sapi2.views.logindialog.utils.LoginClickStat;
import com.baidu.sapi2.views.logindialog.utils.ViewUtils;
import com.baidu.sapi2.views.newlogin.NALoginRouter;
import com.baidu.sapi2.views.newlogin.NewLoginCardLayout;
import com.baidu.sapi2.views.newlogin.NewLoginUtil;
import com.baidu.sapi2.views.newlogin.widget.NewLoginBackLayout;
import com.baidu.sapi2.views.newlogin.widget.NewLoginImageLayout;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;

/**
 * The view fields stay null until initView runs, so the methods that read them outside that path
 * check for null first.
 */
public class NewLoginActivity extends BaseNewLoginActivity implements View.OnClickListener {
    /**
     * When non-null, each method passes its id and arguments here. A non-null result replaces the
     * method's own body and, for methods with a return value, supplies that value.
     */
    public static Interceptable $ic = null;
    public transient FieldHolder $fh;
    public NewLoginBackLayout backLayout;
    public NewLoginCardLayout cardLayout;
    public NewLoginImageLayout imageLayout;
    /**
     * Both page types come from intent extras and default to -1 when the extra is absent.
     */
    public int nextLoginPageType;
    public int preLoginPageType;
    public RelativeLayout rootView;
    /**
     * The keyboard slide animation currently in use. It is null before the first keyboard show and
     * after cancelSlideAnimator.
     */
    public ValueAnimator slideAnimator;

    /**
     * Only performs the hook handshake: invokeUnInit, then invokeInitBody with this when bit 0 of
     * the returned flag is set.
     */
    public NewLoginActivity() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
            }
        }
    }

    /**
     * Hands the intent's page types and page parameter to cardLayout.showLoginTypeView, which
     * picks the card to display. It needs initView to have set cardLayout; otherwise it only logs
     * and no card is shown.
     */
    private void initData() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65544, this) == null) {
            if (this.cardLayout == null) {
                NewLoginUtil.logDebug("NewLoginActivity#initData():mCardLayout == null");
                return;
            }
            this.nextLoginPageType = getIntent().getIntExtra("assignNextLoginPageType", -1);
            this.preLoginPageType = getIntent().getIntExtra("preLoginPageType", -1);
            Serializable serializableExtra = getIntent().getSerializableExtra("pageParam");
            NewLoginPageParam newLoginPageParam = null;
            // A pageParam extra of any other type is ignored and null is passed on.
            if (serializableExtra != null && (serializableExtra instanceof NewLoginPageParam)) {
                newLoginPageParam = (NewLoginPageParam) serializableExtra;
            }
            NewLoginUtil.logDebug("NewLoginActivity#initData: assignNextLoginPageType:" + this.nextLoginPageType + ",preLoginPageType:" + this.preLoginPageType);
            this.cardLayout.showLoginTypeView(this.nextLoginPageType, this.preLoginPageType, newLoginPageParam);
        }
    }

    /**
     * Maps soft-keyboard events onto slideForKeyboard: a show slides the card up, and a hide
     * resets it. The reported keyboard height is passed through unchanged.
     */
    private void registerKeyBoardListener() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65545, this) == null) {
            SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                public static Interceptable $ic;
                public transient FieldHolder $fh;

                {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 != null) {
                        InitContext newInitContext = TitanRuntime.newInitContext();
                        newInitContext.initArgs = new Object[]{NewLoginActivity.this};
                        interceptable2.invokeUnInit(65536, newInitContext);
                        int i = newInitContext.flag;
                        if ((i & 1) != 0) {
                            newInitContext.thisArg = this;
                            interceptable2.invokeInitBody(65536, newInitContext);
                        }
                    }
                }

                @Override
                public void keyBoardHide(int height) {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 == null || interceptable2.invokeI(1048576, this, height) == null) {
                        NewLoginActivity.this.slideForKeyboard(false, height);
                    }
                }

                @Override
                public void keyBoardShow(int height) {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 == null || interceptable2.invokeI(1048577, this, height) == null) {
                        NewLoginActivity.this.slideForKeyboard(true, height);
                    }
                }
            });
        }
    }

    /**
     * Looks up the views of the layout set in onCreate, so it must run after setContentView. It
     * then configures the close and back buttons and positions the back and image layouts. Any
     * Exception here closes the page through handleErrorClose.
     */
    private void initView() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65546, this) == null) {
            this.rootView = (RelativeLayout) findViewById(R.id.sapi_sdk_new_login_root_view);
            this.imageLayout = (NewLoginImageLayout) findViewById(R.id.sapi_sdk_new_login_image_layout);
            this.cardLayout = (NewLoginCardLayout) findViewById(R.id.sapi_sdk_new_login_card_view);
            NewLoginBackLayout newLoginBackLayout = (NewLoginBackLayout) findViewById(R.id.sapi_sdk_new_login_back_layout);
            this.backLayout = newLoginBackLayout;
            try {
                // The close view shows the text from getBackText and is visible only when
                // NewLoginUtil.isCancelable() is true; otherwise it is GONE.
                newLoginBackLayout.setCloseView(NewLoginUtil.getBackText(), NewLoginUtil.isCancelable() ? View.VISIBLE : View.GONE, new View.OnClickListener() {
                    public static Interceptable $ic;
                    public transient FieldHolder $fh;

                    {
                        Interceptable interceptable2 = $ic;
                        if (interceptable2 != null) {
                            InitContext newInitContext = TitanRuntime.newInitContext();
                            newInitContext.initArgs = new Object[]{NewLoginActivity.this};
                            interceptable2.invokeUnInit(65536, newInitContext);
                            int i = newInitContext.flag;
                            if ((i & 1) != 0) {
                                newInitContext.thisArg = this;
                                interceptable2.invokeInitBody(65536, newInitContext);
                            }
                        }
                    }

                    @Override
                    public void onClick(View view) {
                        Interceptable interceptable2 = $ic;
                        if (interceptable2 == null || interceptable2.invokeL(1048576, this, view) == null) {
                            // Reports the close click with the current page name, the "full" mode
                            // label, the previous page name and the account number. The account
                            // number is an empty string when cardLayout is null.
                            LoginClickStat.reportCloseClick(NewLoginUtil.getPageName(NewLoginActivity.this.cardLayout.getCurLoginPageType()), "full", NewLoginUtil.getPageName(NewLoginActivity.this.preLoginPageType), NewLoginActivity.this.cardLayout == null ? "" : NewLoginActivity.this.cardLayout.getAccountNumber());
                            NewLoginActivity.this.handleBackClose();
                        }
                    }
                });
                // The back button's visibility follows isBackButtonVisible. A click finishes this
                // activity and removes it through NewLoginUtil, without the click report the close
                // view sends.
                this.backLayout.setBackButton(isBackButtonVisible() ? View.VISIBLE : View.GONE, new View.OnClickListener() {
                    public static Interceptable $ic;
                    public transient FieldHolder $fh;

                    {
                        Interceptable interceptable2 = $ic;
                        if (interceptable2 != null) {
                            InitContext newInitContext = TitanRuntime.newInitContext();
                            newInitContext.initArgs = new Object[]{NewLoginActivity.this};
                            interceptable2.invokeUnInit(65536, newInitContext);
                            int i = newInitContext.flag;
                            if ((i & 1) != 0) {
                                newInitContext.thisArg = this;
                                interceptable2.invokeInitBody(65536, newInitContext);
                            }
                        }
                    }

                    @Override
                    public void onClick(View view) {
                        Interceptable interceptable2 = $ic;
                        if (interceptable2 == null || interceptable2.invokeL(1048576, this, view) == null) {
                            NewLoginUtil.finishActivityAndRemove(NewLoginActivity.this);
                        }
                    }
                });
                ((RelativeLayout.LayoutParams) this.backLayout.getLayoutParams()).topMargin = ViewUtility.getStatusBarHeight(this);
                // Only when refreshBackground returns 1 is the image layout re-anchored below the
                // back layout with a 12dp top margin. Any other result keeps the inflated
                // position.
                if (this.imageLayout.refreshBackground() == 1) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.imageLayout.getLayoutParams();
                    layoutParams.addRule(RelativeLayout.BELOW, R.id.sapi_sdk_new_login_back_layout);
                    layoutParams.topMargin = ViewUtils.dp2px(this, 12.0f);
                    this.imageLayout.setLayoutParams(layoutParams);
                }
            } catch (Exception e) {
                e.printStackTrace();
                NewLoginUtil.logDebug("NewLoginActivity#initView():throwable:" + e.getMessage());
                handleErrorClose();
            }
        }
    }

    /**
     * Returns false in single-activity-cached mode whatever the configured setting is. Otherwise
     * it returns NewLoginUtil's configured visibility.
     */
    private boolean isBackButtonVisible() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65547, this)) != null) {
            return invokeV.booleanValue;
        }
        if (NewLoginUtil.isSingleActivityCached()) {
            return false;
        }
        return NewLoginUtil.isBackButtonVisible();
    }

    /**
     * Stops any slide animation as the page closes, so no further updates reach its views.
     */
    @Override
    public void finish() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            super.finish();
            cancelSlideAnimator();
        }
    }

    /**
     * Returns -1 when cardLayout was never set, for example when initView failed.
     */
    @Override
    public int getCurLoginPageType() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048577, this)) != null) {
            return invokeV.intValue;
        }
        NewLoginCardLayout newLoginCardLayout = this.cardLayout;
        if (newLoginCardLayout != null) {
            return newLoginCardLayout.getCurLoginPageType();
        }
        return -1;
    }

    /**
     * Returns false unless the hook overrides it, marking this as the full-screen variant,
     * consistent with the "full" label in the close report.
     */
    @Override
    public boolean isHalf() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048578, this)) != null) {
            return invokeV.booleanValue;
        }
        return false;
    }

    /**
     * In single-activity-cached mode the configured back-button visibility decides what happens:
     * SHOW, HIDDEN and any other value close the page through handleBackClose, while
     * HIDDEN_NON_CANCELABLE keeps it open.
     */
    @Override
    public void onBackPressed() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
            if (NewLoginUtil.isSingleActivityCached()) {
                NewNaLoginUiConfig.BackBtnVisibility backBtnVisibility = NewLoginUtil.getBackBtnVisibility();
                switch (backBtnVisibility) {
                    case SHOW:
                        handleBackClose();
                        return;
                    case HIDDEN:
                        handleBackClose();
                        return;
                    case HIDDEN_NON_CANCELABLE:
                        // The back press is swallowed: this page must not be closed.
                        NewLoginUtil.logDebug("NewLoginActivity#onBackPressed: intercepted by HIDDEN_NON_CANCELABLE");
                        return;
                    default:
                        handleBackClose();
                        return;
                }
            }
            // Outside cached mode, back always finishes and removes the activity, regardless of
            // the visibility setting.
            NewLoginUtil.finishActivityAndRemove(this);
        }
    }

    /**
     * The steps after super.onCreate run in a fixed order, because initView needs the content view
     * and initData needs the card that initView finds.
     */
    @Override
    public void onCreate(Bundle bundle) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048580, this, bundle) == null) {
            super.onCreate(bundle);
            NewLoginUtil.logDebug("NewLoginActivity#onCreate  time" + System.currentTimeMillis());
            try {
                // Registration comes before inflation, so the activity is already known to the
                // router if a later step throws.
                NALoginRouter.getInstance().addActivity(this);
                setContentView(R.layout.layout_sapi_activity_new_login);
                ViewUtility.newLoginStatusBarTint(this);
                initView();
                initData();
                registerKeyBoardListener();
            } catch (Throwable e) {
                e.printStackTrace();
                NewLoginUtil.logDebug("NewLoginActivity#onCreate:throwable:" + e.getMessage());
                handleErrorClose();
            }
        }
    }

    /**
     * Cancels the animator so a slide still running at destruction does not keep updating views.
     */
    @Override
    public void onDestroy() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048581, this) == null) {
            super.onDestroy();
            cancelSlideAnimator();
        }
    }

    /**
     * Forwards the retry to the card. It does nothing when cardLayout is null.
     */
    @Override
    public void retrySendSmsAfterUpSms() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048582, this) == null) {
            NewLoginCardLayout newLoginCardLayout = this.cardLayout;
            if (newLoginCardLayout != null) {
                newLoginCardLayout.retrySendSmsAfterUpSms();
            }
        }
    }

    /**
     * Moves the card by the full animated value and the image by a quarter of it, so the image
     * trails behind. For example, a value of -600 puts the card at -600 and the image at -150.
     */
    private void applySlideValue(ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        NewLoginCardLayout newLoginCardLayout = this.cardLayout;
        if (newLoginCardLayout != null) {
            newLoginCardLayout.setTranslationY(floatValue);
        }
        NewLoginImageLayout newLoginImageLayout = this.imageLayout;
        if (newLoginImageLayout != null) {
            newLoginImageLayout.setTranslationY(floatValue != 0.0f ? floatValue / 4.0f : 0.0f);
        }
    }

    /**
     * Cancels the animation, drops its listeners and clears the field. A second call does nothing
     * because the field is then null.
     */
    private void cancelSlideAnimator() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65542, this) == null) {
            ValueAnimator valueAnimator = this.slideAnimator;
            if (valueAnimator != null) {
                valueAnimator.cancel();
                this.slideAnimator.removeAllUpdateListeners();
                this.slideAnimator = null;
            }
        }
    }

    /**
     * On show, it slides the card up by three fifths of the keyboard height, but only for page
     * types 1 and 2. On hide, it snaps both views back to 0. For example, a show with height 1000
     * on page type 1 gives an offset of 600, and the views animate from 0 to -600 over 300 ms with
     * deceleration.
     */
    private void slideForKeyboard(boolean show, int height) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65540, this, new Object[]{Boolean.valueOf(show), Integer.valueOf(height)}) == null) {
            if (this.cardLayout == null || this.imageLayout == null) {
                return;
            }
            // Fall back to a default keyboard height when none is reported.
            int keyboardHeight = (!show || height > 0) ? height : ViewUtils.dp2px(this, 240.0f);
            int curLoginPageType = this.cardLayout.getCurLoginPageType();
            int offset;
            if (1 == curLoginPageType) {
                // Integer arithmetic truncates the result: a height of 777 gives 2331 / 5 = 466.
                offset = (keyboardHeight * 3) / 5;
            } else if (2 == curLoginPageType) {
                offset = (keyboardHeight * 3) / 5;
            } else {
                offset = 0;
            }
            // For every other page type the offset is 0, and a show returns here without sliding.
            // A hide always goes on to reset the views.
            if (show && offset == 0) {
                return;
            }
            if (show) {
                // Stops a slide that is still running, so two animators do not both write
                // translationY. Each new show then starts again from 0.
                ValueAnimator valueAnimator = this.slideAnimator;
                if (valueAnimator != null && valueAnimator.isRunning()) {
                    this.slideAnimator.cancel();
                    this.slideAnimator.removeAllUpdateListeners();
                }
                ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, -offset);
                this.slideAnimator = ofFloat;
                ofFloat.setDuration(300L);
                this.slideAnimator.setInterpolator(new DecelerateInterpolator());
                // Each frame goes through applySlideValue, which moves both the card and the
                // image.
                this.slideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    public static Interceptable $ic;
                    public transient FieldHolder $fh;

                    {
                        Interceptable interceptable2 = $ic;
                        if (interceptable2 != null) {
                            InitContext newInitContext = TitanRuntime.newInitContext();
                            newInitContext.initArgs = new Object[]{NewLoginActivity.this};
                            interceptable2.invokeUnInit(65536, newInitContext);
                            int i = newInitContext.flag;
                            if ((i & 1) != 0) {
                                newInitContext.thisArg = this;
                                interceptable2.invokeInitBody(65536, newInitContext);
                            }
                        }
                    }

                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        Interceptable interceptable2 = $ic;
                        if (interceptable2 == null || interceptable2.invokeL(1048576, this, animation) == null) {
                            NewLoginActivity.this.applySlideValue(animation);
                        }
                    }
                });
                this.slideAnimator.start();
                return;
            }
            // Stops a running show slide before the reset, so a later frame cannot overwrite the
            // zero translations. A finished animator is left in the field until
            // cancelSlideAnimator runs.
            ValueAnimator animator = this.slideAnimator;
            if (animator != null && animator.isRunning()) {
                this.slideAnimator.cancel();
                this.slideAnimator.removeAllUpdateListeners();
            }
            // The reset is immediate, with no reverse animation.
            this.cardLayout.setTranslationY(0.0f);
            this.imageLayout.setTranslationY(0.0f);
        }
    }
}
