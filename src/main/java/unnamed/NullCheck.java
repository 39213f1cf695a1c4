package unnamed;

/**
 * Null checks that fail fast with a NullPointerException naming what was null.
 */
public final class NullCheck {

  private NullCheck() {}

  public static void checkNotNull(Object value, String message) {
    if (value == null) {
      throw new NullPointerException(message);
    }
  }

  /** For a parameter declared non-null; the message names the parameter. */
  public static void checkParameter(Object value, String name) {
    checkNotNull(value, "Parameter specified as non-null is null: " + name);
  }

  /** For a call result that must not be null; the message names the expression. */
  public static void checkResult(Object value, String expression) {
    checkNotNull(value, expression + " must not be null");
  }
}
