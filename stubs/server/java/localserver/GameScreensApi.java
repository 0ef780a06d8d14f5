// Stand-in for the app's backend (not available here): training-game lists, game details and the games' goods.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static localserver.LocalServer.ok;

/**
 * Data keys: "gameCatalogs" {id, uuid, name, parentId, image}, "games" {id, uuid, catalogId,
 * recommend YES|NO, gameName, name, gameImg, gamePrice, gameDiscountPrice, vipFree, trainPurpose,
 * trainProgram, trainIntended, packName, className, gameUrl, goodsId, goodsUuid}, "goods" {id, uuid,
 * gameId, goodsName, image, goodsPrice}. A game counts as bought when the parent has a paid order
 * for its goods (see PayApi).
 */
public class GameScreensApi {

    private static final String[] ROW = {"id", "uuid", "gameName", "name", "gameImg", "trainPurpose",
            "vipFree", "gamePrice", "gameDiscountPrice"};

    static void register(LocalServer s) {
        s.route("GET", "ybk-user-game/recommend", r -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.filter("games", "recommend", "YES")) {
                rows.add(LocalServer.pick(e.getAsJsonObject(), ROW));
            }
            return LocalServer.okList(rows);
        });
        s.route("GET", "ybk-user-game/page/{page}/{size}", r -> {
            int catalogId = r.integer("catalogId", 0);
            if (s.find("gameCatalogs", "id", catalogId) == null) {
                throw new LocalServer.Refusal(LocalServer.NOT_FOUND, "游戏分类不存在");
            }
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.filter("games", "catalogId", catalogId)) {
                rows.add(LocalServer.pick(e.getAsJsonObject(), ROW));
            }
            return LocalServer.page(rows, r.intVar("page"), r.intVar("size"));
        });
        s.route("GET", "ybk-user-game/{id}/{uuid}", r -> {
            JsonObject game = s.find("games", "id", r.intVar("id"));
            if (game == null || !game.get("uuid").getAsString().equals(r.var("uuid"))) {
                throw new LocalServer.Refusal(LocalServer.NOT_FOUND, "游戏不存在");
            }
            JsonObject o = game.deepCopy();
            o.remove("recommend");
            o.addProperty("bought", PayApi.paidFor(s, r.parentId(), "goodsId", game.get("goodsId").getAsInt()) ? "YES" : "NO");
            return ok(o);
        });
        s.route("GET", "ybk-user-goods/{id}/{uuid}", r -> {
            JsonObject goods = goods(s, r.intVar("id"), r.var("uuid"));
            return ok(LocalServer.pick(goods, "id", "uuid", "goodsName", "image", "goodsPrice"));
        });
    }

    /** The goods with this id and uuid, else refused with A00102. */
    static JsonObject goods(LocalServer s, int id, String uuid) {
        JsonObject goods = s.find("goods", "id", id);
        if (goods == null || !goods.get("uuid").getAsString().equals(uuid)) {
            throw new LocalServer.Refusal(LocalServer.NOT_FOUND, "商品不存在");
        }
        return goods;
    }
}
