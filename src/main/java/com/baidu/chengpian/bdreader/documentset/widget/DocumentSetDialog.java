package com.baidu.chengpian.bdreader.documentset.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.bdreader.documentset.adapter.DocumentSetAdapter;
import com.baidu.chengpian.bdreader.documentset.layoutmanager.DocumentSetLayoutManager;
import com.baidu.chengpian.bdreader.documentset.manager.DocumentSetManager;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;

/**
 * Bottom dialog listing the documents of the current set, with the edit menu under the list.
 * Tapping a document opens it; in editing mode taps select documents for the batch download.
 */
public class DocumentSetDialog extends Dialog {

    public final Context hostContext;
    public final WenkuBook book;
    public RecyclerView listView;
    public DocumentSetAdapter adapter;
    public ReaderDocumentSetEditMenu editMenu;

    public DocumentSetDialog(@NonNull Context context, WenkuBook book) {
        super(context);
        this.hostContext = context;
        this.book = book;
        initViews(context);
    }

    private void initViews(@NonNull final Context context) {
        final DocumentSetManager manager = DocumentSetManager.getInstance();

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);

        // The list takes up to 60% of the screen height; the menu sits below it.
        int listHeight = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.6f);
        listView = new RecyclerView(context);
        DocumentSetLayoutManager layoutManager = new DocumentSetLayoutManager(context);
        listView.setLayoutManager(layoutManager);
        adapter = new DocumentSetAdapter(context);
        adapter.setOnItemClickListener(new DocumentSetAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                dismiss();
                manager.switchDocument(hostContext, pos);
            }
        });
        listView.setAdapter(adapter);
        content.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, listHeight));

        editMenu = new ReaderDocumentSetEditMenu(context);
        editMenu.setOnBatchDownloadClickListener(new ReaderDocumentSetEditMenu.OnBatchDownloadClickListener() {
            @Override
            public void onBatchDownloadClick() {
                manager.calculateBatchDownloadInfo();
                manager.showBatchDownloadInfoView(hostContext);
            }
        });
        content.addView(editMenu, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(content);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // A state asked for by setNeedShowDocumentSetView (editing) is applied once the views
        // listen to the manager.
        manager.changeToInitialStateIfPossible();

        int position = manager.getDocumentSetData().indexOf(book);
        if (position >= 0) {
            layoutManager.scrollToPosition(position);
        }

        // Leaving the list ends the editing session, unless the batch-download panel opened
        // from it is still up and reads the selection.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (manager.batchDownloadInfoDialog == null) {
                    manager.resetEditingState();
                }
            }
        });
    }
}
