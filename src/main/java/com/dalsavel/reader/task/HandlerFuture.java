/*
 * Future that hands running, cancelling and result retrieval to a wrapped FutureTask, built from
 * either a Callable or a Runnable with a fixed result.
 */
package com.dalsavel.reader.task;

import android.os.Handler;
import android.support.annotation.Nullable;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class HandlerFuture<V> implements RunnableFuture<V>, ScheduledFuture<V> {

  private final Handler handler;
  private final FutureTask<V> task;

  public HandlerFuture(Handler handler, Callable<V> callable) {
    this.handler = handler;
    task = new FutureTask<>(callable);
  }

  /**
   * In this form, get returns the given result, which may be null, once run has completed
   * normally.
   */
  public HandlerFuture(Handler handler, Runnable runnable, @Nullable V result) {
    this.handler = handler;
    task = new FutureTask<>(runnable, result);
  }

  /**
   * Delay queries are not supported: getDelay and compareTo both throw
   * UnsupportedOperationException, so this future cannot be ordered by delay or placed in a delay
   * queue.
   */
  @Override
  public long getDelay(TimeUnit unit) {
    throw new UnsupportedOperationException();
  }

  @Override
  public int compareTo(Delayed o) {
    return compareDelay((Delayed) o);
  }

  public int compareDelay(Delayed delayed) {
    throw new UnsupportedOperationException();
  }

  /**
   * The task runs on whichever thread calls run. get blocks until then, and an exception thrown by
   * the task comes back wrapped in ExecutionException.
   */
  @Override
  public void run() {
    task.run();
  }

  @Override
  public boolean cancel(boolean mayInterruptIfRunning) {
    return task.cancel(mayInterruptIfRunning);
  }

  @Override
  public boolean isCancelled() {
    return task.isCancelled();
  }

  @Override
  public boolean isDone() {
    return task.isDone();
  }

  @Override
  public V get() throws InterruptedException, ExecutionException {
    return task.get();
  }

  @Override
  public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
    return task.get(timeout, unit);
  }
}
