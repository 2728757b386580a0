/*
 * Maps the three transport Priority values DEFAULT, VERY_LOW and HIGHEST to 0, 1 and 2 and back. A
 * HashMap holds one direction and a SparseArray the other, both filled once in the static
 * initializer.
 */
package app.priority;

import android.util.SparseArray;

import java.util.HashMap;

import transport.Priority;

public final class PriorityMapping {

  public static SparseArray<Priority> priorityByValue =
      new SparseArray<>();
  public static HashMap<Priority, Integer> valueByPriority;

  static {
    HashMap<Priority, Integer> hashMap = new HashMap<>();
    valueByPriority = hashMap;
    hashMap.put(Priority.DEFAULT, 0);
    valueByPriority.put(Priority.VERY_LOW, 1);
    valueByPriority.put(Priority.HIGHEST, 2);
    // The SparseArray is built from the HashMap's entries, so the two tables stay inverse to each
    // other whatever order the keys come in.
    for (Priority priority : valueByPriority.keySet()) {
      priorityByValue.append(valueByPriority.get(priority).intValue(), priority);
    }
  }

  /**
   * Any integer outside 0 to 2, such as 5, has no entry and throws IllegalArgumentException.
   */
  public static Priority fromValue(int value) {
    Priority priority = priorityByValue.get(value);
    if (priority == null) {
      throw new IllegalArgumentException("Unknown Priority for value " + value);
    }
    return priority;
  }

  /**
   * Any other Priority constant, or null, throws IllegalStateException.
   */
  public static int toValue(Priority priority) {
    Integer value = valueByPriority.get(priority);
    if (value == null) {
      throw new IllegalStateException(
          "PriorityMapping is missing known Priority value "
              + priority);
    }
    return value;
  }
}
