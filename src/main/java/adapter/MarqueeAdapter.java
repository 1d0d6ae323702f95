package adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.chengpian.bdreader.entity.ReaderMarqueeInfo;

import java.util.List;

/**
 * One line per recent reader of the document for the reader's scrolling notice: who read it, and
 * how many minutes ago.
 */
public class MarqueeAdapter extends BaseAdapter {

    private final Context context;
    private final List<ReaderMarqueeInfo> items;

    public MarqueeAdapter(Context context, List<ReaderMarqueeInfo> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public ReaderMarqueeInfo getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            textView = new TextView(context);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }
        ReaderMarqueeInfo info = getItem(position);
        String name = info == null || info.nickname == null ? "" : info.nickname;
        String minutes = info == null || TextUtils.isEmpty(info.minutes) ? "" : " " + info.minutes;
        textView.setText(name + minutes);
        return textView;
    }
}
