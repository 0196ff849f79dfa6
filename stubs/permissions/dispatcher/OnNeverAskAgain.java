/**
 * Stand-in for PermissionsDispatcher's @OnNeverAskAgain (not served): marks the method called when the user chose never ask again.
 */
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface OnNeverAskAgain {
    String[] value();
}
