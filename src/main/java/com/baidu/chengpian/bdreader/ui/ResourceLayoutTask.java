/*
 * Rebuilds the overlay views on the reader's edit layout for the current page. It asks the native
 * layout engine for the page's resource list, removes every child that is not a
 * BDReaderBodyCallback, and then sends each resource to a matching root view method. Page images
 * are not added directly; each one is wrapped in an ImageRenderTask and posted to
 * ImageRenderQueue. The loop runs between beginXReaderImageRender and finishXReaderImageRender,
 * and these two calls are reached only when the list is non-empty.
 */
package com.baidu.chengpian.bdreader.ui;

import android.graphics.Rect;
import android.view.View;

import com.baidu.bdlayout.layout.entity.resource.WKRAnnotationStruct;
import com.baidu.bdlayout.layout.entity.resource.WKRButtonStruct;
import com.baidu.bdlayout.layout.entity.resource.WKRCodeButtonStruct;
import com.baidu.bdlayout.layout.entity.resource.WKRCoverStruct;
import com.baidu.bdlayout.layout.entity.resource.WKRFullScreenStruct;
import com.baidu.bdlayout.layout.entity.resource.WKRGalleryStruct;
import com.baidu.bdlayout.layout.entity.resource.WKRHrefStruct;
import com.baidu.bdlayout.layout.entity.resource.WKRImageStruct;
import com.baidu.bdlayout.layout.entity.resource.WKRLineMarkStruct;
import com.baidu.bdlayout.layout.entity.resource.WKRNotationStruct;
import com.baidu.bdlayout.layout.entity.resource.WKRPageTypeStruct;
import com.baidu.bdlayout.layout.entity.resource.WKRTableButtonStruct;
import com.baidu.bdlayout.layout.entity.resource.WKRXImageStruct;
import com.baidu.bdlayout.layout.entity.resource.WKRXPageTypeStruct;
import com.baidu.bdlayout.layout.entity.resource.WKResourceMetaStruct;

import java.util.ArrayList;
import java.util.List;

public class ResourceLayoutTask implements Runnable {
    /**
     * Package-level so that ImageRenderTask can reach the root view when it runs.
     */
    final BDReaderRootView rootView;

    public ResourceLayoutTask(final BDReaderRootView bdReaderRootView) {
        this.rootView = bdReaderRootView;
    }
    @Override
    public void run() {
        // 处理图片等的布局显示
        if (!controller.ReaderController.getInstance().getDocument().isLoaded() || rootView.editLayout == null) {
            // Without a loaded document or an edit layout there is nothing to lay out, and
            // existing overlays stay.
            return;
        }
        // Copied into a local list so that a failed native call leaves it empty instead of null.
        List<WKResourceMetaStruct> resourceMetaStructList = new ArrayList<>();
        try {
            // Any exception from the native call is printed and swallowed, leaving the list empty.
            resourceMetaStructList.addAll(com.baidu.bdlayout.layout.jni.LayoutEngineNative.getResourceList(rootView.state).getResourceMetaDataList());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty list returns before clearing, so the old overlays stay and the begin and finish
        // calls are skipped.
        if (resourceMetaStructList.isEmpty()){
            return;
        }
        // Walks backwards because removing a child shifts the indices after it; going forwards
        // would skip the child that follows each removed one.
        for (int i = rootView.editLayout.getChildCount() - 1; i >= 0; --i) {
            final View view = rootView.editLayout.getChildAt(i);
            // BDReaderBodyCallback children are kept; every other child is an overlay from an
            // earlier pass.
            if (!(view instanceof BDReaderBodyCallback)) {
                rootView.editLayout.removeView(view);
            }
        }
        rootView.beginXReaderImageRender();
        // The chain is tested in order and the first matching instanceof wins; a type that matches
        // no branch is ignored.
        for (final WKResourceMetaStruct header : resourceMetaStructList) {
            // 遍历所有markstruct, 增加到view中
            if (header instanceof WKRPageTypeStruct) {
                final WKRPageTypeStruct wkrPageTypeStruct = (WKRPageTypeStruct) header;
                final int pageType = wkrPageTypeStruct.getPageType();
                final int fileIndex = wkrPageTypeStruct.getFileIndex();
                rootView.onBindPageTypeState(pageType, fileIndex);
            } else if (header instanceof WKRXPageTypeStruct) {
                final WKRXPageTypeStruct wkrPageTypeStruct = (WKRXPageTypeStruct) header;
                final int pageType = wkrPageTypeStruct.getPageType();
                final int fileIndex = wkrPageTypeStruct.getFileIndex();
                rootView.onBindPageTypeState(pageType, fileIndex);
            } else if (header instanceof WKRImageStruct) {
                final WKRImageStruct wkrImageStruct = (WKRImageStruct) header;
                final int imageType = wkrImageStruct.getImageType();
                final String data = wkrImageStruct.getData();
                final int fileIndex = wkrImageStruct.getFileIndex();
                final int sourceWidth = wkrImageStruct.getSourceWidth();
                final int x = wkrImageStruct.getX();
                final int y = wkrImageStruct.getY();
                final int width = wkrImageStruct.getWidth();
                final int height = wkrImageStruct.getHeight();
                // Rect takes left, top, right and bottom, so x=10, y=20, width=100, height=50
                // gives Rect(10, 20, 110, 70); the later branches build their rects the same way.
                final Rect rect = new Rect(x, y, x + width, y + height);
                // The image is queued rather than added here, so it may appear after this loop has
                // finished.
                queue.ImageRenderQueue.post(new ImageRenderTask(this, fileIndex, imageType, rect, sourceWidth, data, width, height));
            } else if (header instanceof WKRXImageStruct) {
                final WKRXImageStruct wkrximageStruct = (WKRXImageStruct) header;
                // The screen index is passed as both index arguments.
                rootView.receiveXReaderImageMessage(wkrximageStruct, wkrximageStruct.getScreenIndex(), wkrximageStruct.getScreenIndex());
            } else if (header instanceof WKRGalleryStruct) {
                final WKRGalleryStruct wKRGalleryStruct = (WKRGalleryStruct) header;
                final int coverIndex = wKRGalleryStruct.getCoverIndex();
                final String data = wKRGalleryStruct.getData();
                final int x = wKRGalleryStruct.getX();
                final int y = wKRGalleryStruct.getY();
                final int width = wKRGalleryStruct.getWidth();
                final int height = wKRGalleryStruct.getHeight();
                final Rect rect = new Rect(x, y, x + width, y + height);
                rootView.addGalleryView(rect, coverIndex, data);
            } else if (header instanceof WKRButtonStruct) {
                final WKRButtonStruct buttonStruct = (WKRButtonStruct) header;
                final String data = buttonStruct.getData();
                final int x = buttonStruct.getX();
                final int y = buttonStruct.getY();
                final int width = buttonStruct.getWidth();
                final int height = buttonStruct.getHeight();
                final Rect rect = new Rect(x, y, x + width, y + height);
                rootView.addButtonView(rect, data);
            } else if (header instanceof WKRTableButtonStruct) {
                final WKRTableButtonStruct tableButtonStruct = (WKRTableButtonStruct) header;
                final int imageIndex = tableButtonStruct.getFileIndex();
                final String data = tableButtonStruct.getData();
                final int x = tableButtonStruct.getX();
                final int y = tableButtonStruct.getY();
                final int width = tableButtonStruct.getWidth();
                final int height = tableButtonStruct.getHeight();
                final Rect rect = new Rect(x, y, x + width, y + height);
                rootView.addTableButtonView(imageIndex, rect, data);
            } else if (header instanceof WKRCodeButtonStruct) {
                final WKRCodeButtonStruct codeButtonStruct = (WKRCodeButtonStruct) header;
                final int bgIndex = codeButtonStruct.getFileIndex();
                final String data = codeButtonStruct.getData();
                final int bgColor = codeButtonStruct.getBgColor();
                final int fx = codeButtonStruct.getFullX();
                final int fy = codeButtonStruct.getFullY();
                final int fw = codeButtonStruct.getFullWidth();
                final int fh = codeButtonStruct.getFullHeight();
                // Code buttons carry two boxes: a full-size rect from the full coordinates and the
                // inner rect built below.
                final Rect frect = new Rect(fx, fy, fx + fw, fy + fh);

                final int x = codeButtonStruct.getX();
                final int y = codeButtonStruct.getY();
                final int width = codeButtonStruct.getWidth();
                final int height = codeButtonStruct.getHeight();
                final Rect rect = new Rect(x, y, x + width, y + height);
                rootView.addCodeButtonView(bgIndex, rect, frect, bgColor, data);
            } else if (header instanceof WKRAnnotationStruct) {
                final WKRAnnotationStruct wkrAnnotationStruct = (WKRAnnotationStruct) header;
                final int size = wkrAnnotationStruct.getFontSize();
                final String data = wkrAnnotationStruct.getData();
                final String fontName = wkrAnnotationStruct.getFontName();
                final int x = wkrAnnotationStruct.getX();
                final int y = wkrAnnotationStruct.getY();
                final int width = wkrAnnotationStruct.getWidth();
                final int height = wkrAnnotationStruct.getHeight();
                final Rect rect = new Rect(x, y, x + width, y + height);
                rootView.addAnnotationView(rect, size, data, fontName);
            } else if (header instanceof WKRHrefStruct) {
                final WKRHrefStruct hrefStruct = (WKRHrefStruct) header;
                final int tagIndex = hrefStruct.getFileIndex();
                final int notationTag = hrefStruct.getNotationTag();
                final String data = hrefStruct.getData();
                final int bgColor = hrefStruct.getBgColor();
                final int extendWidth = hrefStruct.getExtendWidth();
                final int extendHeight = hrefStruct.getExtendHeight();
                final int x = hrefStruct.getX();
                final int y = hrefStruct.getY();
                final int width = hrefStruct.getWidth();
                final int height = hrefStruct.getHeight();
                final Rect rect = new Rect(x, y, x + width, y + height);
                // The extend width and height go through unchanged for the root view to apply.
                rootView.addHrefView(tagIndex, rect, bgColor, notationTag, extendWidth, extendHeight, data);
            } else if (header instanceof WKRFullScreenStruct) {
                final WKRFullScreenStruct fullScreenStruct = (WKRFullScreenStruct) header;
                final boolean isFull = fullScreenStruct.isFullScreen();
                rootView.onBindFullViewState(isFull);
            } else if (header instanceof WKRCoverStruct) {
                final WKRCoverStruct coverStruct = (WKRCoverStruct) header;
                // The struct's full-screen flag is used as the cover-page flag, and the index is
                // always 0.
                boolean isCoverPage = coverStruct.isFullScreen();
                final String url = coverStruct.getData();
                rootView.onBindCoverPage(isCoverPage, 0, url);
            } else if (header instanceof WKRNotationStruct) {
                final WKRNotationStruct notationStruct = (WKRNotationStruct) header;
                final int[][] rectData = notationStruct.getRectData();
                // A notation without rect data cannot be placed, so it is skipped and the loop
                // moves to the next resource.
                if (rectData == null) {
                    continue;
                }
                final int tag = notationStruct.getNotationTag();
                final String note = notationStruct.getSelectString();
                final boolean custom = notationStruct.isHaveCustomStr();
                rootView.onBindNotationViews(rectData, tag, note, custom);
            } else if (header instanceof WKRLineMarkStruct) {
                final WKRLineMarkStruct lineMarkStruct = (WKRLineMarkStruct) header;
                final int tag = lineMarkStruct.getNotationTag();
                final int[] rectData = lineMarkStruct.getOffsetInfo();
                final String note = lineMarkStruct.getSelectString();
                final boolean custom = lineMarkStruct.isHaveCustomStr();
                // The struct's y value is passed as the column offset and its height as the offset
                // width.
                final int colOffset = lineMarkStruct.getY();
                final int offsetWidth = lineMarkStruct.getHeight();
                rootView.onBindLinemarkPoint(rectData, colOffset, offsetWidth, tag, custom, note);
            }
        }

        // Called once per pass after every resource has been sent, pairing with the begin call
        // above.
        rootView.finishXReaderImageRender();
    }
}
