/*
 * Shows a centered dialog with a title, a number text and a vertical list of tip strings, which
 * its confirm button closes. The constructor only stores the values. onCreate, which the platform
 * runs on the first show, inflates the layout, fills the two text views and hands the tips to
 * ValviRexTipAdapter to render as rows.
 */
package com.baidu.chengpian.h5module.hades.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.hades.view.adapter.ValviRexTipAdapter;

import java.util.List;

public class ValviRexTipOneDialog extends Dialog {

    public Context context;
    public String title;
    public String num;
    public List<String> tips;
    /**
     * A value of -1 keeps the theme's window animation. Only onCreate reads this, so setAnimId
     * must be called before the first show.
     */
    public int animId = -1;
    public TextView titleView;
    public TextView confirmView;
    public TextView numView;
    public RecyclerView tipContainer;
    public ValviRexTipAdapter adapter;

    public ValviRexTipOneDialog(Context context, int themeResId, String title, String num, List<String> tips) {
        super(context, themeResId);
        this.context = context;
        this.title = title;
        this.num = num;
        this.tips = tips;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window win = getWindow();
        win.setGravity(Gravity.CENTER);
        if (animId != -1) {
            win.setWindowAnimations(animId);
        }
        setContentView(R.layout.dialog_extra_buy_tip_one);
        titleView = findViewById(R.id.tv_title);
        numView = findViewById(R.id.tv_num);
        tipContainer = findViewById(R.id.tv_tip_container);
        confirmView = findViewById(R.id.tv_confirm);

        titleView.setText(title);
        numView.setText(num);

        // A vertical LinearLayoutManager stacks the tips one under another, and the adapter is
        // given the list exactly as it was passed to the constructor.
        tipContainer.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ValviRexTipAdapter(context, tips);
        tipContainer.setAdapter(adapter);

        // Confirm is the only control wired here, and a tap on it just dismisses the dialog.
        confirmView.setOnClickListener(new DismissClickListener(this));
    }

    public void setAnimId(int animId) {
        this.animId = animId;
    }

    public static class DismissClickListener implements View.OnClickListener {
        private final ValviRexTipOneDialog dialog;

        public DismissClickListener(ValviRexTipOneDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    }

}
