/*
 * Runs under Robolectric as a JUnit test. It registers MediaProvider under the authority "media",
 * inserts rows into the image, video, audio, downloads and files collections, and prints the
 * MediaEntry list that each MediaScanner query and filter returns. The order of steps matters.
 * queryRecentMedia runs once before any files rows exist and once after two are added. The three
 * filters all run over one combined list of images and files.
 */
import static app.media.MediaScanner.*;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import app.media.MediaEntry;

import com.android.providers.media.MediaProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Registers the MediaStore stand-in, adds a few rows and prints what each query and filter returns. */
@RunWith(RobolectricTestRunner.class)
public class MediaScannerExample {

    /**
     * Robolectric's application; its content resolver sends the inserts and queries below to the
     * provider registered in run.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    // The app's column names are hidden (""), so each row has the one column "".
    private void add(Uri uri, Long value) {
        ContentValues row = new ContentValues();
        row.put("", value);
        context.getContentResolver().insert(uri, row);
    }

    /**
     * Each element is cast to MediaEntry, so a list holding anything else throws
     * ClassCastException; an empty list prints only the label and its colon.
     */
    private static void print(String what, List items) {
        StringBuilder sb = new StringBuilder(what + ":");
        for (Object o : items) {
            MediaEntry e = (MediaEntry) o;
            sb.append(" [type " + e.type + " id " + e.id + " data " + e.data + " size " + e.size
                    + " bucket '" + e.bucketName + "' " + e.durationMs + " ms]");
        }
        System.out.println(sb);
    }

    @Test
    public void run() {
        // This must run before the first add, so that the inserts and queries have a provider
        // registered for the authority.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 3L);
        // A null value inserts a row whose one column is null, so the queries also see a row with
        // no value.
        add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
        add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 5L);
        add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 4L);
        add(MediaStore.Downloads.EXTERNAL_CONTENT_URI, 7L);
        print("images", queryImages(context));
        print("videos", queryVideos(context));
        print("audio", queryAudioMedia(context));
        print("downloads", queryDownloads(context));
        print("recent(2), no folder rows: fallback", queryRecentMedia(context, 2));
        // The files rows are added only after the first recent-media query, so that query runs
        // with the files collection empty.
        add(MediaStore.Files.getContentUri(""), 8L);
        add(MediaStore.Files.getContentUri(""), null);
        print("files", queryFiles(context));
        print("recent(5)", queryRecentMedia(context, 5));
        // The ArrayList constructor copies the images, so adding the files does not alter the list
        // the query returned.
        List all = new ArrayList(queryImages(context));
        all.addAll(queryFiles(context));
        print("message filter of images+files", filterMessageItems(all));
        print("camera filter of images+files", filterCameraItems(all));
        print("screenshot filter of images+files", filterScreenshotItems(all));
    }
}
