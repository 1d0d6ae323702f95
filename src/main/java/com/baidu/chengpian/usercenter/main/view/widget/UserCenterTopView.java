/*
 * Builds the top of the user center screen: an inflated layout holding the avatar, user name,
 * login controls, wallet counters and a VIP card, which it switches between a logged-out and a
 * logged-in look. Construction inflates the layout, creates the card maps, caches the child views
 * and makes this view the click handler for the tappable ones, so their taps reach the single
 * listener given to setItemOnclickListener. loginChanged resizes the account card and toggles
 * visibility, while separate methods update the reward hint, the coin count and the VIP card.
 * State such as cardType and shopInfo is kept in public fields that loginChanged reads.
 */
package com.baidu.chengpian.usercenter.main.view.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.CircleImageView;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.model.bean.KnowledgeShopEntity;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.usercenter.R;
import com.baidu.chengpian.usercenter.entity.PersonalCenterConfig;

import java.util.Map;

public class UserCenterTopView extends RelativeLayout implements View.OnClickListener {

    /**
     * Numeric ids for the four header cards, listed in the same order as the title strings below.
     */
    public final static int USER_CENTER_HEADER_CARD_VIEW_WEEKLY_HIGHLIGHTS_ID = 10001;
    public final static int USER_CENTER_HEADER_CARD_VIEW_VIP_ONLY_ID = 10002;
    public final static int USER_CENTER_HEADER_CARD_VIEW_COOPERATIVE_STORE_ID = 10003;
    public final static int USER_CENTER_HEADER_CARD_VIEW_VOUCHER_CENTER_ID = 10004;
    /**
     * Card titles in the same order as the ids above; the maps cardViews and cardItems are keyed
     * by String titles.
     */
    public final static String USER_CENTER_HEADER_CARD_TYPE_WEEKLY_HIGHLIGHTS = "每周精选";
    public final static String USER_CENTER_HEADER_CARD_TYPE_VIP_ONLY = "会员专享";
    public final static String USER_CENTER_HEADER_CARD_TYPE_COOPERATIVE_STORE = "福利社";
    public final static String USER_CENTER_HEADER_CARD_TYPE_VOUCHER_CENTER = "领券中心";

    public RelativeLayout userView;
    public RelativeLayout accountCard;

    public TextView userName;
    public Button loginButton;

    public CircleImageView avatar;
    public View avatarLayout;
    public ImageView avatarBadge;

    public TextView secretary;
    public TextView downloadTicket;
    public RelativeLayout downloadTicketLayout;
    public RelativeLayout yhqLayout;
    public RelativeLayout coinLayout;
    public TextView tipText;
    public TextView yhText;
    public TextView voucher;

    public TextView downloadTicketCount;
    public TextView yhqCount;
    public TextView coinCount;
    public View bottomView;

    public WKTextView loginBtn;

    public TextView awardText;
    public ConstraintLayout vipCard;

    public boolean showVipYh;

    /**
     * Receives every click forwarded by onClick; while it is null those clicks are dropped.
     */
    public OnClickListener itemClickListener;
    public KnowledgeShopEntity.ShopInfo shopInfo;
    /**
     * Together with shopInfo, decides whether the logged-in branch of loginChanged rewrites the
     * name and buttons; reset to 0 on logout.
     */
    public int cardType;
    public Context context;
    /**
     * Keyed by card title; both maps start empty in initState.
     */
    public Map<String, UserCenterHeaderCardView> cardViews;
    public Map<String, PersonalCenterConfig.PersonalCenterHeaderCardItem> cardItems;

    /**
     * Each constructor runs initView, so the layout, maps and cached views are ready once
     * construction returns.
     */
    public UserCenterTopView(Context context) {
        super(context);
        initView(context);
    }

    public UserCenterTopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UserCenterTopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Must run before any method that reads context, such as the logged-out branch of
     * loginChanged, which loads a string through it.
     */
    public final void initState(Context context) {
        this.context = context;
        cardViews = new ArrayMap<>();
        cardItems = new ArrayMap<>();
    }

    public final void initView(Context context) {
        // Inflating with this view as root attaches the layout as its children, which is why the
        // findViewById calls below find the views.
        LayoutInflater.from(context).inflate(R.layout.activity_administrate_top_user, this);

        initState(context);

        userView = findViewById(R.id.admin_account_user_view);
        accountCard = findViewById(R.id.rl_account_card);
        avatar = findViewById(R.id.account_av);
        avatarLayout = findViewById(R.id.account_av_layout);
        avatarBadge = findViewById(R.id.account_av_badges);
        userName = findViewById(R.id.txt_account_user_name);
        secretary = findViewById(R.id.txt_account_user_secretary);
        loginButton = findViewById(R.id.btn_login_control);
        downloadTicket = findViewById(R.id.txt_download_ticket);
        downloadTicketCount = findViewById(R.id.txt_download_ticket_count);
        yhqCount = findViewById(R.id.txt_wenku_yhq_count);
        coinCount = findViewById(R.id.txt_wenku_coin_count);
        downloadTicketLayout = findViewById(R.id.rl_download_ticket);
        yhqLayout = findViewById(R.id.rl_wk_yhq);
        coinLayout = findViewById(R.id.rl_wk_coin);
        tipText = findViewById(R.id.tv_tip_txt);
        yhText = findViewById(R.id.tv_yh_txt);
        voucher = findViewById(R.id.txt_wenku_voucher);
        bottomView = findViewById(R.id.rl_account_card_bottomview);

        loginBtn = findViewById(R.id.go_to_login_btn);
        awardText = findViewById(R.id.tv_award_get);
        vipCard = findViewById(R.id.cons_vip_card);


        // Ten views share this view as their listener; onClick forwards them all, so the outer
        // listener tells them apart by the view it receives.
        avatar.setOnClickListener(this);
        avatarBadge.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        downloadTicketLayout.setOnClickListener(this);
        yhqLayout.setOnClickListener(this);
        coinLayout.setOnClickListener(this);
        yhText.setOnClickListener(this);
        accountCard.setOnClickListener(this);
        awardText.setOnClickListener(this);
        vipCard.setOnClickListener(this);

    }

    public boolean isShowVipYh() {
        return showVipYh;
    }

    public void loginChanged(boolean isLogin, String userName) {
        // Logged out: clear the card state so the next login takes the standard branch, then
        // shrink the card to 90dp and show the default avatar, name and amounts.
        if (!isLogin) {
            cardType = 0;
            shopInfo = null;

            // Resource id 0 removes the card background.
            accountCard.setBackgroundResource(0);
            RelativeLayout.LayoutParams accountCardParams = (RelativeLayout.LayoutParams) accountCard.getLayoutParams();
            accountCardParams.height = DeviceUtils2.dpToPxGlobal(90f);
            accountCard.setLayoutParams(accountCardParams);

            // header
            avatarLayout.setVisibility(VISIBLE);
            avatarLayout.setBackgroundResource(R.drawable.user_p_circle_no_vip_bg);
            avatarBadge.setVisibility(GONE);
            avatar.setImageResource(R.drawable.ic_default_head);
            this.userName.setText(context.getString(R.string.account_not_login));
            secretary.setText(R.string.account_user_secretary_no_login);

            // wallet
            coinCount.setText(R.string.amount_default);
            downloadTicketCount.setText(R.string.amount_default);
            yhqCount.setText(R.string.amount_default);
            downloadTicket.setText(R.string.download_ticket);
            downloadTicketLayout.setTag(0);


            userView.setVisibility(VISIBLE);
            loginButton.setVisibility(GONE);
            yhText.setVisibility(GONE);
            tipText.setVisibility(GONE);

            loginBtn.setVisibility(VISIBLE);

            // The logged-out layout keeps the bottom view at a zero top margin.
            setUpAccoutCardBottomViewMarginTop(false);

            awardText.setVisibility(GONE);

        } else {
            // Logged in: the card always grows to 168dp, but the name, buttons and hint change
            // only unless the card is type 1 with a shop info carrying a non-empty jump url; in
            // that case the views keep their current state. Example: cardType 1 with an empty
            // mJumpUrl still takes the standard branch.
            RelativeLayout.LayoutParams accountCardParams = (RelativeLayout.LayoutParams) accountCard.getLayoutParams();
            accountCardParams.height = DeviceUtils2.dpToPxGlobal(168f);
            accountCard.setLayoutParams(accountCardParams);
            if (cardType != 1 || shopInfo == null || TextUtils.isEmpty(shopInfo.mJumpUrl)) {
                this.userName.setText(userName);
                userView.setVisibility(VISIBLE);
                loginButton.setVisibility(VISIBLE);
                yhText.setVisibility(VISIBLE);
                loginBtn.setVisibility(GONE);
                setUpAccoutCardBottomViewMarginTop(true);
            }
        }
    }

    /**
     * Only the top margin changes; left, right and bottom margins are copied from the current
     * params. true pulls the bottom view up by 8dp so it overlaps the card above, false puts it
     * back to 0.
     */
    private void setUpAccoutCardBottomViewMarginTop(boolean up) {
        if (up) {
            RelativeLayout.LayoutParams accountCardBottomViewParams = (RelativeLayout.LayoutParams) bottomView.getLayoutParams();
            accountCardBottomViewParams.setMargins(accountCardBottomViewParams.leftMargin, DeviceUtils2.dpToPxGlobal(-8f), accountCardBottomViewParams.rightMargin, accountCardBottomViewParams.bottomMargin);
            bottomView.setLayoutParams(accountCardBottomViewParams);
        } else {
            RelativeLayout.LayoutParams accountCardBottomViewParams = (RelativeLayout.LayoutParams) bottomView.getLayoutParams();
            accountCardBottomViewParams.setMargins(accountCardBottomViewParams.leftMargin, 0, accountCardBottomViewParams.rightMargin, accountCardBottomViewParams.bottomMargin);
            bottomView.setLayoutParams(accountCardBottomViewParams);
        }
    }

    public void setItemOnclickListener(OnClickListener listener) {
        itemClickListener = listener;
    }

    public void btnAnimationStart() {
        // Runs only while the login button is visible; loginChanged shows it only in the logged-in
        // standard branch.
        if (loginButton != null && loginButton.getVisibility() == VISIBLE) {
            AnimatorSet animatorSet = new AnimatorSet();

            // Keyframes 1, 1.3, 1, 1.2, 1 over 800ms with a linear interpolator give four 200ms
            // steps: a large pulse, then a smaller one, ending at normal size.
            ObjectAnimator xAnimation = ObjectAnimator.ofFloat(loginButton, "scaleX", 1f, 1.3f, 1f, 1.2f, 1f);
            ObjectAnimator yAnimation = ObjectAnimator.ofFloat(loginButton, "scaleY", 1f, 1.3f, 1f, 1.2f, 1f);

            animatorSet.setDuration(800);
            animatorSet.setInterpolator(new LinearInterpolator());

            // Both axes use the same keyframes and play together, so the button scales evenly.
            animatorSet.playTogether(xAnimation, yAnimation);
            animatorSet.start();
        }
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener == null) {
            return;
        }
        itemClickListener.onClick(v);

    }

    /**
     * 卡片的route url
     *
     * @param title 卡片标题
     * @return route url
     */
    public String onRouteUrlGet(String title) {
        // Looks up the config item by title and reads its routerUrl directly, so an entry for that
        // title must already be in cardItems.
        return cardItems.get(title).routerUrl;
    }

    public void onDestroy() {
    }

    public void setNewUserVipCardVisible(boolean visible) {
        vipCard.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setVipTaskRewardInfo(String rewardName) {

        // The hint is hidden when there is no reward name or the user is not VIP.
        if (TextUtils.isEmpty(rewardName) || !WKConfig.getInstance().isVip()) {
            awardText.setVisibility(GONE);
        } else {
            awardText.setText(String.format("您有%s待领取", rewardName));
            String text = awardText.getText().toString();
            SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
            // 设置前景色
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FD5031"));
            // The format adds two characters before the name and three after it, so the span from
            // 2 to length minus 3 covers just the reward name. Example: a 4-character name gives a
            // 9-character text and a span from 2 to 6.
            spannableString.setSpan(foregroundColorSpan, 2, text.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 设置字体样式为加粗
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            spannableString.setSpan(styleSpan, 2, text.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            awardText.setText(spannableString);

            awardText.setVisibility(VISIBLE);
            // A statistics event carrying the reward name and the VIP flag is sent each time the
            // hint is shown.
            BdStatisticsService.getInstance().sendEvent("7587",
                    "act_id", "7587",
                    "rewardName", rewardName,
                    "isVip", WKConfig.getInstance().isVip()
            );
        }
    }

    public void updateCoinsView(String coinsText) {
        if (coinCount != null) {
            // Posting defers setText to the view's message queue, so the text is applied on the UI
            // thread after the current work, from whichever thread this is called.
            coinCount.post(new CoinsTextUpdater(this, coinsText));
        }
    }

    public static TextView getCoinCountView(UserCenterTopView topView) {
        return topView.coinCount;
    }

    /**
     * Static nested runnable holding the view and the text; run reaches the counter through
     * getCoinCountView.
     */
    private static class CoinsTextUpdater implements Runnable {

        private final UserCenterTopView topView;
        private final String coinsText;

        public CoinsTextUpdater(UserCenterTopView topView, String coinsText) {
            this.topView = topView;
            this.coinsText = coinsText;
        }

        @Override
        public void run() {
            getCoinCountView(topView).setText(coinsText);
        }
    }

}
