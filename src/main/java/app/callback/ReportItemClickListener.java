/*
 * Click handler for the report reason list shown by showReportDialog. Choosing any reason but the
 * last shows a success toast, and every click closes the dialog; no request is sent from here.
 */
package app.callback;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.chengpian.base.view.widget.WenkuBottomListDialog;
import com.baidu.cpcommunity.R;

import component.toolkit.utils.toast.WenkuToast;

class ReportItemClickListener implements AdapterView.OnItemClickListener {
    private final CommunityActions actions;
    private final Activity activity;
    private final WenkuBottomListDialog dialog;

    public ReportItemClickListener(CommunityActions actions, Activity activity, WenkuBottomListDialog dialog) {
        this.actions = actions;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The array is read again to find the last index. With five reasons, positions 0 to 3
        // toast and position 4 only closes.
        if (position < activity.getResources().getStringArray(R.array.community_post_report_reason).length - 1) {
            WenkuToast.show("举报成功");
        }
        dialog.dismiss();
    }

}
