/*
 * Immutable record of one media track: its id, MIME type, duration, csdBuffers list, width and
 * height, stored exactly as passed to the constructor.
 */
package unnamed;

import java.util.List;

public final class MediaTrackInfo {
    /**
     * The list reference is stored as given, so later changes made by the caller show up here.
     */
    public final List csdBuffers;
    public final long durationUs;
    public final int height;
    public final String id;
    public final String mimeType;
    public final int width;

    public MediaTrackInfo(String str, String str2, long j, List list, int i, int i2) {
        this.id = str;
        this.mimeType = str2;
        this.durationUs = j;
        this.csdBuffers = list;
        this.width = i;
        this.height = i2;
    }
}
