package com.huawei.gd.smartapp.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Finds the file behind a media store Uri (content://media/external/...).
 */
public class MediaFileResolver {

    private MediaFileResolver() {
    }

    /**
     * Returns the file in the media store's DATA column, or null when the Uri has no row or no
     * path.
     */
    public static File uriToFile(Context context, Uri uri) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                return path == null ? null : new File(path);
            }
        }
        return null;
    }
}
