package app.media;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import util.TakeLimit;

import collections.ArrayUtils;
import collections.CollectionUtils;
import share.ShareHelper;
import s8.StringDecoder;

public final class MediaScanner {

    public static final String TAG = StringDecoder.decrypt("", "");

    public static final MediaScanner INSTANCE = new MediaScanner();

    public static final String[] musicDirs = {StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "")};
    public static final String[] recordingDirs = {StringDecoder.decode("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decode("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decode("", "")};
    public static final String[] ringtoneDirs = {StringDecoder.decode("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")};
    public static final String[] cameraDirs = {StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")};
    public static final String[] screenshotDirs = {StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")};
    public static final String[] messageDirs = {StringDecoder.decrypt("", "")};

    public static void shareItem(Context context, MediaEntry item) {
        ShareHelper.share(context, item.data, item.bucketName);
    }

    public static ArrayList queryImages(Context context) {
        ArrayList list = new ArrayList();
        try {
            String[] projection = {StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")};
            Cursor it = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
            if (it == null) {
                return list;
            }
            try (Cursor cursor = it) {
                int idCol = cursor.getColumnIndex(StringDecoder.decode("", ""));
                int dataCol = cursor.getColumnIndex(StringDecoder.decode("", ""));
                int sizeCol = cursor.getColumnIndex(StringDecoder.decode("", ""));
                int durCol = cursor.getColumnIndex(StringDecoder.decrypt("", ""));
                int nameCol = cursor.getColumnIndex(StringDecoder.decode("", ""));
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(idCol);
                    String data = cursor.getString(dataCol);
                    long size = cursor.getLong(sizeCol);
                    int dur = cursor.getInt(durCol);
                    String name = cursor.isNull(nameCol) ? null : cursor.getString(nameCol);
                    if (name == null) {
                        name = StringDecoder.decrypt("", "");
                    }
                    list.add(new MediaEntry(0, id, data, size, name, (long) dur * 1000L));
                }
            }
            return list;
        } catch (Throwable t) {
            Log.e(TAG, StringDecoder.decrypt("", "") + t);
            return list;
        }
    }

    public static ArrayList queryVideos(Context context) {
        ArrayList list = new ArrayList();
        try {
            String[] projection = {StringDecoder.decode("", ""), StringDecoder.decrypt("", ""), StringDecoder.decode("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")};
            Cursor it = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
            if (it == null) {
                return list;
            }
            try (Cursor cursor = it) {
                int idCol = cursor.getColumnIndex(StringDecoder.decode("", ""));
                int dataCol = cursor.getColumnIndex(StringDecoder.decode("", ""));
                int sizeCol = cursor.getColumnIndex(StringDecoder.decode("", ""));
                int nameCol = cursor.getColumnIndex(StringDecoder.decode("", ""));
                int durCol = cursor.getColumnIndex(StringDecoder.decrypt("", ""));
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(idCol);
                    String data = cursor.getString(dataCol);
                    long size = cursor.getLong(sizeCol);
                    String name = cursor.isNull(nameCol) ? null : cursor.getString(nameCol);
                    if (name == null) {
                        name = StringDecoder.decode("", "");
                    }
                    int dur = cursor.getInt(durCol);
                    list.add(new MediaEntry(1, id, data, size, name, (long) dur * 1000L));
                }
            }
            return list;
        } catch (Throwable t) {
            Log.e(TAG, StringDecoder.decrypt("", "") + t);
            return list;
        }
    }

    public static ArrayList queryAudioMedia(Context context) {
        ArrayList list = new ArrayList();
        try {
            String[] projection = {StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decrypt("", "")};
            Cursor it = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
            if (it == null) {
                return list;
            }
            try (Cursor cursor = it) {
                int idCol = cursor.getColumnIndex(StringDecoder.decode("", ""));
                int dataCol = cursor.getColumnIndex(StringDecoder.decode("", ""));
                int sizeCol = cursor.getColumnIndex(StringDecoder.decrypt("", ""));
                int nameCol = cursor.getColumnIndex(StringDecoder.decrypt("", ""));
                int durCol = cursor.getColumnIndex(StringDecoder.decrypt("", ""));
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(idCol);
                    String data = cursor.getString(dataCol);
                    long size = cursor.getLong(sizeCol);
                    String name = cursor.isNull(nameCol) ? null : cursor.getString(nameCol);
                    if (name == null) {
                        name = StringDecoder.decode("", "");
                    }
                    int dur = cursor.getInt(durCol);
                    list.add(new MediaEntry(2, id, data, size, name, (long) dur * 1000L));
                }
            }
            return list;
        } catch (Throwable t) {
            Log.e(TAG, StringDecoder.decrypt("", "") + t);
            return list;
        }
    }

    public static ArrayList queryFiles(Context context) {
        ArrayList items = new ArrayList();
        HashSet seenNames = new HashSet();
        try {
            String[] projection = {StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")};
            Object[] allDirs = ArrayUtils.concat(ArrayUtils.concat(cameraDirs, screenshotDirs), messageDirs);
            ArrayList quotedDirs = new ArrayList(allDirs.length);
            for (Object dir : allDirs) {
                quotedDirs.add("'" + dir + "'");
            }
            String selection = StringDecoder.decrypt("", "") + CollectionUtils.joinToString(quotedDirs, StringDecoder.decode("", ""), null, 62) + ')';
            Cursor it = context.getContentResolver().query(MediaStore.Files.getContentUri(StringDecoder.decode("", "")), projection, selection, null, null);
            if (it != null) {
                try (Cursor cursor = it) {
                    int idCol = cursor.getColumnIndex(StringDecoder.decode("", ""));
                    int dataCol = cursor.getColumnIndex(StringDecoder.decrypt("", ""));
                    int sizeCol = cursor.getColumnIndex(StringDecoder.decode("", ""));
                    int durCol = cursor.getColumnIndex(StringDecoder.decrypt("", ""));
                    int nameCol = cursor.getColumnIndex(StringDecoder.decrypt("", ""));
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idCol);
                        String data = cursor.getString(dataCol);
                        long size = cursor.getLong(sizeCol);
                        String name = cursor.isNull(nameCol) ? null : cursor.getString(nameCol);
                        if (name == null) {
                            name = "";
                        }
                        int dur = cursor.getInt(durCol);
                        items.add(new MediaEntry(3, id, data, size, name, (long) dur * 1000L));
                        seenNames.add(name);
                    }
                }
            }
        } catch (Throwable t) {
            Log.e(TAG, StringDecoder.decrypt("", "") + t);
        }
        Log.d(TAG, StringDecoder.decrypt("", "") + CollectionUtils.joinToString(seenNames, StringDecoder.decode("", ""), null, 62));
        return items;
    }

    public static ArrayList queryDownloads(Context context) {
        ArrayList list = new ArrayList();
        try {
            String[] projection = {StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")};
            Cursor it = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                it = context.getContentResolver().query(MediaStore.Downloads.EXTERNAL_CONTENT_URI, projection, null, null, null);
            }
            if (it == null) {
                return list;
            }
            try (Cursor cursor = it) {
                int idCol = cursor.getColumnIndex(StringDecoder.decode("", ""));
                int dataCol = cursor.getColumnIndex(StringDecoder.decode("", ""));
                int sizeCol = cursor.getColumnIndex(StringDecoder.decode("", ""));
                int nameCol = cursor.getColumnIndex(StringDecoder.decode("", ""));
                int durCol = cursor.getColumnIndex(StringDecoder.decrypt("", ""));
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(idCol);
                    String data = cursor.getString(dataCol);
                    long size = cursor.getLong(sizeCol);
                    String name = cursor.isNull(nameCol) ? null : cursor.getString(nameCol);
                    if (name == null) {
                        name = "";
                    }
                    int dur = cursor.getInt(durCol);
                    list.add(new MediaEntry(4, id, data, size, name, (long) dur * 1000L));
                }
            }
            return list;
        } catch (Throwable t) {
            Log.e(TAG, StringDecoder.decrypt("", "") + t);
            return list;
        }
    }

    public static ArrayList queryRecentMedia(Context context, int limit) {
        ArrayList list = new ArrayList();
        try {
            String[] projection = {StringDecoder.decode("", ""), StringDecoder.decrypt("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decrypt("", "")};
            Object[] allDirs = ArrayUtils.concat(ArrayUtils.concat(ArrayUtils.concat(ArrayUtils.concat(ArrayUtils.concat(musicDirs, recordingDirs), ringtoneDirs), cameraDirs), screenshotDirs), messageDirs);
            ArrayList quotedDirs = new ArrayList(allDirs.length);
            for (Object dir : allDirs) {
                quotedDirs.add("'" + dir + "'");
            }
            String selection = StringDecoder.decrypt("", "") + CollectionUtils.joinToString(quotedDirs, StringDecoder.decode("", ""), null, 62) + ')';
            String sortOrder = StringDecoder.decrypt("", "");
            Cursor it = context.getContentResolver().query(MediaStore.Files.getContentUri(StringDecoder.decrypt("", "")), projection, selection, null, sortOrder);
            if (it != null) {
                try (Cursor cursor = it) {
                    int idCol = cursor.getColumnIndex(StringDecoder.decode("", ""));
                    int dataCol = cursor.getColumnIndex(StringDecoder.decrypt("", ""));
                    int sizeCol = cursor.getColumnIndex(StringDecoder.decode("", ""));
                    int durCol = cursor.getColumnIndex(StringDecoder.decrypt("", ""));
                    int nameCol = cursor.getColumnIndex(StringDecoder.decode("", ""));
                    while (cursor.moveToNext()) {
                        if (list.size() >= limit) {
                            break;
                        }
                        long id = cursor.getLong(idCol);
                        String data = cursor.getString(dataCol);
                        long size = cursor.getLong(sizeCol);
                        String name = cursor.isNull(nameCol) ? null : cursor.getString(nameCol);
                        if (name == null) {
                            name = "";
                        }
                        int dur = cursor.getInt(durCol);
                        list.add(new MediaEntry(3, id, data, size, name, (long) dur * 1000L));
                    }
                }
            }
        } catch (Throwable t) {
            Log.e(TAG, StringDecoder.decrypt("", "") + t);
        }
        if (list.isEmpty()) {
            // Nothing matched the folder filter: fall back to images, audio and videos.
            ArrayList images = queryImages(context);
            ArrayList withAudio = CollectionUtils.plus(queryAudioMedia(context), images);
            ArrayList combined = CollectionUtils.plus(queryVideos(context), withAudio);
            List<MediaEntry> sorted = (List<MediaEntry>) CollectionUtils.sortedWith(new TakeLimit(6), combined);
            for (MediaEntry entry : sorted) {
                if (list.size() >= limit) {
                    return list;
                }
                list.add(entry);
            }
            return list;
        }
        return list;
    }

    public static ArrayList filterMessageItems(List items) {
        ArrayList filtered = new ArrayList();
        for (Object element : items) {
            if (ArrayUtils.contains(messageDirs, ((MediaEntry) element).bucketName)) {
                filtered.add(element);
            }
        }
        return filtered;
    }

    public static ArrayList filterCameraItems(List items) {
        ArrayList filtered = new ArrayList();
        for (Object element : items) {
            if (ArrayUtils.contains(cameraDirs, ((MediaEntry) element).bucketName)) {
                filtered.add(element);
            }
        }
        return filtered;
    }

    public static ArrayList filterScreenshotItems(List items) {
        ArrayList filtered = new ArrayList();
        for (Object element : items) {
            if (ArrayUtils.contains(screenshotDirs, ((MediaEntry) element).bucketName)) {
                filtered.add(element);
            }
        }
        return filtered;
    }
}
