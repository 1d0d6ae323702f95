/*
 * Callbacks for a pull-up footer: pull offset, release, start of refresh, and document data.
 */
package com.baidu.bdlayout.ui.widget.view;

import com.baidu.bdlayout.scroll.entity.DocInfoEntity;

public interface IRefreshListener {

    void onPull(float offset);

    void onRefresh();

    void onRelease();

    void setData(DocInfoEntity obj);
}
