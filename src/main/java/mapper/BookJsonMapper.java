package mapper;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.baidu.bdreaderreport.ReaderActionReportManager;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.bean.DocShopRecommendEntity;

import java.util.ArrayList;
import java.util.List;

import services.ServiceLocator;

/**
 * Maps the reader's document JSON onto books, and holds the recommendations shown at the end of the
 * document: the whole list, and the part of it shown so far, which grows a page at a time.
 */
public class BookJsonMapper {

    private static final int PAGE_SIZE = 10;

    private static volatile BookJsonMapper instance;

    private final List<DocShopRecommendEntity.RecommItem> recommendList = new ArrayList<>();
    private final List<DocShopRecommendEntity.RecommItem> recommendItems = new ArrayList<>();
    private String bookJson;

    public static BookJsonMapper getInstance() {
        if (instance == null) {
            synchronized (BookJsonMapper.class) {
                if (instance == null) {
                    instance = new BookJsonMapper();
                }
            }
        }
        return instance;
    }

    /** Each item's text with the tag in front of it, in the order of the list. */
    public static List<String> toTaggedList(List<?> items, String tag) {
        List<String> tagged = new ArrayList<>();
        if (items == null) {
            return tagged;
        }
        for (Object item : items) {
            if (item != null) {
                tagged.add(tag + item);
            }
        }
        return tagged;
    }

    /** Copies the document fields present in data onto book; absent keys leave the book as it was. */
    public static void parseBook(WenkuBook book, JSONObject data) {
        if (book == null || data == null) {
            return;
        }
        String docId = firstString(data, "doc_id", "docId", "wkId");
        if (docId != null) {
            book.mWkId = docId;
        }
        String title = firstString(data, "title", "docTitle");
        if (title != null) {
            book.mTitle = title;
        }
        String extName = firstString(data, "ext_name", "extName");
        if (extName != null) {
            book.mExtName = extName;
        }
        String cover = firstString(data, "cover_url", "coverUrl", "cover");
        if (cover != null) {
            book.mCoverUrl = cover;
        }
        String uid = firstString(data, "uid");
        if (uid != null) {
            book.mUid = uid;
        }
        if (data.containsKey("page_num")) {
            book.mPageNum = data.getIntValue("page_num");
        } else if (data.containsKey("pageNum")) {
            book.mPageNum = data.getIntValue("pageNum");
        }
        if (data.containsKey("doc_type")) {
            book.mType = data.getIntValue("doc_type");
        } else if (data.containsKey("docType")) {
            book.mType = data.getIntValue("docType");
        }
        if (data.containsKey("free_page")) {
            book.mFreePage = data.getIntValue("free_page");
        }
        if (data.containsKey("orignal_price")) {
            book.mOriginPrice = data.getString("orignal_price");
        }
        if (data.containsKey("confirm_price")) {
            book.mConfirmPrice = data.getString("confirm_price");
        }
        if (data.containsKey("pay_type")) {
            book.mDocPayType = data.getString("pay_type");
        }
    }

    private static String firstString(JSONObject data, String... keys) {
        for (String key : keys) {
            String value = data.getString(key);
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return null;
    }

    public boolean openBook(Context context, WenkuBook book, boolean fromReader) {
        if (context == null || book == null) {
            return false;
        }
        return ServiceLocator.getInstance().getReaderService().openBook(context, book, fromReader);
    }

    /** Records a reader action against the latest reading history entry, as the report expects. */
    public void recordAction(int action, int value, String docId, String title) {
        ReaderActionReportManager.getInstance().recordAction(docId, String.valueOf(action), String.valueOf(value));
    }

    public String getBookJson() {
        return bookJson;
    }

    public void setBookJson(String bookJson) {
        this.bookJson = bookJson;
    }

    /** Replaces the recommendations and shows the first page of them. */
    public synchronized void setRecommendList(List<DocShopRecommendEntity.RecommItem> items) {
        recommendList.clear();
        recommendItems.clear();
        if (items != null) {
            recommendList.addAll(items);
        }
        loadMoreRecommend();
    }

    /** All recommendations held. */
    public synchronized List<DocShopRecommendEntity.RecommItem> getRecommendList() {
        return new ArrayList<>(recommendList);
    }

    /** The recommendations shown so far. */
    public synchronized List<DocShopRecommendEntity.RecommItem> getRecommendItems() {
        return recommendItems;
    }

    /** Shows the next page of the held recommendations. */
    public synchronized void loadMoreRecommend() {
        int from = recommendItems.size();
        int to = Math.min(recommendList.size(), from + PAGE_SIZE);
        if (from < to) {
            recommendItems.addAll(recommendList.subList(from, to));
        }
    }
}
