/*
 * Stand-in for Play Core's listener of a finished review flow: nothing follows.
 */
package unnamed;

public final class ReviewCompleteListener implements CompleteListener<Object> {
    public static final ReviewCompleteListener instance = new ReviewCompleteListener();

    @Override
    public void onComplete(Task<Object> task) {
    }
}
