package com.baidu.chengpian.uniformbusinesscomponent.listener;

import android.content.Context;

import com.baidu.bdlayout.layout.entity.WKBookmark;
import com.baidu.chengpian.uniformcomponent.model.bean.BookMark;

import java.util.List;

import catalog.ChapterCallback;

/**
 * Callbacks the reader menus hand their actions to.
 */
public interface BDReaderMenuInterface {

    /**
     * Bookmark and catalog side panel: supplies the lists and takes the user's choices.
     */
    interface IBookMarkCatalogListener {

        void updateCatalog(ChapterCallback callback);

        void onBookPositionSelected(BookMark bookMark);

        void onCatalogSelected(BookMark bookMark, int chapterIndex);

        void onBookmarkDelete(BookMark bookMark);

        List<BookMark> updateBookMark();

        boolean onCheckBookmark(WKBookmark bookmark, WKBookmark currentBookmark);
    }

    /**
     * import、普通文档、任务列表等菜单使用到的共有接口
     *
     */
    interface MenuCommonListener {

        boolean onBackClick(Context context);

        boolean onOperateBookmarkClick(boolean isCheck);

        void onClickMoreFont(Context context);

        boolean onReUploadAiDoc(Context context);
    }

    /**
     * Import Menu任务栏菜单接口回调
     *
     */
    interface ImportMenuListener extends MenuCommonListener {

        void onSendEmailClick(Context context);

        void pptPlay();
    }

    /**
     * 普通文档任务栏菜单接口回调
     *
     */
    interface NormalMenuListener extends MenuCommonListener {

        void onNightModeChanged(boolean isNight);

        void onSeekProgress(int progress);
    }

    /**
     * 语音阅读菜单接口回调
     *
     */
    interface SpeechMenuListener {

    }
}
