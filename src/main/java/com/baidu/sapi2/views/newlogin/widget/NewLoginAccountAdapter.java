/*
 * RecyclerView adapter for the history-account list on the login screen: each row shows an
 * account's name, avatar, an optional recent tag, an optional hint, a login button and a
 * swipe-to-reveal delete area. The tag colours are read from the theme once, in the constructor,
 * and reused for every bind. Login and delete taps go through per-row listener objects that
 * capture the position and account at bind time and forward to one AccountActionListener, which
 * receives the whole list along with them.
 */
package com.baidu.sapi2.views.newlogin.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.cloudsdk.common.imgloader.AsyncImageLoader;
import com.baidu.cloudsdk.common.imgloader.ImageManager;
import com.baidu.passport.sapi2.R;
import com.baidu.sapi2.common.NewLoginHistoryAccountModel;
import com.baidu.sapi2.views.SwipeLayout;
import com.baidu.sapi2.views.logindialog.view.CircleImageView;
import com.baidu.sapi2.views.newlogin.NewLoginUtil;

import java.util.List;

public class NewLoginAccountAdapter extends RecyclerView.Adapter {
    public Context context;
    public AccountActionListener accountActionListener;
    public List<NewLoginHistoryAccountModel> accounts;
    /**
     * Theme colour for the recent tag's text; may be empty, in which case binding uses a fixed
     * fallback pair.
     */
    public String tagTextColor;
    /**
     * Background colour for the tag, derived from tagTextColor in the constructor.
     */
    public String tagBackgroundColor;

    public NewLoginAccountAdapter(Context context, List<NewLoginHistoryAccountModel> accounts) {
        this.accounts = accounts;
        this.context = context;

        this.tagTextColor = NewLoginUtil.getThemeColor();
        this.tagBackgroundColor = NewLoginUtil.normalizeColorCode(tagTextColor);
    }

    public void setOnAccountActionListener(AccountActionListener actionListener) {
        accountActionListener = actionListener;
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder == null) {
            return;
        }

        if (!(viewHolder instanceof AccountViewHolder)) {
            return;
        }

        final AccountViewHolder holder = (AccountViewHolder) viewHolder;

        final NewLoginHistoryAccountModel account = accounts.get(position);

        // 用户名
        holder.usernameView.setText(account.displayname);

        // 头像
        ImageManager.getInstance().loadImage(context, Uri.parse(account.portrait),
                new AsyncImageLoader.IAsyncImageLoaderListener() {
                    @Override
                    public void onComplete(Bitmap bitmap) {
                        // The image arrives asynchronously; the bitmap goes into the holder
                        // captured when this bind started.
                        holder.avatarView.setImageBitmap(bitmap);
                    }
                });

        // tag
        if (account.recent) {
            holder.tagView.setVisibility(View.VISIBLE);

            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // the theme colour must be a valid colour string; an empty one switches to the fixed
            // colours below.
            if (!TextUtils.isEmpty(tagTextColor)) {
                holder.tagView.setTextColor(Color.parseColor(tagTextColor));
                holder.tagView.setBackground(NewLoginUtil.createRoundedDrawable(context, tagBackgroundColor, 4));
            } else {
                holder.tagView.setTextColor(Color.parseColor("#4E6EF2"));
                holder.tagView.setBackground(NewLoginUtil.createRoundedDrawable(context, "#194E6EF2", 4));
            }
        } else {
            // Hidden for non-recent accounts so a recycled row does not keep a tag from an earlier
            // bind.
            holder.tagView.setVisibility(View.GONE);
        }

        // 长描述
        String loginHint = NewLoginUtil.getHistoryLoginHint(account);

        // A null or empty hint from NewLoginUtil.getHistoryLoginHint hides the description line.
        if (TextUtils.isEmpty(loginHint)) {
            holder.descView.setVisibility(View.GONE);
        } else {
            holder.descView.setVisibility(View.VISIBLE);
            holder.descView.setText(loginHint);
        }

        // 登录按钮
        holder.loginButton.setText("登录");
        // The listener captures position and account now; a click reports those bind-time values
        // even if the list changes before the tap.
        holder.loginButton.setOnClickListener(new HistoryAccountSelectListener(this, position, account));

        // 指定历史用户的侧滑状态
        if (NewLoginUtil.hasLoginCredential(account)) {
            // Only accounts for which NewLoginUtil.hasLoginCredential is true can be swiped to
            // reveal delete.
            holder.swipeLayout.setSwipeEnabled(true);
            holder.deleteContainer.setOnClickListener(new HistoryAccountRemoveListener(this, position, account));
        } else {
            holder.swipeLayout.setSwipeEnabled(false);
            // Clearing the listener matters because holders are recycled: without it a
            // non-deletable row could keep a delete handler from an earlier account.
            holder.deleteContainer.setOnClickListener(null);
        }

        // 分割线
        if (accounts.size() == 1) {
            // 只有一个历史用户，去掉分割线
            holder.divider.setVisibility(View.GONE);
        } else if (position == 0) {
            // 第一个用户，展示分割线
            holder.divider.setVisibility(View.VISIBLE);
        } else if (position == accounts.size() - 1) {
            // 最后一个用户，去掉分割线
            holder.divider.setVisibility(View.GONE);
        } else {
            // Worked case, three accounts: position 0 shows its divider, 1 shows it, 2 hides it as
            // the last; with one account the only row hides it.
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView, not the inflater, adds the row to the parent; the
        // parent is still used for layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_sapi_view_new_login_multi_account_item_layout, parent, false);

        return new AccountViewHolder(view);
    }

    /**
     * Static entry points let code outside this class trigger the private notify methods, with the
     * same effect as tapping delete or login.
     */
    public static void dispatchDelete(NewLoginAccountAdapter adapter, int position, NewLoginHistoryAccountModel account, View view) {
        adapter.notifyDelete(position, account, view);
    }

    public static void dispatchLogin(NewLoginAccountAdapter adapter, int position, NewLoginHistoryAccountModel account, View view) {
        adapter.notifyLogin(position, account, view);
    }

    /**
     * Forwards the whole list with the position and account; with no listener registered the tap
     * is dropped. notifyLogin below follows the same rule.
     */
    private void notifyDelete(int position, NewLoginHistoryAccountModel account, View view) {
        if (accountActionListener != null) {
            accountActionListener.onDeleteClick(accounts, position, account);
        }
    }

    private void notifyLogin(int position, NewLoginHistoryAccountModel account, View view) {
        if (accountActionListener != null) {
            accountActionListener.onLoginClick(accounts, position, account);
        }
    }

    public class AccountViewHolder extends RecyclerView.ViewHolder {
        public TextView usernameView;
        public TextView tagView;
        public TextView descView;
        public TextView loginButton;
        public CircleImageView avatarView;
        public View divider;
        public SwipeLayout swipeLayout;
        public RelativeLayout deleteContainer;

        public AccountViewHolder(@NonNull View itemView) {
            super(itemView);

            avatarView = itemView.findViewById(R.id.sapi_sdk_new_login_avatar);
            usernameView = itemView.findViewById(R.id.sapi_sdk_new_login_username);
            tagView = itemView.findViewById(R.id.sapi_sdk_new_login_tag);
            descView = itemView.findViewById(R.id.sapi_sdk_new_login_desc);
            loginButton = itemView.findViewById(R.id.sapi_sdk_new_login_login_btn);
            deleteContainer = itemView.findViewById(R.id.sapi_sdk_new_login_delete_content);
            swipeLayout = itemView.findViewById(R.id.sapi_sdk_swipe_layout);
            divider = itemView.findViewById(R.id.sapi_sdk_new_login_divider);
        }
    }

    /**
     * Static nested class, so it holds the adapter explicitly; as a nested class it may still call
     * the private notifyDelete.
     */
    public static class HistoryAccountRemoveListener implements View.OnClickListener {
        private int position;
        private NewLoginHistoryAccountModel account;
        private NewLoginAccountAdapter adapter;

        HistoryAccountRemoveListener(NewLoginAccountAdapter adapter, int position, NewLoginHistoryAccountModel account) {
            this.adapter = adapter;
            this.position = position;
            this.account = account;
        }

        @Override
        public void onClick(View v) {
            this.adapter.notifyDelete(position, account, v);
        }
    }

    /**
     * Same pattern as HistoryAccountRemoveListener, routing to notifyLogin.
     */
    public static class HistoryAccountSelectListener implements View.OnClickListener {
        private int position;
        private NewLoginHistoryAccountModel account;
        private NewLoginAccountAdapter adapter;

        HistoryAccountSelectListener(NewLoginAccountAdapter adapter, int position, NewLoginHistoryAccountModel account) {
            this.adapter = adapter;
            this.position = position;
            this.account = account;
        }

        @Override
        public void onClick(View v) {
            this.adapter.notifyLogin(position, account, v);
        }
    }


    /**
     * Both callbacks get the adapter's own list object, not a copy, together with the bound
     * position and account.
     */
    public interface AccountActionListener {
        void onLoginClick(List<NewLoginHistoryAccountModel> accounts, int position, NewLoginHistoryAccountModel account);

        void onDeleteClick(List<NewLoginHistoryAccountModel> accounts, int position, NewLoginHistoryAccountModel account);
    }
}
