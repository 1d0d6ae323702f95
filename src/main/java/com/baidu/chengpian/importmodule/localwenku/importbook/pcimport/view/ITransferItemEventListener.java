package com.baidu.chengpian.importmodule.localwenku.importbook.pcimport.view;

import com.baidu.chengpian.uniformcomponent.model.WenkuBook;

/**
 * 传输页传输项事件回调
 */
public interface ITransferItemEventListener {

    /** The user cancelled the book's transfer. */
    void onWenkuBookItemCancelDownload(WenkuBook book);
}
