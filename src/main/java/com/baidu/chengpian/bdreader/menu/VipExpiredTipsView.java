/*
 * Shows a tip about an expired VIP membership with the number of remaining download tickets.
 * setFrom checks the current book and, when allowed, starts a POST whose reply ExpireDataCallback
 * hands to showExpireTips. That method either sends an event carrying the text or posts a
 * ShowExpiredTipTask, which uses shouldShowTips to show or hide this view. A click handled by
 * ExpiredClickListener calls saveCloseToday, which makes shouldShowTips return false for the rest
 * of that day for the same user id.
 */
package com.baidu.chengpian.bdreader.menu;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.DateUtils2;

import account.AccountManager;
import book.BookManager;
import app.config3.ApiConfig;
import network.NetworkClient;
import request.VipRequestParams;
import ReaderServices.MainThreadHandler;
import ReaderServices.PreferenceHelper;

public class VipExpiredTipsView extends RelativeLayout {

    public TextView expiredView;
    public View closeView;

    /**
     * Field initializers run after super() returns but before the constructor calls initView, so
     * this listener already exists when initView attaches it.
     */
    public View.OnClickListener clickListener = new ExpiredClickListener(this);

    public VipExpiredTipsView(Context context) {
        super(context);
        initView(context);
    }

    public VipExpiredTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VipExpiredTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Stores the current time and "1" joined by "-", the format isClosedToday splits; the value is
     * kept per user id.
     */
    void saveCloseToday() {
        long currTime = System.currentTimeMillis();
        PreferenceHelper
                .forUser(AccountManager.getInstance().getAccount().getUid())
                .putString("is_close_expired_pop_today", currTime + "-1");
    }

    /**
     * 判断是否满足显示条件
     */
    boolean shouldShowTips(boolean isTenExpire) {
        if (isClosedToday()) {
            return false;
        }

        if (!isTenExpire) {
            return false;
        }

        return true;
    }

    private void getVipExpireData() {

        VipRequestParams params = new VipRequestParams();
        NetworkClient.getInstance()
                .post(params.getUrl(), params.getParams(), new ExpireDataCallback(this));

    }
    //构造会员的url
    public static String buildVipUrl(String fromPage) {
        // E.g. buildVipUrl("abc") gives vipPayUrl followed by "?vipPaySource=abc"; fromPage is
        // appended as given.
        return ApiConfig.ApiEndpoints.vipPayUrl + "?vipPaySource=" + fromPage;
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.vip_expired_tips, this);
        closeView = findViewById(R.id.iv_close);
        expiredView = (TextView) findViewById(R.id.tv_vip_expired);

        closeView.setOnClickListener(clickListener);
        expiredView.setOnClickListener(clickListener);
    }

    /**
     * 会员过期提示今日是否收回过
     *
     * @return 返回是否收回过今日
     */
    private boolean isClosedToday() {
        String json = PreferenceHelper.forUser(AccountManager.getInstance().getAccount().getUid())
                .getString("is_close_expired_pop_today", "");

        boolean last = false;
        try {
            if (!TextUtils.isEmpty(json)) { // 是否收起
                // E.g. "123-1" splits into "123" and "1", and 123 is compared with now by day. An
                // empty value, fewer than two parts, another day, a second part other than "1", or
                // an unparsable first part all leave the result false.
                String arrays[] = json.split("-");
                if (arrays.length >= 2) {
                    long time = System.currentTimeMillis();
                    if (DateUtils2.isSameDay(time, Long.parseLong(arrays[0]))) { //是否同一天
                        if (arrays[1].equals("1")) { // 同一天，且当天收回过
                            last = true;
                        }
                    }
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return last;
    }
    //重新设置来源
    public void setFrom(int tabIndex) {
        WenkuBook book = BookManager.getInstance().getCurrentBook();

        if (null != book) {
            // Hides the view when the book has a pay type other than "0" or is a sale document,
            // unless it is a pro document or its pay type is "1" or "2". E.g. pay type "3" on a
            // non-pro book hides it, while "1" goes on to load the data.
            if (((null != book.mDocPayType && !"0".equals(book.mDocPayType)) || book.isSaleDoc())
                    && !book.isProDoc() && !"2".equals(book.mDocPayType) && !"1".equals(book.mDocPayType)) {
                setVisibility(View.GONE);
                return;
            }

            MainThreadHandler.execute(this::loadVipExpireData);
            return;
        }
        // A missing current book also hides the view.
        setVisibility(View.GONE);
    }

    void showExpireTips(boolean isTenExpire, int vipRemainNum) {

        String numStr = String.format(getResources().getString(R.string.vip_expire_num), vipRemainNum);
        // When the flag is set and WKConfig allows notifying for the current book, the text is
        // sent as event 131 and this view is left unchanged. Every other case, including the
        // (false, 0) failure calls, posts a task that decides visibility on the main thread.
        if (isTenExpire && WKConfig.getInstance().shouldNotifyExpireTips(BookManager.getInstance().getCurrentBook())) {
            EventDispatcher.getInstance().sendEvent(new Event(131, numStr));
        } else {
            MainThreadHandler.post(new ShowExpiredTipTask(this, isTenExpire, numStr));
        }
    }


    private void loadVipExpireData() {
        getVipExpireData(); // 判断当前是否是过期vip
    }

}
