/*
 * Groups OCR word entries into one translation box: addItem appends an entry and keeps lineTimes
 * equal to the entry count, combineText sorts the entries and joins their words into text, and
 * toString prints text with the box edges.
 */
package com.baidu.chengpian.newscanmodule.bean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * 表示这样几个原始的词组合起来为一个翻译框。
 */

public class TranslateAreaBean {
    public int left; // 两个框组合之后的左坐标
    public int right;
    public int top;
    public int bottom;
    public float leftPicPos;
    public float rightPicPos;
    public float topPicPos;
    public float bottomPicPos;
    public String dstText; // 翻译的目标文字
    public int lineTimes; // 表示这个词组有多少行

    public String text; // 待翻译的文字

    public String title;

    public int orien;

    public ArrayList<OcrBasicBean.WordsResultEntity> list;

    public TranslateAreaBean() {
        // Edges start inverted, with left and top at Integer.MAX_VALUE and right and bottom at
        // Integer.MIN_VALUE, so an untouched box has left > right and top > bottom.
        left = Integer.MAX_VALUE;
        right = Integer.MIN_VALUE;
        top = Integer.MAX_VALUE;
        bottom = Integer.MIN_VALUE;

        lineTimes = 0;
        list = new ArrayList<>();
    }

    public void addItem(OcrBasicBean.WordsResultEntity e) {
        list.add(e);
        lineTimes = list.size();
    }

    public String combineText(Comparator cmp) {
        StringBuffer results = new StringBuffer();
        if (list != null) {
            // Sorts the shared list in place, so the order from cmp persists after the call; words
            // are joined with no separator (sorted "Hel", "lo" give "Hello") and null entries are
            // skipped.
            Collections.sort(list,cmp);
            for(int i=0; i<list.size(); ++i) {
                OcrBasicBean.WordsResultEntity e = list.get(i);
                if (e != null)
                    results.append(e.mWords);
            }
        }
        text = results.toString();
        return text;
    }



    public boolean isInThisArea(int orien,int n,OcrBasicBean.WordsResultEntity entity ) {

        // 只记录方向，始终不判定为属于此区域
        if (entity != null && entity.mLocation != null)
            this.orien = orien;

        return false;
    }



    public String toString() {
        return text + " " + left + " " + right + " " + top + " " + bottom;
    }


}
