// Stand-in for the in-app messaging campaign entry that FiamMessageParser filters.
package f9;

public interface MessageEntry {
  String getId();

  MessageEntry getContent();
}
