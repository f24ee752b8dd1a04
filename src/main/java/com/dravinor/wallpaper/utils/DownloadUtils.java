/*
 * Downloads an image from a URL into the shared Pictures folder on the io scheduler and reports
 * through OnTaskCompleted on the main thread.
 */
package com.dravinor.wallpaper.utils;

import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class DownloadUtils {

    private DownloadUtils() {
    }

    /**
     * Downloads the image off the main thread into the public Pictures folder, under fileName or,
     * when that is blank, under the last segment of the URL. The listener hears on the main thread.
     */
    public static void downloadUrlImageToStorage(String url, String fileName, OnTaskCompleted listener) {
        Single.fromCallable(() -> {
            File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            // mkdirs returns false when the folder already exists, so its result is not checked; a
            // real failure shows up when the file is opened.
            folder.mkdirs();
            // A file of the same name is overwritten, because FileOutputStream truncates it.
            File file = new File(folder, CommonUtils.isStringDataValid(fileName) ? fileName : Uri.parse(url).getLastPathSegment());
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Both streams are closed even when copying fails, and the connection is dropped after
            // them in finally.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // Copies up to 8192 bytes at a time until read returns -1 at the end of the
                // stream.
                for (int read = in.read(buffer); read != -1; read = in.read(buffer)) {
                    out.write(buffer, 0, read);
                }
            } finally {
                connection.disconnect();
            }
            return Uri.fromFile(file);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onCompleted, error -> listener.onErrorLoad(String.valueOf(error.getMessage())));
    }

    /**
     * Each download calls exactly one of these two methods, on the main thread.
     */
    public interface OnTaskCompleted {
        void onCompleted(Uri uri);

        void onErrorLoad(String errorMsg);
    }
}
