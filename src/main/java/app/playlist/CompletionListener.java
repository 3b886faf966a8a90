/*
 * Single-method callback interface whose onComplete receives one int argument.
 */
package app.playlist;

public interface CompletionListener {
    void onComplete(int i);
}
