// Stand-in for RxJava's Predicate (not served) under the name FiamMessageParser uses.
package lb;

public interface d_2 {
  boolean test(Object value) throws Exception;
}
