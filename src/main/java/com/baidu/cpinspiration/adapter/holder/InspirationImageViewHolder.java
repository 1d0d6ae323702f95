/*
 * A view holder for image template items that adds no behaviour of its own: both construction and
 * bindData defer entirely to InspirationBaseViewHolder.
 */
package com.baidu.cpinspiration.adapter.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.cpinspiration.entity.InspirationCardEntity;
import com.baidu.cpinspiration.entity.InspirationTemplateEntity;

public class InspirationImageViewHolder extends InspirationBaseViewHolder {

    public InspirationImageViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(int bigPosition, InspirationCardEntity card, InspirationTemplateEntity itemInfo) {
        super.bindData(bigPosition, card, itemInfo);
    }
}
