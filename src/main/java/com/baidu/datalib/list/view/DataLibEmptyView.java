/*
 * Placeholder shown when a data library list has nothing to display, either because the user is
 * signed out or because there is no content. setViewType stores the mode, scene and hosting
 * fragment, then calls refreshContent to pick the message, button and icon. The button handler
 * later reads the same stored fields to decide between starting login, opening the AI writing
 * entry or starting a search. Statistics actions are logged when the AI prompt is shown, when its
 * button is tapped and when the login button starts a login.
 */
package com.baidu.datalib.list.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.datalib.R;

import app.account.ServiceRegistry;

import app.h5.H5Navigator;

import stats2.ProtocolManager;

public class DataLibEmptyView extends FrameLayout {
    public static final int TYPE_EMPTY = 0;
    public static final int TYPE_LOGIN = 1;

    /**
     * Either TYPE_EMPTY or TYPE_LOGIN; it stays TYPE_EMPTY until setViewType is called.
     */
    public int viewType = TYPE_EMPTY;
    /**
     * Required by the login route; without it a tap in login mode does nothing.
     */
    public Fragment fragment;

    public WKImageView emptyIcon;
    public WKTextView emptyText;

    public WKTextView emptyButton;

    public String scene;

    public DataLibEmptyView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public DataLibEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public DataLibEmptyView(@NonNull Context context, @Nullable AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public DataLibEmptyView(@NonNull Context context, @Nullable AttributeSet attrs,
                            int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    public final void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is attached directly to this view, so the lookups below search this view's
        // own tree.
        inflater.inflate(R.layout.view_data_lib_empty, this);
        emptyIcon = findViewById(R.id.ic_empty);
        emptyText = findViewById(R.id.empty_text);
        emptyButton = findViewById(R.id.empty_button);
        emptyButton.setOnClickListener(v -> onButtonClick(context, v));
    }

    public final void onButtonClick(Context context, View view) {
        // 登录跳转
        if (fragment != null && viewType == TYPE_LOGIN) {
            if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                ServiceRegistry.getInstance().getShelfManager().startLoginForFragment(fragment,
                        context, 5);
                BdStatisticsService.getInstance().trackAction("7037");
            }
        } else {
            // Only the "ai" and "edit_doc" scenes have an action, and these are the same scenes
            // for which refreshContent shows the button in empty mode.
            if (viewType == TYPE_EMPTY) {
                if ("ai".equals(scene)) {
                    // The cast requires the view to be hosted in an Activity context.
                    ProtocolManager.getInstance().getHostProvider()
                            .openScheme((Activity) getContext(),
                                    "exampleapp://app.example/operation?type=192&" +
                                            "is_need_login=true&from=data_lib");
                    BdStatisticsService.getInstance().trackAction("7728");
                } else if ("edit_doc".equals(scene)) {
                    H5Navigator.startSearchWithHint(getContext(), "师德师风心得体会", 1);
                }
            }
        }
    }

    /**
     * 设置文本
     */
    public void setEmptyText(String text) {
        emptyText.setText(text);
    }

    /**
     * 设置空白页的类型 为无登录态或者真的无内容
     */
    public void setViewType(int type, String tab, String scene, Fragment fragment) {
        viewType = type;
        this.fragment = fragment;
        this.scene = scene;
        // The fields are stored before refreshing, so a later button tap acts on the same mode and
        // scene that are being shown.
        refreshContent(tab, scene);
    }

    public final void refreshContent(String tab, String scene) {
        // A viewType other than the two constants leaves the text and button unchanged, but the
        // icon below is still set.
        if (viewType == TYPE_EMPTY) {
            if ("ai".equals(scene)) {
                emptyText.setText("你还没有AI辅助写作的内容，来试试！");
                emptyButton.setText("AI辅助写作");
                emptyButton.setVisibility(VISIBLE);
                BdStatisticsService.getInstance().trackAction("7727");
            } else if ("edit_doc".equals(scene)) {
                emptyText.setText("编辑你的第一个文档");
                emptyButton.setText("去搜索");
                emptyButton.setVisibility(VISIBLE);
            } else {
                emptyText.setText("还没有内容哦");
                emptyButton.setVisibility(GONE);
            }
        } else if (viewType == TYPE_LOGIN) {
            if ("ai".equals(scene)) {
                emptyText.setText("点击登录，同步你的记录");
            } else {
                emptyText.setText("点击登录，同步你的跨端记录");
            }
            emptyButton.setText("立即登录");
            emptyButton.setVisibility(VISIBLE);
        }
        // The icon depends on the tab first. Tab "doc" with scene "ai" gives the AI icon, and
        // "doc" with any other scene gives the document icon. Any other tab, including null, gives
        // the audio icon.
        if (TextUtils.equals(tab, "doc")) {
            if ("ai".equals(scene)) {
                emptyIcon.setImageResource(R.drawable.ic_empty_ai);
            } else {
                emptyIcon.setImageResource(R.drawable.ic_empty_doc);
            }
        } else {
            emptyIcon.setImageResource(R.drawable.ic_empty_audio);
        }
    }
}
