/*
 * Inflates a row with an avatar, a user name and a create-same-style button. The row is filled
 * from a ValdeNorListItemEntity carried as the tag of a ChainedVisibilityListener. The button's
 * click goes to SameStyleClickListener, which reads the bound entity back through the static
 * getEntity. bindData has to run before a tap does anything.
 */
package com.baidu.cp.tab.creative.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.cp.R;
import com.baidu.cp.tab.creative.entity.ValdeNorListItemEntity;

import stats2.ProtocolManager;

import app.visibility2.ChainedVisibilityListener;

public class ValdeNorUserInfoView extends FrameLayout {

    public ImageView avatarView;
    public TextView userNameView;
    public TextView createSameStyleView;

    /**
     * Null until bindData sees a matching tag. Each later match replaces it.
     */
    public ValdeNorListItemEntity entity;

    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * initViews attaches it.
     */
    public View.OnClickListener clickListener = new SameStyleClickListener(this);

    public ValdeNorUserInfoView(@NonNull Context context) {
        this(context, null);
    }

    public ValdeNorUserInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ValdeNorUserInfoView(@NonNull Context context,
                                        @Nullable AttributeSet attrs,
                                        int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ValdeNorUserInfoView(@NonNull Context context,
                                        @Nullable AttributeSet attrs,
                                        int defStyleAttr,
                                        int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Every other constructor chains into this one, so the views are inflated exactly once per
        // instance.
        initViews(context);
    }

    /**
     * Static accessor that SameStyleClickListener uses for the entity.
     */
    public static ValdeNorListItemEntity getEntity(ValdeNorUserInfoView view) {
        return view.entity;
    }

    public final void initViews(@NonNull Context context) {
        LayoutInflater.from(context)
                .inflate(R.layout.view_creative_work_shop_tab_item_user_info, this);

        avatarView = findViewById(R.id.iv_avatar);
        userNameView = findViewById(R.id.tv_user_name);
        createSameStyleView = findViewById(R.id.tv_create_same_style);
        createSameStyleView.setOnClickListener(clickListener);
    }

    /**
     * Only a tag of type ValdeNorListItemEntity is bound. Any other tag leaves the
     * previous entity and views unchanged.
     */
    public void bindData(@NonNull ChainedVisibilityListener visibilitySupport) {
        Object extra = visibilitySupport.getTag();
        if (extra instanceof ValdeNorListItemEntity) {
            entity = (ValdeNorListItemEntity) extra;
            // The entity is stored even when userInfo is null. In that case the avatar and name
            // views keep what they showed before.
            final ValdeNorListItemEntity.UserInfo userInfo = entity.userInfo;
            if (userInfo != null) {
                // With an empty icon the avatar is not touched and keeps any earlier image.
                if (!TextUtils.isEmpty(userInfo.icon)) {
                    // The corner radius is 9dp converted to pixels.
                    ProtocolManager.getInstance().getImageLoader()
                            .loadRoundImage(avatarView, entity.userInfo.icon,
                                    DeviceUtils2.dpToPxGlobal(9.0F));
                }
                // Prefer the nickname, fall back to the displayed uid
                if (!TextUtils.isEmpty(entity.userInfo.nickName)) {
                    userNameView.setText(entity.userInfo.nickName);
                } else if (!TextUtils.isEmpty(entity.userInfo.showUid)) {
                    // When both the nickname and showUid are empty, the name text is left
                    // unchanged.
                    userNameView.setText(entity.userInfo.showUid);
                }
            }
        }
    }
}
