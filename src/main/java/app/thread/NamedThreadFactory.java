/*
 * Creates threads through the platform default factory, wrapping each task in GuardedRunnable and
 * giving every thread the one name passed at construction, so all threads from an instance share
 * that name.
 */
package app.thread;

import androidx.annotation.RecentlyNonNull;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import n4.GuardedRunnable;

/** A {@link ThreadFactory} that sets the name of the thread it creates. */
public final class NamedThreadFactory implements ThreadFactory {

  public final ThreadFactory delegate;
  public final String threadName;

  public NamedThreadFactory(@RecentlyNonNull String threadName) {
    this.delegate = Executors.defaultThreadFactory();
    this.threadName = threadName;
  }

  @Override
  @RecentlyNonNull
  public final Thread newThread(@RecentlyNonNull Runnable r) {
    Thread thread = delegate.newThread(new GuardedRunnable(r));
    thread.setName(threadName);
    return thread;
  }
}
