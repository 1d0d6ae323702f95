/*
 * Supplies the my works tab as a fragment that loads a page URL built on appcpHost, with its
 * display options passed in a Bundle.
 */
package app.mywork;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.baidu.cpworks.tab.view.CpWorksTabFragment;

import app.community.FragmentSource;
import app.config3.ApiConfig;

/**
 * Provides the "my works" tab page.
 */
public class MyWorkTab implements FragmentSource {
	@Override
	public Fragment getFragment() {
		Bundle args = new Bundle();
		args.putString("url",
				ApiConfig.ApiEndpoints.appcpHost + "naflowerv3/browse/mywork");
		args.putBoolean("naviHidden", true);
		args.putBoolean("isImmerseBar", true);
		args.putBoolean("isSanPage", true);
		// A new Bundle and fragment are made on each call.
		Fragment fragment = CpWorksTabFragment.newInstance(args);
		return fragment;
	}
}
