// Stand-in for Dagger's Factory (a javax.inject Provider) under the name app.factory uses.
package z3;

public interface ObjectProvider {
  Object get();
}
