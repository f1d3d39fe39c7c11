package com.dalsavel.reader.reader;

/**
 * Callback fired once the reader has finished preparing.
 */
public interface ReaderReadyListener {
    /**
     * 准备完成
     */
    void onReady();

}
