/*
 * Static helpers for images and storage: fetching a bitmap over HTTP, choosing a storage directory
 * and saving a bitmap as a JPEG into the gallery. saveImageToGallery builds on getStoragePath,
 * which falls back from external storage to the data directory, and it reports completion through
 * the OnSaveListener callback. Failures are printed rather than thrown.
 */
package com.example.administrator.xwjh;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageUtils {
    /**
     * Returns null for a null url or on any IOException while connecting or reading. A null from
     * BitmapFactory, when the bytes do not decode as an image, is passed through unchanged. The
     * stream is closed in finally whenever it was opened.
     */
    public static final Bitmap getBitmapFromUrl(String url) {
        if (url == null) {
            return null;
        }
        Bitmap bitmap = null;
        InputStream stream = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoInput(true);
            connection.connect();
            stream = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(stream);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    public static String getExternalStoragePath() {
        // Only the MEDIA_MOUNTED state counts; storage in any other state gives null.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return null;
    }

    /** External storage path, or the data directory when external storage is not mounted. */
    public static String getStoragePath() {
        String path = getExternalStoragePath();
        if (path == null) {
            return Environment.getDataDirectory().getAbsolutePath();
        }
        return path;
    }

    /**
     * With a null bitmap, or when the file cannot be written, the listener is not called. Otherwise
     * the listener is called after the write, insert and scan steps; an insert failure is only
     * printed.
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap, OnSaveListener listener) {
        if (bitmap != null) {
            // Images go into an AllOnline subdirectory of the storage path. mkdir creates only
            // that last level and its result is not checked, so a directory that could not be made
            // shows up as FileNotFoundException below.
            File dir = new File(getStoragePath(), "AllOnline");
            if (!dir.exists()) {
                dir.mkdir();
            }
            // The millisecond clock names the file, so two saves within the same millisecond write
            // to the same file.
            String fileName = System.currentTimeMillis() + ".jpg";
            File file = new File(dir, fileName);
            try {
                FileOutputStream stream = new FileOutputStream(file);
                // 100 is the highest quality Bitmap.compress accepts for JPEG.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                stream.flush();
                stream.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return;
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            try {
                // insertImage adds the saved file to the media store, with fileName as its title.
                MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // The broadcast asks the media scanner to index the file at this path.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://" + file.getAbsolutePath())));
            listener.onSaved();
        }
    }

    public interface OnSaveListener {
        void onSaved();
    }
}
