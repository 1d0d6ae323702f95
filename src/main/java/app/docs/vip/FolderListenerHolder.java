/*
 * Holds one folder move-or-copy listener in a public, reassignable field set by the constructor.
 */
package app.docs.vip;

import com.baidu.datalib.detail.protocol.IMoveCopyFolderListener;

public class FolderListenerHolder {
    public IMoveCopyFolderListener listener;

    public FolderListenerHolder(IMoveCopyFolderListener paramIListener) {
        this.listener = paramIListener;
    }
}
