package adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.baidu.chengpian.font.entity.FontEntity;
import com.baidu.chengpian.font.ui.FontListItemView;

import java.util.List;

/**
 * Rows of the font list; in delete mode every row offers deletion instead of download or use.
 */
public class FontListAdapter extends BaseAdapter {

    private final Context context;
    private final List<FontEntity> fonts;
    private final boolean showToDeleteList;

    public FontListAdapter(Context context, List<FontEntity> fonts, boolean showToDeleteList) {
        this.context = context;
        this.fonts = fonts;
        this.showToDeleteList = showToDeleteList;
    }

    @Override
    public int getCount() {
        return fonts == null ? 0 : fonts.size();
    }

    @Override
    public FontEntity getItem(int position) {
        return fonts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** The row of the font with this family, or -1. */
    public int getPositionByFontFamily(String fontFamily) {
        for (int i = 0; i < getCount(); i++) {
            if (TextUtils.equals(fonts.get(i).mFontFamily, fontFamily)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FontListItemView itemView = convertView instanceof FontListItemView
                ? (FontListItemView) convertView : new FontListItemView(context);
        itemView.reSetData(getItem(position), showToDeleteList);
        return itemView;
    }
}
