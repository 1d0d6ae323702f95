package wallet.coupon.unlock;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.wallet.personal.datamodel.CouponList;

/**
 * One row of the coupon list: builds the row's views and shows a bound coupon in them. Subclasses
 * change how the title, the unlock area and the status are shown.
 */
public abstract class CouponListItemBase {

    /** The area that takes the unlock tap. */
    public static class UnlockContainer {
        public FrameLayout unlockArea;
    }

    public RelativeLayout rootView;
    public View couponBackground;
    public LinearLayout contentLayout;
    public TextView titleView;
    public TextView subtitleView;
    public TextView dateView;
    public TextView extraView1;
    public TextView extraView2;
    public TextView statusView;
    public View unlockBackground;
    public TextView unlockButton;
    public UnlockContainer unlockContainer = new UnlockContainer();

    public CouponList.Coupon coupon;
    public int position = -1;
    /** True while an unlock request of this row is running. */
    public boolean loading;

    /**
     * Builds the row's views; the returned root is what the list shows.
     */
    public View createView(Context context) {
        rootView = new RelativeLayout(context);
        couponBackground = new View(context);
        rootView.addView(couponBackground, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        subtitleView = new TextView(context);
        dateView = new TextView(context);
        extraView1 = new TextView(context);
        extraView2 = new TextView(context);
        contentLayout.addView(titleView);
        contentLayout.addView(subtitleView);
        contentLayout.addView(dateView);
        contentLayout.addView(extraView1);
        contentLayout.addView(extraView2);
        rootView.addView(contentLayout, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        unlockContainer.unlockArea = new FrameLayout(context);
        unlockBackground = new View(context);
        unlockButton = new TextView(context);
        statusView = new TextView(context);
        unlockContainer.unlockArea.addView(unlockBackground);
        unlockContainer.unlockArea.addView(unlockButton);
        RelativeLayout.LayoutParams unlockParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        unlockParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        unlockParams.addRule(RelativeLayout.CENTER_VERTICAL);
        rootView.addView(unlockContainer.unlockArea, unlockParams);
        rootView.addView(statusView);
        return rootView;
    }

    /**
     * Shows item in the row. A negative position or a null item leaves the row as it is.
     */
    public void bindCoupon(int pos, CouponList.Coupon item) {
        if (pos < 0 || item == null) {
            return;
        }
        this.position = pos;
        this.coupon = item;
        showCouponTitle();
        showText(subtitleView, item.coupon_title_desc);
        showText(dateView, item.date_message);
        showText(extraView1, null);
        showText(extraView2, null);
        adjustRightMargin();
        if (item.isUnlockCoupon()) {
            showUnlockBackground();
            hideStatusView();
            bindUnlockButton();
        } else {
            unlockButton.setVisibility(View.GONE);
            statusView.setVisibility(View.VISIBLE);
        }
    }

    public void showCouponTitle() {
        showText(titleView, coupon == null ? null : coupon.coupon_name);
    }

    public void adjustRightMargin() {
    }

    public void showUnlockBackground() {
    }

    public void hideStatusView() {
    }

    public void bindUnlockButton() {
    }

    /**
     * Lays the row out again after its views changed.
     */
    public void refreshItemLayout() {
        if (rootView != null) {
            rootView.requestLayout();
        }
    }

    private static void showText(TextView view, String text) {
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }
}
