/**
 * Stand-in for PermissionsDispatcher's PermissionRequest (not served): go on with or cancel a
 * permission request after the rationale.
 */
package permissions.dispatcher;

public interface PermissionRequest {
    void proceed();

    void cancel();
}
