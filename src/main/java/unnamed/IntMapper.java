package unnamed;

/**
 * Single-method interface, so a lambda can implement it.
 */
public interface IntMapper {
  /**
   * Map an integer value.
   *
   * @param value The input value.
   * @return The mapped value.
   */
  int map(int value);
}
