/*
 * Progress listener that ignores the reported fraction and always returns true.
 */
package unnamed;

public final class ContinueCallback implements SoundFile.ProgressListener {
    @Override
    public final boolean reportProgress(double fractionComplete) {
        return true;
    }
}
