/*
 * Adds up how long the reader screen is visible for the single book being read, so callers can
 * tell when more than five minutes have built up. Lifecycle hooks drive the timing. onResume
 * stamps the start time, setActive adds the elapsed span to the total and restamps, and onPause
 * does a final add before marking the screen hidden. onCreate, onNewIntent, onDestory and a change
 * of book each reset the total. One shared instance holds all of this state.
 */
package com.dalsavel.reader.reader.model;

import android.text.TextUtils;
import android.util.SparseArray;

import com.dalsavel.reader.util.LogUtil;

public class BookReadTimeManager {
    private static final String TAG = "BookReadTimeMod";
    private static volatile BookReadTimeManager mInstance = null;
    private boolean mReaderIsShow = false;
    /**
     * Starts at Long.MAX_VALUE, so before the first onResume any difference in setActive is
     * negative and nothing is added.
     */
    private long mActivieMs = Long.MAX_VALUE;
    private long mCurrentDuration = 0;
    private static final int MAX_BOOKS_NUMBER = 1;
    private SparseArray<String> mBookIdArray = new SparseArray<>(MAX_BOOKS_NUMBER);
    /** 5分钟 */
    private static final int FIVE_MINUTE = 5 * 60 * 1000;
    private String mCurrentReadingBookId;

    private BookReadTimeManager() {
    }

    /**
     * Double-checked locking on the volatile field yields at most one instance, even when first
     * calls run concurrently.
     */
    public static BookReadTimeManager getInstance() {
        if (mInstance == null) {
            synchronized (BookReadTimeManager.class) {
                if (mInstance == null) {
                    mInstance = new BookReadTimeManager();
                }
            }
        }

        return mInstance;
    }

    public void onCreate() {
        LogUtil.debug(TAG, "onCreate >>> ");
        clear();
    }

    public void onNewIntent() {
        LogUtil.debug(TAG, "onNewIntent >>> ");
        clear();
    }

    public void onResume() {
        LogUtil.debug(TAG, "onResume >>> ");
        mReaderIsShow = true;
        mActivieMs = System.currentTimeMillis();
    }

    public void onPause() {
        LogUtil.debug(TAG, "onPause >>> ");
        // The order matters: once mReaderIsShow is false, setActive adds nothing, so the last
        // visible span would be lost.
        setActive();
        mReaderIsShow = false;
    }

    public void onDestory() {
        LogUtil.debug(TAG, "onDestory >>> ");
        clear();
    }

    /**
     * Restarts the time stamp, then keeps the total only when bookId equals the recorded id; an
     * empty or different recorded id clears the total and records the new id. bookId must not be
     * null once an id is recorded, because equals is called on it.
     */
    public void onReadingBook(String bookId) {
        LogUtil.debug(TAG, "onResume >>> " + bookId);
        onResume();
        mCurrentReadingBookId = bookId;
        if (mBookIdArray.size() == MAX_BOOKS_NUMBER) {
            String oldBookId = mBookIdArray.get(0);
            if (TextUtils.isEmpty(oldBookId) || !bookId.equals(oldBookId)) {
                clear();
                mBookIdArray.put(0, bookId);
            }
        } else {
            clear();
            mBookIdArray.put(0, bookId);
        }
    }

    public void setActive() {
        LogUtil.debug(TAG, "setActive >>> ");

        if (mReaderIsShow) {
            final long current = System.currentTimeMillis();
            // Example: onResume at 1,000 ms and setActive at 61,000 ms add 60,000 ms and move the
            // stamp to 61,000, so the next call counts only time after that.
            final long difference = current - mActivieMs;

            if (difference > 0) {
                LogUtil.debug(TAG, mCurrentReadingBookId + " read time diff >>> " + difference + "ms");
                mCurrentDuration += difference;
                mActivieMs = current;
                LogUtil.debug(TAG, mCurrentReadingBookId + " read time after >>> " + mCurrentDuration + "ms");
            }
        }
    }

    /**
     * Leaves the visibility flag and the time stamp untouched, so timing continues from the last
     * stamp into a fresh total.
     */
    public void clear() {
        mBookIdArray.clear();
        mCurrentDuration = 0;
    }

    public boolean isCanShowAddToShelfPop() {
        // The comparison is strictly greater than 300,000 ms, so exactly five minutes still
        // returns false.
        return mCurrentDuration > FIVE_MINUTE;
    }

}
