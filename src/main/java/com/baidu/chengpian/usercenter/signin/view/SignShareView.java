/*
 * Shows a row of four share targets inflated from view_sign_share and turns taps on them into a
 * single callback. Each constructor runs initView, which inflates the layout into this view, looks
 * up the four target views and registers this view as their click listener. onClick maps the
 * tapped view's id to one of the TYPE constants and forwards it together with fromSource. Callers
 * supply both the listener and fromSource through setShareClickedListener; until then taps are
 * ignored and fromSource stays 0.
 */
package com.baidu.chengpian.usercenter.signin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.chengpian.usercenter.R;

/**
 * 签到页分享view
 */
public class SignShareView extends RelativeLayout implements View.OnClickListener {

    /**
     * These values are what onClick passes as the type argument of onShare, one per target view.
     */
    public static final int TYPE_WECHAT_MOMENT = 1;//微信朋友圈
    public static final int TYPE_WECHAT_FRIENDS = 2;//微信好友
    public static final int TYPE_QZONE = 3;//QQ Zone
    public static final int TYPE_QQ = 4;//QQ

    public static final int FROM_SOURCE_SIGN_IN = 1;
    public static final int FROM_SOURCE_CHECK_IN = 2;

    /**
     * 微信朋友圈View
     */
    public View wechatMomentsView;
    /**
     * 微信好友View
     */
    public View wechatFriendsView;
    /**
     * QQ Zone View
     */
    public View qzoneView;
    /**
     * QQ View
     */
    public View qqView;

    /**
     * 分享监听
     */
    public ShareClickListener shareListener;

    /**
     * 分享点击回调
     */
    public interface ShareClickListener {
        /**
         * @param type       1：微信朋友圈 2：微信好友 3：QQ Zone 4：QQ
         * @param fromSource 分享来源
         */
        void onShare(int type, int fromSource);
    }

    /**
     * 分享来源
     */
    public int fromSource;

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public SignShareView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param attrs   属性
     */
    public SignShareView(Context context, AttributeSet attrs) {
        // Delegates to the three-argument constructor, so initView also runs exactly once on this
        // path.
        this(context, attrs, 0);
    }

    /**
     * 构造方法
     *
     * @param context  上下文
     * @param attrs    属性
     * @param defStyle 样式
     */
    public SignShareView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing true attaches the inflated children to this view, which is what lets the
        // findViewById calls below find them.
        layoutInflater.inflate(R.layout.view_sign_share, this, true);

        // The layout must contain all four ids; a missing one leaves its field null, and the
        // setOnClickListener call below would then throw.
        wechatMomentsView = findViewById(R.id.iv_wechat_moments);
        wechatFriendsView = findViewById(R.id.iv_wechat_friends);
        qzoneView = findViewById(R.id.iv_qzone);
        qqView = findViewById(R.id.iv_qq);

        wechatMomentsView.setOnClickListener(this);
        wechatFriendsView.setOnClickListener(this);
        qzoneView.setOnClickListener(this);
        qqView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by id, so a view with none of the four ids does nothing; for example, a tap
        // on iv_qq calls onShare(4, fromSource).
        int viewId = v.getId();
        if (viewId == R.id.iv_wechat_moments) {
            if (shareListener != null) {
                shareListener.onShare(TYPE_WECHAT_MOMENT, fromSource);
            }
        } else if (viewId == R.id.iv_wechat_friends) {
            if (shareListener != null) {
                shareListener.onShare(TYPE_WECHAT_FRIENDS, fromSource);
            }
        } else if (viewId == R.id.iv_qzone) {
            if (shareListener != null) {
                shareListener.onShare(TYPE_QZONE, fromSource);
            }
        } else if (viewId == R.id.iv_qq) {
            if (shareListener != null) {
                shareListener.onShare(TYPE_QQ, fromSource);
            }
        }
    }

    /**
     * desc  添加监听
     *
     * @param shareClickListener 分享事件监听
     * @param fromSource         分享来源
     */
    public void setShareClickedListener(ShareClickListener shareClickListener, int fromSource) {
        // Both values are read at click time, so calling this again replaces the listener and
        // source for later taps; passing a null listener turns taps into no-ops.
        this.shareListener = shareClickListener;
        this.fromSource = fromSource;
    }

}
