package com.baidu.chengpian.base.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.baidu.chengpian.uniformcomponent.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of choices for a document, shown at the bottom of the screen across its full width.
 * Tapping outside the list cancels it.
 */
public class CommonDocDialog {
    public Context mContext;
    public Dialog mAlertDialog;
    public View mContent;
    public ListView mListView;

    public CommonDocDialog(@NonNull Context context) {
        mContext = context;
        mAlertDialog = new Dialog(context, R.style.DialogActivityTheme);
        if (context instanceof Activity) {
            mAlertDialog.setOwnerActivity((Activity) context);
        }
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.setCancelable(true);
        mContent = LayoutInflater.from(context).inflate(R.layout.bottom_dialog_layout, null);
        mListView = mContent.findViewById(R.id.alert_list);
        mListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * Lists the texts of the string array; a tap on one goes to itemClickListener with its
     * position.
     */
    public void setItems(int arrayId, AdapterView.OnItemClickListener itemClickListener) {
        List<String> list = new ArrayList<>();
        for (CharSequence item : mContext.getResources().getTextArray(arrayId)) {
            list.add(item.toString());
        }
        mListView.setAdapter(new ArrayAdapter<>(mContext, R.layout.bottom_menu_list_item, R.id.bottom_item, list));
        mListView.setOnItemClickListener(itemClickListener);
    }

    public void setItems(int arrayId, AdapterView.OnItemClickListener itemClickListener,
                         DialogInterface.OnDismissListener dismissListener) {
        setItems(arrayId, itemClickListener);
        mAlertDialog.setOnDismissListener(dismissListener);
    }

    public void show() {
        try {
            mAlertDialog.show();
            mAlertDialog.setContentView(mContent);
            Window window = mAlertDialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismiss() {
        mAlertDialog.dismiss();
    }
}
