/*
 * One entry of a reader's table of contents with a title, page, hierarchy and coordinate. Entries
 * nest through childCatalogueList, and isExpand tracks whether an entry's children are shown.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

import java.util.List;

public class ReaderCatalogueEntity {
    public String title;

    public String hierarchy; // 目录层次

    public int pageNum;

    public String coordinate; // 坐标

    public boolean hasStatistics;

    public boolean isExpand;       //目录展开控制

    public List<ReaderCatalogueEntity> childCatalogueList; //子目录

    /**
     * This form leaves hierarchy, coordinate and childCatalogueList null, so code that reads those
     * fields must handle null.
     */
    public ReaderCatalogueEntity(String title, int pageNum) {
        this.title = title;
        this.pageNum = pageNum;
    }

    public ReaderCatalogueEntity(String hierarchy, String title, int pageNum, String coordinate) {
        this.hierarchy = hierarchy;
        this.title = title;
        this.pageNum = pageNum;
        this.coordinate = coordinate;
    }
}
