/*
 * Starts the network requests of a folder screen and routes each reply back to its
 * DataLibListener. Every request method builds a small callback that holds this manager; when the
 * reply arrives, the callback reads the listener through getView and skips the view if it is null.
 * release clears the listener, so replies that come back afterwards are dropped rather than
 * delivered to a screen that is gone. Folder operations, default-folder info and the tab check go
 * through the ServiceRegistry action handler, while document info and document rename go straight
 * through HttpClientManager2.
 */
package folder;

import androidx.annotation.NonNull;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import api.docs.RenameDocRequest;

import app.account.ServiceRegistry;

import app.api2.DocBasicInfoRequest;

import app.httpclient.HttpClientManager2;

import datalib.DataLibListener;

public class FolderManager {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Null after release; every callback checks it before use.
     */
    public DataLibListener view;

    public FolderManager(DataLibListener dataLibListener) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // lets a Titan patch take over the constructor body
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{dataLibListener};
            interceptable.invokeUnInit(65536, context);
            if ((context.flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.view = dataLibListener;
    }

    /**
     * Static accessor the callbacks in this package use to reach the listener; it returns null
     * after release.
     */
    public static DataLibListener getView(FolderManager folderManager) {
        return folderManager.view;
    }

    public void createFolder(String name) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, name) == null) {
            // The name is also handed to the callback, because the success reply supplies only the
            // new folder id.
            ServiceRegistry.getInstance().getActionHandler().addFolder(name, new FolderAddCallback(this, name));
        }
    }

    public void loadDefaultFolder() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            ServiceRegistry.getInstance().getActionHandler().fetchDefaultFolderInfo("", new CloudSpaceCallback(this));
        }
    }

    public void fetchDocInfo(String docId) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, docId) == null) {
            DocBasicInfoRequest docBasicInfoRequest = new DocBasicInfoRequest(docId);
            HttpClientManager2.getInstance().getWithParams(docBasicInfoRequest.getUrl(), docBasicInfoRequest.getParams(), new DocInfoCallback(this));
        }
    }

    public void checkAigcTab() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
            // AigcTabCallback persists the resulting tab visibility as well as broadcasting it.
            ServiceRegistry.getInstance().getActionHandler().fetchAiCreationList(0, 20, new AigcTabCallback(this));
        }
    }

    public void release() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048580, this) == null) {
            this.view = null;
        }
    }

    public void renameDoc(@NonNull String docId, @NonNull String name, boolean isDoc) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048581, this, docId, name, isDoc) == null) {
            RenameDocRequest renameDocRequest = new RenameDocRequest();
            // The callback keeps docId, name and isDoc because its success path reports these
            // stored values, not fields of the reply.
            HttpClientManager2.getInstance().getWithParams(renameDocRequest.getUrl(), renameDocRequest.getParams(docId, name), new DocRenameCallback(this, docId, name, isDoc));
        }
    }

    public void renameFolder(String oldName, String newName, boolean isFolder) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048582, this, oldName, newName, isFolder) == null) {
            // Only the old name goes into the callback; the new name reported on success is read
            // from the reply.
            ServiceRegistry.getInstance().getActionHandler().renameFolder(oldName, newName, new FolderRenameCallback(this, oldName, isFolder));
        }
    }
}
