/*
 * Sends a folder-creation request to the registry's action handler and keeps the listener that
 * CreateFolderCallback reads to report an added or failed folder.
 */
package app.docs.vip;

import app.account.ServiceRegistry;
import datalib.callback.FolderOperationCallback;

public class FolderCreator{

    /**
     * May be null; the callback checks it before each use.
     */
    public FolderOperationCallback listener;

    public FolderCreator(FolderOperationCallback listener) {
        this.listener = listener;
    }

    public static FolderOperationCallback getListener(FolderCreator creator) {
        return creator.listener;
    }

    public void createFolder(String folderName){
        ServiceRegistry.getInstance().getActionHandler().addFolder(
                        folderName,
                        new CreateFolderCallback(this, folderName));
    }
}
