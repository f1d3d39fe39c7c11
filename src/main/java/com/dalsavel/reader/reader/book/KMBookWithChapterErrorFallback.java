/*
 * Error handler for an RxJava stream of Booleans. Any Throwable becomes a stream that emits true,
 * so subscribers see a failure as success; the held book is never read.
 */
package com.dalsavel.reader.reader.book;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

class KMBookWithChapterErrorFallback implements Function<Throwable, Publisher<? extends Boolean>> {
    final KMBookWithChapter bookWithChapter;

    KMBookWithChapterErrorFallback(KMBookWithChapter bookWithChapter) {
        this.bookWithChapter = bookWithChapter;
    }

    @Override
    public Publisher<? extends Boolean> apply(Throwable throwable) throws Exception {
        return Flowable.just(true);
    }
}
