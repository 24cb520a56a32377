/*
 * Stand-in server endpoint (see ContentServer): the ringtone catalogue, every category of
 * data/ringtones.json with its ringtones, each with the address of its file and picture on the
 * media host.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

final class RingtoneCategoryEndpoint implements ContentServer.Endpoint {
    @Override
    public void handle(ContentServer.Exchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        String scheme = exchange.base("").substring(0, exchange.base("").indexOf("//") + 2);
        answer.add("note", categories(scheme + "media-host.example/ax_set_callertune/", ""));
        exchange.json(200, answer.toString());
    }

    /**
     * The categories whose name or tags hold the term ("" for all), in the shape the app reads:
     * cat_id, category_name, thumb and data, each ringtone with id, title, ring_url, img_url,
     * premium and the picture fields that every catalogue item has; paths start with the prefix.
     */
    static JsonArray categories(String prefix, String term) throws IOException {
        JsonArray categories = new JsonArray();
        for (JsonElement element : JsonParser.parseString(ContentServer.read("ringtones.json")).getAsJsonArray()) {
            JsonObject category = element.getAsJsonObject();
            String name = category.get("name").getAsString();
            boolean tagged = false;
            for (JsonElement tag : category.getAsJsonArray("tags")) {
                tagged |= tag.getAsString().equals(term);
            }
            if (!tagged && !name.toLowerCase().contains(term)) {
                continue;
            }
            JsonArray ringtones = new JsonArray();
            for (JsonElement ringtone : category.getAsJsonArray("ringtones")) {
                JsonObject item = new JsonObject();
                item.addProperty("id", ringtone.getAsJsonObject().get("id").getAsString());
                item.addProperty("title", ringtone.getAsJsonObject().get("title").getAsString());
                item.addProperty("ring_url", prefix + ringtone.getAsJsonObject().get("file").getAsString());
                item.addProperty("img_url", prefix + "ringtones/ringtone.png");
                for (String field : new String[]{"image_data", "thumb_data"}) {
                    item.addProperty(field, "ringtones/ringtone.png");
                }
                item.addProperty("width", "64");
                item.addProperty("height", "64");
                item.addProperty("ratio", "1:1");
                item.addProperty("premium", "0");
                ringtones.add(item);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("cat_id", category.get("cat_id").getAsString());
            answer.addProperty("category_name", name);
            answer.addProperty("thumb", prefix + "ringtones/ringtone.png");
            answer.add("data", ringtones);
            categories.add(answer);
        }
        return categories;
    }
}
