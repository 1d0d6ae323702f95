/*
 * Shows a list of text rows in a dialog pinned to the bottom of an Activity, with a separate
 * cancel button. The constructor creates the Dialog and inflates its content, and setItems turns a
 * resource, array or list into strings, installs a DialogAdapter and stores one listener. show()
 * then puts the content in the window with a slide-in animation and sizes the window. A row tap or
 * a cancel tap first dismisses the dialog, then reports the row position, or -1 for cancel.
 */
package com.baidu.chengpian.base.view.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class CpBottomListDialog {
    public Activity mActivity;
    public Context mContext;
    public Dialog mAlertDialog;
    public RecyclerView mRecyclerView;

    public View mContent;
    public TextView mCancelBtn;
    public OnItemClickListener mOnItemClickListener;

    /**
     * Row text colors indexed by position, used only when the array length equals the number of
     * items. Otherwise every row gets mDefaultTitleColor.
     */
    public int[] mTitleColors;
    public int mDefaultTitleColor = Color.parseColor("#222222");


    public interface OnItemClickListener {
        void onItemClick(int which);
    }

    /**
     * Creates the Dialog and inflates the content, but the content enters the dialog window only
     * in show(). Outside taps and back presses cancel the dialog.
     */
    public CpBottomListDialog(@NonNull Activity context) {
        mActivity = context;
        mContext = mActivity;
        mAlertDialog = new Dialog(mContext, com.baidu.chengpian.uniformcomponent.R.style.DialogActivityTheme);
        mAlertDialog.setOwnerActivity(mActivity);
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.setCancelable(true);
        mContent = mActivity.getLayoutInflater().inflate(com.baidu.chengpian.uniformcomponent.R.layout.cp_bottom_dialog_layout, null);
        mRecyclerView = mContent.findViewById(com.baidu.chengpian.uniformcomponent.R.id.recycler_dialog);
        mCancelBtn = mContent.findViewById(com.baidu.chengpian.uniformcomponent.R.id.dialog_cancel);
    }

    /**
     * Anchors the window to the bottom edge and stretches it to full width, leaving height
     * unchanged. show() calls it after the content is set.
     */
    private void resetLp() {
        Window window = mAlertDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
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

    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        mAlertDialog.setOnDismissListener(listener);
    }

    /**
     * Null or empty arrays are ignored, so colors set earlier stay in effect.
     */
    public void setTitleColors(int[] titleColors) {
        if (titleColors != null && titleColors.length > 0)
            this.mTitleColors = titleColors;
    }

    /**
     * Reads a string-array resource, casts each entry to String and passes the list to the list
     * overload.
     */
    public void setItems(int titleResId, final OnItemClickListener listener) {
        ArrayList<String> titles = new ArrayList<>();
        CharSequence[] charSequences = mContext.getResources().getTextArray(titleResId);
        for (int i = 0; i < charSequences.length; i++) {
            titles.add((String) charSequences[i]);
        }
        setItems(titles, listener);
    }

    /**
     * Casts each entry to String, then passes the list to the list overload.
     */
    public void setItems(CharSequence[] items, final OnItemClickListener listener) {
        ArrayList<String> itemList = new ArrayList<>();
        for (int i = 0; i < items.length; i++) {
            itemList.add((String) items[i]);
        }
        setItems(itemList, listener);
    }

    /**
     * Each call installs a new adapter, so only the latest list is shown. One listener serves both
     * rows and cancel, and cancel reports -1, which no row position can equal.
     */
    public void setItems(ArrayList<String> list, final OnItemClickListener listener) {
        try {
            DialogAdapter adapter = new DialogAdapter(list);
            mRecyclerView.setAdapter(adapter);
            mOnItemClickListener = listener;
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mCancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getAlertDialog(CpBottomListDialog.this).dismiss();
                    if (getOnItemClickListener(CpBottomListDialog.this) != null)
                        getOnItemClickListener(CpBottomListDialog.this).onItemClick(-1);
                }
            });
        } catch (Exception e) {
            // Failures are printed and swallowed, so the caller is not told that wiring failed.
            e.printStackTrace();
        }
    }

    /**
     * Shows the dialog first, then attaches the animation, sets the content and applies resetLp.
     * Any exception is printed and swallowed.
     */
    public void show() {
        try {
            mAlertDialog.show();
            mContent.setAnimation(AnimationUtils.loadAnimation(
                    mContext,
                    com.baidu.chengpian.uniformcomponent.R.anim.anim_dialog_bottom_in
            ));
            // The animation is attached to the content before the content is placed in the window.
            mAlertDialog.setContentView(mContent);
            resetLp();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class DialogAdapter extends RecyclerView.Adapter<DialogAdapter.DialogHolder> {
        public ArrayList<String> mList;

        public DialogAdapter(ArrayList<String> list) {
            mList = list;
        }

        @Override
        public int getItemCount() {
            // A null list yields zero rows rather than failing.
            return mList == null ? 0 : mList.size();
        }

        @NonNull
        @Override
        public DialogHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(com.baidu.chengpian.uniformcomponent.R.layout.cp_bottom_menu_list_item, parent, false);
            return new DialogHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull DialogHolder holder, @SuppressLint("RecyclerView") final int position) {
            DialogHolder.getTitle(holder).setText(mList.get(position));

            // The default color is used unless the colors match the list one-to-one. For example,
            // 3 items with colors {red, blue} gives all three rows the default, while {red, blue,
            // green} makes row 1 blue.
            if (getTitleColors(CpBottomListDialog.this) == null
                    || mList == null
                    || getTitleColors(CpBottomListDialog.this).length != mList.size()
                    || position < 0
                    || position >= getTitleColors(CpBottomListDialog.this).length) {
                DialogHolder.getTitle(holder).setTextColor(getDefaultTitleColor(CpBottomListDialog.this));
            } else {
                DialogHolder.getTitle(holder).setTextColor(getTitleColors(CpBottomListDialog.this)[position]);
            }

            DialogHolder.getTitle(holder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses before the callback, so the listener runs with the dialog already
                    // closing.
                    getAlertDialog(CpBottomListDialog.this).dismiss();
                    if (getOnItemClickListener(CpBottomListDialog.this) != null) {
                        getOnItemClickListener(CpBottomListDialog.this).onItemClick(position);
                    }
                }
            });

            // Hides the divider under the last row only. With 4 items, position 3 hides it.
            // Holders are reused, so visibility is set in both branches.
            if (position == getItemCount() - 1) {
                DialogHolder.getDivider(holder).setVisibility(View.GONE);
            } else {
                DialogHolder.getDivider(holder).setVisibility(View.VISIBLE);
            }
        }

        /**
         * Holds the title text and divider views of one row layout.
         */
        public class DialogHolder extends RecyclerView.ViewHolder {
            public TextView title;
            public View divider;

            public DialogHolder(View itemView) {
                super(itemView);
                title = itemView.findViewById(com.baidu.chengpian.uniformcomponent.R.id.dialog_item_title);
                divider = itemView.findViewById(com.baidu.chengpian.uniformcomponent.R.id.dialog_item_divider);
            }

            /**
             * Static accessors through which the adapter reaches the holder's views.
             */
            public static TextView getTitle(DialogHolder holder) {
                return holder.title;
            }

            public static View getDivider(DialogHolder holder) {
                return holder.divider;
            }
        }
    }

    /**
     * Static accessors that let the adapter and click handlers read the outer dialog's fields.
     */
    public static Dialog getAlertDialog(CpBottomListDialog dialog) {
        return dialog.mAlertDialog;
    }

    public static OnItemClickListener getOnItemClickListener(CpBottomListDialog dialog) {
        return dialog.mOnItemClickListener;
    }

    public static int[] getTitleColors(CpBottomListDialog dialog) {
        return dialog.mTitleColors;
    }

    public static int getDefaultTitleColor(CpBottomListDialog dialog) {
        return dialog.mDefaultTitleColor;
    }
}
