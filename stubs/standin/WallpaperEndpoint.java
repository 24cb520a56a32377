/*
 * Stand-in server endpoint (see ContentServer): the wallpaper catalogue, posted with the form
 * field category = wallpaper | color | live_wallpaper | popular_collection. It lists the folder
 * data/wallpapers/<category>: each sub-folder is a category, each picture or video in it a
 * wallpaper, and a picture named like a video is that video's thumbnail. popular_collection is
 * every live wallpaper in one collection. Paths in the answer are relative to data/wallpapers,
 * which the app's media hosts serve.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.util.Arrays;

import javax.imageio.ImageIO;

final class WallpaperEndpoint implements ContentServer.Endpoint {
    @Override
    public void handle(ContentServer.Exchange exchange) throws IOException {
        String category = exchange.param("category");
        File root = new File(ContentServer.data, "wallpapers");
        JsonArray data = new JsonArray();
        if (category.equals("popular_collection")) {
            JsonObject collection = category(root, "popular_collection", 1);
            for (File folder : list(new File(root, "live_wallpaper"))) {
                collection.getAsJsonArray("data").addAll(category(root, "live_wallpaper/" + folder.getName(), 0).getAsJsonArray("data"));
            }
            JsonArray all = collection.getAsJsonArray("data");
            collection.addProperty("thumb", all.size() > 0 ? all.get(0).getAsJsonObject().get("thumb_data").getAsString() : "");
            data.add(collection);
        } else if (category.matches("[a-z_]+") && new File(root, category).isDirectory()) {
            File[] folders = list(new File(root, category));
            for (int i = 0; i < folders.length; i++) {
                data.add(category(root, category + "/" + folders[i].getName(), i + 1));
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", data.size() > 0 ? "1" : "0");
        answer.add("data", data);
        exchange.json(exchange.http.getRequestMethod().equals("POST") ? 200 : 405, answer.toString());
    }

    /** One category: its wallpapers, and the first one's thumbnail as its own. */
    static JsonObject category(File root, String path, int id) throws IOException {
        JsonObject category = new JsonObject();
        category.addProperty("cat_id", String.valueOf(id));
        category.addProperty("cat_name", path.substring(path.lastIndexOf('/') + 1));
        JsonArray items = new JsonArray();
        File folder = new File(root, path);
        for (File file : list(folder)) {
            String name = file.getName();
            String base = name.substring(0, name.lastIndexOf('.'));
            boolean video = name.endsWith(".mp4");
            if (!video && new File(folder, base + ".mp4").exists()) {
                continue;
            }
            File thumb = video ? new File(folder, base + ".jpg") : file;
            BufferedImage image = ImageIO.read(thumb);
            int gcd = BigInteger.valueOf(image.getWidth()).gcd(BigInteger.valueOf(image.getHeight())).intValue();
            JsonObject item = new JsonObject();
            item.addProperty("id", path + "/" + base);
            item.addProperty("image_data", path + "/" + name);
            item.addProperty("thumb_data", path + "/" + thumb.getName());
            item.addProperty("width", String.valueOf(image.getWidth()));
            item.addProperty("height", String.valueOf(image.getHeight()));
            item.addProperty("ratio", image.getWidth() / gcd + ":" + image.getHeight() / gcd);
            item.addProperty("premium", "0");
            items.add(item);
        }
        category.addProperty("thumb", items.size() > 0 ? items.get(0).getAsJsonObject().get("thumb_data").getAsString() : "");
        category.add("data", items);
        return category;
    }

    static File[] list(File folder) {
        File[] files = folder.listFiles();
        if (files == null) {
            return new File[0];
        }
        Arrays.sort(files);
        return files;
    }
}
