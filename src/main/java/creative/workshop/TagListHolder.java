package creative.workshop;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.cp.tab.creative.entity.ValdeNorTagEntity;
import com.baidu.cp.tab.creative.fragment.ValdeNorListFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A class used to hold all the tags of creative workshop.
 */
public class TagListHolder {
    /**
     * Never null and never reassigned. setTags copies into this list.
     */
    @NonNull
    private List<ValdeNorTagEntity> tags;

    public TagListHolder() {
        this.tags = new ArrayList<>();
    }

    /**
     * Get the tag at a specified position.
     *
     * @param pos Position of the tag.
     * @return The <code>ValdeNorTagEntity</code> at that position, or null if it does not exist.
     */
    @Nullable
    public ValdeNorTagEntity getTag(int pos) {
        // Only the upper bound is checked, so a negative pos throws instead of returning null.
        if (pos < this.tags.size()) {
            return this.tags.get(pos);
        }
        return null;
    }

    @NonNull
    public List<ValdeNorTagEntity> getTags() {
        // This is the live held list, not a copy, so changes to it change the holder.
        return this.tags;
    }

    /**
     * Check if the tags holder is empty.
     *
     * @return <code>true</code> if there's not a single tag inside.
     */
    public boolean isEmpty() {
        return tags.isEmpty();
    }

    /**
     * Check if the given tag list is different from the held one.
     *
     * @param newTags The tag list to compare with.
     * @return <code>true</code> if the given list is non-empty and differs in size or in a tag key.
     */
    public boolean hasTagsChanged(List<ValdeNorTagEntity> newTags) {
        // An empty list never counts as a change, matching setTags, which ignores empty lists.
        if (newTags == null || newTags.isEmpty()) {
            return false;
        }

        int size = tags.size();
        if (size != newTags.size()) {
            return true;
        }

        for (int i = 0; i < size; i++) {
            ValdeNorTagEntity oldTag = tags.get(i);
            ValdeNorTagEntity newTag = newTags.get(i);
            // Tags are compared by tagKey in order only. An old tag with a null key never counts
            // as changed.
            if (oldTag.tagKey != null && !oldTag.tagKey.equals(newTag.tagKey)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Return <code>ValdeNorListFragment</code> instances that corresponds to the tags.
     *
     * @return A <code>List</code> of <code>ValdeNorListFragment</code> instances.
     */
    @NonNull
    public List<ValdeNorListFragment> createTabFragments() {
        // Builds new fragments on every call, each carrying its tag under "tag_info". With no tags
        // the returned list is immutable.
        if (!isEmpty()) {
            List<ValdeNorListFragment> fragments = new ArrayList<>();
            for (ValdeNorTagEntity tagEntity : tags) {
                ValdeNorListFragment fragment = ValdeNorListFragment.newInstance();
                Bundle args = new Bundle();
                args.putSerializable("tag_info", tagEntity);
                fragment.setArguments(args);
                fragments.add(fragment);
            }
            return fragments;
        }
        return Collections.emptyList();
    }

    /**
     * Set the tags of the holder.
     *
     * @param tags The tag list to set.
     */
    public void setTags(List<ValdeNorTagEntity> tags) {
        // Null or empty input keeps the previous tags, so once filled the holder is never emptied
        // here.
        if (tags != null && !tags.isEmpty()) {
            this.tags.clear();
            this.tags.addAll(tags);
        }
    }
}
