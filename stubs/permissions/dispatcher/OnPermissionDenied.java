/**
 * Stand-in for PermissionsDispatcher's @OnPermissionDenied (not served): marks the method called when the permissions are denied.
 */
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface OnPermissionDenied {
    String[] value();
}
