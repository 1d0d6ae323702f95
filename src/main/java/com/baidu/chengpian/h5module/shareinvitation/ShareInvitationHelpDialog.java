/*
 * Dialog for the share-invitation help flow, showing the inviter's avatar, name and text from a
 * verify-code model. The constructor fixes the layout. isSelfInvite gives a single bottom button,
 * while in the other case the code status chooses between a success image with two buttons and a
 * single button. Button clicks report to the listener given to setClickListener, log tracking
 * actions, or open the share-invite page through the app router, and each handled button click
 * then closes the dialog.
 */
package com.baidu.chengpian.h5module.shareinvitation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.baidu.chengpian.base.view.widget.CircleImageView;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;

import app.account.ServiceRegistry;

import stats2.ProtocolManager;

import app.config3.ApiConfig;

public class ShareInvitationHelpDialog extends Dialog implements View.OnClickListener {

    private WKTextView titleView;
    private CircleImageView avatarView;
    private WKTextView userNameView;
    private WKTextView subtitleView;
    private ImageView successImage;
    private ImageView bottomButton;
    private ImageView bottomLeftButton;
    private ImageView bottomRightButton;
    private ImageView closeButton;
    private Context context;
    /**
     * Fixed at construction; it chooses between the two layouts and click behaviours.
     */
    private boolean isSelfInvite;
    private ShareInvitationVerifyCodeModel verifyCodeModel;
    private ShareInvitationHelpDialogClickListener clickListener;

    /**
     * Views are bound and filled here, so the model is read once for display. onClick reads its
     * status again at click time.
     */
    public ShareInvitationHelpDialog(Context context, boolean isSelfInvite, ShareInvitationVerifyCodeModel verifyCodeModel) {
        super(context, com.baidu.chengpian.uniformcomponent.R.style.TransparentDialog);
        this.context = context;
        this.isSelfInvite = isSelfInvite;
        this.verifyCodeModel = verifyCodeModel;
        setupViews();
    }

    /**
     * Receives the bottom-button outcomes. onInviteClick fires for the invite action; for the
     * self-invite button, onLoginRequired or onLoggedInClick fires depending on login state.
     */
    public interface ShareInvitationHelpDialogClickListener {
        void onInviteClick();

        void onLoginRequired();

        void onLoggedInClick();
    }

    /**
     * Logs an extra action only when the code status is 1, then forwards to the listener's
     * onInviteClick.
     */
    private void notifyInviteAction() {

        if (verifyCodeModel != null && verifyCodeModel.mData != null && verifyCodeModel.mData.mCodeStatus == 1) {
            BdStatisticsService.getInstance().trackAction("7483");
        }
        clickListener.onInviteClick();
    }

    /**
     * Builds the page address from the configured base URL and passes it to the app router as the
     * url parameter of an operation link. The context must be an Activity, or the cast throws
     * ClassCastException.
     */
    private void openShareInvitePage() {
        String url = ApiConfig.ApiEndpoints.baseUrl + "h5apptopic/browse/sharetoinvite";
        String targetUrl = "bdchengpian://chengpian/operation?type=5&openType=1&url="+url;
        ServiceRegistry.getInstance().getShelfManager().openRouter((Activity) context, targetUrl);
    }

    private void setupViews() {

        setContentView(R.layout.dialog_shareinvitation_help);

        titleView = (WKTextView) findViewById(R.id.content_title);
        avatarView = (CircleImageView) findViewById(R.id.avatar_img);
        userNameView = (WKTextView) findViewById(R.id.user_name);
        subtitleView = (WKTextView) findViewById(R.id.content_subtitle);
        successImage = (ImageView) findViewById(R.id.image_help_success);
        bottomButton = (ImageView) findViewById(R.id.image_bottom_btn);
        bottomLeftButton = (ImageView) findViewById(R.id.image_bottom_btn_left);
        bottomRightButton = (ImageView) findViewById(R.id.image_bottom_btn_right);
        closeButton = (ImageView) findViewById(R.id.close_btn);
        avatarView.setBorderWidth(2);
        avatarView.setBorderColor(context.getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_EFA256));

        // The self-invite case always shows only the single bottom button, whatever the code
        // status.
        if (isSelfInvite) {
            titleView.setText("帮ta助力得会员领福利");
            successImage.setVisibility(View.GONE);
            bottomButton.setVisibility(View.VISIBLE);
            bottomLeftButton.setVisibility(View.GONE);
            bottomRightButton.setVisibility(View.GONE);
            BdStatisticsService.getInstance().trackAction("7480");
        }else {
            titleView.setText("好友助力得会员领福利");
            // With no model or data, button visibility stays as the layout defines it. Status 1
            // shows the success image with the left and right buttons, and status 2 shows the
            // single button. Any other value, including the int default 0, shows the single button
            // with a different image.
            if (verifyCodeModel != null && verifyCodeModel.mData != null) {
                int status = verifyCodeModel.mData.mCodeStatus;
                if (status == 1) {
                    BdStatisticsService.getInstance().trackAction("7482");
                    successImage.setVisibility(View.VISIBLE);
                    bottomButton.setVisibility(View.GONE);
                    bottomLeftButton.setVisibility(View.VISIBLE);
                    bottomRightButton.setVisibility(View.VISIBLE);
                }else if (status == 2) {
                    BdStatisticsService.getInstance().trackAction("7712");
                    successImage.setVisibility(View.GONE);
                    bottomButton.setVisibility(View.VISIBLE);
                    bottomLeftButton.setVisibility(View.GONE);
                    bottomRightButton.setVisibility(View.GONE);
                }else {
                    BdStatisticsService.getInstance().sendEvent("7484","act_id","7484","type","活动已过期");
                    successImage.setVisibility(View.GONE);
                    bottomButton.setVisibility(View.VISIBLE);
                    bottomLeftButton.setVisibility(View.GONE);
                    bottomRightButton.setVisibility(View.GONE);
                    bottomButton.setImageResource(R.drawable.ic_share_invitation_view);
                }
            }
        }


        // Avatar, name and subtitle are overwritten only when the model provides non-empty values.
        // For self-invite the subtitle is a fixed text instead of the server's.
        if (verifyCodeModel != null && verifyCodeModel.mData != null) {
            if (!TextUtils.isEmpty((verifyCodeModel.mData.mAvatar))) {
                ProtocolManager.getInstance().getImageLoader().loadImage(avatarView, verifyCodeModel.mData.mAvatar);
            }
            if (!TextUtils.isEmpty(verifyCodeModel.mData.mUname)) {
                userNameView.setText(verifyCodeModel.mData.mUname);
            }

            if (isSelfInvite) {
                subtitleView.setText("拜托帮我助力一下!");
            }else {
                if (!TextUtils.isEmpty(verifyCodeModel.mData.mInvitationDescripe)) {
                    subtitleView.setText(verifyCodeModel.mData.mInvitationDescripe);
                }
            }
        }

        bottomButton.setOnClickListener(this);
        bottomLeftButton.setOnClickListener(this);
        bottomRightButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    public void setClickListener(ShareInvitationHelpDialogClickListener l) {
        this.clickListener = l;
    }

    /**
     * Any exception from super.show() is discarded, so a failed show does not propagate to the
     * caller.
     */
    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {

        }
    }

    /**
     * Dispatches by view id. The close button only dismisses. The bottom button is ignored
     * entirely while no listener is set.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close_btn) {
            dismiss();
        }else if (v.getId() == R.id.image_bottom_btn && clickListener != null) {

            // Self-invite checks login state at click time, so the choice of callback follows the
            // current session. Otherwise, status 2 opens the share page and any other status goes
            // to the invite callback.
            if (isSelfInvite) {
                BdStatisticsService.getInstance().trackAction("7481");
                if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                    clickListener.onLoginRequired();
                }else {
                    clickListener.onLoggedInClick();
                }
            }else {
                if (verifyCodeModel != null && verifyCodeModel.mData != null
                        && verifyCodeModel.mData.mCodeStatus == 2) {
                    BdStatisticsService.getInstance().trackAction("7713");
                    openShareInvitePage();
                }else {
                    notifyInviteAction();
                }
            }

            // Dismissal follows every path of the bottom button once a listener is set.
            dismiss();

        }else if (v.getId() == R.id.image_bottom_btn_left) {

            notifyInviteAction();
            dismiss();
        }else if (v.getId() == R.id.image_bottom_btn_right) {
            BdStatisticsService.getInstance().trackAction("7711");
            openShareInvitePage();
            dismiss();
        }
    }
}
