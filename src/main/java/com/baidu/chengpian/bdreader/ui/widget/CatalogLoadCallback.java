/*
 * Receives the chapter list requested by BookMarkWidget.loadCatalog and turns each ContentChapter
 * into a BookCatalog for the widget's shared adapter. It then shows or hides the empty message
 * from the adapter's row count.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import android.text.TextUtils;

import com.baidu.chengpian.bdreader.base.entity.ContentChapter;
import com.baidu.chengpian.uniformcomponent.model.bean.BookCatalog;

import java.util.ArrayList;
import java.util.List;

import catalog.ChapterCallback;

public class CatalogLoadCallback implements ChapterCallback {

    private final BookMarkWidget bookMarkWidget;

    public CatalogLoadCallback(BookMarkWidget bookMarkWidget) {
        this.bookMarkWidget = bookMarkWidget;
    }

    @Override
    public void catalogReturn(List<ContentChapter> list) {
        // A null or empty result clears the list through addBookmarks(null) and asks for the empty
        // message.
        if ((list == null) || list.isEmpty()) {
            BookMarkWidget.getAdapter(bookMarkWidget).addBookmarks(null);
            BookMarkWidget.updateEmptyView(bookMarkWidget, true);
            return;
        }
        List<BookCatalog> catalogs = new ArrayList<BookCatalog>();
        for (ContentChapter chapter : list) {
            try {
                // A blank page or paragraph becomes 0; a non-numeric one throws, and only that
                // chapter is skipped. E.g. mPage "" and mParagraph "3" give BookCatalog(0, 3,
                // name).
                int page = TextUtils.isEmpty(chapter.mPage) ? 0 : Integer.parseInt(chapter.mPage);
                int para = TextUtils.isEmpty(chapter.mParagraph) ? 0 : Integer.parseInt(chapter.mParagraph);
                catalogs.add(new BookCatalog(page, para, chapter.mChapterName));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        BookMarkWidget.getAdapter(bookMarkWidget).addCatalogs(catalogs);
        // The adapter's count after addCatalogs decides whether the empty message is requested.
        BookMarkWidget.updateEmptyView(bookMarkWidget, !(BookMarkWidget.getAdapter(bookMarkWidget).getItemCount() > 0));
    }

}
