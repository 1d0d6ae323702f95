/*
 * Shows a list of strings in a full-width dialog pinned to the bottom of the screen, and reports
 * which one the user taps. The constructor only stores the texts and items. onCreate, which the
 * platform runs on the first show, builds the views and wires the adapter and the cancel button. A
 * tap on a row dismisses the dialog, then passes that row's text and the stored extra value to the
 * registered listener; cancel only dismisses.
 */
package com.baidu.chengpian.h5module.hades.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.hades.view.adapter.NaSelectAdapter;

import java.util.List;

public class NaSelectDialog extends Dialog {

    public Context context;
    public String subtitle;
    public String title;
    public String extraValue;
    /**
     * A value of -1 means no custom window animation; any other value is passed to
     * setWindowAnimations as a style resource.
     */
    public int animId = -1;
    public TextView cancelView;
    public TextView confirmView;
    public TextView titleView;
    public RecyclerView listContainer;
    public NaSelectAdapter adapter;
    public List<String> items;
    public OnListClickListener listener;

    public NaSelectDialog(Context context, int themeResId, String subtitle, String title, String extraValue, List<String> items) {
        super(context, themeResId);
        this.context = context;
        this.subtitle = subtitle;
        this.title = title;
        this.extraValue = extraValue;
        this.items = items;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window win = getWindow();
        win.setGravity(Gravity.BOTTOM);
        // This is the only place animId is read, so setAnimId takes effect only if it is called
        // before the dialog is first shown.
        if (animId != -1) {
            win.setWindowAnimations(animId);
        }
        View decorView = win.getDecorView();
        // Clearing the decor padding and setting the width to MATCH_PARENT let the content span
        // the screen from edge to edge.
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = win.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(layoutParams);
        setContentView(R.layout.dialog_na_select);
        cancelView = findViewById(R.id.tv_cancel);
        confirmView = findViewById(R.id.tv_confirm);
        titleView = findViewById(R.id.tv_title);
        listContainer = findViewById(R.id.rv_container);
        titleView.setText(this.title);
        listContainer.setLayoutManager(new LinearLayoutManager(context));
        adapter = new NaSelectAdapter(context, this.items);
        listContainer.setAdapter(adapter);
        // The adapter calls back with the tapped row's text, and ItemClickListener routes it to
        // this dialog's listener.
        adapter.setOnItemClick(new ItemClickListener(this));

        cancelView.setOnClickListener(new CancelClickListener(this));
    }

    public void setAnimId(int animId) {
        this.animId = animId;
    }

    public void setOnListClickListener(OnListClickListener listener) {
        this.listener = listener;
    }

    public static interface OnListClickListener {
        public void onSelected(String item, String extra);

    }

    public static class ItemClickListener implements NaSelectAdapter.OnItemClickListener {
        private final NaSelectDialog dialog;

        public ItemClickListener(NaSelectDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onItemClick(String item) {
            // The dialog closes before the listener runs; if no listener is registered, a tap only
            // closes it. The listener field is read at tap time, so it may be set after show.
            dialog.dismiss();
            if (dialog.listener != null) {
                dialog.listener.onSelected(item, dialog.extraValue);
            }
        }
    }

    public static class CancelClickListener implements View.OnClickListener {
        private final NaSelectDialog dialog;

        public CancelClickListener(NaSelectDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    }
}
