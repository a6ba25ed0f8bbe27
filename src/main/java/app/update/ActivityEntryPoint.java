/*
 * Declares the single method that injects dependencies into an UpdateFragment.
 */
package app.update;

public interface ActivityEntryPoint {
    void inject(UpdateFragment updateFragment);
}
