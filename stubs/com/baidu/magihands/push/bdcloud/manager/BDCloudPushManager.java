// Stand-in for the maker's cloud push channel manager (com.baidu.magihands.push.bdcloud.manager):
// tags are kept locally; no push server is told.
package com.baidu.magihands.push.bdcloud.manager;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BDCloudPushManager {
    private static final BDCloudPushManager INSTANCE = new BDCloudPushManager();

    private final List<String> tags = new ArrayList<>();

    public static BDCloudPushManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setTags(Context context, List<String> newTags) {
        tags.clear();
        if (newTags != null) {
            tags.addAll(newTags);
        }
    }

    public synchronized List<String> getTags() {
        return new ArrayList<>(tags);
    }
}
