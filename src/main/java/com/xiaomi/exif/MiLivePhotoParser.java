/*
 * Reads and rewrites the XMP packet of a JPEG file to find motion-photo video information. The
 * segment reader walks the marker stream into AppSegment objects. readXmp parses the APP1 segment
 * that starts with the XMP namespace header, and buildLivePhotoInfo turns camera-namespace
 * properties into a MiLivePhotoInfo. For writing, the full segment list is read, the XMP segment
 * is replaced or inserted, and the list is written back to the same path. Each method first asks
 * the static $ic interceptor, and a non-null result from it replaces the method's own body.
 */
package com.xiaomi.exif;

import android.text.TextUtils;

import com.adobe.xmp.XMPException;
import com.adobe.xmp.XMPMeta;
import com.adobe.xmp.XMPMetaFactory;
import com.adobe.xmp.options.SerializeOptions;
import com.adobe.xmp.properties.XMPPropertyInfo;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.xiaomi.livephoto.MiLivePhotoInfo;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class MiLivePhotoParser {
    public static Interceptable $ic;
    public static final int NO_FLAGS = 0;
    public transient FieldHolder $fh;

    /**
     * Returns null for an empty path or when no usable XMP packet is found. Any exception,
     * including a missing file or a non-numeric directory length, is printed and also yields null.
     * closeQuietly accepts null, so the finally block also works when the FileInputStream
     * constructor throws.
     */
    public static MiLivePhotoInfo readLivePhotoInfoFromFile(String path) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65536, null, path);
            if (result != null) {
                return (MiLivePhotoInfo) result.objValue;
            }
        }
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        FileInputStream fileInputStream = null;
        try {
            File file = new File(path);
            fileInputStream = new FileInputStream(file);
            XMPMeta readXmp = readXmp(fileInputStream);
            if (readXmp != null) {
                return buildLivePhotoInfo(readXmp);
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(fileInputStream);
        }
    }

    /**
     * Same flow as the path variant, but the caller's stream is consumed and closed here whether
     * or not parsing succeeds.
     */
    public static MiLivePhotoInfo readLivePhotoInfo(InputStream inputStream) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65544, null, inputStream);
            if (result != null) {
                return (MiLivePhotoInfo) result.objValue;
            }
        }
        try {
            XMPMeta readXmp = readXmp(inputStream);
            if (readXmp == null) {
                return null;
            }
            return buildLivePhotoInfo(readXmp);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(inputStream);
        }
    }

    /**
     * All segments are read, with scan data included because app1Only is false, and the XMP
     * segment is swapped in. The file is reopened for writing only after that, because
     * FileOutputStream truncates it on open.
     */
    public static void writeXmpToFile(String path, XMPMeta xmpMetadata) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(65543, null, path, xmpMetadata) != null) {
            return;
        }
        ArrayList<AppSegment> segments = new ArrayList<>();
        List xmpSegment;
        try {
            segments = readJpegSegments(new FileInputStream(path), false);
            xmpSegment = setXmpSegment(segments, xmpMetadata);
        } catch (FileNotFoundException e) {
            new StringBuilder("Could not read from ").append(path).append(": ").append(e);
            return;
        }
        // Null means the file was not a JPEG with more than one readable segment, or the XMP
        // failed to serialize or is too large; the file is then left untouched.
        if (xmpSegment == null) {
            return;
        }
        FileOutputStream fileOutputStream = null;
        try {
            // From here the file is empty, so the list must already hold every byte to write back,
            // including the scan data.
            fileOutputStream = new FileOutputStream(path);
            writeJpegSegments(fileOutputStream, xmpSegment);
        } catch (IOException e) {
            new StringBuilder("Failed to write to ").append(path).append(": ").append(e);
        } finally {
            closeQuietly(fileOutputStream);
        }
    }

    /**
     * Micro-video properties are read first; only when MicroVideoOffset is absent or 0 does the
     * method fall back to the motion-photo properties and the container directory. It returns null
     * unless a positive offset results. XMPException from the getters and NumberFormatException
     * from a non-numeric Item:Length reach the caller.
     */
    public static MiLivePhotoInfo buildLivePhotoInfo(XMPMeta xmpMetadata) throws XMPException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65537, null, xmpMetadata);
            if (result != null) {
                return (MiLivePhotoInfo) result.objValue;
            }
        }
        MiLivePhotoInfo miLivePhotoInfo = new MiLivePhotoInfo();
        Integer type = xmpMetadata.getPropertyInteger("http://ns.google.com/photos/1.0/camera/", "MicroVideo");
        Integer videoOffset = xmpMetadata.getPropertyInteger("http://ns.google.com/photos/1.0/camera/", "MicroVideoOffset");
        Integer version = xmpMetadata.getPropertyInteger("http://ns.google.com/photos/1.0/camera/", "MicroVideoVersion");
        Long timestampUs = xmpMetadata.getPropertyLong("http://ns.google.com/photos/1.0/camera/", "MicroVideoPresentationTimestampUs");
        new StringBuilder("microVideo: type = ").append(type).append(",microVideoOffset = ").append(videoOffset).append(",microVideoVersion = ").append(version).append(",microVideoPresentationTimestampUs = ").append(timestampUs);
        // In this branch type, version and timestamp are overwritten by the MotionPhoto values
        // even when no directory length turns up; in that case the method returns null below.
        if (videoOffset == null || videoOffset.intValue() == 0) {
            type = xmpMetadata.getPropertyInteger("http://ns.google.com/photos/1.0/camera/", "MotionPhoto");
            version = xmpMetadata.getPropertyInteger("http://ns.google.com/photos/1.0/camera/", "MotionPhotoVersion");
            timestampUs = xmpMetadata.getPropertyLong("http://ns.google.com/photos/1.0/camera/", "MotionPhotoPresentationTimestampUs");
            Iterator iterator = xmpMetadata.iterator("http://ns.google.com/photos/1.0/container/", "Container:Directory", null);
            // 找到语义为 MotionPhoto 的条目后，再取其后的 Item:Length 作为视频长度
            boolean motionPhotoItemFound = false;
            int videoLength = -1;
            // Example: directory items with Semantic Primary, then Semantic MotionPhoto with
            // Length 123456, give videoLength 123456, which becomes videoOffset. A Length met
            // before any MotionPhoto semantic is ignored.
            while (iterator.hasNext()) {
                XMPPropertyInfo propertyInfo = (XMPPropertyInfo) iterator.next();
                if (propertyInfo.getValue() != null && propertyInfo.getPath().contains("Item:Semantic")
                        && propertyInfo.getValue().toString().contains("MotionPhoto")) {
                    motionPhotoItemFound = true;
                }
                if (motionPhotoItemFound && propertyInfo.getPath().contains("Item:Length")) {
                    videoLength = Integer.parseInt(propertyInfo.getValue().toString());
                    new StringBuilder("video Length find ").append(videoLength);
                    miLivePhotoInfo.setMotionPhotoVersion(true);
                    break;
                }
            }
            new StringBuilder("motionPhoto: type = ").append(type).append(",videoLength = ").append(videoLength).append(",microVideoVersion = ").append(version).append(",microVideoPresentationTimestampUs = ").append(timestampUs);
            if (videoLength > 0) {
                videoOffset = Integer.valueOf(videoLength);
            }
        }
        // A negative MicroVideoOffset never enters the fallback and ends here, as does a zero
        // offset with no directory length found.
        if (videoOffset == null || videoOffset.intValue() <= 0) {
            return null;
        }
        miLivePhotoInfo.setType(type);
        miLivePhotoInfo.setVersion(version);
        miLivePhotoInfo.setVideoOffset(videoOffset);
        miLivePhotoInfo.setVideoPresentationTimestampUs(timestampUs);
        return miLivePhotoInfo;
    }

    /**
     * Only the first APP1 segment whose header matches is parsed; a parse error returns null
     * without trying later segments.
     */
    public static XMPMeta readXmp(InputStream inputStream) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65540, null, inputStream);
            if (result != null) {
                return (XMPMeta) result.objValue;
            }
        }
        ArrayList<AppSegment> segments = readJpegSegments(inputStream, true);
        if (segments == null) {
            return null;
        }
        Iterator<AppSegment> it = segments.iterator();
        while (it.hasNext()) {
            AppSegment appSegment = it.next();
            boolean isXmp;
            // 29 is the byte length of the namespace string including its trailing NUL, so shorter
            // payloads cannot carry XMP.
            if (appSegment.data.length < 29) {
                isXmp = false;
            } else {
                byte[] header = new byte[29];
                System.arraycopy(appSegment.data, 0, header, 0, 29);
                isXmp = new String(header, StandardCharsets.UTF_8).equals("http://ns.adobe.com/xap/1.0/\0");
            }
            if (isXmp) {
                // 截掉末尾填充：取最后一个不属于 "?>" 的 '>' 为结尾
                int end = appSegment.data.length;
                // Byte 62 is '>' and 63 is '?'. A payload ending in "</x:xmpmeta>" plus spaces
                // stops just past that '>'. The header holds no '>', so end is never below 29 and
                // the copy length cannot go negative.
                for (int index = appSegment.data.length - 1; index >= 1; index--) {
                    if (appSegment.data[index] == (byte) 62 && appSegment.data[index - 1] != (byte) 63) {
                        end = index + 1;
                        break;
                    }
                }
                byte[] xmpBytes = new byte[(end - 29)];
                System.arraycopy(appSegment.data, 29, xmpBytes, 0, xmpBytes.length);
                try {
                    return XMPMetaFactory.parseFromBuffer(xmpBytes);
                } catch (XMPException e) {
                    new StringBuilder("XMP parse error: ").append(e);
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Walks the markers that follow the 0xFF 0xD8 start-of-image bytes. Returns null if the stream
     * starts otherwise, a marker byte is not 0xFF, the stream ends inside a marker or length, a
     * length is below 2, or an IOException occurs. With app1Only, only APP1 segments are kept and
     * start-of-scan ends the walk without keeping image data. The stream is closed in finally.
     */
    public static ArrayList<AppSegment> readJpegSegments(InputStream inputStream, boolean app1Only) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLZ(65538, null, inputStream, app1Only);
            if (result != null) {
                return (ArrayList<AppSegment>) result.objValue;
            }
        }
        try {
            if (inputStream.read() == 255 && inputStream.read() == 216) {
                ArrayList<AppSegment> segments = new ArrayList<>();
                while (true) {
                    int read = inputStream.read();
                    // End of stream at a marker boundary is a normal end and returns the segments
                    // collected so far.
                    if (read == -1) {
                        return segments;
                    }
                    if (read != 255) {
                        return null;
                    }
                    int marker;
                    // Extra 0xFF fill bytes before a marker code are skipped, so FF FF E1 reads as
                    // marker 225.
                    do {
                        marker = inputStream.read();
                    } while (marker == 255);
                    if (marker == -1) {
                        return null;
                    }
                    if (marker == 218) {
                        // SOS：其后的图像数据整体作为一段保存
                        if (!app1Only) {
                            AppSegment scanSegment = new AppSegment();
                            scanSegment.marker = marker;
                            // The -1 length makes the writer emit no length bytes. The data starts
                            // with the SOS header's own length bytes, since they were not consumed
                            // here, and covers the rest of the stream as far as available()
                            // reports it.
                            scanSegment.length = -1;
                            int available = inputStream.available();
                            byte[] scanData = new byte[available];
                            scanSegment.data = scanData;
                            inputStream.read(scanData, 0, available);
                            segments.add(scanSegment);
                        }
                        return segments;
                    }
                    int lengthHigh = inputStream.read();
                    int lengthLow = inputStream.read();
                    if (lengthHigh == -1 || lengthLow == -1) {
                        return null;
                    }
                    // The big-endian length counts its own two bytes: 0x01 0x2C gives 300, leaving
                    // 298 payload bytes.
                    int segmentLength = lengthHigh << 8 | lengthLow;
                    if (segmentLength < 2) {
                        return null;
                    }
                    if (app1Only && marker != 225) {
                        long remaining = (long) (segmentLength - 2);
                        // skip may return 0 without reaching the end, so a single read then tests
                        // for end of stream and consumes one byte when it does not end.
                        while (remaining > 0) {
                            long skipped = inputStream.skip(remaining);
                            if (skipped > 0) {
                                remaining -= skipped;
                            } else if (inputStream.read() == -1) {
                                break;
                            } else {
                                remaining--;
                            }
                        }
                        continue;
                    }
                    AppSegment appSegment = new AppSegment();
                    appSegment.marker = marker;
                    appSegment.length = segmentLength;
                    int dataLength = segmentLength - 2;
                    appSegment.data = new byte[dataLength];
                    inputStream.read(appSegment.data, 0, dataLength);
                    segments.add(appSegment);
                }
            }
            return null;
        } catch (IOException e) {
            new StringBuilder().append("Could not parse file: ").append(e);
            return null;
        } finally {
            closeQuietly(inputStream);
        }
    }

    /**
     * Serializes the XMP compactly without a packet wrapper and prefixes the 29-byte namespace
     * header. The first existing XMP APP1 segment is replaced in place, mutating and returning the
     * given list; otherwise a new list with the segment inserted is returned. Null comes back for
     * a null list or one of at most one segment, a serialization error or an oversized packet.
     */
    public static List setXmpSegment(ArrayList<AppSegment> segmentList, XMPMeta xmpMetadata) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65539, null, segmentList, xmpMetadata);
            if (result != null) {
                return (List) result.objValue;
            }
        }
        if (segmentList != null && segmentList.size() > 1) {
            byte[] g;
            try {
                SerializeOptions serializeOptions = new SerializeOptions();
                serializeOptions.setUseCompactFormat(true);
                serializeOptions.setOmitPacketWrapper(true);
                g = XMPMetaFactory.serializeToBuffer(xmpMetadata, serializeOptions);
            } catch (XMPException e) {
                new StringBuilder("Serialize xmp failed: ").append(e);
                return null;
            }
            // The stored length is payload plus 31 (29 header bytes and 2 length bytes), so this
            // cap keeps it at most 65533, inside the 16-bit length field.
            if (g.length > 65502) {
                return null;
            }
            byte[] xmpData = new byte[g.length + 29];
            System.arraycopy("http://ns.adobe.com/xap/1.0/\0".getBytes(), 0, xmpData, 0, 29);
            System.arraycopy(g, 0, xmpData, 29, g.length);
            AppSegment xmpSegment = new AppSegment();
            xmpSegment.marker = 225;
            xmpSegment.length = g.length + 31;
            xmpSegment.data = xmpData;
            for (int i = 0; i < segmentList.size(); i++) {
                if (segmentList.get(i).marker == 225) {
                    byte[] data = segmentList.get(i).data;
                    boolean isXmp;
                    if (data.length < 29) {
                        isXmp = false;
                    } else {
                        byte[] header = new byte[29];
                        System.arraycopy(data, 0, header, 0, 29);
                        isXmp = new String(header, StandardCharsets.UTF_8).equals("http://ns.adobe.com/xap/1.0/\0");
                    }
                    if (isXmp) {
                        segmentList.set(i, xmpSegment);
                        return segmentList;
                    }
                }
            }
            // 没有已有的 XMP 段：插在首个 APP1 段之后（若有），否则放在最前
            ArrayList<AppSegment> segments = new ArrayList<>();
            // Example: [APP1, DQT, SOS] becomes [APP1, XMP, DQT, SOS], and [APP0, DQT, SOS]
            // becomes [XMP, APP0, DQT, SOS].
            int insertIndex = segmentList.get(0).marker == 225 ? 1 : 0;
            segments.addAll(segmentList.subList(0, insertIndex));
            segments.add(xmpSegment);
            segments.addAll(segmentList.subList(insertIndex, segmentList.size()));
            return segments;
        }
        return null;
    }

    /**
     * Writes the start-of-image bytes, then for each segment 0xFF, the marker, two big-endian
     * length bytes when the length is positive, and the payload. Any end-of-image bytes come only
     * from segment data, such as the tail of a scan segment.
     */
    public static void writeJpegSegments(FileOutputStream fileOutputStream, List<AppSegment> list) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(65542, null, fileOutputStream, list) != null) {
            return;
        }
        fileOutputStream.write(255);
        fileOutputStream.write(216);
        for (AppSegment appSegment : list) {
            fileOutputStream.write(255);
            fileOutputStream.write(appSegment.marker);
            int segmentLength = appSegment.length;
            if (segmentLength > 0) {
                fileOutputStream.write(segmentLength >> 8);
                fileOutputStream.write(segmentLength & 255);
            }
            fileOutputStream.write(appSegment.data);
        }
    }

    /**
     * Accepts null, so finally blocks can pass a stream that was never opened; an IOException on
     * close is printed and not rethrown.
     */
    public static void closeQuietly(Closeable closeable) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(65541, null, closeable) != null) {
            return;
        }
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
