/*
 * Rename and dismiss callbacks, each with an empty default, so implementers override only those
 * they need.
 */
package com.baidu.chengpian.uniformcomponent.listener;

public interface DocRenameListener {

    default void onRename(String docName, String fileId) {

    }

    default void onRenameWithType(String docName, String fileId, int position) {

    }

    default void onDismiss() {

    }
}
