/*
 * Handles row taps and deletes from DocSideAdapter. A tap always deactivates the reader session,
 * then sends a bookmark or catalog entry to the catalog listener if one is set. It finishes by
 * refreshing the shared root view's footer and re-enabling menu clicks. A delete is forwarded to
 * the listener, and the empty message is requested once the adapter has no rows.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import com.baidu.chengpian.bdreader.ui.BusinessRootView;
import com.baidu.chengpian.bdreader.ui.adapter.DocSideAdapter;
import com.baidu.chengpian.uniformcomponent.model.bean.BookCatalog;
import com.baidu.chengpian.uniformcomponent.model.bean.BookMark;
import com.baidu.chengpian.uniformcomponent.model.bean.DocExtraEntity;

import com.baidu.chengpian.bdreader.menu.MenuManager;
import session.ReaderSession;

public class DocSideItemListener implements DocSideAdapter.IDocSideListener {

    private final BookMarkWidget bookMarkWidget;

    public DocSideItemListener(BookMarkWidget bookMarkWidget) {
        this.bookMarkWidget = bookMarkWidget;
    }

    @Override
    public void onItemClicked(DocExtraEntity entity) {
        // Runs for every tap, even when no listener is set.
        ReaderSession.getInstance().setActive(false);
        if (BookMarkWidget.getCatalogListener(bookMarkWidget) != null) {
            // Entities of other types skip the listener but still get the session and root-view
            // steps.
            if (entity instanceof BookMark) {
                BookMarkWidget.getCatalogListener(bookMarkWidget).onBookPositionSelected((BookMark) entity);
            } else if (entity instanceof BookCatalog) {
                int page = ((BookCatalog) entity).getPageIndex();
                int para = ((BookCatalog) entity).getParaIndex();
                int word = ((BookCatalog) entity).getWordIndex();
                // 索引从1开始, 转为从0开始
                page = page > 0 ? page - 1 : 0;
                para = para > 0 ? para - 1 : 0;
                word = word > 0 ? word - 1 : 0;
                BookMark book = new BookMark();
                // Colon-joined with page written twice; the example above gives "4:4:0:0".
                book.mPosition = page + ":" + page + ":" + para + ":" + word;
                BookCatalog catalog = (BookCatalog) entity;
                // The length of the entry's extra info is passed along with the built bookmark.
                BookMarkWidget.getCatalogListener(bookMarkWidget).onCatalogSelected(book, catalog.getExtraInfo().length());
            }
        }
        // The root view is shared static state in MenuManager; when it is null, the footer refresh
        // and re-enabling are skipped.
        BusinessRootView rootView = MenuManager.rootView;
        if (rootView != null) {
            rootView.refreshFooterState();
            MenuManager.rootView.setMenuClickable(true);
        }
    }


    @Override
    public void onBookmarkDeleted(BookMark book) {
        if (BookMarkWidget.getCatalogListener(bookMarkWidget) != null) {
            BookMarkWidget.getCatalogListener(bookMarkWidget).onBookmarkDelete(book);
        }
        // The count is read after the listener call, and this only ever shows the message.
        if (BookMarkWidget.getAdapter(bookMarkWidget).getItemCount() <= 0) {
            BookMarkWidget.updateEmptyView(bookMarkWidget, true);
        }
    }

}
