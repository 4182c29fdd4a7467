// Stand-in for the phone's media store (the system media provider, authority "media"), written for
// this project. On a phone another app scans the storage and answers MediaStore queries; under
// Robolectric a run registers this provider and inserts a row for each image file it wrote.
// It answers what Imagepicker and ImagePickerActionSheet ask: the images table with _data,
// mime_type, date_added and date_modified, "mime_type=? or mime_type=?" selections and
// "<column> DESC" sort orders. It also answers the "scan_file" call the platform makes for a
// file:// camera output of an old app (a row and its content Uri).
package media;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MediaStoreProvider extends ContentProvider {

    private static final String[] COLUMNS = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.DATE_MODIFIED};

    private final List<Object[]> mRows = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    /** A row for an image file: _data and mime_type required; the dates default to the file's time. */
    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        String path = values.getAsString(MediaStore.Images.Media.DATA);
        long time = new File(path).lastModified() / 1000;
        Long added = values.getAsLong(MediaStore.Images.Media.DATE_ADDED);
        Long modified = values.getAsLong(MediaStore.Images.Media.DATE_MODIFIED);
        long id = mRows.size() + 1;
        mRows.add(new Object[]{id, path, values.getAsString(MediaStore.Images.Media.MIME_TYPE),
                added == null ? time : added, modified == null ? time : modified});
        return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<Object[]> rows = new ArrayList<>();
        String id = uri.getLastPathSegment();
        for (Object[] row : mRows) {
            if (id.matches("\\d+") && !id.equals(String.valueOf(row[0]))) continue;
            // Selections not on mime_type are ignored here and every row passes. The system
            // provider applies any selection.
            if (selection == null || !selection.contains(MediaStore.Images.Media.MIME_TYPE)
                    || Arrays.asList(selectionArgs).contains(row[2])) {
                rows.add(row);
            }
        }
        if (sortOrder != null) {
            String[] order = sortOrder.trim().split("\\s+");
            final int col = Arrays.asList(COLUMNS).indexOf(order[0]);
            final int sign = order.length > 1 && "DESC".equalsIgnoreCase(order[1]) ? -1 : 1;
            if (col >= 0) {
                java.util.Collections.sort(rows, (a, b) -> sign * ((Comparable) a[col]).compareTo(b[col]));
            }
        }
        String[] cols = projection == null ? COLUMNS : projection;
        MatrixCursor cursor = new MatrixCursor(cols);
        for (Object[] row : rows) {
            Object[] out = new Object[cols.length];
            for (int i = 0; i < cols.length; i++) {
                int c = Arrays.asList(COLUMNS).indexOf(cols[i]);
                out[i] = c < 0 ? null : row[c];
            }
            cursor.addRow(out);
        }
        return cursor;
    }

    /** MediaStore.scanFile: adds a row for the file (arg, or EXTRA_STREAM) and returns its content Uri. */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"scan_file".equals(method)) return null;
        String path = arg != null ? arg : ((Uri) extras.getParcelable(Intent.EXTRA_STREAM)).getPath();
        ContentValues v = new ContentValues();
        v.put(MediaStore.Images.Media.DATA, path);
        v.put(MediaStore.Images.Media.MIME_TYPE, path.endsWith(".png") ? "image/png" : "image/jpeg");
        Bundle out = new Bundle();
        out.putParcelable(Intent.EXTRA_STREAM, insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v));
        return out;
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/image";
    }

    /**
     * Deletes nothing here. The system provider removes the matching rows.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
