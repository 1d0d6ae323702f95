/*
 * Handles taps on a document row's flag icon. Taps in browse mode or quick repeats are ignored,
 * and a logged-out user is sent to login. A flagged document is unflagged at once; otherwise the
 * flag animation loads first and the document is marked only once it has loaded.
 */
package com.baidu.datalib.list.holder;

import android.app.Activity;
import android.view.View;

import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;

import app.image.ImageLoader2;

import app.account.ServiceRegistry;

import stats2.ProtocolManager;

/**
 * 点击收藏图标
 */
public class FlagClickListener implements View.OnClickListener {
    public final FolderHolder holder;

    public FlagClickListener(FolderHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // 浏览模式或防重复点击
        if (holder.browseMode || ClickUtils3.isQuickDoubleTap()) return;

        // 未登录的情况先进行登录
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            // The row's context must be an Activity here, or this cast throws.
            ServiceRegistry.getInstance().getShelfManager().login((Activity) holder.itemView.getContext());
            return;
        }

        // 已经收藏的，再次点击时进行取消收藏
        if (holder.docFlagView.isSelected()) {
            // The icon's selected state mirrors the shown flag, set by bindFlagState and
            // showFlagResult.
            holder.toggleFlag(false);
        } else {
            ImageLoader2.getInstance().loadResourceWithCallback(
                    holder.itemView.getContext(),
                    R.drawable.ic_doc_flag_animation,
                    holder.docFlagView,
                    new FlagDialogCallback(this)
            );
        }
    }
}
