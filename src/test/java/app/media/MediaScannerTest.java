/*
 * Tests MediaScanner's static queries, filters and sharing against the MediaProvider class that
 * each test registers under authority "media". Each inserted row holds a single value under the
 * column "". The expected strings show every field of an entry coming from that value, with
 * duration as the value times 1000, so one number traces straight through. Results are compared as
 * text built by s(), and errors are detected through ShadowLog under the empty tag. Type indexes
 * follow all(): images 0, videos 1, audio 2, files 3, downloads 4.
 */
package app.media;

import static app.media.MediaScanner.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore.*;
import android.util.Log;

import com.android.providers.media.MediaProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MediaScannerTest {
    Context c = RuntimeEnvironment.getApplication();
    static final Uri IMG = Images.Media.EXTERNAL_CONTENT_URI, VID = Video.Media.EXTERNAL_CONTENT_URI,
            AUD = Audio.Media.EXTERNAL_CONTENT_URI, FILES = Files.getContentUri(""),
            DL = Downloads.EXTERNAL_CONTENT_URI;

    // rows keyed by the hidden column name ""
    void add(Uri u, Object... vals) {
        for (Object v : vals) {
            ContentValues cv = new ContentValues();
            if (v == null) cv.putNull("");
            else if (v instanceof String) cv.put("", (String) v);
            else cv.put("", (Long) v);
            c.getContentResolver().insert(u, cv);
        }
    }

    /**
     * Renders each entry as type,id,data,size,bucketName,durationMs followed by ';', so a null
     * data prints as null and an empty bucket as nothing.
     */
    static String s(List l) {
        StringBuilder b = new StringBuilder();
        for (Object o : l) {
            MediaEntry e = (MediaEntry) o;
            b.append(e.type + "," + e.id + "," + e.data + "," + e.size + "," + e.bucketName + "," + e.durationMs + ";");
        }
        return b.toString();
    }

    List<List> all() {
        // The list order matches the type indexes 0 to 4 that the tests check.
        return Arrays.asList(queryImages(c), queryVideos(c), queryAudioMedia(c), queryFiles(c), queryDownloads(c));
    }

    boolean errorLogged() {
        // ShadowLog keeps every entry logged during the test, so this turns true once anything has
        // logged an error under the empty tag.
        return ShadowLog.getLogsForTag("").stream().anyMatch(l -> l.type == Log.ERROR);
    }

    @Test
    public void queriesGiveOneEntryPerRowWithTheirType() {
        // With no provider for "media", every query gives an empty list, and the final check shows
        // this path logs no error.
        ShadowContentResolver.registerProviderInternal("media", null);
        for (List l : all()) assertTrue(l.isEmpty());
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        Uri[] uris = {IMG, VID, AUD, FILES, DL};
        // Two rows per table: first the value 10 plus the type index, then a null row.
        for (int t = 0; t < 5; t++) add(uris[t], 10L + t, null);
        List<List> got = all();
        for (int t = 0; t < 5; t++) {
            long v = 10 + t;
            // For videos (t = 1) this expects "1,11,11,11,11,11000;1,0,null,0,,0;": a null row
            // yields id 0, data null, size 0, an empty bucket and duration 0.
            assertEquals(t + "," + v + "," + v + "," + v + "," + v + "," + v * 1000 + ";" + t + ",0,null,0,,0;", s(got.get(t)));
        }
        assertFalse(errorLogged());
    }

    @Test
    public void unreadableRowEndsQueryWithWhatWasRead() {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        // The second row holds the text "x" where a number is read, so the query stops there. The
        // first entry is kept, the third row is never reached, and an error is logged.
        add(IMG, 1L, "x", 2L);
        assertEquals("0,1,1,1,1,1000;", s(queryImages(c)));
        assertTrue(errorLogged());
    }

    @Test
    public void videoOverTwoGigabytesKeepsItsSize() {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        // 3,000,000,000 is above Integer.MAX_VALUE (2,147,483,647), so this fails if the size
        // passes through an int anywhere.
        add(VID, 3_000_000_000L);
        assertEquals(3_000_000_000L, ((MediaEntry) queryVideos(c).get(0)).size);
    }

    @Test
    public void recentMediaStopsAtLimit() {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        // The provider ignores sort order, so the files rows come back as 1, 2, 3. Limit 2 keeps
        // the first two, both of type 3, and the image row does not appear.
        add(FILES, 1L, 2L, 3L);
        add(IMG, 9L);
        assertEquals("3,1,1,1,1,1000;3,2,2,2,2,2000;", s(queryRecentMedia(c, 2)));
    }

    @Test
    public void recentMediaFallsBackNewestFirst() {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        assertTrue(queryRecentMedia(c, 3).isEmpty());
        // The unreadable files row leaves files out of the result and logs an error, so the result
        // is built from the other tables.
        add(FILES, "x");
        add(IMG, 5L, 1L);
        add(AUD, 3L);
        add(VID, 4L, 2L);
        List l = queryRecentMedia(c, 4);
        // Images 5 and 1, audio 3, and videos 4 and 2 merge in descending order 5, 4, 3, 2, 1.
        // Limit 4 drops image 1, leaving types 0, 1, 2, 1.
        assertEquals("0,5,5,5,5,5000;1,4,4,4,4,4000;2,3,3,3,3,3000;1,2,2,2,2,2000;", s(l));
        assertTrue(errorLogged());
    }

    @Test
    public void filtersKeepEntriesOfTheirFolders() {
        MediaEntry in = new MediaEntry(0, 1, "/a", 1, "", 0), out = new MediaEntry(0, 2, "/b", 1, "DCIM", 0);
        List items = new ArrayList(Arrays.asList(out, in, out));
        // Each filter removes both copies of out and keeps in, so every copy of a rejected entry
        // is dropped.
        assertEquals(Arrays.asList(in), filterMessageItems(items));
        assertEquals(Arrays.asList(in), filterCameraItems(items));
        assertEquals(Arrays.asList(in), filterScreenshotItems(items));
    }

    @Test
    public void shareItemStartsChooserWithContentUriOfTheFile() {
        StrictMode.initVmDefaults(c.getApplicationInfo()); // as a device does at start
        File f = new File(Environment.getExternalStorageDirectory(), "DCIM/a.jpg");
        try {
            shareItem(c, new MediaEntry(0, 1, f.getPath(), 1, "Camera", 0));
        } finally {
            StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
        }
        // shareItem was given the application context, and the chooser carries
        // FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is started from a
        // non-activity context.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, i.getAction());
        assertEquals("Camera", i.getStringExtra(Intent.EXTRA_TITLE));
        assertTrue((i.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        Intent send = i.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        // The file's path below the external storage root is kept and prefixed with external,
        // under authority app.media.fileprovider.
        assertEquals("content://app.media.fileprovider/external/DCIM/a.jpg", uri.toString());
    }
}
