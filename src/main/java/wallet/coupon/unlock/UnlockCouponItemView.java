/*
 * Coupon list item for coupons that must be unlocked before use. It restyles the title, date,
 * extra lines, background and margins, and wires the unlock area to one of two click listeners.
 * With no unlock URL, UnlockButtonClickListener opens a loading screen and sends an unlock
 * request; with one, UseCouponClickListener jumps to that URL. The static call* helpers give those
 * listeners and the result runnables an entry point to startLoading, hideLoading, reportUseClick
 * and refreshCoupons. Each instance method first offers itself to the Titan hook in $ic and runs
 * its own body only when that hook is unset or returns null.
 */
package wallet.coupon.unlock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.baidu.apollon.eventbus.EventBus;
import com.baidu.apollon.utils.DisplayUtils;
import com.baidu.apollon.utils.DxmApplicationContextImpl;
import com.baidu.apollon.utils.ResUtils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.base.statistics.DXMSdkSAUtils;
import com.baidu.wallet.personal.datamodel.CouponList;
import com.baidu.wallet.personal.ui.CouponUnlockLoadingActivity;
import com.baidu.wallet.personal.ui.UnuseCouponListFragment;
import com.baidu.walletsdk.personal.R;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class UnlockCouponItemView extends CouponListItemBase {
    // Titan runtime hook; when set, it may take over a method call
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * No-argument constructor; past the base constructor it only gives the Titan hook a chance to
     * run its own body.
     */
    public UnlockCouponItemView() {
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
                return;
            }
        }
    }

    /**
     * Static entry points used by the click listeners and result runnables; each forwards to the
     * instance method of the same name and adds no hook check of its own.
     */
    public static void callHideLoading(UnlockCouponItemView itemView) {
        itemView.hideLoading();
    }

    public static void callStartLoading(UnlockCouponItemView itemView, Context context) {
        itemView.startLoading(context);
    }

    public static void callReportUseClick(UnlockCouponItemView itemView, String result) {
        itemView.reportUseClick(result);
    }

    public static void callRefreshCoupons(UnlockCouponItemView itemView) {
        itemView.refreshCoupons();
    }

    @Override
    public void showCouponTitle() {
        // Builds a red title from the coupon's head text followed by its desc text in a dark
        // colour, and hides the subtitle. An empty head or desc is left out; with both empty the
        // title gets empty text but stays visible.
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            this.titleView.setTextColor(Color.parseColor("#F73F31"));
            this.titleView.setVisibility(View.VISIBLE);
            SpannableStringBuilder fullTitle = new SpannableStringBuilder();
            if (!TextUtils.isEmpty(this.coupon.coupon_title_head)) {
                fullTitle.append(this.coupon.coupon_title_head);
            }
            if (!TextUtils.isEmpty(this.coupon.coupon_title_desc)) {
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#000014"));
                // The span covers only the desc text. With a 3-char head and a 5-char desc it
                // spans [3, 8). The span is exclusive-inclusive, so text appended later at the
                // end would take the dark colour too.
                int start = fullTitle.length();
                int end = fullTitle.length() + this.coupon.coupon_title_desc.length();
                fullTitle.append(this.coupon.coupon_title_desc);
                fullTitle.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            // Wrapping is allowed up to two lines, so a long head plus desc is not cut to one.
            this.titleView.setSingleLine(false);
            this.titleView.setMaxLines(2);
            this.titleView.setText(fullTitle);
            this.subtitleView.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindCoupon(int pos, CouponList.Coupon item) {
        Interceptable interceptable = $ic;
        // The base class binds first, then this method overrides colours, margins and background;
        // a negative pos or a null item leaves only the base binding.
        if (interceptable == null || interceptable.invokeIL(1048578, this, pos, item) == null) {
            super.bindCoupon(pos, item);
            if (pos >= 0 && item != null) {
                // A hidden date view is left untouched.
                if (this.dateView.getVisibility() == View.VISIBLE) {
                    // By operator precedence the loading check guards only the first marker
                    // phrase; the other two turn the date red and bold even while loading. Any
                    // other message gets the dark grey colour only.
                    if ((!this.loading && item.date_message.contains("后过期")) || item.date_message.contains("前使用") || item.date_message.contains("前领取")) {
                        this.dateView.setTextColor(ResUtils.getColor(this.rootView.getContext(), "coupon_base_red_f73f31"));
                        this.dateView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                    } else {
                        this.dateView.setTextColor(ResUtils.getColor(this.rootView.getContext(), "coupon_base_black_394259"));
                    }
                }
                if (this.extraView1.getVisibility() == View.VISIBLE) {
                    this.extraView1.setTextColor(ResUtils.getColor(this.rootView.getContext(), "coupon_base_black_cc394259"));
                }
                if (this.extraView2.getVisibility() == View.VISIBLE) {
                    this.extraView2.setTextColor(ResUtils.getColor(this.rootView.getContext(), "coupon_base_black_cc394259"));
                }
                // The template style number picks the title colour and, when the coupon has no
                // colour of its own, the background.
                int style = item.coupon_list_show_formwork;
                // The same LayoutParams object gets the 17dp top margin here and the 28dp bottom
                // margin below, with setLayoutParams called after each change.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.contentLayout.getLayoutParams();
                layoutParams.topMargin = DisplayUtils.dip2px(this.rootView.getContext(), 17.0f);
                this.contentLayout.setLayoutParams(layoutParams);
                this.titleView.setTextColor(CouponStyleUtils.getTextColor(this.rootView.getContext(), style));
                // A non-empty coupon_color leaves the background as it was.
                if (TextUtils.isEmpty(item.coupon_color)) {
                    this.couponBackground.setBackground(CouponStyleUtils.createBackground(this.rootView.getContext(), CouponStyleUtils.getColorStyle(this.rootView.getContext(), style), 0));
                }
                layoutParams.bottomMargin = DisplayUtils.dip2px(this.rootView.getContext(), 28.0f);
                this.contentLayout.setLayoutParams(layoutParams);
                refreshItemLayout();
            }
        }
    }

    @Override
    public void adjustRightMargin() {
        Interceptable interceptable = $ic;
        // Sets a 35dp right margin on the content layout's params in place; no setLayoutParams
        // call follows, so the value is picked up on the next layout pass.
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
            ((ViewGroup.MarginLayoutParams) this.contentLayout.getLayoutParams()).rightMargin = DisplayUtils.dip2px(this.rootView.getContext(), 35.0f);
        }
    }

    @Override
    public void showUnlockBackground() {
        Interceptable interceptable = $ic;
        // Clears the unlock area's own background and draws the unlock image on unlockBackground
        // instead.
        if (interceptable == null || interceptable.invokeV(1048580, this) == null) {
            this.unlockContainer.unlockArea.setBackground(null);
            this.unlockBackground.setBackgroundResource(R.drawable.wallet_personal_coupon_need_unlock_normal_bg);
        }
    }

    @Override
    public void hideStatusView() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048581, this) == null) {
            this.statusView.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindUnlockButton() {
        Interceptable interceptable = $ic;
        // White label on the normal button shape; the text comes from need_unlock_label, or a
        // fixed default label when that is empty.
        if (interceptable == null || interceptable.invokeV(1048582, this) == null) {
            this.unlockButton.setTextColor(Color.parseColor("#FFFFFF"));
            this.unlockButton.setBackgroundResource(R.drawable.wallet_personal_coupon_list_btn_shape_normal);
            if (!TextUtils.isEmpty(this.coupon.need_unlock_label)) {
                this.unlockButton.setText(this.coupon.need_unlock_label);
            } else {
                this.unlockButton.setText("立即领取");
            }
            this.unlockButton.setVisibility(View.VISIBLE);
            // The unlock URL picks the click path: empty means unlock in place through a request,
            // non-empty means jump to the URL. Each bind sets a new listener, replacing the
            // earlier one.
            if (TextUtils.isEmpty(this.coupon.need_unlock_url)) {
                this.unlockContainer.unlockArea.setOnClickListener(new UnlockButtonClickListener(this));
            } else {
                this.unlockContainer.unlockArea.setOnClickListener(new UseCouponClickListener(this));
            }
        }
    }

    /**
     * Shows the loading screen with no transition animation. A non-Activity context gets
     * FLAG_ACTIVITY_NEW_TASK and starts from the application context. A null context
     * or null app context starts nothing.
     */
    public final void startLoading(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048583, this, context) == null) {
            if (context != null) {
                Intent intent = new Intent(context, CouponUnlockLoadingActivity.class);
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    activity.startActivity(intent);
                    activity.overridePendingTransition(0, 0);
                } else {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Context appContext = DxmApplicationContextImpl.getApplicationContext(context);
                    if (appContext != null) {
                        appContext.startActivity(intent);
                    }
                }
            }
        }
    }

    public final void reportUseClick(String result) {
        Interceptable interceptable = $ic;
        // Logs a button-click event: the coupon's name, template, number and card type plus the
        // time since the list fragment's mCreateTime, packed as JSON, then the result label,
        // coupon type, status, and 1 for an unlock coupon or 2 otherwise.
        if (interceptable == null || interceptable.invokeL(1048584, this, result) == null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("coupon_name", this.coupon.coupon_name);
                jsonObject.put("template_num", this.coupon.template_num);
                jsonObject.put("coupon_num", this.coupon.coupon_num);
                jsonObject.put("card_type", this.coupon.card_type);
                // Example: list created at 1000 ms and a click at 4500 ms gives 3500.
                jsonObject.put("coupon_list_clicktime", System.currentTimeMillis() - UnuseCouponListFragment.mCreateTime);
            } catch (JSONException e) {
                // A failed put only prints the stack trace; the event is still sent with whatever
                // fields were added before it.
                e.printStackTrace();
            }
            DXMSdkSAUtils.onEventWithValues("CouponListToUseBtnClick", Arrays.asList(new String[]{jsonObject.toString(), result, "" + this.coupon.coupon_type, "" + this.coupon.status, String.valueOf(this.coupon.isUnlockCoupon() ? 1 : 2)}));
        }
    }

    public final void hideLoading() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048585, this) == null) {
            // Closes the loading screen through a static call on its activity class, so no
            // reference to the activity started by startLoading is needed.
            CouponUnlockLoadingActivity.exitLoading();
        }
    }

    public final void refreshCoupons() {
        Interceptable interceptable = $ic;
        // Posts a refresh event with value TRUE on the shared EventBus, reaching the list through
        // the bus rather than through any reference held by this view.
        if (interceptable == null || interceptable.invokeV(1048586, this) == null) {
            EventBus instance = EventBus.getInstance();
            // Event is an inner class of EventBus, so it is created through the bus instance.
            EventBus.Event event = instance.new Event("wallet_coupon_refresh", Boolean.TRUE);
            EventBus.getInstance().post(event);
        }
    }
}
