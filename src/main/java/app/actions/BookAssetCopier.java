/*
 * Copies the bundled book files from the "books" asset folder into a books directory under the app
 * directory, and answers whether a book record exists for a given name. Before copying, a
 * ClassRenamer loads its rename map, and each asset name is passed through it to choose the file
 * name on disk, while the asset itself is still read under its original name. Files that already
 * exist are left untouched. A copy error on one file is logged and the loop moves on to the next
 * file.
 */
package app.actions;

import android.content.res.AssetManager;

import com.baidu.chengpian.WKApplication;
import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.StorageUtils2;

import app.bookinfo.BookInfoProvider;
import app.clipboard.ClassRenamer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class BookAssetCopier{
	
	/**
	 * The holder class is loaded on the first getInstance call, so the single instance is created
	 * then, and class loading makes that creation happen once.
	 */
	private static class InstanceHolder{
		private static BookAssetCopier instance = new BookAssetCopier();
		private static BookAssetCopier get(){
			return InstanceHolder.instance;
		}
	}
	
	private BookAssetCopier(){
		
	}
	
	public static BookAssetCopier getInstance(){
		return InstanceHolder.get();
	}

	/**
	 * 书籍文件复制
	 */
	public boolean copyBooks(){
        // Without external storage nothing is copied and the caller gets false.
        if(!StorageUtils2.isSdCardAvailable()){
            return false;
        }
        
        ClassRenamer classRenamer = new ClassRenamer(WKApplication.instance());
        // The map has to be loaded before renameClass is called in the loop below.
        classRenamer.loadRenameMap();

        AssetManager assetManager = WKApplication.instance().getAssets();
        String[] dataArray;
        try {
            // list returns names relative to "books", which is why open later prefixes "books/".
            dataArray = assetManager.list("books");
        } catch (IOException e) {
            return false;
        }

        File fileDir = new File(ReaderSettings.appDir + "/books");
        if(!fileDir.exists()){
            // mkdir creates only this last directory level, so ReaderSettings.appDir must already
            // exist.
            fileDir.mkdir();
        }
        if (dataArray != null){
            for (int i = 0; i < dataArray.length; i++) {
                String assetName = dataArray[i];
                try {
                    // The renamed name is used only for the target file; the source is still
                    // opened with dataArray[i], so asset "x" is written to books/ under whatever
                    // name the map gives "x".
                    assetName = classRenamer.renameClass(assetName);
                    File file = new File(fileDir, assetName);
                    // 目标文件已存在时不再复制
                    if(!file.exists()){
                        InputStream input = assetManager.open("books/" + dataArray[i]);
                        OutputStream output = new FileOutputStream(file);
                        byte[] buffer = new byte[2048];
                        int len;
                        // Copies in 2048-byte chunks until read reports no more bytes.
                        while ((len = input.read(buffer)) > 0) {
                            output.write(buffer, 0, len);
                        }
                        input.close();
                        output.close();
                    }
                }catch (Exception e) {
                    // The failure of one file does not stop the loop or change the returned value.
                    LogUtils2.error("copy happens exception, msg = ", e.getMessage());
                }
            }
        }
        // Returns true even when the folder was empty or some files failed.
        return true;
    }
	
	/**
	 * 根据书籍名称查询书籍信息是否存在
	 * @param bookName 书籍名称
	 * @return 查询到书籍信息时返回 true，否则返回 false
	 */
	public boolean hasBookInfo(String bookName){
		// True only when the provider returns a non-null record for this name.
		return BookInfoProvider.getInstance().findBook("", bookName) != null;
	}

}
