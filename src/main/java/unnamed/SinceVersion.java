package unnamed;

/**
 * The version a declaration first appeared in.
 */
public @interface SinceVersion {
  String version();
}
