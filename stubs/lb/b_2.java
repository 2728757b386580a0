// Stand-in for RxJava's Consumer (not served) under the name FiamMessageParser uses.
package lb;

public interface b_2 {
  void accept(Object value) throws Exception;
}
