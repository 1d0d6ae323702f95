/*
 * Click handler that AigcReferenceSourceAdapter creates for each bound row. It reads the adapter's
 * listener when the click happens and passes the captured entity's docId, so a listener set later
 * still reaches rows already bound.
 */
package com.baidu.chengpian.h5module.hades.view.adapter;

import android.view.View;

import com.baidu.chengpian.h5module.hades.entity.AigcReferenceSourceEntity;

public class ReferenceClickListener implements View.OnClickListener {
    public final AigcReferenceSourceAdapter adapter;
    public final AigcReferenceSourceEntity.DataEntity entity;

    public ReferenceClickListener(AigcReferenceSourceAdapter adapter, AigcReferenceSourceEntity.DataEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        if(adapter.onItemClickListener != null) {
            adapter.onItemClickListener.onItemClick(entity.docId);
        }
    }
}
