/*
 * A serializable table-of-contents entry. Its JSON-mapped fields give title, link, price and
 * payment state, and its unannotated fields hold the entry's word, page and paragraph offsets
 * within the book as strings.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 目录
 */
public class CatalogEntity implements Serializable {
    /**
     * A fixed serialVersionUID keeps previously serialized entries readable as long as field
     * changes stay compatible.
     */
    public static final long serialVersionUID = 8422723062696004708L;

    @JSONField(name = "level")
    public int level;

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "href")
    public String href;

    @JSONField(name = "bookId")
    public String bookId;

    @JSONField(name = "price")
    public String price;

    @JSONField(name = "total_words")
    public String total_words;

    // 是否已支付，默认-1
    @JSONField(name = "has_paid")
    public int has_paid;

    // 赚取能量
    @JSONField(name = "add_energy")
    public int add_energy;

    // 广告状态，默认-1
    @JSONField(name = "has_ad")
    public int has_ad;

    public String pmOffset;            // 目录项在全书中字偏移

    public String pmPageNum;           // 目录项在全书中页码偏移

    public String pmParagraph;         // 目录项在全书中段落偏移

    public int[] pmJsonContent;

    /**
     * The three status fields start at -1 rather than the int default 0, so when JSON omits them,
     * -1 marks "not given" apart from a real 0.
     */
    public CatalogEntity() {
        has_paid = -1;
        add_energy = -1;
        has_ad = -1;
    }
}
