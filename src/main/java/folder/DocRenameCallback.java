/*
 * Handles the reply to a document rename request. It carries the document id, the requested new
 * name and a boolean from FolderManager.renameDoc. On a zero status code it tells the view the
 * rename succeeded, using those stored values rather than anything from the reply. Other outcomes
 * show the server message, if any, as a toast.
 */
package folder;

import android.text.TextUtils;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import component.toolkit.utils.toast.WenkuToast;

public class DocRenameCallback extends StatusCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public String docId;
    public boolean flag;
    public FolderManager manager;
    public String newName;

    public DocRenameCallback(FolderManager folderManager, String renamedDocId, String name, boolean isDoc) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{folderManager, renamedDocId, name, isDoc};
            interceptable.invokeUnInit(65536, context);
            if ((context.flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.manager = folderManager;
        this.docId = renamedDocId;
        this.newName = name;
        this.flag = isDoc;
    }

    @Override // app.download.StatusCallback
    public void onFailure(int code, String result) {
        Interceptable interceptable = $ic;
        // Does nothing beyond the patch hook, yet onSuccess routes every non-success path here, so
        // handling added here covers them all.
        if (interceptable == null || interceptable.invokeIL(1048576, this, code, result) == null) {
        }
    }

    @Override // app.download.StatusCallback
    public void onSuccess(int code, String result) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048577, this, code, result) == null) {
            try {
                JSONObject body = JSON.parseObject(result);
                int statusCode = body.getJSONObject("status").getIntValue("code");
                String msg = body.getJSONObject("status").getString("msg");
                // Status 0 with a released view is not treated as success and falls through to the
                // toast and onFailure; for example, code 0 with msg "ok" after release shows "ok".
                if (statusCode == 0 && FolderManager.getView(this.manager) != null) {
                    FolderManager.getView(this.manager).docRenamed(this.docId, this.newName, this.flag);
                    return;
                }
                if (!TextUtils.isEmpty(msg)) {
                    WenkuToast.show(msg);
                }
                onFailure(code, "");
            } catch (Exception unused) {
                // A missing status object or a non-JSON body throws above and ends here in
                // onFailure without a toast.
                onFailure(code, "");
            }
        }
    }
}
