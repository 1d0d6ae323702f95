/*
 * Fills the data-library card's folder slots from a list built by FolderListLoader and handles
 * taps on those slots. The loader posts an instance through TaskExecutor2.runOnUiThread. run
 * reaches the views through the loader's dataLibView, whose three slot arrays are indexed in step:
 * slot i shows folders.get(i), and slots past the end of the list become invisible. An empty list
 * or any exception hides the whole folder row. Tapping a filled slot opens that folder's jumpUrl
 * and sends statistics events.
 */
package com.baidu.chengpian.usercenter.main.view.widget.datalibguide;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.utils.StringFormatUtils;
import com.baidu.chengpian.usercenter.R;
import com.baidu.chengpian.usercenter.entity.UserCenterDataLibEnterEntity;

import app.account.ServiceRegistry;

import java.util.List;

public class FolderListBinder implements Runnable {

    /**
     * Used only to reach its dataLibView field; none of the loader's other state is read.
     */
    private final FolderListLoader loader;
    /**
     * Raw list whose elements are cast to MyFolderDetailBean when bound; FolderListLoader adds at
     * most four entries.
     */
    private final List folders;

    public FolderListBinder(FolderListLoader dataLibView, List folders) {
        this.loader = dataLibView;
        this.folders = folders;

    }

    @Override
    public void run() {
        try {
            if (folders.size() > 0) {
                loader.dataLibView.getFoldersWrapper().setVisibility(View.VISIBLE);
                // Loops over the view's slots, not over the list, so extra entries are cut off and
                // a short list leaves trailing slots empty. For example, three folders fill slots
                // 0 to 2, and slot 3 goes INVISIBLE, which keeps its space in the layout.
                for (int i = 0; i < loader.dataLibView.getFolderLayouts().length; i++) {
                    final View shadowWrapper = loader.dataLibView.getFolderLayouts()[i];
                    final TextView folderName = loader.dataLibView.getFolderNameViews()[i];
                    final WKTextView docCount = loader.dataLibView.getDocCountViews()[i];
                    if (i < folders.size()) {
                        shadowWrapper.setVisibility(View.VISIBLE);
                        final UserCenterDataLibEnterEntity.MyFolderDetailBean item =
                                (UserCenterDataLibEnterEntity.MyFolderDetailBean) folders.get(i);

                        folderName.setText(item.title);
                        if (!TextUtils.isEmpty(item.docNum)) {
                            docCount.setVisibility(View.VISIBLE);
                            // docNum must parse as an int. Otherwise NumberFormatException falls
                            // to the catch below and the whole folder row is hidden. The formatted
                            // count goes into one of two string resources, and isPackage picks the
                            // package variant.
                            String key = StringFormatUtils.formatCountTrimmed(Integer.parseInt(item.docNum));
                            if (item.isPackage) {
                                docCount.setText(loader.dataLibView.getContext2().getString(R.string.data_lib_folder_doc_count_package, key));
                            } else {
                                docCount.setText(loader.dataLibView.getContext2().getString(R.string.data_lib_folder_doc_count, key));
                            }
                        } else {
                            docCount.setVisibility(View.GONE);
                        }
                        // Each bind replaces the slot's listener, so a reused slot never keeps an
                        // earlier folder's item.
                        shadowWrapper.setOnClickListener(v -> handleFolderClick(item, v));
                    } else {
                        shadowWrapper.setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                loader.dataLibView.getFoldersWrapper().setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            loader.dataLibView.getFoldersWrapper().setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when jumpUrl is empty. Otherwise the view's stored context must be an Activity
     * for the cast to work. The type value comes from mapFolderTitleToStatKey, which returns an
     * empty string for a title it doesn't recognise. The package-only event reports isVip as 1 or
     * 0.
     */
    public final void handleFolderClick(UserCenterDataLibEnterEntity.MyFolderDetailBean item, View view) {
        if (!TextUtils.isEmpty(item.jumpUrl)) {
            ServiceRegistry.getInstance().getShelfManager().openRouteUrl(
                    (Activity) loader.dataLibView.getContext2(), item.jumpUrl);
            BdStatisticsService.getInstance().sendEvent("7561",
                    "act_id", "7561",
                    "type", loader.dataLibView.mapFolderTitleToStatKey(item.title)
            );
            BdStatisticsService.getInstance().trackAction("7422");

            if (item.isPackage) {
                BdStatisticsService.getInstance().sendEvent("7708",
                        "act_id", "7708",
                        "isVip", WKConfig.getInstance().isVip()?1:0
                );
            }
        }
    }

}
