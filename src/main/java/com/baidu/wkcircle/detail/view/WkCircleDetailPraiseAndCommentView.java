/*
 * Shows a like icon with a count and a comment button for one dynamic item, and routes taps on
 * them. The owner calls setData to supply the initial state, the item id and a NotificationHelper
 * listener. A like tap by a logged-in user sends a request whose reply PraiseCallback handles;
 * that callback changes this view through the package-private accessors below and then calls
 * refreshPraiseView. Taps by a logged-out user open the login flow instead.
 */
package com.baidu.wkcircle.detail.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.wkcircle.R;

import request.MediaServiceCallback;

import contract.NotificationHelper;

import network.NetworkClient;

import account.AccountManager;

import services.ServiceLocator;

public class WkCircleDetailPraiseAndCommentView extends FrameLayout {

    private ImageView praiseIcon;
    private TextView praiseText;
    private boolean praised;
    private int praiseCount;
    private NotificationHelper listener;
    private String dynamicId;

    public WkCircleDetailPraiseAndCommentView(Context context) {
        super(context);
        initView(context);
    }

    public WkCircleDetailPraiseAndCommentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WkCircleDetailPraiseAndCommentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Supplies the id and listener that the click handlers read later, and redraws at once so the
     * icon and count match the given state.
     */
    public void setData(boolean praised, int count, String id, NotificationHelper l) {
        this.dynamicId = id;
        this.listener = l;
        this.praised = praised;
        this.praiseCount = count;
        refreshPraiseView();
    }

    boolean getPraised() {
        return praised;
    }

    void setPraised(boolean praised) {
        this.praised = praised;
    }

    void incrementPraiseCount() {
        praiseCount++;
    }

    void decrementPraiseCount() {
        praiseCount--;
    }

    NotificationHelper getCallback() {
        return listener;
    }

    /**
     * Picks the green or grey icon from the praised flag and shows the count as plain text, so 12
     * becomes "12". The value is not clamped, so whatever praiseCount holds is shown.
     */
    void refreshPraiseView() {
        if (praised) {
            praiseIcon.setImageResource(R.mipmap.ic_circle_praise_green);
        } else {
            praiseIcon.setImageResource(R.mipmap.ic_circle_praise_gary);
        }
        praiseText.setText(String.valueOf(praiseCount));
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.wk_circle_detail_praise_view, this);
        view.findViewById(R.id.circle_detail_comment_layout).setOnClickListener(this::onCommentClick);
        view.findViewById(R.id.circle_detail_praise_layout).setOnClickListener(this::onPraiseClick);
        praiseIcon = view.findViewById(R.id.circle_detail_praise_icon);
        praiseText = view.findViewById(R.id.circle_detail_praise_text);
    }

    private void onPraiseClick(View v) {
        sendPraiseRequest();
    }

    private void onCommentClick(View view) {
        if (!AccountManager.getInstance().getAccount().isLoggedIn()) {
            ServiceLocator.getInstance().getLoginService().login((Activity) getContext(), 82);
        } else {
            listener.onCommentClick();
        }
    }

    private void sendPraiseRequest() {
        if (!AccountManager.getInstance().getAccount().isLoggedIn()) {
            ServiceLocator.getInstance().getLoginService().login((Activity) getContext(), 82);
            return;
        }
        // Asks for the opposite of the current state, so a praised item sends an unlike. Local
        // state is left alone here and changes only after the server confirms, in PraiseCallback.
        MediaServiceCallback request = new MediaServiceCallback(dynamicId, !praised);
        NetworkClient.getInstance().sendRequest(request.getUrl(), request.getParams(), new PraiseCallback(this));
    }

}
