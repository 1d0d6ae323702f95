/*
 * Builds the ordered list of folder entries for the data-library card from a DataBean, then posts
 * a FolderListBinder to the UI thread to show them. When no user is logged in, it replaces the
 * server's document counts with local figures or with blanks. UserCenterDataLibView schedules it
 * through TaskExecutor2.runInBackground. It writes the docNum and isPackage fields of the beans it
 * is given in place, so the caller's DataBean keeps those changes afterwards.
 */
package com.baidu.chengpian.usercenter.main.view.widget.datalibguide;

import android.text.TextUtils;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.uniformcomponent.database.DocLocalCollectionDBModel;
import com.baidu.chengpian.uniformcomponent.database.ViewHistoryDocDBModel;
import com.baidu.chengpian.usercenter.entity.UserCenterDataLibEnterEntity;

import java.util.ArrayList;
import java.util.List;

import stats2.ProtocolManager;

import history.ViewHistoryManager;

import app.history.store2.DocCollectionRepository;

import app.util5.TaskExecutor2;

import app.history.store.NoteHistoryManager;

public class FolderListLoader implements Runnable {

    /**
     * Package-private so that FolderListBinder can reach the card's views through it.
     */
    final UserCenterDataLibView dataLibView;
    private final UserCenterDataLibEnterEntity.DataBean dataBean;

    public FolderListLoader(UserCenterDataLibView dataLibView, UserCenterDataLibEnterEntity.DataBean dataBean) {
        this.dataLibView = dataLibView;
        this.dataBean = dataBean;

    }

    @Override
    public void run() {
        // The order of insertion is the display order: collections, downloads, views, then either
        // packs or notes. With all five beans present and packs counting, say, "3", the list holds
        // four entries and notes is left out.
        List<Object> folders = new ArrayList<>();

        if (dataBean.myCollections != null) {
            final List<DocLocalCollectionDBModel> localCollection = DocCollectionRepository.getInstance().getLocalCollections();

            // Logged out, with local collecting on and at least one local item: the count becomes
            // the local list size. Logged out otherwise: the count is blank, and the binder hides
            // blank counts. Logged in: the server value is kept.
            if (!ProtocolManager.getInstance().getLoginProvider().isLogin() && WKConfig.getInstance().isLocalCollect() && localCollection != null && localCollection.size() > 0) {
                dataBean.myCollections.docNum = String.valueOf(localCollection.size());
            } else if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                dataBean.myCollections.docNum = "";
            }
            folders.add(dataBean.myCollections);
        }

        if (dataBean.myDownloads != null) {
            if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                dataBean.myDownloads.docNum = "";
            }
            folders.add(dataBean.myDownloads);
        }

        boolean hasPackage = false;
        if (dataBean.myViews != null) {
            if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                List<ViewHistoryDocDBModel> loadViewHistory = ViewHistoryManager.getInstance().loadViewHistory();
                // A null or empty history gives 0, which becomes a blank count.
                int viewHistorySize = loadViewHistory != null && loadViewHistory.size() > 0 ? loadViewHistory.size() : 0;
                if (viewHistorySize > 0) {
                    dataBean.myViews.docNum = String.valueOf(viewHistorySize);
                } else {
                    dataBean.myViews.docNum = "";
                }
            }
            folders.add(dataBean.myViews);
        }

        if (dataBean.myPacks != null) {
            if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                dataBean.myPacks.docNum = "";
            }
            // Packs is added only when its count is non-empty and not "0". When logged out the
            // count was just blanked, so packs is never shown.
            if (!TextUtils.isEmpty(dataBean.myPacks.docNum) && !"0".equals(dataBean.myPacks.docNum)) {
                hasPackage = true;
                dataBean.myPacks.isPackage = true;
                folders.add(dataBean.myPacks);
            }
        }

        if (dataBean.myNotes != null) {
            if (!hasPackage) {//有资料时不展示笔记
                if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                    try {
                        long lastOp = NoteHistoryManager.getInstance().count();
                        if (lastOp > 0) {
                            dataBean.myNotes.docNum = String.valueOf(lastOp);
                        } else {
                            dataBean.myNotes.docNum = "";
                        }
                    } catch (Exception e) {
                        // On failure, notes keeps the server's docNum and is still added below.
                        e.printStackTrace();
                    }

                }
                folders.add(dataBean.myNotes);
            }

        }

        TaskExecutor2.runOnUiThread(new FolderListBinder(this, folders));
    }
}
