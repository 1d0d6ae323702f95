/*
 * Reports the outcome of an add-to-folder request started by DocListPresenter.addToFolder. On
 * success it shows a confirmation toast and broadcasts event 139 with a status-change entity for
 * "doc" items of the presenter's list type. On failure it picks one of two toast messages by error
 * code.
 */
package app.folder2;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.datalib.list.entity.StatusChangeEntity;

import component.toolkit.utils.toast.WenkuToast;

import stats2.ResultCallback;
import stats2.ProtocolManager;

public class AddToFolderCallback extends ResultCallback {
    public final DocListPresenter presenter;

    public AddToFolderCallback(DocListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(int i, Object data) {
        WenkuToast.showLong("已添加至「我的文件夹」");
        EventDispatcher.getInstance().sendEvent(new Event(
            139,
            new StatusChangeEntity(false, "doc", presenter.listType)));
    }

    @Override
    public void onError(int i, Object data) {
        // Code 10003 gets the folder-limit message. Every other code gets a generic
        // try-again-later message.
        if (i == 10003) {
            WenkuToast.showLong(ProtocolManager.getInstance().getHostProvider().getAppContext(),
                "文件夹数量已达上限");
        } else {
            WenkuToast.showLong(ProtocolManager.getInstance().getHostProvider().getAppContext(),
                "添加失败，请稍后再试");
        }
    }
}
