// Stand-in for RxJava's Action (not served) under the name FiamMessageParser uses.
package lb;

public interface a_2 {
  void run() throws Exception;
}
