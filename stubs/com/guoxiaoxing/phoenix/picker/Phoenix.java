// Stand-in for the Phoenix media picker (not served by any registry): with() starts the settings of a pick;
// result(data) turns the files chosen in the system chooser into MediaEntity items (path, MIME type, size, video
// duration), after the earlier picks, filtered and capped as the settings say.
package com.guoxiaoxing.phoenix.picker;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.guoxiaoxing.phoenix.core.PhoenixOption;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.core.model.MimeType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the items picked through the intent's clip data, or its single data URI, after the
 * option's earlier picks, stopping once the max pick number is reached and skipping local paths
 * already listed. Each item is resolved to a readable path, copying content into the cache
 * directory when needed, then dropped unless it is an image or video that fits the option's kind,
 * size and video-length filters. Large pictures may get a compressed JPEG copy. result() needs
 * setPending() to have run first with a non-null context, because loading and caching go through
 * that application context.
 */
public final class Phoenix {

    private static final String TAG = "Phoenix";

    private static Context appContext;
    private static PhoenixOption pending = new PhoenixOption();

    public static PhoenixOption with() {
        return new PhoenixOption();
    }

    /** Remembers the option being started, for result(). */
    public static void setPending(Context context, PhoenixOption option) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
        pending = option;
    }

    public static List<MediaEntity> result(Intent data) {
        PhoenixOption option = pending;
        List<MediaEntity> list = new ArrayList<>(option.getPickedMediaList());
        List<Uri> uris = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        for (Uri uri : uris) {
            if (list.size() >= option.getMaxPickNumber()) {
                break;
            }
            try {
                MediaEntity media = load(uri, option);
                if (media != null && !contains(list, media.getLocalPath())) {
                    list.add(media);
                }
            } catch (Exception e) {
                Log.w(TAG, "cannot read " + uri, e);
            }
        }
        return list;
    }

    private static boolean contains(List<MediaEntity> list, String path) {
        for (MediaEntity m : list) {
            if (m.getLocalPath() != null && m.getLocalPath().equals(path)) {
                return true;
            }
        }
        return false;
    }

    private static MediaEntity load(Uri uri, PhoenixOption option) throws Exception {
        ContentResolver resolver = appContext.getContentResolver();
        String path = null;
        String mime = null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            path = uri.getPath();
        } else {
            mime = resolver.getType(uri);
            Cursor c = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (c != null) {
                try {
                    if (c.moveToFirst() && !c.isNull(0)) {
                        path = c.getString(0);
                    }
                } catch (Exception ignored) {
                } finally {
                    c.close();
                }
            }
            if (path == null || !new File(path).canRead()) {
                path = copyToCache(resolver, uri, mime);
            }
        }
        File file = new File(path);
        if (mime == null) {
            String ext = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
            mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        }
        int kind = MimeType.getFileType(mime);
        if (kind != MimeType.ofImage() && kind != MimeType.ofVideo()) {
            return null;
        }
        if (option.getFileType() != MimeType.ofAll() && kind != option.getFileType()) {
            return null;
        }
        long size = file.length();
        if (option.getMediaFilterSize() > 0 && size > option.getMediaFilterSize() * 1024L) {
            return null;
        }
        long duration = 0;
        if (kind == MimeType.ofVideo()) {
            duration = videoDuration(path);
            if (option.getVideoFilterTime() > 0 && duration > option.getVideoFilterTime() * 1000L) {
                return null;
            }
        }
        MediaEntity media = new MediaEntity(path, mime, duration, size);
        if (kind == MimeType.ofImage() && option.isEnableCompress()
                && size > option.getCompressPictureFilterSize() * 1024L) {
            compress(media);
        }
        return media;
    }

    private static String copyToCache(ContentResolver resolver, Uri uri, String mime) throws Exception {
        String ext = mime == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
        File dir = new File(appContext.getCacheDir(), "phoenix");
        dir.mkdirs();
        File out = new File(dir, System.currentTimeMillis() + (ext == null ? "" : "." + ext));
        InputStream in = resolver.openInputStream(uri);
        if (in == null) {
            throw new IllegalStateException("no stream");
        }
        try (InputStream input = in; OutputStream output = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = input.read(buf)) > 0) {
                output.write(buf, 0, n);
            }
        }
        return out.getAbsolutePath();
    }

    private static long videoDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return d == null ? 0 : Long.parseLong(d);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** Re-encodes the picture as a JPEG of at most 1280 px per side; keeps the original on failure. */
    private static void compress(MediaEntity media) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(media.getLocalPath(), bounds);
            int sample = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / sample > 1280) {
                sample *= 2;
            }
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(media.getLocalPath(), opts);
            if (bitmap == null) {
                return;
            }
            File dir = new File(appContext.getCacheDir(), "phoenix");
            dir.mkdirs();
            File out = new File(dir, "c" + System.currentTimeMillis() + ".jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
            }
            bitmap.recycle();
            if (out.length() > 0 && out.length() < media.getSize()) {
                media.setCompressPath(out.getAbsolutePath());
                media.setSize(out.length());
            } else {
                out.delete();
            }
        } catch (Exception e) {
            Log.w(TAG, "compress failed", e);
        }
    }
}
