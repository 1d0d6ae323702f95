/*
 * Shows a transparent dialog after a copy-all succeeds. It offers a send button and a second
 * button that either edits or downloads the book, depending on what the document service's
 * isEditable returns. onCreate labels that button and, in the editable case, logs a statistics
 * event. onClick sends each tap to the matching listener method and then dismisses the dialog.
 */
package com.baidu.chengpian.bdreader.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;

import services.ServiceLocator;

public class CopyAllSucceedDialog extends Dialog implements View.OnClickListener {

  public Context context;
  public OnCopyAllSucceedDialogClickListener listener;
  public WKTextView downloadButton;
  public WKTextView sendButton;
  public WenkuBook book;

  /**
   * Chains to the theme constructor first, then stores the fields, which onCreate reads later when
   * show() is called.
   */
  public CopyAllSucceedDialog(@NonNull Context context, WenkuBook book, OnCopyAllSucceedDialogClickListener listener) {
    this(context, R.style.TransparentDialog);
    this.context = context;
    this.listener = listener;
    this.book = book;
  }

  /**
   * Leaves book and listener unset; taps still dismiss the dialog because onClick skips the
   * callbacks when listener is null.
   */
  public CopyAllSucceedDialog(@NonNull Context context, int themeResId) {
    super(context, themeResId);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_copy_all_succeed);
    downloadButton = findViewById(R.id.copy_all_dialog_download_btn);
    sendButton = findViewById(R.id.copy_all_dialog_send_btn);
    downloadButton.setOnClickListener(this);
    sendButton.setOnClickListener(this);
    if(ServiceLocator.getInstance().getDocumentService().isEditable(book)){
      downloadButton.setText("编辑文档");
       BdStatisticsService.getInstance().logEvent("7817","act_id","7817");
    } else {
      downloadButton.setText("下载文档");
    }
    setupCloseButton();
  }

  private void setupCloseButton() {
    findViewById(R.id.close_iv).setOnClickListener(v -> onCloseClick(v));
  }

  private void onCloseClick(View v) {
    dismiss();
  }

  /**
   * Returns silently on a null context instead of building the dialog.
   */
  public static void showDialog(Context context, WenkuBook book, OnCopyAllSucceedDialogClickListener listener) {
    if (context == null) {
      return;
    }
    new CopyAllSucceedDialog(context, book, listener).show();
  }

  public interface OnCopyAllSucceedDialogClickListener {
    void onEditClick();
    void onSendClick();
    void onDownloadClick();
  }

  @Override
  public void onClick(View view) {
    if (view.getId() == R.id.copy_all_dialog_download_btn) {  //下载或编辑文档
      if (listener != null) {
        // Editability is queried again here rather than stored, so this callback matches the label
        // set in onCreate only while isEditable keeps giving the same answer.
        if(ServiceLocator.getInstance().getDocumentService().isEditable(book)){   //编辑文档
         listener.onEditClick();
        } else {  // 下载文档
          listener.onDownloadClick();
        }
      }
    } else if (view.getId() == R.id.copy_all_dialog_send_btn) { //发送文档
      if (listener != null) {
        listener.onSendClick();
      }
    }
    // Runs for every click routed to this listener, including ids that match neither button.
    dismiss();
  }
}
