/*
 * A mutable holder for one page's position and display values. It keeps the page index within a
 * total, a row and column within a grid of some column count, a title, a page count and a scale.
 * Every field is public and each setter stores its value unchecked, so no range or consistency
 * between the values is enforced.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

public class PageInfo {
    public int pageIndex;
    public int totalCount;
    /**
     * rowIndex and columnCount have setters but no getters, so they are read through the public
     * fields.
     */
    public int rowIndex;
    public int columnIndex;

    public int columnCount;

    public String title;
    public int pageCount;

    public float scale;


    public int getPageIndex() {
        return pageIndex;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getColumnIndex() {
        return columnIndex;
    }

    public String getTitle() {
        return title;
    }

    public int getPageCount() {
        return pageCount;
    }

    public float getScale() {
        return scale;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setRowIndex(int rowIndex) {
        this.rowIndex = rowIndex;
    }

    public void setColumnIndex(int columnIndex) {
        this.columnIndex = columnIndex;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }
}
