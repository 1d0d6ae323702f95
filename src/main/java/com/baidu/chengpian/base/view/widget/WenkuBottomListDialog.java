/*
 * Builds a bottom sheet style list dialog around a plain Dialog. The constructor inflates the
 * container and finds its ListView; setItems fills that list from a string array resource or a
 * given list and attaches the click listener. show opens the dialog, sets the inflated content,
 * then anchors the window to the bottom at full width. The other methods pass straight through to
 * the wrapped Dialog.
 */
package com.baidu.chengpian.base.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.baidu.chengpian.uniformcomponent.R;

import java.util.ArrayList;

public class WenkuBottomListDialog {
    public Context mContext;
    public Activity mActivity;
    public Dialog mAlertDialog;
    public View mContent;
    public ListView mListView;

    public WenkuBottomListDialog(@NonNull Activity activity) {
        mActivity = activity;
        mContext = activity;
        // mContext and mActivity refer to the same Activity object.
        mAlertDialog = new Dialog(mContext, R.style.DialogActivityTheme);
        mAlertDialog.setOwnerActivity(mActivity);
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.setCancelable(true);

        // Inflated with a null parent; the view is only attached when show calls setContentView.
        mContent = mActivity.getLayoutInflater().inflate(R.layout.bottom_dialog_layout, null);
        mListView = mContent.findViewById(R.id.alert_list);
        mListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    // 对话框贴底显示并撑满屏幕宽度
    private void resetLp() {
        final WindowManager.LayoutParams lp;
        // Called only from inside show's try block, so a failure here is printed rather than
        // thrown.
        Window window = mAlertDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    public void dismiss() {
        mAlertDialog.dismiss();
    }

    public void hide() {
        mAlertDialog.hide();
    }

    public boolean isShowing() {
        return mAlertDialog.isShowing();
    }

    public void setOndismissListener(DialogInterface.OnDismissListener dismisslistener) {
        mAlertDialog.setOnDismissListener(dismisslistener);
    }

    public void show() {
        try {
            mAlertDialog.show();
            // The content is set after the dialog is shown, and the layout params are applied
            // last, once the window exists in its shown state.
            mAlertDialog.setContentView(mContent);
            resetLp();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setItems(int arrayId, AdapterView.OnItemClickListener itemClickListener) {
        ArrayList<String> list = new ArrayList<> ();
        // Each entry of the text array resource is cast to String and copied into a new list for
        // the adapter.
        CharSequence[] items = mContext.getResources().getTextArray(arrayId);
        for (int i = 0;i < items.length;i++) {
            list.add((String) items[i]);
        }

        // Each row is inflated from bottom_menu_list_item, and its text goes into the view with id
        // bottom_item.
        ArrayAdapter<String> adapter = new ArrayAdapter<String> (mContext, R.layout.bottom_menu_list_item, R.id.bottom_item, list);
        try {
            mListView.setAdapter(adapter);
            mListView.setOnItemClickListener(itemClickListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setItems(ArrayList<String> list, AdapterView.OnItemClickListener itemClickListener) {
        // Unlike the array overload, this one has no try block, so exceptions from setting the
        // adapter or listener reach the caller.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, R.layout.bottom_menu_list_item, R.id.bottom_item, list);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(itemClickListener);
    }
}
