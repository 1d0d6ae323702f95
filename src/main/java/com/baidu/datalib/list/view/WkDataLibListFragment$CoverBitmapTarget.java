/*
 * Receives a decoded cover bitmap from Glide and then opens the book's share flow. The constructor
 * captures the fragment, the book, its share info and the share text. When Glide delivers the
 * image, onResourceReady stores it on the book and then passes all captured values to the shelf
 * manager's openBookSource, so the book already carries its cover when that call receives it.
 */
package com.baidu.datalib.list.view;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bumptech.glide.request.target.SimpleTarget;

import app.account.ServiceRegistry;

import app.callback2.DocShareInfo;

import com.bumptech.glide.request.transition.Transition;

public class WkDataLibListFragment$CoverBitmapTarget extends SimpleTarget<Bitmap> {
    /**
     * Titan hook shared by all instances; while it is null, every method runs its own body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public WkDataLibListFragment this$0;
    public WenkuBook val$book;
    public DocShareInfo val$shareInfo;
    public String val$shareText;

    public WkDataLibListFragment$CoverBitmapTarget(WkDataLibListFragment this$0, WenkuBook wenkuBook, DocShareInfo docShareInfo, String shareText) {
        // a Titan patch may take over construction here
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{this$0, wenkuBook, docShareInfo, shareText};
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            // Bit 1 of the flag means the patch ran the init body itself, so the field assignments
            // below are skipped.
            if ((flag & 1) != 0) {
                int superFlag = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.this$0 = this$0;
        this.val$book = wenkuBook;
        this.val$shareInfo = docShareInfo;
        this.val$shareText = shareText;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> glideAnimation) {
        Interceptable interceptable = $ic;
        // A non-null result from invokeLL means the patch handled the call; the body runs only
        // with no patch or a null result.
        if (interceptable == null || interceptable.invokeLL(1048576, this, resource, glideAnimation) == null) {
            // Set before openBookSource so the book passed on already holds the cover.
            this.val$book.mShareMiniProgramCoverBitmap = resource;
            ServiceRegistry.getInstance().getShelfManager().openBookSource(this.this$0.getActivity(), this.val$book, this.val$shareInfo, this.val$shareText);
        }
    }
}
