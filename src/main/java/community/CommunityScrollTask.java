/*
 * Holds a fragment and a list index, so that running it later passes both to the fragment's static
 * scroll method; the index is forwarded unchecked.
 */
package community;

import com.baidu.cpcommunity.tab.community.fragment.CommunityListFragment;

public final class CommunityScrollTask implements Runnable {
  public final CommunityListFragment fragment;
  public final int index;

  public CommunityScrollTask(CommunityListFragment fragment, int index) {
    this.fragment = fragment;
    this.index = index;
  }

  @Override
  public final void run() {
    CommunityListFragment.scrollToOf(this.fragment, this.index);
  }
}
