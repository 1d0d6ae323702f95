package app.doclist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.httpclient.HttpClientManager2;
import com.baidu.chengpian.importmodule.ai.convert.model.entity.FolderInfoEntity;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The fixed folders of the convert page get the counts of their own lists. */
@RunWith(RobolectricTestRunner.class)
public class ConvertFolderPresenterTest {
    private OkHttpClient before;
    private final Map<Integer, Integer> counts = new ConcurrentHashMap<>();

    private final FolderView view = new FolderView() {
        @Override
        public void setFolderItemDocCount(int record, int count) {
            counts.put(record, count);
        }

        @Override
        public void setHasMoreData(boolean isHasMoreData) {
        }

        @Override
        public void addSelfDefineFolderData(List<FolderInfoEntity> folderInfoEntities) {
        }

        @Override
        public void onConvertCheck(int status, String toast) {
        }
    };

    @Before
    public void answerCounts() {
        HttpClientManager2 http = HttpClientManager2.getInstance();
        before = http.mainClient;
        http.mainClient = new OkHttpClient.Builder().addInterceptor(chain -> {
            String path = chain.request().url().encodedPath();
            // Each count list answers its own total: 3 edited documents, 7 viewed ones, 1 for the others.
            int total = path.endsWith("getusereditdoccnt") ? 3 : path.endsWith("getviewcnt") ? 7 : 1;
            String body = "{\"status\":{\"code\":0},\"data\":{\"total\":" + total
                    + ",\"downloadNum\":1,\"detail\":{\"doc\":1}}}";
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(body, MediaType.parse("application/json"))).build();
        }).build();
    }

    @After
    public void restore() {
        HttpClientManager2.getInstance().mainClient = before;
    }

    @Test
    public void recentEditAndRecentBrowseShowTheirOwnCounts() throws InterruptedException {
        new ConvertFolderPresenter(view, true).refreshAll();
        for (int i = 0; i < 100 && counts.size() < 6; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(Integer.valueOf(3), counts.get(FolderInfoEntity.FOLDER_TYPE_RECENT_EDIT));
        assertEquals(Integer.valueOf(7), counts.get(FolderInfoEntity.FOLDER_TYPE_RECENT_BROWSE));
        assertEquals(Integer.valueOf(1), counts.get(FolderInfoEntity.FOLDER_TYPE_MY_COLLECT));
    }
}
