/*
 * Sort keys with fixed integer ids; getValue and fromId convert between a key and its id.
 */
package sorting;

public enum SortField {

  NAME(0),
  DATE(1),
  SIZE(2),
  TYPE(3),
  NUMERIC(4);

  int value;

  SortField(final int value) {
    this.value = value;
  }

  public int getValue() {
    return this.value;
  }

  /**
   * Ids outside 0 to 4 fall through to DATE, so fromId(9) gives DATE.
   */
  public static SortField fromId(final int id) {
    switch (id) {
      case 0:
        return NAME;
      case 2:
        return SIZE;
      case 3:
        return TYPE;
      case 4:
        return NUMERIC;
      case 1:
      default:
        return DATE;
    }
  }
}
