/*
 * Holds tab red-dot flags as a tree, where each node has a tabKey, a flag and child nodes, and
 * flattens that tree into a map for lookup. convertRedDotListToMap starts the walk with an empty
 * path. processRedDotItems then recurses depth-first, keying each node by the trimmed tabKeys of
 * its ancestors and itself joined with "_".
 */
package com.baidu.cpnewworks.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @describe：Tab拍平红点实体类
 */
public class TabRedInfoEntity implements Serializable {
    public static final long serialVersionUID = -4796192396217538384L;
    @JSONField(name = "redDotInfo")
    public List<RedDotInfoBean> redDotInfo;

    public static class RedDotInfoBean implements Serializable {
        public static final long serialVersionUID = 6535255822451001308L;
        @JSONField(name = "tabKey")
        public String tabKey;
        @JSONField(name = "hasDot")
        public Boolean hasDot;
        @JSONField(name = "subDots")
        public List<RedDotInfoBean> subDots;
    }

    /**
     * 将红点列表数据转换为扁平化的Map，键为以"_"拼接的tabKey路径
     */
    public static Map<String, Boolean> convertRedDotListToMap(List<RedDotInfoBean> redDotList) {
        Map<String, Boolean> redMap = new HashMap<>();
        // Null or empty input gives an empty, modifiable map, never null.
        if (redDotList == null || redDotList.isEmpty()) {
            return redMap;
        }
        // 递归处理红点数据，构建扁平化的Map结构
        processRedDotItems(redDotList, "", redMap);

        return redMap;
    }

    /**
     * 递归处理红点数据，将嵌套结构转换为扁平化Map
     */
    public static void processRedDotItems(List<RedDotInfoBean> items, String parentUri, Map<String, Boolean> redMap) {
        for (RedDotInfoBean item : items) {
            // A node without a usable key is dropped together with its whole subtree, because the
            // recursion below is never reached.
            if (item == null || item.tabKey == null || item.tabKey.trim().isEmpty()) {
                continue;
            }
            // Example: key " a " with a child "b" gives the paths "a" and "a_b".
            String currentUri = parentUri.isEmpty() ? item.tabKey.trim() : parentUri + "_" + item.tabKey.trim();
            // A missing hasDot counts as false. A repeated path, including a top-level key that
            // itself contains "_", overwrites the earlier entry.
            redMap.put(currentUri, item.hasDot != null ? item.hasDot : false);
            // 递归处理子节点
            if (item.subDots != null && !item.subDots.isEmpty()) {
                processRedDotItems(item.subDots, currentUri, redMap);
            }
        }
    }
}
