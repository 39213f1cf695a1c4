package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Kept at runtime, so reflection can read the name. Allowed on types, methods and constructors.
 */
@AllowedTargets(
	allowedTargets = {TargetKind.CLASS, TargetKind.FUNCTION, TargetKind.PROPERTY, TargetKind.CONSTRUCTOR, TargetKind.PROPERTY_GETTER, TargetKind.PROPERTY_SETTER}
)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.CONSTRUCTOR})
@AnnotationMarker
public @interface ApiName {
   String name();
}
