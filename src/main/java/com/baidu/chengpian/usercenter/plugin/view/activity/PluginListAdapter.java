/*
 * Feeds plugin entries to a list view. The superclass holds the supplied list, and this adapter
 * supplies the delegate that renders each item.
 */
package com.baidu.chengpian.usercenter.plugin.view.activity;

import androidx.annotation.NonNull;

import app.adapter.ItemAdapter;
import app.forum.adapter.ListItemDelegate;
import app.plugin2.PluginEntry;
import pluginitem.PluginItemDelegate;

import java.util.List;

/**
 * PluginListAdapter
 *
 * 插件adapter
 *
 */
public class PluginListAdapter extends ItemAdapter<PluginEntry> {

    final PluginManagerActivity activity;

    /**
     * construct
     * @param plugins
     * @param bookDeleteActivity
     */
    public PluginListAdapter(PluginManagerActivity bookDeleteActivity, List plugins) {
        super(plugins);
        activity = bookDeleteActivity;
    }

    @Override
    @NonNull
    public ListItemDelegate<PluginEntry> onCreateItem(Object item) {
        // Every item gets a new PluginItemDelegate, whatever the item passed in is, so all rows
        // share one rendering type.
        return new PluginItemDelegate();
    }
}
