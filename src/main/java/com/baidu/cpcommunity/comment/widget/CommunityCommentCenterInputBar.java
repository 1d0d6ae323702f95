/*
 * Builds the bottom input bar of a comment page from an inflated layout: an avatar, an optional
 * avatar frame, an add-picture button and a tappable input field. At construction it reads the
 * login state and the stored avatar URL and frame name from WKConfig once, and loads them through
 * the ProtocolManager image loader. Taps on the input field or the picture button are forwarded to
 * an OnBtnClickListener. When a comment entity has been set, each tap is also reported as a
 * statistics event tagged with the entity's content type and nid.
 */
package com.baidu.cpcommunity.comment.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.CircleImageView;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.utils.ActivityUtil;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.cpcommunity.R;
import com.baidu.cpcommunity.comment.entity.CommunityCommentEntity;

import contentreport.ContentTypes;
import stats2.ProtocolManager;
import stats2.ResultCallback;

public class CommunityCommentCenterInputBar extends FrameLayout implements View.OnClickListener {
    public CircleImageView avatarView; // 头像
    public ImageView avatarFrameView; // 头像框
    public ImageView addPicView; // 图片按钮
    public WKTextView inputTextView; // 输入框
    public OnBtnClickListener btnClickListener;
    public CommunityCommentEntity commentEntity;

    public CommunityCommentCenterInputBar(@NonNull Context context) {
        this(context, null);
    }

    public CommunityCommentCenterInputBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommunityCommentCenterInputBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every shorter constructor delegates here, so every construction path runs initView.
     */
    public CommunityCommentCenterInputBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public final void initView(@NonNull Context context) {
        // Inflating with this as the parent attaches the layout's children directly to the bar, so
        // the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_community_comment_center_input_bar, this);
        avatarView = findViewById(R.id.iv_user_avatar);
        avatarFrameView = findViewById(R.id.iv_avatar_frame);
        addPicView = findViewById(R.id.iv_add_pic);
        inputTextView = findViewById(R.id.tv_bottom_bar_input);
        // 加载头像和头像框
        if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            // With an empty avatar URL nothing is loaded, and the avatar keeps whatever image the
            // layout gives it.
            if (!TextUtils.isEmpty(WKConfig.getInstance().avatarUrl)) {
                ProtocolManager.getInstance().getImageLoader().displayImage(avatarView, WKConfig.getInstance().avatarUrl, DeviceUtils2.dpToPxGlobal(11.0F));
            }
            if (avatarFrameView != null) {
                if (!TextUtils.isEmpty(WKConfig.getInstance().fileName)) {
                    // Visibility of the frame is left to AvatarLoadCallback, which shows it on a
                    // successful load and hides it on failure.
                    ProtocolManager.getInstance().getImageLoader().loadImageWithCallback(avatarFrameView, WKConfig.getInstance().fileName,
                            new AvatarLoadCallback(this, context));
                } else {
                    avatarFrameView.setVisibility(View.GONE);
                }
            }
        } else {
            avatarView.setImageResource(R.drawable.ic_default_user_avatar);
            if (avatarFrameView != null) {
                avatarFrameView.setVisibility(View.GONE);
            }
        }
        addPicView.setOnClickListener(this);
        inputTextView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each tap first notifies the listener, then sends a statistics event. The event is
        // skipped when setCommentEntity has not been called, and the listener call is skipped when
        // no listener is set.
        if (id == R.id.tv_bottom_bar_input) {// 点击输入框
            if (btnClickListener != null) {
                btnClickListener.onInputClick();
            }
            if (commentEntity != null) {
                BdStatisticsService.getInstance().sendEvent("10321", "act_id", "10321", "uiType", ContentTypes.getContentTypeName(commentEntity.uiType), "nid", commentEntity.nid);
            }
        } else if (id == R.id.iv_add_pic) { // 图片按钮
            if (btnClickListener != null) {
                btnClickListener.onAddPicClick();
            }
            if (commentEntity != null) {
                BdStatisticsService.getInstance().sendEvent("10408", "act_id", "10408", "uiType", ContentTypes.getContentTypeName(commentEntity.uiType), "nid", commentEntity.nid);
            }
        }
    }

    public void setCommentEntity(CommunityCommentEntity entity) {
        this.commentEntity = entity;
    }

    public void setOnBtnClickListener(OnBtnClickListener listener) {
        this.btnClickListener = listener;
    }

    public interface OnBtnClickListener {
        /**
         * 点击输入框
         */
        void onInputClick();

        /**
         * 点击添加图片
         */
        void onAddPicClick();
    }


    /**
     * Holds the bar and its Context so that, when the asynchronous frame load finishes, it leaves
     * the view alone if the hosting activity is gone.
     */
    class AvatarLoadCallback extends ResultCallback {

        private final Context context;
        private final CommunityCommentCenterInputBar outer;

        AvatarLoadCallback(CommunityCommentCenterInputBar outer, Context context) {
            this.outer = outer;
            this.context = context;
        }

        @Override
        public void onSuccess(int action, Object result) {
            if (!ActivityUtil.isActivityGone(context) && outer.avatarFrameView != null) {
                outer.avatarFrameView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onError(int action, Object msg) {
            if (!ActivityUtil.isActivityGone(context) && outer.avatarFrameView != null) {
                outer.avatarFrameView.setVisibility(View.GONE);
            }
        }
    }
}
