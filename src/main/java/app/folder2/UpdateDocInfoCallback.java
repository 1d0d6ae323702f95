/*
 * Handles the document-info reply requested by fetchFolderStatus and takes only the first returned
 * entry. The entry gets the downloaded status text when its "title-docId.type" key is among
 * browsedKeys and it is not already showing the my-upload text. It is then handed to the view for
 * a single-row update. Empty replies and errors change nothing.
 */
package app.folder2;

import android.text.TextUtils;

import com.baidu.datalib.R;
import com.baidu.datalib.list.entity.DocBrowseResponse;
import com.baidu.datalib.list.entity.DocItemEntity;

import stats2.ResultCallback;
import stats2.ProtocolManager;

public class UpdateDocInfoCallback extends ResultCallback {
    public final DocListPresenter presenter;

    public UpdateDocInfoCallback(DocListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(int i, Object result) {
        DocBrowseResponse.Data data = (DocBrowseResponse.Data) result;
        if (data != null && data.list != null && data.list.size() > 0) {
            // Only the first entry is used, even if the request named several ids.
            DocItemEntity entity = data.list.get(0);

            String filePath = entity.title +
                "-"
                + entity.docId +
                "."
                + entity.type;
            if (presenter.browsedKeys.contains(filePath)) {
                if (entity.statusStr == null || !TextUtils.equals(entity.statusStr,
                    ProtocolManager.getInstance().getHostProvider().getAppContext()
                        .getString(R.string.doc_my_upload))) {
                    entity.statusStr = ProtocolManager.getInstance()
                        .getHostProvider().getAppContext().getString(R.string.doc_downloaded);
                }
            }
            presenter.view.updateOneDocInfo(entity);
        }
    }

    @Override
    public void onError(int i, Object data) {

    }
}
