package app.folderdetail;

import com.baidu.datalib.detail.adapter.FolderDetailAdapter;
import com.baidu.datalib.detail.view.FolderDetailEmbedVipView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * Carries the adapter and the embedded VIP view to onEmbedVipMeasured when executed. Both references
 * are fixed at construction and never change.
 */
public final class FolderDetailVipRunnable implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final FolderDetailAdapter adapter;
    public final FolderDetailEmbedVipView vipView;

    public FolderDetailVipRunnable(FolderDetailAdapter folderDetailAdapter, FolderDetailEmbedVipView folderDetailEmbedVipView) {
        this.adapter = folderDetailAdapter;
        this.vipView = folderDetailEmbedVipView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Interceptable interceptable = $ic;
        // A non-null interceptor result replaces this call.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            this.adapter.onEmbedVipMeasured(this.vipView);
        }
    }
}
