package pcimportadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.chengpian.importmodule.R;
import com.baidu.chengpian.importmodule.localwenku.importbook.pcimport.view.ITransferItemEventListener;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.FileIconUtils;

import java.util.ArrayList;
import java.util.List;

import component.toolkit.utils.StringUtils;

/**
 * The books arriving from the computer: title, size and whether each is in; a book still on its
 * way can be cancelled.
 */
public class TransferBookAdapter extends BaseAdapter {

    private List<WenkuBook> books;
    private ITransferItemEventListener itemEventListener;

    public TransferBookAdapter(List<WenkuBook> books) {
        this.books = books != null ? books : new ArrayList<WenkuBook>();
    }

    public void setBooks(ArrayList<WenkuBook> books) {
        this.books = books != null ? books : new ArrayList<WenkuBook>();
    }

    public void setItemEventListener(ITransferItemEventListener listener) {
        itemEventListener = listener;
    }

    @Override
    public int getCount() {
        return books.size();
    }

    @Override
    public WenkuBook getItem(int position) {
        return position >= 0 && position < books.size() ? books.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** A book counts as in once it has a file on this device. */
    private static boolean isReceived(WenkuBook book) {
        return book.mPath != null && !book.mPath.isEmpty();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.pcimport_transfer_item, parent, false);
        final WenkuBook book = getItem(position);
        TextView title = row.findViewById(R.id.pcimport_item_title);
        TextView info = row.findViewById(R.id.pcimport_item_info);
        TextView cancel = row.findViewById(R.id.pcimport_item_cancel);
        android.widget.ImageView icon = row.findViewById(R.id.pcimport_item_icon);
        if (book == null) {
            return row;
        }
        title.setText(book.mTitle);
        icon.setImageResource(FileIconUtils.getFileIcon(book.mExtName));
        boolean received = isReceived(book);
        String size = book.mSize > 0 ? StringUtils.bookSize2String(book.mSize) : "";
        info.setText(received ? size + "  已导入" : size + "  传输中");
        cancel.setVisibility(received ? View.GONE : View.VISIBLE);
        cancel.setOnClickListener(v -> {
            if (itemEventListener != null) {
                itemEventListener.onWenkuBookItemCancelDownload(book);
            }
        });
        return row;
    }
}
