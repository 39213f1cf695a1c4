package unnamed;

/**
 * The kinds of declaration an annotation may be put on (see AllowedTargets).
 */
public enum TargetKind {
  CLASS, FUNCTION, PROPERTY, CONSTRUCTOR, PROPERTY_GETTER, PROPERTY_SETTER
}
