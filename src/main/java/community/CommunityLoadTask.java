/*
 * Holds a fragment and a refresh flag as a Runnable, so that running it later passes both to the
 * fragment's static footer-state method.
 */
package community;

import com.baidu.cpcommunity.tab.community.fragment.CommunityListFragment;

public final class CommunityLoadTask implements Runnable {
  public final CommunityListFragment fragment;
  public final boolean refresh;

  public CommunityLoadTask(CommunityListFragment fragment, boolean refresh) {
    this.fragment = fragment;
    this.refresh = refresh;
  }

  @Override
  public final void run() {
    CommunityListFragment.changeFooterStateOf(this.fragment, this.refresh);
  }
}
