/**
 * Stand-in for PermissionsDispatcher's @OnShowRationale (not served): marks the method that explains why the permissions are asked.
 */
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface OnShowRationale {
    String[] value();
}
