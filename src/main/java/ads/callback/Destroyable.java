/*
 * Declares one no-argument hook, oonDestroy, that every implementing class must provide.
 */
package ads.callback;

public interface Destroyable {
    void oonDestroy();
}
