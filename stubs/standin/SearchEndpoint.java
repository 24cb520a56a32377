/*
 * Stand-in server endpoint (see ContentServer): the hashtag search, posted with the form field
 * search. A wallpaper category (a folder of data/wallpapers, as WallpaperEndpoint lists them) or a
 * ringtone category (data/ringtones.json) is found when the tag is in its name or among its
 * hashtags (data/hashtags.json for the wallpapers, "tags" for the ringtones). The answer has the
 * sections color, ringtone, wallpaper and live_wallpaper, with paths relative to this host's
 * ax_set_callertune/, which serves data/wallpapers as wallpapers/ (a link). When nothing is found,
 * "data" is an empty list, as PHP encodes an empty array.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;

final class SearchEndpoint implements ContentServer.Endpoint {
    @Override
    public void handle(ContentServer.Exchange exchange) throws IOException {
        String term = exchange.param("search").trim().toLowerCase().replaceFirst("^#", "");
        JsonObject tags = JsonParser.parseString(ContentServer.read("hashtags.json")).getAsJsonObject();
        File root = new File(ContentServer.data, "wallpapers");
        JsonObject data = new JsonObject();
        int found = 0;
        for (String section : new String[]{"color", "wallpaper", "live_wallpaper"}) {
            JsonArray categories = new JsonArray();
            File[] folders = WallpaperEndpoint.list(new File(root, section));
            for (int i = 0; i < folders.length && !term.isEmpty(); i++) {
                String path = section + "/" + folders[i].getName();
                if (folders[i].getName().contains(term) || tags.has(path) && tags.getAsJsonArray(path).contains(new JsonPrimitive(term))) {
                    JsonObject category = WallpaperEndpoint.category(root, path, i + 1);
                    category.addProperty("thumb", "wallpapers/" + category.get("thumb").getAsString());
                    for (JsonElement item : category.getAsJsonArray("data")) {
                        for (String field : new String[]{"image_data", "thumb_data"}) {
                            item.getAsJsonObject().addProperty(field, "wallpapers/" + item.getAsJsonObject().get(field).getAsString());
                        }
                    }
                    categories.add(category);
                }
            }
            data.add(section, categories);
            found += categories.size();
        }
        JsonArray ringtones = term.isEmpty() ? new JsonArray() : RingtoneCategoryEndpoint.categories("", term);
        data.add("ringtone", ringtones);
        found += ringtones.size();
        JsonObject answer = new JsonObject();
        answer.addProperty("status", found > 0 ? "1" : "0");
        answer.add("data", found > 0 ? data : new JsonArray());
        exchange.json(exchange.http.getRequestMethod().equals("POST") ? 200 : 405, answer.toString());
    }
}
