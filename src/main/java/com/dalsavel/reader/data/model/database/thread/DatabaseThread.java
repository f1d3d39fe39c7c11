/*
 * A HandlerThread with one fixed thread name; start() it before using its looper.
 */
package com.dalsavel.reader.data.model.database.thread;

import android.os.HandlerThread;

public class DatabaseThread extends HandlerThread {
    public DatabaseThread() {
        super("KM_DATABASE_THREAD");
    }
}
