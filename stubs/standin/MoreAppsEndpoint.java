/*
 * Stand-in server endpoint (see ContentServer): the publisher's other apps, from data/apps.json,
 * leaving out the app that asks (its package_name).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

final class MoreAppsEndpoint implements ContentServer.Endpoint {
    @Override
    public void handle(ContentServer.Exchange exchange) throws IOException {
        JsonArray apps = new JsonArray();
        String base = exchange.base("third_party_service/");
        for (JsonElement element : JsonParser.parseString(ContentServer.read("apps.json")).getAsJsonArray()) {
            JsonObject app = element.getAsJsonObject();
            if (app.get("package").getAsString().equals(exchange.param("package_name"))) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("app_name", app.get("name").getAsString());
            item.addProperty("package_name", app.get("package").getAsString());
            item.addProperty("app_icon", base + app.get("icon").getAsString());
            item.addProperty("app_banner", base + app.get("banner").getAsString());
            apps.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", apps.size() > 0 ? "1" : "0");
        answer.add("data", apps);
        exchange.json(200, answer.toString());
    }
}
