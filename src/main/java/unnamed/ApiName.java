/*
 * Marks a class, method or constructor with an API name string. The annotation is kept at runtime,
 * so reflection can read it.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.OptionalExpectation;
import kotlin.annotation.AnnotationTarget;

@kotlin.annotation.Target(
	allowedTargets = {AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY, AnnotationTarget.CONSTRUCTOR, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER}
)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.CONSTRUCTOR})
@OptionalExpectation
public @interface ApiName {
   // There is no default value, so every use must give a name.
   String name();
}
