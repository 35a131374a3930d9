/*
 * Declares a runtime-retained method annotation listing permission names for PermissionAspect.
 */
package permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The annotated method runs only when every permission named here is granted; PermissionAspect
 * checks them on the Context of the Postcard that the method is given.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionCheck {
    /**
     * Holds full permission strings such as Manifest.permission.CAMERA; an empty array means
     * nothing is checked.
     */
    String[] value();
}
