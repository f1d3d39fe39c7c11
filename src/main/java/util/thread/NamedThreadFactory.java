/*
 * Makes thread factories whose threads are named prefix-1, prefix-2 and so on, counted per
 * factory, and all get the given daemon flag.
 */
package util.thread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程工厂：线程名为 "前缀-序号"
 */
public class NamedThreadFactory {

    public static ThreadFactory create(final String prefix, final boolean daemon) {
        final AtomicInteger count = new AtomicInteger();
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                // incrementAndGet numbers the first thread 1.
                Thread thread = new Thread(r, prefix + "-" + count.incrementAndGet());
                thread.setDaemon(daemon);
                return thread;
            }
        };
    }
}
