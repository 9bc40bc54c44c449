package util;

import java.util.Comparator;

import app.media.MediaEntry;

/**
 * The Comparator of the recent-media fallback list: newest first (larger id first).
 */
public final class TakeLimit implements Comparator<MediaEntry> {

    /** kind picks the merged comparator's job; the app only uses this one. */
    public TakeLimit(int kind) {
    }

    @Override
    public int compare(MediaEntry a, MediaEntry b) {
        // Arguments are swapped for newest first, and Long.compare cannot overflow as subtracting
        // ids could.
        return Long.compare(b.id, a.id);
    }
}
