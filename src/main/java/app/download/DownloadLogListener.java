package app.download;

import java.util.List;
import java.util.Map;

/**
 * Base download listener whose callbacks do nothing; subclasses override the ones they need.
 */
public class DownloadLogListener implements d.g.a.a {
    /**
     * DownloadListener calls super for a, b and j before its own work, so any logic added to these
     * three runs first.
     */
    @Override
    public void a(d.g.a.c task, d.g.a.g.f.a cause, Exception realCause) {
    }

    @Override
    public void b(d.g.a.c task) {
    }

    @Override
    public void c(d.g.a.c task, int responseCode, Map<String, List<String>> responseHeaderFields) {
    }

    @Override
    public void d(d.g.a.c task, int blockIndex, long currentOffset) {
    }

    @Override
    public void e(d.g.a.c task, int blockIndex, long contentLength) {
    }

    @Override
    public void f(d.g.a.c task, d.g.a.g.e.c info) {
    }

    @Override
    public void g(d.g.a.c task, Map<String, List<String>> requestHeaderFields) {
    }

    @Override
    public void h(d.g.a.c task, int requestCode, Map<String, List<String>> requestHeaderFields) {
    }

    @Override
    public void j(d.g.a.c task, d.g.a.g.e.c info, d.g.a.g.f.b cause) {
    }

    @Override
    public void k(d.g.a.c task, int responseCode, int contentLength, Map<String, List<String>> responseHeaderFields) {
    }
}
