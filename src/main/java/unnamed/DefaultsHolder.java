/*
 * Holds one shared DefaultOptions instance, created when the class initializes.
 */
package unnamed;

public abstract class DefaultsHolder {
    public static final DefaultOptions defaults = new DefaultOptions();
}
