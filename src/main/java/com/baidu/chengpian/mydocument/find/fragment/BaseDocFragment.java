/*
 * Base for document-list fragments. It reads a title and document count from the extras Bundle and
 * builds the page title from them. It also records an analytics event with the parent title, child
 * title and item id.
 */
package com.baidu.chengpian.mydocument.find.fragment;

import android.os.Bundle;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;

/**
 * 文档基础Fragment
 */
public abstract class BaseDocFragment extends BaseFragment {

    public String title;
    public int docCount;

    @Override
    public void getExtraData(Bundle extras) {
        // With null extras, the title and count keep their previous values.
        if (null == extras) {
            return;
        }
        docCount = extras.getInt("doc_count");
        title = extras.getString("title");
    }

    @Override
    public String getPageTitle() {
        // getTotal returns an empty string, so the page title is the title alone, or "null" if the
        // title was never set.
        return title + getTotal();
    }

    public void act(String pTitle, String cTitle, String itemId) {
        BdStatisticsService.getInstance().addAct("6574", "act_id",
                "6574", "pTitle", pTitle,
                "cTitle", cTitle, "itemId", itemId);
    }

    /**
     * 将数量上限限制为99，标题不附加数量后缀
     */
    public String getTotal() {
        // Caps the stored count as a side effect, e.g. 150 becomes 99, even though nothing is
        // appended to the title.
        if (docCount >= 99) {
            docCount = 99;
        }
        return "";
    }

    public void setNum(int number) {
        this.docCount = number;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
