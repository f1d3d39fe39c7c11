/*
 * Measures time spent on each chapter and uploads it as a "reader" event once the reader moves to
 * another chapter. One lazily created instance holds the previous chapter id, the session start
 * time and the paused time. recordReadingEvent builds the event from that state, uploads it only
 * when a previous chapter exists, and then starts a new session for the book's current chapter.
 * pauseTimer and resumeTimer add up paused time, which is subtracted from the watch length.
 * resetTimer clears everything, so the next record only starts a session and uploads nothing.
 */
package com.dalsavel.reader.user;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import io.reactivex.functions.Consumer;

import com.km.network.util.SignedFormBody;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.base.model.response.BaseResponse;
import com.dalsavel.reader.data.model.database.entity.KMBook;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.user.model.api.UserApiConnect;
import com.dalsavel.reader.user.model.entity.UserEventEntity;

import javax.inject.Inject;

public class ReadingTimeTracker {
    private static ReadingTimeTracker instance;
    /**
     * Empty until the first recordReadingEvent after creation or resetTimer. While it is empty, no
     * upload is sent.
     */
    private String lastChapterId = "";

    private long sessionStartMillis = System.currentTimeMillis();
    /**
     * Zero means not paused. A positive value is the millisecond time at which the current pause
     * began.
     */
    private long pauseStartMillis = 0;
    /**
     * Sum of the finished pauses in the current session, in milliseconds.
     */
    private long pausedMillis = 0;

    @Inject
    UserApiConnect userApi;

    @Inject
    protected ApiConnect requestHelper;


    private ReadingTimeTracker() {
        // Injection has to come first because the next line already uses userApi.
        MainApplication.mApplicationComponent.inject(this);
        userApi.register("");
    }

    /**
     * The instance is created on first use under the class lock, and every later call returns that
     * same instance.
     */
    public static ReadingTimeTracker getInstance() {
        if (ReadingTimeTracker.instance == null) {
            synchronized (ReadingTimeTracker.class) {
                if (ReadingTimeTracker.instance == null) {
                    ReadingTimeTracker.instance = new ReadingTimeTracker();
                }
            }
        }

        return instance;
    }


    @SuppressLint("CheckResult")
    public void recordReadingEvent(KMBook book) {

        UserEventEntity postUserEvent = new UserEventEntity();

        long currentTimeMillis = System.currentTimeMillis();
        postUserEvent.setTimestamp(currentTimeMillis);
        postUserEvent.setEventName("reader");
        postUserEvent.setContentType("book");
        postUserEvent.setPublisherId(book.getBookAuthor());
        postUserEvent.setContentId(book.getBookChapterId());

        postUserEvent.setBookId(book.getBookId());
        // ReferId carries the previous chapter id, while ContentId is the passed book's chapter.
        postUserEvent.setReferId(lastChapterId);
        // Begin and end are sent in whole seconds, but the watch length below stays in
        // milliseconds.
        postUserEvent.setRead_begin_at(sessionStartMillis / 1000);
        postUserEvent.setRead_end_at(currentTimeMillis / 1000);
        // Example: the session started at 10,000 ms, now is 70,000 ms and 15,000 ms was paused,
        // giving 45,000. A pause still open when this runs is not subtracted, because only
        // resumeTimer adds to pausedMillis.
        postUserEvent.setWatchLength(currentTimeMillis - sessionStartMillis - pausedMillis);

        SignedFormBody requestBody = new SignedFormBody();
        requestBody.setParams(postUserEvent);

        // On the first record after creation or resetTimer, the event is built but not sent. The
        // call only primes the state below.
        if (!TextUtils.isEmpty(lastChapterId)) {
            requestHelper.request(userApi.getApiService().uploadEvent(requestBody))
                    .subscribe(new Consumer() {
                            @Override
                            public void accept(Object baseResponse) throws Exception {
                                onUploadSuccess((BaseResponse) baseResponse);
                            }

                            public void onUploadSuccess(BaseResponse baseResponse) throws Exception {
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                printUploadError(throwable);
                            }

                            public void printUploadError(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                            }
                        }
                );
        }

        // The state moves on whether or not the upload was sent or succeeded. The asynchronous
        // upload already holds its own values.
        lastChapterId = book.getBookChapterId();
        // This is a second clock read, so the new session can start a few milliseconds after the
        // end time that was just sent.
        sessionStartMillis = System.currentTimeMillis();
        pausedMillis = 0;
    }

    public void resumeTimer() {
        // Each pause adds to the paused time; a resume with no pause before it adds nothing.
        if (pauseStartMillis > 0) {
            pausedMillis += System.currentTimeMillis() - pauseStartMillis;
        }
        pauseStartMillis = 0;
    }

    public void pauseTimer() {
        // Calling pause twice without a resume restarts the pause at the later time, and the
        // earlier interval is not counted.
        pauseStartMillis = System.currentTimeMillis();
    }

    public void resetTimer() {
        pausedMillis = 0;
        pauseStartMillis = 0;
        sessionStartMillis = System.currentTimeMillis();
        lastChapterId = "";
    }

}
