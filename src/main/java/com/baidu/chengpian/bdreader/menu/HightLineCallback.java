/*
 * Handles the reply to the highlight request that BDReaderHeaderMenu sends when switching reading
 * type, filling ReaderState.highlightList with tagged key sentences and key words. Every outcome,
 * whether success, bad status, parse error or network failure, ends in a reader refresh, so the
 * switch finishes even without highlights.
 */
package com.baidu.chengpian.bdreader.menu;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.bdreader.entity.HightLineListEntity;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.Logger;

import java.util.List;

import action.ReaderActionManager;
import callback.JsonCallback;
import engine.LayoutEngine;
import mapper.BookJsonMapper;
import state.ReaderState;

public class HightLineCallback extends JsonCallback {
    private final BDReaderHeaderMenu headerMenu;
    private final WenkuBook book;

    public HightLineCallback(BDReaderHeaderMenu headerMenu, WenkuBook book) {
        this.headerMenu = headerMenu;
        this.book = book;
    }

    @Override
    public void onSuccess(int statusCode, String t) {
        // The engine is marked loaded as soon as any reply arrives, before parsing; only onFailure
        // sets it to false.
        LayoutEngine.getInstance().setHighlightLoaded(true);
        try {
            HightLineListEntity entity = JSON.parseObject(t, HightLineListEntity.class);
            // A null entity or status throws inside the try and is handled the same way as a
            // failed parse.
            if (entity.status.code == 0 && entity.data != null) {
                List paragraphs = entity.data.paragraphs;
                List words = entity.data.words;
                Logger.log("---------关键句子：" + paragraphs);
                Logger.log("---------关键词:" + words);
                if (paragraphs != null && paragraphs.size() > 0) {
                    // BookJsonMapper gives paragraphs and words different tag prefixes so the two
                    // kinds stay apart in one list; switchReaderType is expected to have created
                    // the list before the request.
                    ReaderState.highlightList.addAll(BookJsonMapper.toTaggedList(paragraphs, "type1$$$$$"));

                    BdStatisticsService.getInstance().logEvent(
                            "7224",
                            "act_id", "7224",
                            "doc_id", book.mWkId,
                            "count", paragraphs.size(),
                            "isXreader", ReaderState.isXReader
                    );
                }

                if (words != null && words.size() > 0) {
                    ReaderState.highlightList.addAll(BookJsonMapper.toTaggedList(words, "type2$$$$$"));
                    BdStatisticsService.getInstance().logEvent(
                            "7231",
                            "act_id", "7231",
                            "doc_id", book.mWkId,
                            "count", words.size()
                    );
                }
                ReaderActionManager.getInstance().refreshReader(0, headerMenu.getContext());
            } else {
                ReaderActionManager.getInstance().refreshReader(0, headerMenu.getContext());
            }
        } catch (Exception e) {
            e.printStackTrace();
            ReaderActionManager.getInstance().refreshReader(0, headerMenu.getContext());
        }
    }

    @Override
    public void onFailure(int statusCode, String errStr) {
        LayoutEngine.getInstance().setHighlightLoaded(false);
        ReaderActionManager.getInstance().refreshReader(0, headerMenu.getContext());
    }
}
