/*
 * Stand-in server endpoint (see ContentServer): the HD wallpaper server's categories
 * (action=categories, from data/hd_categories.json) and a category's previews page by page
 * (action=previews with category, page and limit: the pictures in
 * data/<host>/images/pages/<category>/, by name, with their sizes).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import javax.imageio.ImageIO;

final class HdWallpaperEndpoint implements ContentServer.Endpoint {
    @Override
    public void handle(ContentServer.Exchange exchange) throws IOException {
        if (exchange.param("action").equals("categories")) {
            JsonObject answer = new JsonObject();
            answer.add("categories", JsonParser.parseString(ContentServer.read("hd_categories.json")));
            exchange.json(200, answer.toString());
            return;
        }
        if (!exchange.param("action").equals("previews")) {
            exchange.json(400, "{\"error\":\"unknown action\"}");
            return;
        }
        int category = Integer.parseInt(exchange.param("category"));
        int page = Math.max(1, Integer.parseInt(exchange.param("page")));
        int limit = Math.max(1, Integer.parseInt(exchange.param("limit")));
        File[] pictures = new File(ContentServer.data, exchange.host + "/images/pages/" + category).listFiles();
        pictures = pictures == null ? new File[0] : pictures;
        Arrays.sort(pictures);
        JsonArray previews = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(pictures.length, page * limit); i++) {
            BufferedImage image = ImageIO.read(pictures[i]);
            JsonObject preview = new JsonObject();
            preview.addProperty("id", category * 1000 + i + 1);
            preview.addProperty("url", exchange.base("images/pages/" + category + "/" + pictures[i].getName()));
            preview.addProperty("tags", "category " + category);
            preview.addProperty("width", image.getWidth());
            preview.addProperty("height", image.getHeight());
            previews.add(preview);
        }
        JsonObject paging = new JsonObject();
        paging.addProperty("page", page);
        paging.addProperty("pages", (pictures.length + limit - 1) / limit);
        JsonObject answer = new JsonObject();
        answer.add("previews", previews);
        answer.add("paging", paging);
        answer.addProperty("count", pictures.length);
        exchange.json(200, answer.toString());
    }
}
