// Stand-in for the app's backend (not available here): the courses tab and the games tab of the main screen (course sections, banners, the game catalog).
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static localserver.LocalServer.bad;

/**
 * Data keys: "banners" {id, displayPosition, image, sort} (home.json); the courses tab reads
 * "courses" and the games tab "gameCatalogs" and "games" (see CourseScreensApi, GameScreensApi).
 */
public class TabsApi {

    static void register(LocalServer s) {
        // The courses tab's two sections: the first page of welfare or high-quality courses.
        s.route("GET", "ybk-class-show/home/{page}/{size}", r -> CourseScreensApi.coursePage(s, r));
        // The banners of one position, in their order.
        s.route("GET", "ybk-user-banner", r -> {
            String position = r.required("displayPosition", "缺少展示位置");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.filter("banners", "displayPosition", position)) {
                rows.add(e.getAsJsonObject());
            }
            rows.sort((a, b) -> a.get("sort").getAsInt() - b.get("sort").getAsInt());
            JsonArray out = new JsonArray();
            for (JsonObject b : rows) {
                out.add(LocalServer.pick(b, "id", "image"));
            }
            return LocalServer.okList(out);
        });
        // The top catalogs, each with its sub-catalogs (holding their games) and its own games.
        s.route("GET", "ybk-user-game/getGameCatalog", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("gameCatalogs")) {
                JsonObject top = e.getAsJsonObject();
                if (!top.get("parentId").isJsonNull()) {
                    continue;
                }
                JsonArray children = new JsonArray();
                for (JsonElement c : s.filter("gameCatalogs", "parentId", top.get("id"))) {
                    JsonObject sub = LocalServer.pick(c.getAsJsonObject(), "id", "uuid", "name", "image");
                    sub.add("children", games(s, c.getAsJsonObject()));
                    children.add(sub);
                }
                children.addAll(games(s, top));
                JsonObject o = new JsonObject();
                o.add("id", top.get("id"));
                o.add("name", top.get("name"));
                o.add("children", children);
                out.add(o);
            }
            return LocalServer.okList(out);
        });
    }

    /** The games of a catalog as catalog entries: no name, so the game's name shows. */
    private static JsonArray games(LocalServer s, JsonObject catalog) {
        JsonArray out = new JsonArray();
        for (JsonElement g : s.filter("games", "catalogId", catalog.get("id"))) {
            JsonObject o = LocalServer.pick(g.getAsJsonObject(), "id", "uuid", "gameName", "gameImg");
            o.add("children", JsonNull.INSTANCE);
            out.add(o);
        }
        return out;
    }
}
