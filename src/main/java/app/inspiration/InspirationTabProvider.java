package app.inspiration;

import androidx.fragment.app.Fragment;

import com.baidu.cpinspiration.fragment.CpInspirationTabFragment;

import app.community.FragmentSlot;
import app.stats4.StatsReporter;

/**
 * Supplies the inspiration tab's fragment to the main tab bar and hears when that tab is selected.
 */
public class InspirationTabProvider implements FragmentSlot {

    @Override
    public void setFragment(Fragment fragment) {
        // Selecting the tab turns exposure reporting back on for the cards in view.
        if (fragment instanceof CpInspirationTabFragment) {
            StatsReporter.setReportEnabled(true);
        }
    }

    @Override
    public Fragment getFragment() {
        // Each call builds a new fragment instance.
        return CpInspirationTabFragment.newInstance();
    }
}
