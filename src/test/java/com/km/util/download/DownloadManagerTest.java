/*
 * Tests how DownloadManager routes listeners, builds records and maps file names. The manager is
 * one shared instance, reached through KMDownloadService or getInstance, so listeners and the name
 * provider set in one test stay on it unless they are removed. Callbacks such as progress and
 * taskEnd are called on the manager directly with entities from record(). A listener given with a
 * URL hears only that URL's events, a one-shot listener is dropped after its first end, and a
 * listener added with addListener hears everything.
 */
package com.km.util.download;

import com.km.util.download.entity.DownloadEntity;
import com.km.util.download.format.FileSizeFormatter;
import com.km.util.download.listener.DownloadListener2;
import com.km.util.download.naming.FileNameProvider;
import com.km.util.download.service.KMDownloadService;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {

    /** Records the callbacks it receives as "event:url". */
    static class Recorder implements DownloadListener2 {
        final List<String> events = new ArrayList<>();

        public void pending(DownloadEntity r) {
            events.add("pending:" + r.getUrl());
        }

        public void taskStart(DownloadEntity r) {
            events.add("start:" + r.getUrl());
        }

        public void progress(DownloadEntity r) {
            events.add("progress:" + r.getUrl());
        }

        public void taskEnd(DownloadEntity r) {
            events.add("end:" + r.getUrl());
        }

        public void taskError(DownloadEntity r) {
            events.add("error:" + r.getUrl());
        }

        public void pause(DownloadEntity r) {
            events.add("pause:" + r.getUrl());
        }

        public void warn(DownloadEntity r) {
            events.add("warn:" + r.getUrl());
        }
    }

    /**
     * Recorder reads only the URL; the id is the URL's String.hashCode(), so each URL maps to the
     * same id every time.
     */
    private static DownloadEntity record(String url) {
        DownloadEntity entity = new DownloadEntity();
        entity.setUrl(url);
        entity.setId(url.hashCode());
        return entity;
    }

    @Test
    public void tagListenersHearTheirUrlAndOneShotOnesAreDroppedAfterTheEnd() {
        DownloadManager manager = KMDownloadService.getDownloadManager(RuntimeEnvironment.getApplication());
        assertSame(manager, DownloadManager.getInstance(RuntimeEnvironment.getApplication()));
        String a = "http://127.0.0.1/a.apk";
        String b = "http://127.0.0.1/b.apk";
        Recorder once = new Recorder();
        Recorder kept = new Recorder();
        Recorder global = new Recorder();
        // The flag true makes this listener one-shot for URL a.
        manager.startDownloadWithFlag(a, once, true);
        manager.startDownload(b, kept);
        manager.addListener(global);

        manager.progress(record(a));
        manager.taskEnd(record(a));
        // once does not record this second end for a, because it was dropped after the first.
        manager.taskEnd(record(a));
        manager.taskError(record(b));
        manager.taskEnd(record(b));

        assertEquals("[progress:" + a + ", end:" + a + "]", once.events.toString());
        assertEquals("[error:" + b + ", end:" + b + "]", kept.events.toString());
        // global heard all five calls, for both URLs.
        assertEquals(5, global.events.size());

        manager.removeListener(kept);
        manager.removeListener(global);
        // After removal, neither kept nor global records this end.
        manager.taskEnd(record(b));
        assertEquals(2, kept.events.size());
        assertEquals(5, global.events.size());
    }

    @Test
    public void aRecordCarriesTheTaskNameSizesAndPath() {
        FileDownloader.setup(RuntimeEnvironment.getApplication());
        String dir = RuntimeEnvironment.getApplication().getCacheDir().getPath();
        BaseDownloadTask task = FileDownloader.getImpl().create("http://127.0.0.1/books/1.zip")
                .setPath(dir + File.separator + "1.zip");
        // The name is the file part of the save path, and the size text is current/total: 512 of
        // 1,500,000 bytes reads "512B/1.5MB".
        DownloadEntity entity = DownloadManager.buildRecord(task, 512, 1_500_000, task.getPath());
        assertEquals("1.zip", entity.getName());
        assertEquals(dir + File.separator + "1.zip", entity.getSavePath());
        assertEquals("512B/1.5MB", entity.getSizeText());
        assertEquals(512, entity.getCurrentOffset());
        assertEquals(1_500_000, entity.getContentLength());
        // One decimal is kept: 2048 bytes read as 2.0KB.
        assertEquals("2.0KB", FileSizeFormatter.format(2048, false));
    }

    @Test
    public void theNameProviderMapsTheUrlTheTaskFetches() {
        DownloadManager manager = DownloadManager.getInstance(RuntimeEnvironment.getApplication());
        FileDownloader.setup(RuntimeEnvironment.getApplication());
        final List<String> asked = new ArrayList<>();
        manager.setFileNameProvider(new FileNameProvider() {
            @Override
            public String mapName(String url) {
                asked.add(url);
                return url + "?sign=abc";
            }
        });
        String dir = RuntimeEnvironment.getApplication().getCacheDir().getPath();
        // isFileDownloadedAt passes the original URL to the provider exactly once, as the asked
        // list shows.
        assertTrue(manager.isFileDownloadedAt("http://127.0.0.1:9/c.zip", "c.zip", dir));
        assertEquals("[http://127.0.0.1:9/c.zip]", asked.toString());
        // The manager is shared across tests, so the provider is reset to null; otherwise later
        // tests would still get rewritten URLs.
        manager.setFileNameProvider(null);
        manager.pauseTask("http://127.0.0.1:9/c.zip");
    }
}
