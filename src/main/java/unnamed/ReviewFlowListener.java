/*
 * Handles the result of an in-app review request for DemoFirstPlayerActivity. If the request
 * succeeded, it launches the review flow and attaches a shared completion listener. If it failed,
 * it shows an "Error" toast.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI.DemoFirstPlayerActivity;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import java.util.Objects;

public final class ReviewFlowListener implements CompleteListener {
    public final InAppReviewManager reviewManager;
    public final DemoFirstPlayerActivity activity;

    public ReviewFlowListener(DemoFirstPlayerActivity activity, InAppReviewManager reviewManager) {
        this.activity = activity;
        this.reviewManager = reviewManager;
    }

    @Override
    public final void onComplete(Task task) {
        Activity activity = this.activity;
        InAppReviewManager reviewManager = this.reviewManager;
        Objects.requireNonNull(activity);
        if (task.isSuccessful()) {
            ReviewDetails reviewDetails = (ReviewDetails) task.getResult();
            Objects.requireNonNull(reviewManager);
            Task flowTask;
            // A no-op result gets a task that is already completed, so the completion listener
            // below is attached the same way whether or not a dialog is shown.
            if (reviewDetails.isNoOp()) {
                flowTask = TaskUtils.completed(null);
            } else {
                // show the review dialog through Play Core's wrapper activity
                Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", reviewDetails.getPendingIntent());
                intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                TaskSource source = new TaskSource<>();
                // The receiver is given the review manager's handler and the task source; the flow
                // task is the source's task.
                intent.putExtra("result_receiver", new ReviewResultReceiver(reviewManager.handler, source));
                activity.startActivity(intent);
                flowTask = source.task;
            }
            // One shared listener instance is attached to the flow task on both paths.
            flowTask.addCompleteListener(ReviewCompleteListener.instance);
            return;
        }
        Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show();
    }
}
