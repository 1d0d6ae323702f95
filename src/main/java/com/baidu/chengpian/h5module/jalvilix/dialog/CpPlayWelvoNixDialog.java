/*
 * Shows a background-music picker anchored to the bottom of the screen. The caller builds it with
 * a document id, a music list and a CpBgmCallback, then calls showDialog. Showing it runs
 * onCreate, which sets the window animation and gravity, inflates the layout and calls initViews.
 * initViews wires a RecyclerView through CpPlayWelvoNixAdapter, hooks up the close button and
 * sends one statistics event with the document id. The callback goes straight to the adapter, so
 * item events reach the caller without passing through the dialog.
 */
package com.baidu.chengpian.h5module.jalvilix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.jalvilix.adapter.CpPlayWelvoNixAdapter;
import com.baidu.chengpian.h5module.jalvilix.bean.CpImgVideoBean;

import component.toolkit.utils.ScreenUtils;

import java.util.List;

import app.jalvilix.callback.CpBgmCallback;

/**
 * 背景音乐选择弹窗
 */
public class CpPlayWelvoNixDialog extends Dialog {
    public Context context;
    public CpBgmCallback listener;
    public RecyclerView bgmRecyclerView;
    public CpPlayWelvoNixAdapter bgmAdapter;
    public List<CpImgVideoBean.BgmData> bgmList;
    public String docId;

    public CpPlayWelvoNixDialog(@NonNull Context context, String docId, List<CpImgVideoBean.BgmData> bgmList, CpBgmCallback listener) {
        super(context, com.baidu.chengpian.uniformcomponent.R.style.TransparentDialog);
        this.context = context;
        this.docId = docId;
        this.bgmList = bgmList;
        this.listener = listener;
    }

    public final void initViews() {
        bgmRecyclerView = findViewById(R.id.bgm_recycler_view);
        // The cast assumes the list's parent in the layout is a ConstraintLayout; any other parent
        // throws ClassCastException here.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) bgmRecyclerView.getLayoutParams();
        // The height is half the screen, so a 2400 px screen gives a 1200 px list.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ScreenUtils.getScreenHeight() / 2;

        bgmRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        bgmAdapter = new CpPlayWelvoNixAdapter(listener);
        bgmRecyclerView.setAdapter(bgmAdapter);

        bgmAdapter.setData(bgmList);

        findViewById(R.id.iv_close).setOnClickListener(v -> onCloseClick(v));

        // Runs once per dialog instance, since Dialog calls onCreate only on the first show.
        BdStatisticsService.getInstance().sendEvent(
                "10018"
                , "act_id"
                , "10018"
                , "docId"
                , docId);
    }

    public final void onCloseClick(View v) {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Window window = getWindow();
        window.setWindowAnimations(com.baidu.chengpian.uniformcomponent.R.style.dialog_anim_style);
        window.setGravity(Gravity.BOTTOM);

        setCanceledOnTouchOutside(true);

        // initViews must come after setContentView, because its findViewById calls return null
        // before the layout is inflated.
        setContentView(R.layout.dialog_cp_play_bgm_select);
        initViews();
    }

    public void showDialog() {
        try {
            super.show();
            // The width is widened only after show(), once onCreate has run and the window is
            // live, so the dialog spans the screen rather than keeping its style's width.
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
