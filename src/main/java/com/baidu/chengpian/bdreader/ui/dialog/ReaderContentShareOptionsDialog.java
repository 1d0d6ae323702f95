/*
 * Shows a full-width sheet at the bottom of the screen with two share choices and reports the
 * tapped one to a listener as a position index. showContentShareOptionsDialog sets the listener
 * before calling show, and onClick calls it directly, so it must be set before any tap. onCreate
 * inflates the layout, adjusts the window, then wires both views.
 */
package com.baidu.chengpian.bdreader.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.readermodule.R;

public class ReaderContentShareOptionsDialog extends Dialog implements View.OnClickListener {

  public OnItemClickListener itemClickListener;

  public ReaderContentShareOptionsDialog(@NonNull Context context) {
    super(context, R.style.commonDialog);
  }

  public static void showContentShareOptionsDialog(@NonNull Context context, @NonNull OnItemClickListener itemClickListener) {
    ReaderContentShareOptionsDialog dialog = new ReaderContentShareOptionsDialog(context);
    dialog.setOnItemClickListener(itemClickListener);
    dialog.show();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_reader_content_share_options);
    configDialogWindowAttributes();
    initViews(getContext());
  }

  /**
   * If adjusting the window throws, the exception is printed and swallowed, and the rest of
   * onCreate still runs with the default window layout.
   */
  private void configDialogWindowAttributes() {
    try {
      setCancelable(true);
      setCanceledOnTouchOutside(true);
      Window window = getWindow();
      WindowManager.LayoutParams params = window.getAttributes();
      // MATCH_PARENT width together with BOTTOM gravity makes the sheet span the full width along
      // the bottom edge.
      params.width = ViewGroup.LayoutParams.MATCH_PARENT;
      params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
      params.gravity = Gravity.BOTTOM;
      window.setWindowAnimations(R.style.bundle_sales_dialog_animation);
      window.setAttributes(params);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void initViews(@NonNull Context context) {
    WKTextView imageShare = findViewById(R.id.wtv_pic_share);
    WKTextView contentShare = findViewById(R.id.wtv_content_share);
    imageShare.setOnClickListener(this);
    contentShare.setOnClickListener(this);
  }

  public void setOnItemClickListener(@NonNull OnItemClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  @Override
  public void onClick(View v) {
    // Picture share reports position 0 and content share position 1; the dialog is dismissed after
    // either one and after any other id.
    int id = v.getId();
    if (id == R.id.wtv_pic_share) {
      itemClickListener.onItemClick(0);
    } else if (id == R.id.wtv_content_share) {
      itemClickListener.onItemClick(1);
    }
    dismiss();
  }

  public interface OnItemClickListener {

    void onItemClick(int position);
  }
}
