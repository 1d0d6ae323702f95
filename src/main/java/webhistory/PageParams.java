/*
 * Snapshot of the display settings and arguments of a CommonHadesH5Activity, so a history entry
 * can carry the configuration of its page. fromActivity reads the activity's fields into a new
 * instance. applyTo writes the same fields back one for one and hands each argument to putArg.
 * Both treat any other object as no activity: fromActivity then yields the constructor defaults,
 * and applyTo does nothing. loadAsNormalPage calls loadNormalPage(false) on such an activity.
 */
package webhistory;

import com.baidu.chengpian.h5module.hades.view.activity.CommonHadesH5Activity;

import java.util.HashMap;
import java.util.Map;

public class PageParams {
    /**
     * Extra page arguments. fromActivity fills this map from the activity's getArgs, and applyTo
     * hands the entries over one at a time through putArg.
     */
    public Map<String, Object> args;
    public boolean back;
    public boolean boldTitle;
    public boolean customBar;
    public boolean forbidGesture;
    public boolean fromYuedu;
    public boolean greenNav;
    public int headerType;
    public String headerText;
    /**
     * Kept as an int, like showWhiteTitle, and copied through unchanged in both directions.
     */
    public int hideLoadingByH5;
    public boolean isTransPaySuccess;
    public String jumpUrl;
    public boolean newHades;
    public boolean newSignInPage;
    public int naviClearType;
    public boolean naviHidden;
    public int pageFromType;
    public String pageCommonParams;
    public String extraJson;
    public String fromMainFlow;
    public boolean fromPush;
    public boolean sanPage;
    public boolean showNaLoading;
    public int showWhiteTitle;
    public boolean showYzDialog;
    public boolean titleBarDark;
    public String transGoodSn;
    public String transGoodType;
    public boolean vipRecall;

    /**
     * These are the values a non-activity source ends up with: showNaLoading on, the two trans
     * strings empty rather than null, and an empty args map ready for putAll.
     */
    public PageParams()
    {
        this.showNaLoading = true;
        this.isTransPaySuccess = false;
        this.transGoodType = "";
        this.transGoodSn = "";
        this.fromYuedu = false;
        this.args = new HashMap();
    }

    public static PageParams fromActivity(Object source)
    {
        PageParams params = new PageParams();
        // A null source also fails instanceof, so it gets the defaults too.
        if (!(source instanceof CommonHadesH5Activity)) {
            return params;
        }
        CommonHadesH5Activity activity = ((CommonHadesH5Activity) source);
        params.headerText = activity.headerText;
        params.boldTitle = activity.isBoldTitle;
        params.titleBarDark = activity.isTitleBarDark;
        params.naviHidden = activity.isNaviHidden;
        params.naviClearType = activity.mNaviClearTpye;
        params.showWhiteTitle = activity.isShowWhiteTitle;
        params.forbidGesture = activity.isForbidGesture;
        params.customBar = activity.isCustomBar;
        params.back = activity.isBack;
        params.showYzDialog = activity.isShowYzDialog;
        params.sanPage = activity.isSanPage;
        params.vipRecall = activity.isVipRecall;
        params.pageFromType = activity.mPageFromType;
        params.fromPush = activity.mIsFromPush;
        params.fromMainFlow = activity.mFromMainFlow;
        params.showNaLoading = activity.mIsShowNaLoading;
        params.hideLoadingByH5 = activity.mIsHideLoadingByH5;
        params.isTransPaySuccess = activity.isTransPaySuccess;
        params.transGoodType = activity.mTransGoodType;
        params.transGoodSn = activity.mTransGoodSN;
        params.headerType = activity.mHeaderType;
        params.newHades = activity.isNewHades;
        params.jumpUrl = activity.jumpUrl;
        params.greenNav = activity.isGreenNav;
        params.newSignInPage = activity.isNewSignInPage;
        params.fromYuedu = activity.fromYuedu;
        params.extraJson = activity.mExtraJson;
        params.pageCommonParams = activity.mPageCommonParams;
        // putAll copies the mappings, not the value objects, so mutable values stay shared with
        // the activity.
        params.args.putAll(activity.getArgs());
        return params;
    }

    public void applyTo(Object target)
    {
        // Any other target, null included, is left unchanged.
        if ((target instanceof CommonHadesH5Activity)) {
            CommonHadesH5Activity activity = ((CommonHadesH5Activity) target);
            // These are written back in the same order fromActivity reads them, so a field added
            // to one list must also be added to the other.
            activity.headerText = this.headerText;
            activity.isBoldTitle = this.boldTitle;
            activity.isTitleBarDark = this.titleBarDark;
            activity.isNaviHidden = this.naviHidden;
            activity.mNaviClearTpye = this.naviClearType;
            activity.isShowWhiteTitle = this.showWhiteTitle;
            activity.isForbidGesture = this.forbidGesture;
            activity.isCustomBar = this.customBar;
            activity.isBack = this.back;
            activity.isShowYzDialog = this.showYzDialog;
            activity.isSanPage = this.sanPage;
            activity.isVipRecall = this.vipRecall;
            activity.mPageFromType = this.pageFromType;
            activity.mIsFromPush = this.fromPush;
            activity.mFromMainFlow = this.fromMainFlow;
            activity.mIsShowNaLoading = this.showNaLoading;
            activity.mIsHideLoadingByH5 = this.hideLoadingByH5;
            activity.isTransPaySuccess = this.isTransPaySuccess;
            activity.mTransGoodType = this.transGoodType;
            activity.mTransGoodSN = this.transGoodSn;
            activity.mHeaderType = this.headerType;
            activity.isNewHades = this.newHades;
            activity.jumpUrl = this.jumpUrl;
            activity.isGreenNav = this.greenNav;
            activity.isNewSignInPage = this.newSignInPage;
            activity.fromYuedu = this.fromYuedu;
            activity.mExtraJson = this.extraJson;
            activity.mPageCommonParams = this.pageCommonParams;
            // This method does not clear the activity's existing arguments first; each entry here
            // is added on top through putArg.
            for (Map.Entry<String, Object> entry : this.args.entrySet()) {
                if (entry != null) {
                    activity.putArg(entry.getKey(), entry.getValue());
                }
            }
        }
        return;
    }

    public void loadAsNormalPage(Object target)
    {
        // Non-activity targets are ignored, and the false argument is passed as is.
        if ((target instanceof CommonHadesH5Activity)) {
            ((CommonHadesH5Activity) target).loadNormalPage(false);
        }
        return;
    }
}
