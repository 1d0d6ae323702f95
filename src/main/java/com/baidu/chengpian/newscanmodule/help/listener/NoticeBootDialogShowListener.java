/*
 * Callback contract with one hook for the dismiss path and one for the confirm path.
 */
package com.baidu.chengpian.newscanmodule.help.listener;

public interface NoticeBootDialogShowListener {

    void onDismiss();

    void onConfirm();
}
