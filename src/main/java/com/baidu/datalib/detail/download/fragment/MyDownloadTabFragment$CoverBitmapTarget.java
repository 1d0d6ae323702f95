/*
 * Glide target that waits for a cover bitmap and then opens the share flow for a book. The
 * constructor captures the fragment, the book and a DocShareInfo. When Glide delivers the bitmap,
 * onResourceReady puts it on the book and hands the fragment's context, the book and the share
 * info to the shelf manager's openBookSource.
 */
package com.baidu.datalib.detail.download.fragment;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;
import app.account.ServiceRegistry;
import app.callback2.DocShareInfo;

public class MyDownloadTabFragment$CoverBitmapTarget extends SimpleTarget<Bitmap> {
    public static Interceptable $ic;
    /**
     * Passed through unchanged as the third argument of openBookSource.
     */
    public DocShareInfo callback;
    public WenkuBook val$book;
    public MyDownloadTabFragment val$fragment;
    public transient FieldHolder $fh;
    @Override
    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
        Interceptable interceptable = $ic;
        // A non-null result from the interceptor skips both steps, so the book gets no cover and
        // no share is opened.
        if (interceptable == null || interceptable.invokeLL(1048576, this, bitmap, transition) == null) {
            // The cover is stored on the book before openBookSource opens the share window, so the
            // share receives it as part of the book.
            this.val$book.mShareMiniProgramCoverBitmap = bitmap;
            // The context is fetched from the fragment through its static accessor at delivery
            // time, not when the target is built. The last argument is an empty string.
            ServiceRegistry.getInstance().getShelfManager().openBookSource(MyDownloadTabFragment.getShareContext(this.val$fragment), this.val$book, this.callback, "");
        }
    }

    public MyDownloadTabFragment$CoverBitmapTarget(MyDownloadTabFragment fragment, WenkuBook book, DocShareInfo shareInfo) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[] {fragment, book, shareInfo};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // a patched constructor body replaces the original one
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.val$fragment = fragment;
        this.val$book = book;
        this.callback = shareInfo;
    }
}
