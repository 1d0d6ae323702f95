/*
 * Glide target that receives a loaded cover bitmap, stores it on the book as its mini-program
 * share cover, then opens the book's share source with the share info. If the load fails, this
 * target does nothing, so no share opens.
 */
package com.baidu.datalib.detail;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.bumptech.glide.request.target.SimpleTarget;

import app.account.ServiceRegistry;

import app.callback2.DocShareInfo;

import com.bumptech.glide.request.transition.Transition;

/**
 * 分享封面目标
 * 用于处理分享小程序时的封面图片加载
 */
public class ShareCoverTarget extends SimpleTarget<Bitmap> {
    public final WkDataLibFolderDetailActivity activity;
    public final WenkuBook book;
    public final DocShareInfo docShareInfo;
    
    /**
     * 构造分享封面目标
     */
    public ShareCoverTarget(WkDataLibFolderDetailActivity activity, WenkuBook book, DocShareInfo docShareInfo) {
        this.activity = activity;
        this.book = book;
        this.docShareInfo = docShareInfo;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // Stored before the open call so the share flow finds the cover already on the book.
        book.mShareMiniProgramCoverBitmap = resource;
        ServiceRegistry.getInstance().getShelfManager().openBookSource(activity, book, docShareInfo, "");
    }
}
