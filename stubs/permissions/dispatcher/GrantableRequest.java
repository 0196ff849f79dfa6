/**
 * Stand-in for PermissionsDispatcher's GrantableRequest (not served): a pending request that runs
 * the guarded method once the permissions are granted.
 */
package permissions.dispatcher;

public interface GrantableRequest extends PermissionRequest {
    void grant();
}
