/*
 * Holds one download's title and progress, and a link to the next entry, so entries can chain into
 * a singly linked list; current is one shared static slot.
 */
package app.download;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DownloadInfo {
    public static final Companion companion = new Companion(null);
    /**
     * Static, so every caller reads and writes the same entry.
     */
    public static DownloadInfo current;
    public String title;
    /**
     * Boxed, so it can be null when no progress has been set.
     */
    public Integer progress;
    public DownloadInfo next;

    public DownloadInfo() {
        super();
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            super();
        }
    }
}
