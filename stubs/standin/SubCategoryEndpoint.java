/*
 * Stand-in server endpoint (see ContentServer): the ringtones of the category that cat_id names,
 * from data/ringtones.json, each with the address of its file under this host.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

final class SubCategoryEndpoint implements ContentServer.Endpoint {
    @Override
    public void handle(ContentServer.Exchange exchange) throws IOException {
        JsonArray ringtones = new JsonArray();
        String base = exchange.base("ax_set_callertune/");
        for (JsonElement element : JsonParser.parseString(ContentServer.read("ringtones.json")).getAsJsonArray()) {
            JsonObject category = element.getAsJsonObject();
            if (!category.get("cat_id").getAsString().equals(exchange.param("cat_id"))) {
                continue;
            }
            for (JsonElement ringtone : category.getAsJsonArray("ringtones")) {
                JsonObject item = new JsonObject();
                item.addProperty("id", ringtone.getAsJsonObject().get("id").getAsString());
                item.addProperty("title", ringtone.getAsJsonObject().get("title").getAsString());
                item.addProperty("ring_url", base + ringtone.getAsJsonObject().get("file").getAsString());
                ringtones.add(item);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", ringtones.size() > 0 ? "1" : "0");
        answer.add("data", ringtones);
        exchange.json(200, answer.toString());
    }
}
