package com.xiaomi.livephoto;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.adobe.xmp.XMPException;
import com.adobe.xmp.XMPMeta;
import com.adobe.xmp.XMPMetaFactory;
import com.xiaomi.exif.DensityUtils2;
import com.xiaomi.exif.MiLivePhotoParser;
import com.xiaomi.exif.SystemPropertyAccess;
import com.xiaomi.exif.XmpFileEditor;
import com.xiaomi.exif.XmpProperty;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MiLivePhotoTools {
  public static final String TAG = "LivePhotoImp";

  public static final String FILE_START = "file://";
  public static final String CONTENT_START = "content://";
  public static final int microVideoVersion = 1;
  /**
   * Written both as the livePhoto XMP property and as MicroVideo when muxing, and compared against
   * info.getType() in every isLivePhoto fallback, so changing it changes which files are
   * recognised.
   */
  public static final int microVideoType = 1;
  public static final int TYPE_IFD_EXIF = 2;

  static {
    // Registers the GCamera and MiCamera prefixes with the XMP schema registry once, when the
    // class is first used, so metadata read or written later can resolve those namespaces; a
    // registration failure is swallowed and class loading continues.
    try {
      XMPMetaFactory.getSchemaRegistry().registerNamespace("http://ns.google.com/photos/1.0/camera/", "GCamera");
      XMPMetaFactory.getSchemaRegistry().registerNamespace("http://ns.xiaomi.com/photos/1.0/camera/", "MiCamera");
    } catch (XMPException e) {
      new StringBuilder("Failed to register ns http://ns.google.com/photos/1.0/camera/: ").append(e);
    }
  }

  private MiLivePhotoTools() {
  }

  /**
   * 将Livephoto文件拆分成图片和视频.
   *
   * @param context
   * @param livePhotoFile
   * @param imageFile
   * @param videoFile
   * @return 返回MiLivePhotoInfo
   */
  public static MiLivePhotoInfo decodeLivephoto(
    Context context, Uri livePhotoFile, Uri imageFile, Uri videoFile) {
    // Returns null when the source URI is null or empty, or when the parsed offset fails the range
    // checks; on an IOException it returns whatever info was parsed so far, after the finally
    // block has deleted both destinations.
    MiLivePhotoInfo info = null;
    InputStream isSrc = null;
    OutputStream osImage = null;
    OutputStream osVideo = null;
    File tempXmpFile = null;
    FileOutputStream osTmpVideo = null;
    boolean successed = false;
    ContentResolver resolver = context.getContentResolver();
    if (livePhotoFile == null || livePhotoFile.toString().isEmpty()) {
      return info;
    }
    try {
      // The source stream is consumed by the parser below, so it is closed and reopened at the
      // start before the byte copy.
      isSrc = resolver.openInputStream(livePhotoFile);
      if (imageFile != null && !imageFile.toString().isEmpty()) {
        osImage = resolver.openOutputStream(imageFile);
      } else {
        osImage = null;
      }
      if (videoFile != null && !videoFile.toString().isEmpty()) {
        osVideo = resolver.openOutputStream(videoFile);
      } else {
        osVideo = null;
      }

      long totalLen = uriFileLength(context, livePhotoFile);
      info = MiLivePhotoParser.readLivePhotoInfo(isSrc);
      // The offset is the byte length of the trailing video, so it must be positive and no larger
      // than the file; the Integer.MAX_VALUE bound lets the lengths be cast to int for the byte
      // arrays.
      if (info != null && info.getVideoOffset() > 0 && info.getVideoOffset() <= totalLen
          && totalLen <= Integer.MAX_VALUE) {
        long videoEndMarkOffset = info.getVideoOffset();
        // Example: a 5,000,000-byte file with offset 1,200,000 gives 3,800,000 image bytes
        // followed by 1,200,000 video bytes.
        long imageEndMarkOffset = totalLen - videoEndMarkOffset;

        closeStream(isSrc);
        isSrc = resolver.openInputStream(livePhotoFile);
        // Both parts are held in memory at once, so memory use equals the whole file size;
        // readFully throws EOFException if the stream is shorter than totalLen.
        byte[] newdata = new byte[(int) imageEndMarkOffset];
        byte[] datavideo = new byte[(int) (totalLen - imageEndMarkOffset)];
        DataInputStream dis = new DataInputStream(isSrc);
        dis.readFully(newdata);
        dis.readFully(datavideo);

        // Image bytes go to a temp file instead of straight to the destination, so the XMP can be
        // edited on disk before the final copy.
        if (imageFile != null && !imageFile.toString().isEmpty()) {
          tempXmpFile = File.createTempFile("temp", "tmp");
          osTmpVideo = new FileOutputStream(tempXmpFile);
          osTmpVideo.write(newdata);
          osTmpVideo.flush();
        }

        if (videoFile != null && osVideo != null) {
          osVideo.write(datavideo);
          osVideo.flush();
        }

        // Set only after both writes, so the finally block deletes the destination URIs on any
        // earlier exception and on the out-of-range return.
        successed = true;
        closeStream(isSrc);
        closeStream(osImage);
        closeStream(osVideo);
        closeStream(osTmpVideo);
      } else {
        return null;
      }
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      if (!successed) {
        closeStream(isSrc);
        closeStream(osImage);
        closeStream(osVideo);
        closeStream(osTmpVideo);
        deleteFileUri(context, imageFile);
        deleteFileUri(context, videoFile);
      }
    }

    // Second stage: clears the live-photo flags and XMP fields in the temp copy, then copies it to
    // imageFile through a newly opened output stream; a failure here only nulls info and does not
    // delete the outputs already written.
    if (successed && tempXmpFile != null && imageFile != null && info != null) {
      OutputStream osImageTO = null;
      FileInputStream fis = null;
      try {
        XmpFileEditor xmpFileEditor;
        try {
          xmpFileEditor = new XmpFileEditor(tempXmpFile);
        } catch (IOException e) {
          e.printStackTrace();
          xmpFileEditor = null;
        }
        // Setting both flags to "0" makes isMotionPhoto report false for the resulting image.
        xmpFileEditor.setProperty("motionPhoto", "0");
        xmpFileEditor.setProperty("livePhoto", "0");
        xmpFileEditor.save();
        deleteLivephotInfo(info, xmpFileEditor, tempXmpFile.getAbsolutePath());
        // osImage was already closed above, so a new stream is opened here; the temp file is
        // deleted in the finally block either way.
        osImageTO = uriOpenOutstream(context, imageFile);
        fis = new FileInputStream(tempXmpFile);

        DensityUtils2.copyStream(fis, osImageTO);

        osImageTO.flush();
      } catch (java.lang.Exception e) {
        e.printStackTrace();
        info = null;
      } finally {
        closeStream(osImageTO);
        closeStream(fis);
        deleteFile(tempXmpFile);
      }
    }
    return info;
  }

  /**
   * 将Livephoto文件拆分成图片和视频(文件路径版本).
   *
   * @param srcImagePath
   * @param dstImagePath
   * @param dstVideoPath
   * @return 返回MiLivePhotoInfo
   */
  public static MiLivePhotoInfo decodeLivephoto(
    String srcImagePath, String dstImagePath, String dstVideoPath) {
    // Unlike the URI version, the info is read directly from the path and the whole file is read
    // in one buffer before being sliced.
    MiLivePhotoInfo info = MiLivePhotoParser.readLivePhotoInfoFromFile(srcImagePath);
    InputStream isSrc = null;
    OutputStream osImage = null;
    OutputStream osVideo = null;
    boolean successed = false;
    if (info != null && info.getVideoOffset() > 0) {
      File file = new File(srcImagePath);
      long totalLen = file.length();
      long videoEndMarkOffset = info.getVideoOffset();
      // Example: total 4,000,000 and offset 1,000,000 give an image of 3,000,000 bytes; the check
      // below requires 0 <= image length < total.
      long imageEndMarkOffset = totalLen - videoEndMarkOffset;
      if (srcImagePath == null || srcImagePath.isEmpty()) {
        return null;
      }
      try {
        isSrc = new FileInputStream(file);
        if (dstImagePath != null && !dstImagePath.isEmpty()) {
          osImage = new FileOutputStream(dstImagePath);
        }
        if (dstVideoPath != null && !dstVideoPath.isEmpty()) {
          osVideo = new FileOutputStream(dstVideoPath);
        }
        File dataFile = new File(srcImagePath);
        totalLen = dataFile.length();
        if (imageEndMarkOffset >= 0 && imageEndMarkOffset < totalLen
            && totalLen <= Integer.MAX_VALUE) {
          // One array holds the whole file; the image is bytes [0, imageEndMarkOffset) and the
          // video is the remainder.
          byte[] data = new byte[(int) totalLen];
          isSrc.read(data);
          if (osImage != null) {
            osImage.write(data, 0, (int) imageEndMarkOffset);
          }
          if (osVideo != null) {
            osVideo.write(data, (int) imageEndMarkOffset, (int) (totalLen - imageEndMarkOffset));
          }
          successed = true;
          closeStream(isSrc);
          closeStream(osImage);
          closeStream(osVideo);
        }
      } catch (FileNotFoundException e) {
        e.printStackTrace();
        info = null;
      } catch (IOException e) {
        e.printStackTrace();
        info = null;
      } finally {
        if (!successed) {
          closeStream(isSrc);
          closeStream(osImage);
          closeStream(osVideo);
          deleteFile(dstImagePath);
          deleteFile(dstVideoPath);
        }
      }
      // The XMP edit is applied in place on the written image file and needs a non-empty
      // destination path; an IOException from the editor is rethrown unchecked instead of
      // returning null.
      if (successed) {
        if (dstImagePath != null && !dstImagePath.isEmpty()) {
          XmpFileEditor xmpFileEditor = null;
          try {
            xmpFileEditor = new XmpFileEditor(dstImagePath);
            xmpFileEditor.setProperty("motionPhoto", "0");
            xmpFileEditor.setProperty("livePhoto", "0");
            xmpFileEditor.save();
          } catch (IOException e) {
            throw (new RuntimeException(e));
          }
          deleteLivephotInfo(info, xmpFileEditor, dstImagePath);
        }
      }
      if (successed) {
        return info;
      }
    }
    return null;
  }

  /**
   * Ignores the result of delete and swallows any exception, so callers cannot tell whether the
   * file is gone.
   */
  public static void deleteFile(String path) {
    try {
      if (path != null) {
        File file = new File(path);
        if (file.exists()) {
          file.delete();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void deleteFile(File path) {
    try {
      if (path != null) {
        if (path.exists()) {
          path.delete();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void closeCursor(Cursor cursor) {
    if (cursor != null) {
      cursor.close();
    }
  }

  public static void closeStream(Closeable stream) {
    if (stream != null) {
      try {
        stream.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Looks the path up in MediaStore by its DATA column; when a row exists, the answer depends only
   * on whether its XMP blob contains "MicroVideo", and a null blob returns false without the file
   * fallback.
   */
  public static boolean isLivePhoto(Context context, String path) {
    boolean result = false;
    Cursor cursor = null;
    try {
      String[] columns = new String[] {MediaStore.Images.Media._ID,
        MediaStore.Images.Media.DATA, MediaStore.Images.Media.XMP};
      String selections = MediaStore.Images.Media.DATA + "=?";
      String[] selectionArgs = new String[] { path };
      cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
          columns, selections, selectionArgs, null);
      if (cursor != null && cursor.moveToFirst()) {
        byte[] xmp = cursor.getBlob(cursor.getColumnIndex(columns[2]));
        if (xmp == null) {
          return false;
        }
        String xmpString = new String(xmp);
        if (xmpString.contains("MicroVideo")) {
          return true;
        } else {
          return false;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      closeCursor(cursor);
    }
    // Reached only when no row matched or the query threw; the file's own XMP flags are checked
    // first, then the parsed type and offset.
    new StringBuilder("isLivePhoto cursor not find, path = ").append(path);
    try {
      XmpFileEditor xmpFileEditor = new XmpFileEditor(path);
      result = isMotionPhoto(xmpFileEditor);
      if (result == false) {
        MiLivePhotoInfo info = MiLivePhotoParser.readLivePhotoInfoFromFile(path);
        if (info != null && info.getVideoOffset() > 0 && info.getType() == microVideoType) {
          result = true;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }

  /**
   * Same two-step check as the path version, but the MediaStore query targets the URI itself and
   * the fallback parses an opened stream.
   */
  public static boolean isLivePhoto(Context context, Uri contentUri) {
    boolean result = false;
    Cursor cursor = null;
    try {
      String[] columns = new String[] {MediaStore.Images.Media._ID,
        MediaStore.Images.Media.DATA, MediaStore.Images.Media.XMP };
      cursor = context.getContentResolver().query(contentUri,
          columns, null, null, null);
      if (cursor != null && cursor.moveToFirst()) {
        byte[] xmp = cursor.getBlob(cursor.getColumnIndex(columns[2]));
        if (xmp == null) {
          return false;
        }
        String xmpString = new String(xmp);
        if (xmpString.contains("MicroVideo")) {
          return true;
        } else {
          return false;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      closeCursor(cursor);
    }
    new StringBuilder("isLivePhoto cursor not find, uri = ").append(contentUri);
    InputStream isSrc = null;
    XmpFileEditor xmpFileEditor = null;
    try {
      isSrc = uriOpenInstream(context, contentUri);
      xmpFileEditor = new XmpFileEditor(isSrc);
      result = isMotionPhoto(xmpFileEditor);
      if (result == false) {
        XMPMeta xmpMetadata = xmpFileEditor.getMetadata();
        if (xmpMetadata != null) {
          // Builds the info from the in-memory metadata, because the stream has already been
          // consumed by the editor and cannot be reread.
          MiLivePhotoInfo info = MiLivePhotoParser.buildLivePhotoInfo(xmpMetadata);
          if (info != null && info.getVideoOffset() > 0 && info.getType() == microVideoType) {
            result = true;
          }
        }
      }
    } catch (Exception e ) {
      e.printStackTrace();
    } finally {
      closeStream(isSrc);
    }
    return result;
  }

  /**
   * File-only variant: skips MediaStore and decides from the file's XMP flags and parsed
   * live-photo info.
   */
  public static boolean isLivePhotoFile(String path) {
    boolean result = false;
    try {
      XmpFileEditor xmpFileEditor = new XmpFileEditor(path);
      result = isMotionPhoto(xmpFileEditor);
      if (result == false) {
        MiLivePhotoInfo info = MiLivePhotoParser.readLivePhotoInfoFromFile(path);
        if (info != null && info.getVideoOffset() > 0 && info.getType() == microVideoType) {
          result = true;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }

  /**
   * Stream variant of isLivePhotoFile; any exception, including a null stream from
   * uriOpenInstream, results in false.
   */
  public static boolean isLivePhotoFile(Context context, Uri contentUri) {
    boolean result = false;
    InputStream isSrc = null;
    try {
      isSrc = uriOpenInstream(context, contentUri);
      XmpFileEditor xmpFileEditor = new XmpFileEditor(isSrc);
      result = isMotionPhoto(xmpFileEditor);
      if (result == false) {
        XMPMeta xmpMetadata = xmpFileEditor.getMetadata();
        if (xmpMetadata != null) {
          MiLivePhotoInfo info = MiLivePhotoParser.buildLivePhotoInfo(xmpMetadata);
          if (info != null && info.getVideoOffset() > 0 && info.getType() == microVideoType) {
            result = true;
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      closeStream(isSrc);
    }
    return result;
  }

  /**
   * The livePhoto property wins when it equals 1; otherwise motionPhoto is consulted. Example:
   * livePhoto "2" and motionPhoto "1" give true, while unparseable values count as 0.
   */
  public static boolean isMotionPhoto(XmpFileEditor xmpFileEditor) {
    if (xmpFileEditor == null) {
      return false;
    }
    int isLivePhoto = 0;
    XmpProperty xp_livephoto = xmpFileEditor.getProperty("livePhoto");
    if (xp_livephoto != null) {
      try {
        isLivePhoto = xp_livephoto.parseInt(xmpFileEditor.data);
      } catch (NumberFormatException e) {
        isLivePhoto = 0;
      }
    }
    if (isLivePhoto != 1) {
      XmpProperty xp_motionphoto = xmpFileEditor.getProperty("motionPhoto");
      if (xp_motionphoto != null) {
        try {
          isLivePhoto = xp_motionphoto.parseInt(xmpFileEditor.data);
        } catch (NumberFormatException e) {
          isLivePhoto = 0;
        }
      }
    }
    return isLivePhoto == 1;
  }

  public static boolean deleteFileUri(Context context, Uri contentUri) {
    boolean result = false;
    if (contentUri == null || contentUri.toString().isEmpty()) {
      return result;
    }
    if (context == null) {
      return result;
    }
    if (contentUri.toString().startsWith(CONTENT_START)) {
      ContentResolver resolver = context.getContentResolver();
      resolver.delete(contentUri, null, null);
    } else if (contentUri.toString().startsWith(FILE_START)) {
      File file = new File(contentUri.getPath());
      if (file.exists() && file.isFile()) {
        result = file.delete();
      }
    } else {
      new StringBuilder("uriOpenInstream error uri =").append(contentUri);
    }
    return result;
  }

  /**
   * Callers save the editor before this call; the removed field set depends on whether the info
   * reports a motion-photo version, and the result is written back to the same path.
   */
  public static void deleteLivephotInfo(
    MiLivePhotoInfo info, XmpFileEditor xmpFileEditor, String path) {
    String videoTag = "";
    XMPMeta xmpMetadata = null;
    // Micro-video layout: drops version, flag and offset, then the matching timestamp below.
    if (info.isMotionPhotoVersion() == false) {
      xmpMetadata = xmpFileEditor.getMetadata();
      xmpMetadata.deleteProperty("http://ns.google.com/photos/1.0/camera/", "MicroVideoVersion");
      xmpMetadata.deleteProperty("http://ns.google.com/photos/1.0/camera/", "MicroVideo");
      xmpMetadata.deleteProperty("http://ns.google.com/photos/1.0/camera/", "MicroVideoOffset");
      videoTag = "MicroVideoPresentationTimestampUs";
    } else {
      xmpMetadata = xmpFileEditor.getMetadata();
      // Motion-photo layout: no offset field is removed here, only version, flag and timestamp.
      xmpMetadata.deleteProperty("http://ns.google.com/photos/1.0/camera/", "MotionPhotoVersion");
      xmpMetadata.deleteProperty("http://ns.google.com/photos/1.0/camera/", "MotionPhoto");
      videoTag = "MotionPhotoPresentationTimestampUs";
    }
    xmpMetadata.deleteProperty("http://ns.google.com/photos/1.0/camera/", videoTag);

    MiLivePhotoParser.writeXmpToFile(path, xmpMetadata);
  }

  /**
   * Example: a parent of /sdcard/DCIM/Camera yields "DCIM/Camera"; the match on "sdcard" is
   * case-insensitive.
   */
  public static String getRelativePath(File file) {
    String filePath = file.getParent();
    String relativePath;
    if (filePath.toLowerCase().contains("sdcard")) {
      relativePath = filePath.substring(filePath.toLowerCase().indexOf("sdcard/") + 7);
    } else {
      // Otherwise strips the external storage root plus a trailing slash, so
      // /storage/emulated/0/DCIM gives "DCIM" when that is the root.
      String root = Environment.getExternalStorageDirectory().getPath() +"/";
      relativePath = file.getParent().replace(root, "");
    }
    new StringBuilder("getRelativePath  filePath = ").append(file.getAbsolutePath())
        .append(",relativePath = ").append(relativePath);
    return relativePath;
  }

  /**
   * Always registers the entry as image/jpeg; exceptions are swallowed and give null.
   */
  public static Uri insertToMediaStore(Context context, String path) {
    try {
      ContentValues values = new ContentValues();
      values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
      // From Android Q the entry is located by relative folder and display name, while older
      // versions store the absolute path in DATA.
      if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
        File file = new File(path);
        values.put(MediaStore.Images.Media.RELATIVE_PATH, getRelativePath(file));
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
      } else {
        values.put(MediaStore.Images.Media.DATA, path);
      }
      Uri url = context.getContentResolver().insert(
          MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
      new StringBuilder("insertToMediaStore  uri = ").append(url);
      context.getContentResolver().notifyChange(url, null);
      return url;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Returns the content URI for the first MediaStore image whose DATA equals the path, or null if
   * none matches. Example: row id 42 appends "/42" to the external images URI.
   */
  public static Uri queryUri(Context context, String path) {
    String[] columns = new String[] {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
    String selections = MediaStore.Images.Media.DATA + "=?";
    String[] selectionArgs = new String[] { path };
    ContentResolver resolver = context.getContentResolver();
    Uri baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    Cursor cursor = resolver.query(baseUri, columns, selections, selectionArgs, null);
    if (cursor.moveToFirst()) {
      long rowId = cursor.getLong(cursor.getColumnIndex(columns[0]));
      cursor.close();
      baseUri = ContentUris.withAppendedId(baseUri, rowId);
      new StringBuilder("queryUri  uri = ").append(baseUri);
      return baseUri;
    } else {
      closeCursor(cursor);
      return null;
    }
  }

  /**
   * Clears IS_PENDING so the entry becomes visible; returns true even when the update touched zero
   * rows, and false only for a null URI or an exception.
   */
  public static boolean updateImage(Context context, Uri currentPhotoUri) {
    if (currentPhotoUri != null) {
      try {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.IS_PENDING, 0);
        int num = context.getContentResolver().update(
            currentPhotoUri, values, null, null);
        new StringBuilder("updateImage num = ").append(num).append(", uri = ").append(currentPhotoUri);
        return true;
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return false;
  }

  /**
   * First writes the photo with live-photo XMP into a temp file, then streams that file followed
   * by the video into the MediaStore entry for newPhotoPath, and finally clears its pending state.
   */
  public static boolean muxLivephoto(
    Context context, String photoPath, String videoPath, long presentationTimeUs, String newPhotoPath) {
    boolean result = false;
    InputStream isSrc = null;
    InputStream isVideo = null;
    OutputStream osVideo = null;
    File xmpTmp = null;
    FileOutputStream osTmp = null;
    try {
      xmpTmp = File.createTempFile("temp", "temp");
      isSrc = new FileInputStream(photoPath);
      osTmp = new FileOutputStream(xmpTmp);
      // Reads the photo's existing XMP; if it has none, a fresh metadata object is created below.
      XmpFileEditor xmpFileEditor = new XmpFileEditor(photoPath);
      xmpFileEditor.setProperty("livePhoto", String.valueOf(microVideoType));
      XMPMeta xmpMetadata = xmpFileEditor.getMetadata();
      if (xmpMetadata == null) {
        xmpMetadata = XMPMetaFactory.create();
      }
      File file = new File(videoPath);
      long videoLen = file.length();
      xmpMetadata.setPropertyInteger("http://ns.google.com/photos/1.0/camera/", "MicroVideoVersion", microVideoVersion);
      xmpMetadata.setPropertyInteger("http://ns.google.com/photos/1.0/camera/", "MicroVideo", microVideoType);
      // The offset is the video length, which matches the decoder's split at total length minus
      // offset, because the video is appended directly after the rewritten photo.
      xmpMetadata.setPropertyInteger("http://ns.google.com/photos/1.0/camera/", "MicroVideoOffset", (int)videoLen);
      xmpMetadata.setPropertyLong("http://ns.google.com/photos/1.0/camera/", "MicroVideoPresentationTimestampUs",
          presentationTimeUs);
      xmpFileEditor.setMetadata(xmpMetadata);
      xmpFileEditor.writeWithMetadata(isSrc, osTmp);
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    } finally {
      closeStream(isSrc);
      closeStream(osTmp);
    }
    // Checked only after the temp file has been written; this early return skips the finally block
    // that deletes it.
    if (newPhotoPath == null) {
      return false;
    }

    Uri uri = null;
    FileInputStream fp = null;
    try {
      File file = new File(newPhotoPath);
      // The empty file is created before the lookup so a MediaStore row can be found or inserted
      // for it.
      if (!file.exists()) {
        file.createNewFile();
      }
      uri = queryUri(context, newPhotoPath);
      if (uri == null) {
        uri = insertToMediaStore(context, newPhotoPath);
      }
      if (uri == null) {
        return false;
      }
      fp = new FileInputStream(xmpTmp);
      isVideo = new FileInputStream(videoPath);         // video
      osVideo = uriOpenOutstream(context, uri);     // output
      // Copies in 4 KB chunks: first the rewritten photo, then the raw video, in this order.
      byte[] datavideo = new byte[4096];
      int count = 0;
      while ((count = fp.read(datavideo)) > 0) {
        // Thread.interrupted also clears the interrupt flag; returning here leaves a partial
        // output, although the finally block still closes streams and deletes the temp file.
        if (Thread.interrupted()) {
          return false;
        }
        osVideo.write(datavideo, 0, count);
      }
      while ((count = isVideo.read(datavideo)) > 0) {
        if (Thread.interrupted()) {
          return false;
        }
        osVideo.write(datavideo, 0, count);
      }
      result = updateImage(context, uri);
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      closeStream(fp);
      closeStream(isVideo);
      closeStream(osVideo);
      deleteFile(xmpTmp);
    }

    return result;
  }

  public static boolean muxLivephoto(
    Context context, Uri photoFile, Uri videoFile, long presentationTimeUs, Uri newPhotoFile) {
    boolean result = false;
    InputStream isSrc = null;
    InputStream isImage = null;
    InputStream isVideo = null;
    OutputStream osVideo = null;
    File xmpTmp = null;
    OutputStream osTmp = null;
    Uri uriTemp = null;
    try {
      xmpTmp = File.createTempFile("temp", "temp");
      uriTemp = Uri.fromFile(xmpTmp);
      isSrc = uriOpenInstream(context, photoFile);
      // A second stream of the photo is opened because the editor consumes the first while
      // parsing, and writeWithMetadata needs the image bytes from the start.
      isImage = uriOpenInstream(context, photoFile);
      osTmp = uriOpenOutstream(context, uriTemp);
      XmpFileEditor xmpFileEditor = new XmpFileEditor(isSrc);
      xmpFileEditor.setProperty("livePhoto", String.valueOf(microVideoType));
      XMPMeta xmpMetadata = xmpFileEditor.getMetadata();
      if (xmpMetadata == null) {
        xmpMetadata = XMPMetaFactory.create();
      }

      long videoLen = uriFileLength(context, videoFile);
      xmpMetadata.setPropertyInteger("http://ns.google.com/photos/1.0/camera/", "MicroVideoVersion", microVideoVersion);
      xmpMetadata.setPropertyInteger("http://ns.google.com/photos/1.0/camera/", "MicroVideo", microVideoType);
      xmpMetadata.setPropertyInteger("http://ns.google.com/photos/1.0/camera/", "MicroVideoOffset", (int)videoLen);
      xmpMetadata.setPropertyLong("http://ns.google.com/photos/1.0/camera/", "MicroVideoPresentationTimestampUs",
          presentationTimeUs);
      xmpFileEditor.setMetadata(xmpMetadata);
      xmpFileEditor.writeWithMetadata(isImage, osTmp);
    } catch (Exception e) {
      e.printStackTrace();
      // Deleted here because the later cleanup block is never reached on this early return.
      deleteFile(xmpTmp);
      return false;
    } finally {
      closeStream(isSrc);
      closeStream(isImage);
      closeStream(osTmp);
    }

    Uri uri = newPhotoFile;
    InputStream fp = null;
    try {
      fp = uriOpenInstream(context, uriTemp);
      isVideo = uriOpenInstream(context, videoFile);         // video
      osVideo = uriOpenOutstream(context, uri);     // output
      byte[] datavideo = new byte[4096];
      int count = 0;
      while ((count = fp.read(datavideo)) > 0) {
        if (Thread.interrupted()) {
          return false;
        }
        osVideo.write(datavideo, 0, count);
      }
      while ((count = isVideo.read(datavideo)) > 0) {
        if (Thread.interrupted()) {
          return false;
        }
        osVideo.write(datavideo, 0, count);
      }
      if (newPhotoFile.toString().startsWith(CONTENT_START)) {
        result = updateImage(context, uri);
      } else if (newPhotoFile.toString().startsWith(FILE_START)) {
        uri = queryUri(context, newPhotoFile.getPath());
        if (uri == null) {
          uri = insertToMediaStore(context, newPhotoFile.getPath());
        }
        result = updateImage(context, uri);
      }
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      closeStream(fp);
      closeStream(isVideo);
      closeStream(osVideo);
      deleteFile(xmpTmp);
    }

    return result;
  }

  /**
   * Example: value 6 with bitIndex 1 tests 6 & 2 = 2, so true; with bitIndex 0, 6 & 1 = 0, so
   * false.
   */
  public static boolean isBitSet(int value, int bitIndex) {
    return (value & (1 << bitIndex)) != 0;
  }

  public static boolean isDeviceSupportLivePhoto() {
    // Bit 0 of the support property marks support for the first mode and bit 1 the second; a
    // missing property defaults to "0", and a non-numeric value makes parseInt throw out of this
    // method.
    int supportInfo = Integer.parseInt(SystemPropertyAccess.getSystemProperty("ro.product.camera.livephoto.support", "0"));
    boolean supportImpl = isBitSet(supportInfo, 0);
    boolean supportGoogle = isBitSet(supportInfo, 1);
    boolean isedition_global = SystemPropertyAccess.getSystemProperty("ro.product.mod_device", "").contains("_global");

    boolean isDeviceSupported = false;
    // Builds whose mod_device contains "_global" are supported only when bit 1 is set; other
    // builds need bit 0 or a matching device model.
    isDeviceSupported = isedition_global && supportGoogle;
    if (!isedition_global) {
      if (supportImpl) {
        isDeviceSupported = true;
      } else {
        // Scans CloseViewTask.deviceModels for Build.DEVICE and records a match in the shared
        // CloseViewTask.matched flag, which is then returned; the flag is only ever set to true
        // here.
        for (int i = 0; i < CloseViewTask.deviceModels.size(); i++) {
          if (Build.DEVICE.equals(CloseViewTask.deviceModels.get(i))) {
            CloseViewTask.matched = true;
            break;
          }
        }
        isDeviceSupported = CloseViewTask.matched;
      }
    }

    return isDeviceSupported;

  }

  public static String uriToFile(Context context, Uri contentUri) {
    if (contentUri == null) {
      return null;
    }
    if (contentUri.toString().startsWith(FILE_START)) {
      return contentUri.getPath();
    } else if (contentUri.toString().startsWith(CONTENT_START)) {
      String[] proj = new String[] { MediaStore.Images.Media.DATA };
      Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
      if (cursor == null || !cursor.moveToFirst()) {
        closeCursor(cursor);
        return null;
      }
      String path = cursor.getString(cursor.getColumnIndex(proj[0]));
      closeCursor(cursor);
      new StringBuilder("uriToFile = ").append(path);
      return path;
    }
    return null;
  }

  public static long uriFileLength(Context context, Uri contentUri) {
    long length = 0;
    if (contentUri == null || contentUri.toString().isEmpty()) {
      return length;
    }
    if (context == null) {
      return length;
    }
    if (contentUri.toString().startsWith(CONTENT_START)) {
      ContentResolver resolver = context.getContentResolver();
      try {
        // AssetFileDescriptor.getLength can report an unknown length as -1, which the decoder's
        // positive offset check then rejects.
        length = resolver.openAssetFileDescriptor(contentUri, "r").getLength();
      } catch (FileNotFoundException e) {
        e.printStackTrace();
      }
    } else if (contentUri.toString().startsWith(FILE_START)) {
      File file = new File(contentUri.getPath());
      length = file.length();
    } else {
      new StringBuilder("uriOpenInstream error uri =").append(contentUri);
    }
    return length;
  }

  /**
   * Returns null for a null or empty URI, a null context, an unrecognised scheme, or a file that
   * cannot be opened, so callers must null-check the result.
   */
  public static InputStream uriOpenInstream(Context context, Uri contentUri) {
    InputStream inputStream = null;
    if (contentUri == null || contentUri.toString().isEmpty()) {
      return inputStream;
    }
    if (context == null) {
      return inputStream;
    }
    try {
      if (contentUri.toString().startsWith(CONTENT_START)) {
        ContentResolver resolver = context.getContentResolver();
        inputStream = resolver.openInputStream(contentUri);
      } else if (contentUri.toString().startsWith(FILE_START)) {
        File file = new File(contentUri.getPath());
        inputStream = new FileInputStream(file);
      } else {
        new StringBuilder("uriOpenInstream error uri =").append(contentUri);
      }
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    }
    return inputStream;
  }

  public static OutputStream uriOpenOutstream(Context context, Uri contentUri) {
    OutputStream outputStream = null;
    if (contentUri == null || contentUri.toString().isEmpty()) {
      return outputStream;
    }
    if (context == null) {
      return outputStream;
    }
    try {
      if (contentUri.toString().startsWith(CONTENT_START)) {
        ContentResolver resolver = context.getContentResolver();
        outputStream = resolver.openOutputStream(contentUri);
      } else if (contentUri.toString().startsWith(FILE_START)) {
        File file = new File(contentUri.getPath());
        outputStream = new FileOutputStream(file);
      } else {
        new StringBuilder("uriOpenInstream error uri =").append(contentUri);
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
    return outputStream;
  }
}
