/*
 * Stand-in server endpoint (see ContentServer): takes the feedback form, checks it and keeps it.
 */
package standin;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class FeedbackEndpoint implements ContentServer.Endpoint {
    /** The feedback received since the JVM started, one map of fields each. */
    public static final List<Map<String, String>> received = Collections.synchronizedList(new ArrayList<>());

    @Override
    public void handle(ContentServer.Exchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        String problem = null;
        if (!exchange.http.getRequestMethod().equals("POST")) {
            problem = "feedback is posted";
        } else if (!exchange.param("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            problem = "a valid email is needed";
        } else {
            for (String rating : new String[] {"ui_rating", "experience_rating", "rating"}) {
                if (!exchange.param(rating).matches("[1-5](\\.\\d+)?")) {
                    problem = rating + " must be 1 to 5";
                }
            }
        }
        if (problem != null) {
            answer.addProperty("status", "0");
            answer.addProperty("message", problem);
            exchange.json(400, answer.toString());
            return;
        }
        received.add(exchange.params);
        answer.addProperty("status", "1");
        answer.addProperty("message", "Feedback received");
        exchange.json(200, answer.toString());
    }
}
