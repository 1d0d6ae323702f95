/*
 * Holds one scene's release id and optional debug id, which the settings page reads from and
 * writes to JSON.
 */
package com.baidu.chengpian.debugtool.wktools.sula;

import androidx.annotation.Nullable;

public class DebugSulaSceneEntity {
    public String releaseId;
    public String debugId;

    @Override
    public boolean equals(@Nullable Object o) {
        // Equality and hash use releaseId only, so debugId never affects indexOf matching.
        if (!(o instanceof DebugSulaSceneEntity)) {
            return false;
        }
        String otherReleaseId = ((DebugSulaSceneEntity) o).releaseId;
        return releaseId == null ? otherReleaseId == null : releaseId.equals(otherReleaseId);
    }

    @Override
    public int hashCode() {
        return releaseId == null ? 0 : releaseId.hashCode();
    }
}
