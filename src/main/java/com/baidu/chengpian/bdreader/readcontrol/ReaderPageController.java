package com.baidu.chengpian.bdreader.readcontrol;

import com.baidu.chengpian.uniformcomponent.model.bean.BookMark;

/**
 * Passes the menu's page requests to the reader page that registered itself as the host.
 */
public class ReaderPageController {

    /**
     * The reader page that moves to positions and reacts to the menu.
     */
    public interface PageHost {
        void onMenuShown();

        void jumpToBookmark(BookMark bookmark);

        void jumpToCatalog(BookMark bookmark, int chapterIndex);

        /** Shows where the given progress (0 to 10000) would lead while the slider is dragged. */
        default void previewProgress(int progress) {
        }

        /** Moves to the given progress (0 to 10000) of the book. */
        default void jumpToProgress(int progress) {
        }

        /** Shows the given PDF progress while the slider is dragged. */
        default void updatePdfProgress(int progress) {
        }

        /** Moves to the given PDF progress. */
        default void jumpToPdfProgress(int progress) {
        }
    }

    private static volatile ReaderPageController instance;

    private PageHost host;

    public static ReaderPageController getInstance() {
        if (instance == null) {
            synchronized (ReaderPageController.class) {
                if (instance == null) {
                    instance = new ReaderPageController();
                }
            }
        }
        return instance;
    }

    public void setHost(PageHost host) {
        this.host = host;
    }

    public void onMenuShown() {
        if (host != null) {
            host.onMenuShown();
        }
    }

    public void jumpToBookmark(BookMark bookmark) {
        if (host != null && bookmark != null) {
            host.jumpToBookmark(bookmark);
        }
    }

    public void jumpToCatalog(BookMark bookmark, int chapterIndex) {
        if (host != null && bookmark != null) {
            host.jumpToCatalog(bookmark, chapterIndex);
        }
    }

    public void previewProgress(int progress) {
        if (host != null) {
            host.previewProgress(progress);
        }
    }

    public void jumpToProgress(int progress) {
        if (host != null) {
            host.jumpToProgress(progress);
        }
    }

    public void updatePdfProgress(int progress) {
        if (host != null) {
            host.updatePdfProgress(progress);
        }
    }

    public void jumpToPdfProgress(int progress) {
        if (host != null) {
            host.jumpToPdfProgress(progress);
        }
    }
}
