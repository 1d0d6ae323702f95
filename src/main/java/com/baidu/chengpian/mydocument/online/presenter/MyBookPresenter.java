package com.baidu.chengpian.mydocument.online.presenter;

/**
 * The user's books kept on this device. They are listed, opened and managed as in the download
 * list, under their own title and list type.
 */
public class MyBookPresenter extends MyPcDownloadPresenter {

    public MyBookPresenter(DocContractView view) {
        super(view);
    }

    @Override
    public String getTitle() {
        return "我的书籍";
    }

    @Override
    public int getType() {
        return 6;
    }
}
