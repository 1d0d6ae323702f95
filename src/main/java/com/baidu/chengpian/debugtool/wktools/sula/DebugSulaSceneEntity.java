package com.baidu.chengpian.debugtool.wktools.sula;

import androidx.annotation.Nullable;

public class DebugSulaSceneEntity {
    public String releaseId;
    public String debugId;

    /**
     * Equality and hash use releaseId only, so an entity is identified by its scene and its
     * debugId is ignored.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        return releaseId.equals(((DebugSulaSceneEntity)o).releaseId);
    }

    @Override
    public int hashCode() {
        return releaseId.hashCode();
    }
}
