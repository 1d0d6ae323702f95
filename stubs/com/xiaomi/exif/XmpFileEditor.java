// Stand-in for the Xiaomi live photo SDK class com.xiaomi.exif.XmpFileEditor (not served by any registry): reads the XMP
// packet of a JPEG photo (its APP1 segment), changes its properties, and writes the photo back with it. The SDK's own
// flags (livePhoto, motionPhoto) are kept in the MiCamera namespace.
package com.xiaomi.exif;

import com.adobe.xmp.XMPException;
import com.adobe.xmp.XMPMeta;
import com.adobe.xmp.XMPMetaFactory;
import com.adobe.xmp.options.SerializeOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class XmpFileEditor {
    public static final String MI_CAMERA_NS = "http://ns.xiaomi.com/photos/1.0/camera/";
    private static final byte[] XMP_HEADER = "http://ns.adobe.com/xap/1.0/\0".getBytes(StandardCharsets.UTF_8);

    /** The whole photo as read. */
    public byte[] data;
    private final File file;
    private XMPMeta metadata;

    public XmpFileEditor(File file) throws IOException {
        this.file = file;
        try (InputStream in = new FileInputStream(file)) {
            this.data = readAll(in);
        }
        this.metadata = parseXmp(data);
    }

    public XmpFileEditor(String path) throws IOException {
        this(new File(path));
    }

    public XmpFileEditor(InputStream in) throws IOException {
        this.file = null;
        this.data = readAll(in);
        this.metadata = parseXmp(data);
    }

    public XMPMeta getMetadata() {
        return metadata;
    }

    public void setMetadata(XMPMeta metadata) {
        this.metadata = metadata;
    }

    public XmpProperty getProperty(String name) {
        if (metadata == null) {
            return null;
        }
        try {
            String value = metadata.getPropertyString(MI_CAMERA_NS, name);
            return value == null ? null : new XmpProperty(name, value);
        } catch (XMPException e) {
            return null;
        }
    }

    public void setProperty(String name, String value) {
        try {
            if (metadata == null) {
                metadata = XMPMetaFactory.create();
            }
            metadata.setProperty(MI_CAMERA_NS, name, value);
        } catch (XMPException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Writes the photo back to the file it was read from, with the current XMP. */
    public void save() throws IOException {
        if (file == null) {
            throw new IOException("not read from a file");
        }
        byte[] photo = data;
        try (OutputStream out = new FileOutputStream(file)) {
            write(photo, out);
        }
    }

    /** Copies the photo read from image to out, with the current XMP in place of its own. */
    public void writeWithMetadata(InputStream image, OutputStream out) throws IOException {
        write(readAll(image), out);
    }

    private void write(byte[] jpeg, OutputStream out) throws IOException {
        if (jpeg.length < 2 || (jpeg[0] & 0xff) != 0xff || (jpeg[1] & 0xff) != 0xd8) {
            throw new IOException("not a JPEG photo");
        }
        out.write(0xff);
        out.write(0xd8);
        if (metadata != null) {
            byte[] packet;
            try {
                SerializeOptions options = new SerializeOptions();
                options.setUseCompactFormat(true);
                options.setOmitPacketWrapper(true);
                packet = XMPMetaFactory.serializeToBuffer(metadata, options);
            } catch (XMPException e) {
                throw new IOException(e);
            }
            int length = XMP_HEADER.length + packet.length + 2;
            if (length > 0xffff) {
                throw new IOException("XMP packet too large");
            }
            out.write(0xff);
            out.write(0xe1);
            out.write(length >> 8);
            out.write(length & 0xff);
            out.write(XMP_HEADER);
            out.write(packet);
        }
        int pos = 2;
        while (pos + 4 <= jpeg.length && (jpeg[pos] & 0xff) == 0xff) {
            int marker = jpeg[pos + 1] & 0xff;
            if (marker == 0xda) {
                break;
            }
            int length = ((jpeg[pos + 2] & 0xff) << 8) | (jpeg[pos + 3] & 0xff);
            int end = Math.min(jpeg.length, pos + 2 + length);
            boolean xmp = marker == 0xe1 && startsWith(jpeg, pos + 4, end, XMP_HEADER);
            if (!xmp) {
                out.write(jpeg, pos, end - pos);
            }
            pos = end;
        }
        out.write(jpeg, pos, jpeg.length - pos);
    }

    private static XMPMeta parseXmp(byte[] jpeg) {
        int pos = 2;
        while (pos + 4 <= jpeg.length && (jpeg[pos] & 0xff) == 0xff) {
            int marker = jpeg[pos + 1] & 0xff;
            if (marker == 0xda) {
                break;
            }
            int length = ((jpeg[pos + 2] & 0xff) << 8) | (jpeg[pos + 3] & 0xff);
            int end = Math.min(jpeg.length, pos + 2 + length);
            if (marker == 0xe1 && startsWith(jpeg, pos + 4, end, XMP_HEADER)) {
                int start = pos + 4 + XMP_HEADER.length;
                byte[] packet = new byte[end - start];
                System.arraycopy(jpeg, start, packet, 0, packet.length);
                try {
                    return XMPMetaFactory.parseFromBuffer(packet);
                } catch (XMPException e) {
                    return null;
                }
            }
            pos = end;
        }
        return null;
    }

    private static boolean startsWith(byte[] data, int from, int end, byte[] prefix) {
        if (end - from < prefix.length) {
            return false;
        }
        for (int i = 0; i < prefix.length; i++) {
            if (data[from + i] != prefix[i]) {
                return false;
            }
        }
        return true;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        DensityUtils2.copyStream(in, buffer);
        return buffer.toByteArray();
    }
}
