package app.media;

/**
 * One media item read from the MediaStore: type is the query's code (0 images, 1 videos, 2 audio,
 * 3 files, 4 downloads).
 */
public final class MediaEntry {

    /**
     * Only the codes in the class comment are meant; nothing here limits the value.
     */
    public final int type;
    public final long id;
    public final String data;
    public final long size;
    public final String bucketName;
    public final long durationMs;

    public MediaEntry(int type, long id, String data, long size, String bucketName, long durationMs) {
        this.type = type;
        this.id = id;
        this.data = data;
        this.size = size;
        this.bucketName = bucketName;
        this.durationMs = durationMs;
    }
}
