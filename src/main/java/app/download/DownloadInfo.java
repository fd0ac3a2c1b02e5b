package app.download;

import r.q.b.e;

/**
 * A title, a nullable progress and a link to the next entry; current is shared statically.
 */
public final class DownloadInfo {
    public static final Companion companion = new Companion((e) null);
    public static DownloadInfo current;
    public String title;
    public Integer progress;
    public DownloadInfo next;

    public DownloadInfo() {
        super();
    }

    public static final class Companion {

        public Companion(e $constructor_marker) {
            super();
        }
    }
}
