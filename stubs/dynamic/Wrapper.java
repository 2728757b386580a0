// Stand-in for GMS basement's ObjectWrapper, whose constructor is private, as ActivityResumeListener builds it.
package dynamic;

public final class Wrapper<T> {
  public final T value;

  public Wrapper(T value) {
    this.value = value;
  }
}
