/*
 * Shows a full-width dialog at the bottom of the screen that lists the entity's quoteDocs in a
 * vertical RecyclerView. onCreate inflates the layout, then sizes and animates the window, then
 * wires the close button to a CloseClickListener. It then builds the adapter, registers this
 * dialog as its item-click listener and hands it the data. Item clicks come back to onItemClick.
 */
package com.baidu.chengpian.h5module.hades.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.hades.entity.AigcReferenceSourceEntity;
import com.baidu.chengpian.h5module.hades.view.adapter.AigcReferenceSourceAdapter;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;

public class AigcReferenceSourceDialog extends Dialog implements AigcReferenceSourceAdapter.OnItemClickListener {
    public Context context;
    public AigcReferenceSourceEntity entity;
    public AigcReferenceSourceAdapter adapter;
    public RecyclerView recyclerView;
    public WKImageView closeButton;

    public AigcReferenceSourceDialog(@NonNull Context context, AigcReferenceSourceEntity entity) {
        super(context, com.baidu.chengpian.uniformcomponent.R.style.catalogueDialog);
        this.context = context;
        this.entity = entity;
    }


    /**
     * Runs from onCreate after setContentView. Any exception here, such as a null window, is
     * printed and swallowed, so the dialog still shows with its style's default size and position.
     */
    public final void configureWindow() {
        try {
            setCancelable(true);
            setCanceledOnTouchOutside(true);
            // Edits to these attributes take effect only once they are passed back through
            // setAttributes below.
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.BOTTOM;
            Window dialogWindow = getWindow();
            dialogWindow.setAttributes(layoutParams);
            dialogWindow.setWindowAnimations(com.baidu.chengpian.uniformcomponent.R.style.dialog_anim_style);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_aigc_referencesource);
        configureWindow();

        closeButton = findViewById(R.id.img_close);
        // The listener keeps a reference to this dialog and dismisses it on tap.
        closeButton.setOnClickListener(new CloseClickListener(this));

        recyclerView = findViewById(R.id.recycler_view);
        // If the layout has no recycler_view, list setup is skipped and adapter stays null.
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            adapter = new AigcReferenceSourceAdapter(context);
            adapter.setOnItemClickListener(this);
            recyclerView.setAdapter(adapter);
            // A null entity leaves the adapter with no data, so the list shows empty.
            if (entity != null) {
                adapter.setData(entity.quoteDocs);
            }
        }
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onItemClick(String url) {
        // Item clicks are intentionally ignored.
    }
}
