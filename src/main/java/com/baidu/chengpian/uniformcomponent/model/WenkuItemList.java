/*
 * Collects one page of list items with a total count kept apart from the list's own size.
 * mergeItemList appends another page's items and takes its total; removeDuplicate then uses the
 * items' equals and hashCode to drop repeats.
 */
package com.baidu.chengpian.uniformcomponent.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * 一页书籍或文件夹信息
 */
public class WenkuItemList implements Serializable {
    public static final long serialVersionUID = 3209283099324344978L;

    public List<WenkuItem> mItemList;
    
    /**
     * Set by callers, not derived from the list; getCurrentSize gives the loaded count.
     */
    public int mTotalNum;

    public WenkuItemList() {
        this.mItemList = new ArrayList<WenkuItem>();
    }
    
    public WenkuItemList(int totalNum) {
        this.mItemList = new ArrayList<WenkuItem>();
        this.mTotalNum = totalNum;
    }
    
    public void addItem(WenkuItem item) {
        this.mItemList.add(item);
    }
    
    public void removeItem(WenkuItem item) {
        // Removes only the first match and stops at once, so the loop never continues over the
        // changed list.
        for (WenkuItem i : this.mItemList) {
            if (i.equals(item)) {
                this.mItemList.remove(i);
                break;
            }
        }
    }
    
    public void addItems(List<WenkuItem> itemList) {
        if (null == itemList) {
            return;
        }
        
        for (WenkuItem item : itemList) {
            this.mItemList.add(item);
        }
    }
    
    public void setTotalNum(int number) {
        this.mTotalNum = number;
    }
    
    public void addTotalNum(int number) {
        this.mTotalNum += number;
    }
    
    public int getCurrentSize() {
    	if (this.mItemList != null) {
    		return this.mItemList.size();
		}
        return 0;
    }
    
    public int getTotalNum() {
        return this.mTotalNum;
    }
    
    public List<WenkuItem> getItemList() {
        return this.mItemList;
    }
    
	
	public void mergeItemList(WenkuItemList itemList) {
        this.addItems(itemList.getItemList());
        // Replaces the total rather than adding: merging a page reporting 40 into one reporting 20
        // leaves 40.
        this.mTotalNum = itemList.mTotalNum;
    }

    public void clearItemList() {
        this.mItemList.clear();
    }

    public void removeDuplicate() {
        // Keeps the first of each equal group in its original order; distinct items that equal
        // nothing, such as book items without a book, all stay.
        LinkedHashSet<WenkuItem> set = new LinkedHashSet<WenkuItem>(this.mItemList);
        this.mItemList.clear();
        this.mItemList.addAll(set);
    }
}
