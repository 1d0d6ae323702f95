/*
 * Contract for a list item's own logic: it supplies a layout id, sets up its view, binds through
 * either adapter type, and releases resources.
 */
package app.forum.adapter;

import android.content.Context;
import android.view.View;

import app.adapter.ItemAdapter;

import com.baidu.common.adapter.CommonRcvAdapter;

/**
 * Description 列表item的业务代理接口
 */
public interface ListItemDelegate<T> {
    void initView(View convertView, Context context);
    void bindAdapter(CommonRcvAdapter<T> adapter, final int position);
    void bindItem(ItemAdapter<T> adapter, int position);
    int getLayoutId();
    void release();
}
