/*
 * Shows a dialog that invites a friend, with invite, detail and close buttons all routed to one
 * onClick handler. The invite button builds share content around the URL given through
 * setInviteUrl, shares it and closes the dialog. The detail button opens an H5 page through the
 * shelf manager's scheme handler and leaves the dialog open, and close only dismisses it. Both
 * action buttons record a tracked action before acting.
 */
package com.baidu.datalib.detail.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.datalib.R;

import app.account.ServiceRegistry;

import app.config3.ApiConfig;

import app.share5.ShareContent;
import app.share5.ShareManager;

public class FolderDetailInviteFriendDialog extends Dialog implements View.OnClickListener {

    public String inviteUrl;
    public TextView inviteButton;
    public TextView detailButton;
    public ImageView closeButton;
    public Context ownerContext;

    public FolderDetailInviteFriendDialog(@NonNull Context context) {
        // The one-argument form applies the transparent dialog style. The other forms use whatever
        // theme or cancel settings the caller passes.
        super(context, com.baidu.chengpian.uniformcomponent.R.style.TransparentDialog);
        initView(context);
    }

    public FolderDetailInviteFriendDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    public FolderDetailInviteFriendDialog(@NonNull Context context, boolean cancelable,
                                          @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    /**
     * The views exist only after setContentView, so it must run before the findViewById calls. The
     * stored context is later cast to Activity, so callers must pass an Activity.
     */
    public final void initView(Context context) {
        setContentView(R.layout.dialog_folder_detail_invite_friend);
        this.ownerContext = context;
        inviteButton = findViewById(R.id.invite_btn);
        detailButton = findViewById(R.id.detail_btn);
        closeButton = findViewById(R.id.close_btn);
        inviteButton.setOnClickListener(this);
        detailButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        // Tapping outside the dialog cancels it as well as the close button.
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.invite_btn) {
            BdStatisticsService.getInstance().trackAction("7647");
            ShareContent shareContent = new ShareContent();
            shareContent.title = "您的好友邀您领取捣谷会员";
            shareContent.summary = "前往捣谷App为ta助理，免费领取捣谷会员，海量文档免费阅读、免费下载";
            shareContent.imageUrl = "http://img.example/v1/na/NAH5/810/app-doc-share-icon.png";
            // inviteUrl is shared exactly as set, and it is null if setInviteUrl was never called.
            shareContent.linkUrl = inviteUrl;
            ShareManager.getInstance().share(1, shareContent, (Activity) ownerContext);
            dismiss();
        } else if (v.getId() == R.id.detail_btn) {
            BdStatisticsService.getInstance().trackAction("7648");
            String url = ApiConfig.ApiEndpoints.baseUrl + "h5apptopic/browse/sharetoinvite";
            // The page URL is appended after type=5 and openType=1 as it is, without encoding.
            final String startH5PageScheme =
                    "bdchengpian://chengpian/operation?type=5" + "&openType=" + 1 + "&url=" + url;
            ServiceRegistry.getInstance().getShelfManager().openScheme((Activity) ownerContext, startH5PageScheme);
        } else if (v.getId() == R.id.close_btn) {
            dismiss();
        }
    }

    public void setInviteUrl(String inviteUrl) {
        this.inviteUrl = inviteUrl;
    }
}
