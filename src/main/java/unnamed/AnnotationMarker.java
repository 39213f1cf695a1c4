package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks an annotation type as part of the app's annotations.
 */
@Target(ElementType.ANNOTATION_TYPE)
public @interface AnnotationMarker {
}
