package app.clipboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** When a server answer counts as a success, and which status code it carries. */
@RunWith(RobolectricTestRunner.class)
public class ResponseParserTest {
    @Test
    public void successNeedsHttp200AStatusCodeOfZeroAndData() {
        String ok = "{\"status\":{\"code\":0},\"data\":{}}";
        assertTrue(ResponseParser.isSuccessJson(200, ok));
        assertFalse(ResponseParser.isSuccessJson(500, ok));
        assertFalse(ResponseParser.isSuccessJson(200, "{\"status\":{\"code\":0}}"));
        assertFalse(ResponseParser.isSuccessJson(200, "{\"status\":{\"code\":2},\"data\":{}}"));
        assertFalse(ResponseParser.isSuccessJson(200, "{\"data\":{}}"));
        assertFalse(ResponseParser.isSuccessJson(200, "<html>"));
        assertFalse(ResponseParser.isSuccessJson(200, ""));
    }

    @Test
    public void theStatusCodeIsMinusOneWhenItCannotBeRead() {
        assertEquals(403, ResponseParser.parseStatusCode("{\"status\":{\"code\":403}}"));
        assertEquals(-1, ResponseParser.parseStatusCode("{\"data\":{}}"));
        assertEquals(-1, ResponseParser.parseStatusCode("not json"));
        assertEquals(-1, ResponseParser.parseStatusCode(null));
    }
}
