/*
 * Answers the reader menu's bookmark and catalog requests for a PDFActivity. The menu's bookmark
 * list comes from PDFActivity.getBookmarks. A deletion removes the entry from NotificationHelper
 * and then from the list that getBookmarks returns. A catalog request gets a null catalog, a
 * bookmark check answers false, and catalog or position selections do nothing beyond the hooks.
 * Every method gives the $ic hook and then MagiRain the first chance at the call, and it skips its
 * own body when either one takes it.
 */
package com.baidu.chengpian.bdreader.plugin.ui.pdf;

import com.baidu.bdlayout.layout.entity.WKBookmark;
import com.baidu.chengpian.uniformbusinesscomponent.listener.BDReaderMenuInterface;
import com.baidu.chengpian.uniformcomponent.model.bean.BookMark;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.List;

import bookmark.NotificationHelper;

import catalog.ChapterCallback;

public class BookmarkCatalogHandler implements BDReaderMenuInterface.IBookMarkCatalogListener {
    // Hot-patch hooks filled in by the Titan runtime
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The activity whose bookmark list this handler reads and trims. The constructor leaves it
     * unassigned when the init hook takes over construction.
     */
    public PDFActivity pdfActivity;

    public BookmarkCatalogHandler(PDFActivity pdfActivity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = pdfActivity;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.pdfActivity = pdfActivity;
    }

    @Override
    public boolean onCheckBookmark(WKBookmark bookmark, WKBookmark currentBookmark) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeLL(1048581, this, bookmark, currentBookmark);
            if (interceptResult != null) {
                // The hook's boolean replaces the whole method when its result is non-null.
                return interceptResult.booleanValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[]{bookmark, currentBookmark},
                "com/baidu/chengpian/bdreader/plugin/ui/pdf/PDFActivity$6", "onCheckBookmark", "Z",
                "Lcom/baidu/bdlayout/layout/entity/WKBookmark;Lcom/baidu/bdlayout/layout/entity/WKBookmark;")) {
            return (Boolean) MagiRain.doReturnElseIfBody();
        }
        return false;
    }

    @Override
    public void onCatalogSelected(BookMark bookMark, int position) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLI(1048578, this, bookMark, position) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{bookMark, position},
                    "com/baidu/chengpian/bdreader/plugin/ui/pdf/PDFActivity$6", "onCatalogSelected", "V",
                    "Lcom/baidu/chengpian/uniformcomponent/model/bean/BookMark;I")) {
                MagiRain.doElseIfBody();
            }
        }
    }

    @Override
    public List<BookMark> updateBookMark() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeV(1048580, this);
            if (interceptResult != null) {
                return (List) interceptResult.objValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/plugin/ui/pdf/PDFActivity$6",
                "updateBookMark", "Ljava/util/List;", "")) {
            return (List) MagiRain.doReturnElseIfBody();
        }
        List<BookMark> result = PDFActivity.getBookmarks(this.pdfActivity);
        return result;
    }

    @Override
    public void updateCatalog(ChapterCallback callback) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, callback) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{callback},
                    "com/baidu/chengpian/bdreader/plugin/ui/pdf/PDFActivity$6", "updateCatalog", "V",
                    "Lcom/baidu/chengpian/uniformbusinesscomponent/listener/BDReaderMenuInterface$BookMarkCatalogCallback;")) {
                MagiRain.doElseIfBody();
                return;
            }
            if (callback != null) {
                callback.catalogReturn(null);
            }
        }
    }

    @Override
    public void onBookmarkDelete(BookMark bookMark) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048579, this, bookMark) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{bookMark},
                    "com/baidu/chengpian/bdreader/plugin/ui/pdf/PDFActivity$6", "onBookmarkDelete", "V",
                    "Lcom/baidu/chengpian/uniformcomponent/model/bean/BookMark;")) {
                MagiRain.doElseIfBody();
                return;
            }
            // The bookmark is dropped from NotificationHelper first and then from the activity's
            // list.
            NotificationHelper.getInstance().removeBookmark(bookMark, false);
            // List.remove(Object) matches by equals. A bookmark that is not in the list leaves the
            // list unchanged and raises no error.
            PDFActivity.getBookmarks(this.pdfActivity).remove(bookMark);
        }
    }

    @Override
    public void onBookPositionSelected(BookMark bookMark) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, bookMark) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{bookMark},
                    "com/baidu/chengpian/bdreader/plugin/ui/pdf/PDFActivity$6", "onBookPositionSelected", "V",
                    "Lcom/baidu/chengpian/uniformcomponent/model/bean/BookMark;")) {
                MagiRain.doElseIfBody();
            }
        }
    }
}
