/*
 * Collects feedback: an email address, three star ratings and a suggestion field. A tap on send
 * checks the email and then each rating in a fixed order, and shows a toast for the first check
 * that fails. When every check passes, it builds a POST FeedbackRequest and adds it to the shared
 * RequestQueueManager queue. The request and its response and error listeners all receive this
 * activity.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;

import unnamed.FeedbackErrorListener;
import unnamed.FeedbackRequest;
import unnamed.FeedbackResponseListener;
import unnamed.RequestQueueManager;

public class FeedBackActivity extends AppCompatActivity {

     public Button sendButton;
     public RatingBar uiRating,experienceRating,starRating;
     public EditText emailField,suggestionField;
     public String emailPattern;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback);

        emailField=findViewById(R.id.edit_text);
        suggestionField=findViewById(R.id.suggesion);
        sendButton=findViewById(R.id.send);
        uiRating=findViewById(R.id.uirate);
        experienceRating=findViewById(R.id.exprate);
        starRating=findViewById(R.id.rate);
        emailPattern = "[a-zA-Z0-9._-]+@([a-zA-Z0-9-]+\\.)+[a-zA-Z]+";
        sendButton.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // The text is not trimmed for the empty check, so input that is only spaces passes
                // here and is then rejected by the pattern check, which does trim.
                if (emailField.getText().toString().equals(""))
                {
                    Toast.makeText(getApplicationContext(), "Please Enter Your Email", Toast.LENGTH_SHORT).show();

                }
                else if (!emailField.getText().toString().trim().matches(emailPattern)) {
                    Toast.makeText(getApplicationContext(), "Enter Valid Email Address" , Toast.LENGTH_SHORT).show();

                }
                else if (uiRating.getRating() == 0.0) {
                    Toast.makeText(getApplicationContext(), "Please User Interface Rate Star", Toast.LENGTH_SHORT).show();
                }
                else if (experienceRating.getRating() == 0.0) {
                    Toast.makeText(getApplicationContext(), "Please Experience Rate Star", Toast.LENGTH_SHORT).show();
                }
                else if (starRating.getRating() == 0.0) {
                    Toast.makeText(getApplicationContext(), "Please Give Rate Star", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    sendFeedback();

                }

            }
        });

    }

    private void sendFeedback() {
        // The activity serves as the context and as the target of both listeners; what the request
        // sends is decided inside FeedbackRequest.
        FeedbackRequest feedbackRequest = new FeedbackRequest(FeedBackActivity.this, Request.Method.POST, "http://www.feedback-server.example/Wedding/index.php",
                new FeedbackResponseListener(FeedBackActivity.this),  new FeedbackErrorListener(FeedBackActivity.this));
        // Volley sends the queued request asynchronously, so sendFeedback returns at once and the
        // result arrives through the listeners.
        RequestQueueManager.getInstance(FeedBackActivity.this).add(feedbackRequest);
    }
}
