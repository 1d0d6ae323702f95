package dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.bdreader.ui.adapter.DownCardUserListAdapter;
import com.baidu.chengpian.uniformcomponent.model.DocFindDownCardEntity;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;

/**
 * Shows the members who can help download a document with a find-download card: the document's
 * title and the list of members.
 */
public class DownloadDialog extends Dialog {

    public DownloadDialog(Context context, DocFindDownCardEntity.DownCardData data, WenkuBook book) {
        super(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        String docTitle = data != null && data.mDocInfo != null ? data.mDocInfo.mDocTitle : null;
        if (TextUtils.isEmpty(docTitle) && book != null) {
            docTitle = book.mTitle;
        }
        title.setText(docTitle == null ? "" : docTitle);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        RecyclerView members = new RecyclerView(context);
        members.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        DownCardUserListAdapter adapter = new DownCardUserListAdapter();
        if (data != null) {
            adapter.addAllData(data.mMembers);
        }
        members.setAdapter(adapter);
        root.addView(members, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        setCanceledOnTouchOutside(true);
    }
}
