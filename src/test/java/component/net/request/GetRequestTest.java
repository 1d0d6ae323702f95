package component.net.request;

import static org.junit.Assert.assertEquals;

import okhttp3.HttpUrl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The query that a GET request sends for its params. */
@RunWith(RobolectricTestRunner.class)
public class GetRequestTest {

    @Test
    public void aValueWithQueryCharactersReachesTheServerWhole() {
        GetRequest request = new GetRequest().url("http://127.0.0.1/api?v=1")
                .param("word", "a&b=c #d?");
        request.buildHeader();
        request.buildRequest();
        HttpUrl url = request.builder.build().url();

        assertEquals("a&b=c #d?", url.queryParameter("word"));
        assertEquals("1", url.queryParameter("v"));
        assertEquals(2, url.querySize());
    }
}
