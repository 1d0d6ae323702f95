/*
 * Binds one import-list row whose layout holds both a book section and a folder section. initView
 * must run before bindItem, because bindItem writes to the view fields that initView looks up from
 * the root view. bindItem fetches the item at the given position from the adapter. For a folder
 * import item it shows the folder section with its name and child count. For any other item it
 * shows the book section with title, size and file-type icon.
 */
package wenku.items;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.adapter.ItemAdapter;
import com.baidu.chengpian.base.view.adapter.BaseViewBinder;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.importmodule.R;
import com.baidu.chengpian.importmodule.localwenku.importbook.model.WenkuFolderImportItem;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.WenkuBookItem;
import com.baidu.chengpian.uniformcomponent.model.WenkuFolder;
import com.baidu.chengpian.uniformcomponent.model.WenkuItem;
import com.baidu.chengpian.uniformcomponent.utils.ApkInstallHelper;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;

public class WenkuItemViewHolder extends BaseViewBinder<WenkuItem> {

    public WKImageView cover;
    public WKTextView titleView;
    public WKTextView sizeView;
    public View bookContainer;
    public WKTextView folderTitleView;
    public WKTextView childCountView;
    public View folderContainer;


    @Override
    public int getLayoutId() {
        return R.layout.sdcard_import_item;
    }

    @Override
    public void bindItem(ItemAdapter<WenkuItem> adapter, int pos) {
        // The cast requires the adapter to be a WenkuItemAdapter, and a null entry at pos leaves
        // the row's views unchanged.
        WenkuItem item = ((WenkuItemAdapter) adapter).getItems().get(pos);
        if (item != null) {
            // Folders and books share one layout; only the matching container is shown
            if (item instanceof WenkuFolderImportItem) {
                bookContainer.setVisibility(View.GONE);
                folderContainer.setVisibility(View.VISIBLE);
                WenkuFolder folder = ((WenkuFolderImportItem)item).mFolder;
                if(folder != null) {
                    folderTitleView.setText(folder.folderName);
                    // Formats the folder's folderNum into the mywenku_import_folderinfo string
                    // resource, using the context field inherited from the base binder.
                    childCountView.setText(context.getString(R.string.mywenku_import_folderinfo, folder.folderNum));
                }
            } else {
                bookContainer.setVisibility(View.VISIBLE);
                folderContainer.setVisibility(View.GONE);
                // Every item that is not a folder import item is cast to WenkuBookItem, so any
                // other WenkuItem subtype reaching this line would throw ClassCastException.
                WenkuBook book = ((WenkuBookItem)item).mBook;
                if (book != null) {
                    // An empty title leaves the text the view already shows instead of clearing
                    // it.
                    if (!TextUtils.isEmpty(book.mTitle)) {
                        titleView.setText(book.mTitle);
                    }
                    sizeView.setText(ApkInstallHelper.formatSize(book.mSize));
                    // The cover is an icon chosen from the file extension, not an image of the
                    // document.
                    cover.setImageDrawable(FileTypeUtils.getFileTypeIcon(book.mExtName, context));
                }
            }
        }
    }

    @Override
    public void initView(View rootView, Context mContext) {
        super.initView(rootView, mContext);
        cover = (WKImageView) rootView.findViewById(R.id.book_image);
        titleView = (WKTextView) rootView.findViewById(R.id.book_title);
        sizeView = (WKTextView) rootView.findViewById(R.id.book_size);
        bookContainer = rootView.findViewById(R.id.book_container);
        folderTitleView = (WKTextView) rootView.findViewById(R.id.folder_title);
        childCountView = (WKTextView) rootView.findViewById(R.id.child_count);
        folderContainer = rootView.findViewById(R.id.folder_container);
    }
}
