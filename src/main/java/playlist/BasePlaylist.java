/*
 * Abstract playlist base that holds a source URL, its tags and a live flag, and can be filtered as
 * an ExoPlayer manifest.
 */
package playlist;

import com.google.android.exoplayer2.offline.FilterableManifest;

import java.util.Collections;
import java.util.List;

public abstract class BasePlaylist implements FilterableManifest<BasePlaylist> {
    public String url;
    public List<String> tags;
    public boolean live;

    public BasePlaylist(String url, List<String> tags, boolean live) {
        this.url = url;
        // Read-only view of the given tags.
        this.tags = Collections.unmodifiableList(tags);
        this.live = live;
    }
}
