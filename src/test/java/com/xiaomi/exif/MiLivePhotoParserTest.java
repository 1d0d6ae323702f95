package com.xiaomi.exif;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.xiaomi.livephoto.MiLivePhotoInfo;
import com.xiaomi.livephoto.MiLivePhotoTools;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Reading a live photo's XMP: where its video starts, in the micro-video and the motion-photo forms. */
@RunWith(RobolectricTestRunner.class)
public class MiLivePhotoParserTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static final String RDF_OPEN = "<x:xmpmeta xmlns:x=\"adobe:ns:meta/\"><rdf:RDF"
            + " xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\">";
    private static final String RDF_CLOSE = "</rdf:RDF></x:xmpmeta>";

    private static byte[] jpeg(String xmp, byte[] tail) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0xFF);
        out.write(0xD8);
        // an APP0 segment that the XMP reader skips
        out.write(new byte[] {(byte) 0xFF, (byte) 0xE0, 0, 4, 1, 2});
        byte[] body = ("http://ns.adobe.com/xap/1.0/\0" + xmp).getBytes(StandardCharsets.UTF_8);
        int length = body.length + 2;
        out.write(new byte[] {(byte) 0xFF, (byte) 0xE1, (byte) (length >> 8), (byte) length});
        out.write(body);
        out.write(new byte[] {(byte) 0xFF, (byte) 0xDA, 0, 4, 9, 9});
        out.write(tail);
        return out.toByteArray();
    }

    private static String microVideo(int offset) {
        return RDF_OPEN + "<rdf:Description rdf:about=\"\" xmlns:GCamera=\"http://ns.google.com/photos/1.0/camera/\""
                + " GCamera:MicroVideo=\"1\" GCamera:MicroVideoVersion=\"1\" GCamera:MicroVideoOffset=\"" + offset + "\""
                + " GCamera:MicroVideoPresentationTimestampUs=\"1500\"/>" + RDF_CLOSE;
    }

    @Test
    public void microVideoOffsetIsReadAndAZeroOffsetOrANonJpegGivesNothing() throws Exception {
        MiLivePhotoInfo info = MiLivePhotoParser.readLivePhotoInfo(
                new ByteArrayInputStream(jpeg(microVideo(6), new byte[] {1, 2, 3})));
        assertNotNull(info);
        assertEquals(1, info.getType());
        assertEquals(1, info.getVersion());
        assertEquals(6, info.getVideoOffset());
        assertEquals(1500L, info.getVideoPresentationTimestampUs());
        assertFalse(info.isMotionPhotoVersion());

        assertNull(MiLivePhotoParser.readLivePhotoInfo(new ByteArrayInputStream(jpeg(microVideo(0), new byte[0]))));
        assertNull(MiLivePhotoParser.readLivePhotoInfo(new ByteArrayInputStream("GIF89a".getBytes(StandardCharsets.US_ASCII))));
    }

    @Test
    public void motionPhotoTakesTheLengthOfTheMotionPhotoItem() throws Exception {
        String xmp = RDF_OPEN + "<rdf:Description rdf:about=\"\""
                + " xmlns:GCamera=\"http://ns.google.com/photos/1.0/camera/\""
                + " xmlns:Container=\"http://ns.google.com/photos/1.0/container/\""
                + " xmlns:Item=\"http://ns.google.com/photos/1.0/container/item/\""
                + " GCamera:MotionPhoto=\"1\" GCamera:MotionPhotoVersion=\"2\" GCamera:MotionPhotoPresentationTimestampUs=\"77\">"
                + "<Container:Directory><rdf:Seq>"
                + "<rdf:li rdf:parseType=\"Resource\"><Container:Item rdf:parseType=\"Resource\">"
                + "<Item:Semantic>Primary</Item:Semantic><Item:Length>3</Item:Length></Container:Item></rdf:li>"
                + "<rdf:li rdf:parseType=\"Resource\"><Container:Item rdf:parseType=\"Resource\">"
                + "<Item:Semantic>MotionPhoto</Item:Semantic><Item:Length>9</Item:Length></Container:Item></rdf:li>"
                + "</rdf:Seq></Container:Directory></rdf:Description>" + RDF_CLOSE;
        MiLivePhotoInfo info = MiLivePhotoParser.readLivePhotoInfo(new ByteArrayInputStream(jpeg(xmp, new byte[0])));
        assertNotNull(info);
        assertEquals(9, info.getVideoOffset());
        assertEquals(2, info.getVersion());
        assertEquals(77L, info.getVideoPresentationTimestampUs());
        assertTrue(info.isMotionPhotoVersion());
    }

    @Test
    public void decodingSplitsTheVideoOffTheEndOfTheFile() throws Exception {
        byte[] video = {10, 11, 12, 13, 14, 15, 16};
        byte[] photo = jpeg(microVideo(video.length), video);
        File src = folder.newFile("live.jpg");
        try (FileOutputStream out = new FileOutputStream(src)) {
            out.write(photo);
        }
        File dstVideo = new File(folder.getRoot(), "live.mp4");
        MiLivePhotoInfo info = MiLivePhotoTools.decodeLivephoto(src.getPath(), null, dstVideo.getPath());
        assertNotNull(info);
        assertArrayEquals(video, Files.readAllBytes(dstVideo.toPath()));

        File plain = folder.newFile("plain.jpg");
        Files.write(plain.toPath(), Arrays.copyOf(photo, 4));
        assertNull(MiLivePhotoTools.decodeLivephoto(plain.getPath(), null, new File(folder.getRoot(), "none.mp4").getPath()));
    }
}
