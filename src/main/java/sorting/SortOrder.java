/*
 * Sort direction with ids 0 and 1.
 */
package sorting;

public enum SortOrder {

  ASCENDING(0),
  DESCENDING(1);

  int value;

  SortOrder(final int value) {
    this.value = value;
  }

  public int getValue() {
    return this.value;
  }

  /**
   * Any id other than 0 gives DESCENDING, for example fromId(5).
   */
  public static SortOrder fromId(final int id) {
    switch (id) {
      case 0:
        return ASCENDING;
      case 1:
      default:
        return DESCENDING;
    }
  }
}
