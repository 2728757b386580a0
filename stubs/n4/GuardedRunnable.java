// Stand-in for the package-private runnable wrapper of GMS basement's NamedThreadFactory.
package n4;

public final class GuardedRunnable implements Runnable {
  public final Runnable runnable;

  public GuardedRunnable(Runnable runnable) {
    this.runnable = runnable;
  }

  @Override
  public void run() {
    runnable.run();
  }
}
