/*
 * Shows the login card as a bottom sheet over a tappable background and keeps it above the soft
 * keyboard. onCreate inflates the layout, then initViews finds the views and starts the slide-in,
 * initData passes the intent extras to the card, and setupKeyboardListener picks a keyboard
 * source. On API 30+ the IME inset drives updateKeyboardOffset and animateTranslationY; on older
 * versions SoftKeyBoardListener drives adjustForKeyboard. Both paths share translationAnimator,
 * which finish cancels. Back and close actions first dismiss any replace view shown inside the
 * card, restoring the default back bar, before closing the activity.
 */
package com.baidu.sapi2.activity;

import android.animation.ValueAnimator;
import android.graphics.Insets;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import com.baidu.passport.sapi2.R;
import com.baidu.sapi2.newlogin.NewLoginPageParam;
import com.baidu.sapi2.utils.SoftKeyBoardListener;
import com.baidu.sapi2.views.ViewUtility;
import com.baidu.sapi2.views.logindialog.utils.LoginClickStat;
import com.baidu.sapi2.views.logindialog.utils.ViewUtils;
import com.baidu.sapi2.views.newlogin.NALoginRouter;
import com.baidu.sapi2.views.newlogin.NewLoginHalfCardLayout;
import com.baidu.sapi2.views.newlogin.NewLoginUtil;
import com.baidu.sapi2.views.newlogin.widget.NewLoginHalfBackLayout;

import java.io.Serializable;

public class NewLoginHalfActivity extends BaseNewLoginActivity {
  public NewLoginHalfCardLayout cardLayout;
  public NewLoginHalfBackLayout backLayout;
  public int assignNextPageType;
  public int preLoginPageType;
  public NewLoginPageParam pageParam = null;
  public LinearLayout containerLayout;
  public View topBgView;
  public Animation slideInAnimation;
  public Animation slideOutAnimation;
  public ValueAnimator translationAnimator;
  /**
   * Last offset stored by updateKeyboardOffset on the insets path; an incoming keyboard height
   * equal to it is skipped.
   */
  public int keyboardOffset;

  public NewLoginHalfActivity() {
  }

  /**
   * Runs on each insets dispatch (API 30+). The IME bottom inset is 0 while the keyboard is
   * hidden, which animates the card back to 0. The insets are returned unchanged so dispatch goes
   * on.
   */
  private WindowInsets applyWindowInsets(View view, WindowInsets windowInsets) {
    Insets imeInsets = windowInsets.getInsets(android.view.WindowInsets.Type.ime());
    updateKeyboardOffset(imeInsets.bottom);

    return windowInsets;
  }

  /**
   * Example at density 3: the 10dp gap is 30px, so a 900px keyboard gives 870. With a 120px bottom
   * gap from the card that becomes 750, and the container animates to -750. Heights not above the
   * gap are used as they are.
   */
  private void updateKeyboardOffset(int keyboardHeight) {
    if (containerLayout == null) {
      return;
    }

    if (keyboardHeight == keyboardOffset) {
      return;
    }

    int gapSsoToSystem = ViewUtils.dp2px(this, 10);
    int bottomOffset = keyboardHeight > gapSsoToSystem ? (keyboardHeight - gapSsoToSystem) : keyboardHeight;

    if (cardLayout != null) {
      int bottomBarHeight = cardLayout.getBottomGapOffset();
      // Subtracts only when the offset is larger than the bar, so the result stays positive.
      if (bottomBarHeight > 0 && bottomOffset > bottomBarHeight) {
        bottomOffset = bottomOffset - bottomBarHeight;
      }
    }

    keyboardOffset = bottomOffset;
    animateTranslationY(-bottomOffset);
  }

  private void setupKeyboardListener() {
    if (containerLayout == null) {
      return;
    }

    // The early return means only one of the two keyboard mechanisms is ever installed.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      containerLayout.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
        @Override
        public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
          return applyWindowInsets(view, insets);
        }
      });
      return;
    }

    SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
      @Override
      public void keyBoardHide(int height) {
        adjustForKeyboard(false, height);
      }

      @Override
      public void keyBoardShow(int height) {
        adjustForKeyboard(true, height);
      }
    });
  }

  /**
   * Update callback for the animator built in adjustForKeyboard; the cast holds because that
   * animator is created with ofFloat.
   */
  private void applyAnimatedTranslation(ValueAnimator animation) {
    if (containerLayout == null) {
      return;
    }

    float animatedValue = (float) animation.getAnimatedValue();
    containerLayout.setTranslationY(animatedValue);
  }

  /**
   * Must run after setContentView. topBgView, backLayout and cardLayout inside the listeners are
   * used without null checks, so a missing view throws, and onCreate catches that and closes.
   */
  private void initViews() {
    slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.sapi_sdk_new_login_half_slide_in_bottom);
    slideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.sapi_sdk_new_login_half_slide_out_bottom);

    containerLayout = (LinearLayout) findViewById(R.id.sapi_sdk_new_login_half_container);
    if (containerLayout != null) {
      containerLayout.startAnimation(slideInAnimation);
      containerLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Consume clicks so they don't reach the background.
        }
      });
    }

    topBgView = findViewById(R.id.sapi_sdk_new_login_half_top_bg);
    backLayout = (NewLoginHalfBackLayout) findViewById(R.id.sapi_sdk_new_login_back_layout);
    cardLayout = (NewLoginHalfCardLayout) findViewById(R.id.sapi_sdk_new_login_card_layout);

    // Tapping the area above the card closes the login, reporting the close only when the card
    // exists.
    topBgView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (NewLoginHalfActivity.this.cardLayout != null) {
          LoginClickStat.reportClose(NewLoginUtil.getPageName(cardLayout.getCurLoginPageType()), "dialog",
                  NewLoginUtil.getPageName(preLoginPageType), cardLayout.getAccountNumber());
        }
        handleBackClose();
      }
    });
    backLayout.setCloseButton("", View.VISIBLE, new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        LoginClickStat.reportClose(NewLoginUtil.getPageName(cardLayout.getCurLoginPageType()), "dialog",
                NewLoginUtil.getPageName(preLoginPageType), cardLayout.getAccountNumber());
        handleBackClose();
      }
    });
  }

  /**
   * Missing extras give -1 for both page types; pageParam stays null unless the extra is a
   * NewLoginPageParam.
   */
  private void initData() {
    if (cardLayout == null) {
      NewLoginUtil.logDebug("NewLoginActivity#initData():mCardLayout == null");
      return;
    }

    assignNextPageType = getIntent().getIntExtra("assignNextLoginPageType", -1);
    preLoginPageType = getIntent().getIntExtra("preLoginPageType", -1);
    Serializable serializableExtra = getIntent().getSerializableExtra("pageParam");
    if (serializableExtra != null && serializableExtra instanceof NewLoginPageParam) {
      pageParam = (NewLoginPageParam) serializableExtra;
    }
    NewLoginUtil.logDebug("NewLoginActivity#initData: assignNextLoginPageType:" + assignNextPageType + ",preLoginPageType:" + preLoginPageType);
    cardLayout.showLoginTypeView(assignNextPageType, preLoginPageType, pageParam);
  }

  /**
   * Pre-API-30 path. A shown keyboard reporting height 0 falls back to 240dp. Example at density 3
   * with height 900px on page type 1 without a replace view: 900*3/5 = 540, minus 15dp (45px)
   * gives 495, so the card animates from 0 to -495. Integer division truncates before the
   * subtraction.
   */
  private void adjustForKeyboard(boolean keyboardOpen, int keyboardHeight) {
    if (cardLayout == null || containerLayout == null) {
      return;
    }

    int effectiveHeight = keyboardOpen && keyboardHeight <= 0
        ? ViewUtils.dp2px(this, 240)
        : keyboardHeight;

    int translationY;
    int pageType = cardLayout.getCurLoginPageType();
    if (1 == pageType) {
      if (cardLayout.isReplaceShowingInHalf()) {
        translationY = (effectiveHeight * 2 / 5) - ViewUtils.dp2px(this, 15);
      } else {
        translationY = (effectiveHeight * 3 / 5) - ViewUtils.dp2px(this, 15);
      }
    } else if (2 == pageType) {
      translationY = (effectiveHeight * 3 / 5) - ViewUtils.dp2px(this, 30);
    } else {
      translationY = 0;
    }

    // Page types other than 1 and 2 return here, so neither keyboard show nor hide moves the
    // container for them.
    if (translationY == 0) {
      return;
    }

    if (keyboardOpen) {
      if (translationAnimator != null && translationAnimator.isRunning()) {
        translationAnimator.cancel();
      }

      // Always starts from 0, not from the current translation, unlike animateTranslationY.
      translationAnimator = ValueAnimator.ofFloat(0, -translationY);
      translationAnimator.setDuration(250);
      translationAnimator.setInterpolator(new DecelerateInterpolator());
      translationAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
          applyAnimatedTranslation(animation);
        }
      });
      translationAnimator.start();
    } else {
      // Hiding snaps straight back to 0 with no animation.
      containerLayout.setTranslationY(0);
    }
  }

  /**
   * Used when the card swaps in the verification-code view. The back button leads to
   * closeHalfReplaceContent. backLayout is not null-checked here.
   */
  public void initSmsVerifyCodeBack() {
    backLayout.setBackButton(View.VISIBLE, new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        closeHalfReplaceContent();
      }
    });
    backLayout.setTitle("请输入验证码");
  }

  /**
   * Does nothing unless a replace view is showing. After hiding it, the back bar is reset to its
   * default state.
   */
  private void closeHalfReplaceContent() {
    if (cardLayout == null) {
      return;
    }

    if (!cardLayout.isReplaceShowingInHalf()) {
      return;
    }

    cardLayout.hideHalfReplaceContent(cardLayout.getReplaceView());
    initDefaultBack();
  }

  /**
   * Hides the back button and restores the default title.
   */
  public void initDefaultBack() {
    if (backLayout != null) {
      backLayout.setBackButton(View.GONE, null);
      backLayout.setTitle("登录百度账号体验完整功能");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The window transition is turned off; the container's slide-in animation is used in its
    // place, and finish turns it off again.
    overridePendingTransition(0, 0);
    // 软键盘弹出时窗口不调整，由代码平移布局
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
    NewLoginUtil.logDebug("NewLoginHalfActivity#onCreate  time" + System.currentTimeMillis());
    // Order matters: views must exist before initViews, cardLayout before initData, and
    // containerLayout before setupKeyboardListener. Any Throwable on this path closes the activity
    // through handleErrorClose.
    try {
      NALoginRouter.getInstance().addActivity(this);
      setContentView(R.layout.layout_sapi_activity_new_login_half);
      ViewUtility.newLoginStatusBarTint(this);
      initViews();
      initData();
      setupKeyboardListener();
    } catch (Throwable e) {
      e.printStackTrace();
      NewLoginUtil.logDebug("NewLoginActivity#onCreate:throwable:" + e.getMessage());
      this.handleErrorClose();
    }
  }

  @Override
  public void retrySendSmsAfterUpSms() {
    if (cardLayout != null) {
      cardLayout.retrySendSmsAfterUpSms();
    }
  }

  @Override
  public void onBackPressed() {
    // When back is not cancelable, the key is ignored entirely.
    if (NewLoginUtil.isBackCancelable()) {
      if (cardLayout != null && cardLayout.isReplaceShowingInHalf()) {
        closeHalfReplaceContent();
      } else {
        handleBackClose();
      }
    }
  }

  /**
   * Recolors both the card and the back bar, whose background gets only its top corners rounded.
   */
  public void modifyBackgroundColor(String color) {
    if (cardLayout != null) {
      cardLayout.modifyBackgroundColor(color);
    }
    if (backLayout != null) {
      backLayout.setBackground(NewLoginUtil.createTopRoundedDrawable(this, color, 18));
    }
  }

  /**
   * INVISIBLE rather than GONE keeps the layout in place while another dialog is on top.
   */
  @Override
  public void hideForDialog() {
    if (containerLayout != null) {
      containerLayout.setVisibility(View.INVISIBLE);
    }
    if (topBgView != null) {
      topBgView.setVisibility(View.INVISIBLE);
    }
  }

  @Override
  public boolean isHalf() {
    return true;
  }

  /**
   * -1 matches the default used for missing page types in initData.
   */
  @Override
  public int getCurLoginPageType() {
    if (cardLayout != null) {
      return cardLayout.getCurLoginPageType();
    }
    return -1;
  }

  /**
   * Cancelling stops further update callbacks from setting the container's translation after
   * finish; the field is cleared so the animator is not reused.
   */
  @Override
  public void finish() {
    super.finish();
    overridePendingTransition(0, 0);
    if (translationAnimator != null && translationAnimator.isRunning()) {
      translationAnimator.cancel();
    }
    translationAnimator = null;
  }

  /**
   * Starts from the current translation, so a reversal mid-animation continues smoothly instead of
   * jumping. Equal values skip the work entirely.
   */
  private void animateTranslationY(float targetTranslationY) {
    if (containerLayout == null) {
      return;
    }

    float currentTranslationY = containerLayout.getTranslationY();
    if (currentTranslationY == targetTranslationY) {
      return;
    }

    if (translationAnimator != null && translationAnimator.isRunning()) {
      translationAnimator.cancel();
    }

    translationAnimator = ValueAnimator.ofFloat(currentTranslationY, targetTranslationY);
    translationAnimator.setDuration(250);
    translationAnimator.setInterpolator(new DecelerateInterpolator());
    translationAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        updateTranslationFromAnimator(animation);
      }
    });
    translationAnimator.start();
  }

  /**
   * Update callback for the animator built in animateTranslationY on the insets path.
   */
  private void updateTranslationFromAnimator(ValueAnimator animation) {
    if (containerLayout == null) {
      return;
    }

    float animatedValue = (float) animation.getAnimatedValue();
    containerLayout.setTranslationY(animatedValue);
  }
}
