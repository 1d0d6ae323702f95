/*
 * Defers one adapter callback. run passes the stored embedded choiceness view to the adapter's
 * onEmbedChoicenessMeasured, so the call can be handed off as a Runnable instead of being made at
 * once.
 */
package app.folderdetail;

import com.baidu.datalib.detail.adapter.FolderDetailAdapter;
import com.baidu.datalib.detail.view.FolderDetailEmbedChoicenessView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * Carries the adapter and the embedded choiceness view to onEmbedChoicenessMeasured when executed.
 * Both references are fixed at construction and never change.
 */
public final class FolderDetailChoicenessRunnable implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final FolderDetailAdapter adapter;
    public final FolderDetailEmbedChoicenessView choicenessView;

    public FolderDetailChoicenessRunnable(FolderDetailAdapter folderDetailAdapter, FolderDetailEmbedChoicenessView folderDetailEmbedChoicenessView) {
        this.adapter = folderDetailAdapter;
        this.choicenessView = folderDetailEmbedChoicenessView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Interceptable interceptable = $ic;
        // If $ic is set and invokeV returns a non-null result, the hook has handled run and the
        // adapter is not called; with no hook set, the adapter always receives the view.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            this.adapter.onEmbedChoicenessMeasured(this.choicenessView);
        }
    }
}
