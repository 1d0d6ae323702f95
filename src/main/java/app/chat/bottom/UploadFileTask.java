/*
 * Defers an upload-entity update: run passes the stored UploadItemClickListener and
 * UploadFileEntity to AigcChatBottomLayout.UploadItemClickListener.runUpdateUploadEntity. The
 * entity is captured at construction, so the update acts on that object whenever the task runs.
 */
package app.chat.bottom;

import com.baidu.chengpian.h5module.hades.view.widget.AigcChatBottomLayout;
import com.baidu.chengpian.sso.multiupload.UploadFileEntity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class UploadFileTask implements Runnable {
    // Titan hotfix hook; when set it may take over the method call
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final AigcChatBottomLayout.UploadItemClickListener owner;
    public final UploadFileEntity upload;

    public UploadFileTask(AigcChatBottomLayout.UploadItemClickListener owner, UploadFileEntity upload) {
        this.owner = owner;
        this.upload = upload;
    }

    @Override
    public final void run() {
        Interceptable interceptable = $ic;
        // If the hook returns non-null, the update is considered handled and runUpdateUploadEntity
        // is not called.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            AigcChatBottomLayout.UploadItemClickListener.runUpdateUploadEntity(owner, upload);
        }
    }
}
