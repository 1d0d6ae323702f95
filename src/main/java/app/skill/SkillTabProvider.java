/*
 * Supplies the skill tab: launch opens SkillActivity with the requested page name, and getFragment
 * picks between two fragments on a config flag.
 */
package app.skill;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.galberen.tab.view.GalbeRenTabFragment;
import com.baidu.galberen.tab.view.CpNaFindTabFragment;
import com.baidu.galberen.tab.view.SkillActivity;

import app.community.FragmentLauncher;
import app.config3.ApiConfig;

public class SkillTabProvider implements FragmentLauncher {
    public SkillTabProvider() {
    }
    @Override
    public void launch(Activity activity, String pageName) {
        // A null activity is ignored; the page name travels in the "skillTab" extra.
        if (activity != null) {
            Intent intent = new Intent(activity, SkillActivity.class);
            intent.putExtra("skillTab", pageName);
            activity.startActivity(intent);
        }
    }

    @Override
    public Fragment getFragment() {
        // When yesEnabled is set, CpNaFindTabFragment is returned; otherwise a GalbeRenTabFragment
        // gets a URL and display flags.
        if (WKConfig.getInstance().yesEnabled) {
            return CpNaFindTabFragment.newInstance();
        } else {
            Bundle args = new Bundle();
            // The path has no leading slash, so appcpHost must supply the separator.
            args.putString("url",
                    ApiConfig.ApiEndpoints.appcpHost + "naflowerv2/browse/cpdiscovery");
            args.putBoolean("naviHidden", true);
            args.putBoolean("isImmerseBar", true);
            args.putBoolean("isSanPage", true);
            return GalbeRenTabFragment.newInstance(args);
        }
    }
}
