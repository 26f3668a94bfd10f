package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * The stand-in server's paths for the app's home area: home page, footer tag feeds, search box
 * hints, version, guess-you-like, flash sale, categories and their goods, search (goods, shops by
 * goods name, shops by name), one shop's goods and the merchant dashboard (its money from the paid
 * lines of the store's goods, less refunds of finished after-sales: settled once the order is
 * received, withdrawable when settled and not withdrawn, table shopWithdrawal {id, storeId, money,
 * status, cdate}, where NOPASS failed; its after-sale count the lines waiting for the store,
 * after-sale state "2"). Goods rows may carry
 * campaignType ("fast", "team", "sale") with campaignPrice / campaignDesc; they become the
 * campaignGoods block the app's beans read.
 */
final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(StubServer s) {
        s.route("/v3/appWeb/web", req -> {
            JsonObject out = new JsonObject();
            JsonArray menus = new JsonArray();
            JsonArray gmenus = new JsonArray();
            for (JsonObject c : req.db.table("category")) {
                JsonObject m = new JsonObject();
                m.addProperty("name", str(c, "name"));
                m.addProperty("sortid", str(c, "id"));
                if (str(c, "parent").isEmpty()) {
                    menus.add(m);
                } else {
                    m.addProperty("img", str(c, "img"));
                    gmenus.add(m);
                }
            }
            out.add("banners", array(req.db.table("banner")));
            out.add("menus", menus);
            out.add("gmenus", gmenus);
            out.add("operationZone", array(req.db.table("operationZone")));
            JsonObject footer = new JsonObject();
            footer.add("tags", array(req.db.table("homeTag")));
            out.add("footer", footer);
            return out;
        });
        s.route("/category/home-footer", req -> {
            JsonObject out = new JsonObject();
            JsonArray list = cards(req, req.db.where("goods", "tag", req.need("id")), "imagePath");
            // The home list loads its pictures as given (ImageLoader.loadCorner), so each carries its full address.
            for (JsonElement card : list) card.getAsJsonObject().addProperty("imagePath", req.server.url() + str(card.getAsJsonObject(), "imagePath"));
            out.add("list", list);
            return out;
        });
        s.route("/searchBoxConfig/query", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject row : req.db.table("searchBox")) {
                if (matches(req, row, "status") && matches(req, row, "isDelete") && matches(req, row, "id") && matches(req, row, "name")) out.add(row);
            }
            return out;
        });
        s.route("/version/findLatestVersion", req -> {
            JsonObject v = req.db.find("version", "type", req.need("type"));
            if (v == null) throw new Fail("暂无版本信息");
            return v;
        });
        s.route("/user/guessYouLike", req -> {
            List<JsonObject> goods = onSale(req, g -> true);
            goods.sort(Comparator.comparingDouble((JsonObject g) -> num(g, "sales")).reversed());
            return cards(req, goods.subList(0, Math.min(10, goods.size())), "imgPath");
        });
        s.route("/shopCampaign/queryList", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject g : onSale(req, g -> "fast".equals(str(g, "campaignType")))) {
                JsonObject store = req.db.find("store", "id", str(g, "storeId"));
                JsonObject c = new JsonObject();
                c.addProperty("campaignId", "fast-" + str(g, "id"));
                c.addProperty("campaignGoodsId", "fast-" + str(g, "id"));
                c.addProperty("campaignType", "fast");
                c.addProperty("goodsId", str(g, "id"));
                c.addProperty("goodsName", str(g, "name"));
                c.addProperty("goodsImgPath", str(g, "pic"));
                c.addProperty("goodsPrice", num(g, "price"));
                c.addProperty("campaignPrice", num(g, "campaignPrice"));
                c.add("campaignStock", g.get("campaignStock"));
                c.add("buyNum", g.get("buyNum"));
                c.addProperty("shopGoodsClassify", str(g, "cate"));
                c.addProperty("shopId", str(g, "storeId"));
                c.addProperty("shopName", store == null ? "" : str(store, "name"));
                c.addProperty("shopImg", store == null ? "" : str(store, "pic"));
                out.add(c);
            }
            return out;
        });
        s.route("/webmenu/get/list", req -> {
            JsonArray menus = new JsonArray();
            for (JsonObject top : req.db.where("category", "parent", "")) {
                JsonArray children = new JsonArray();
                for (JsonObject c : req.db.where("category", "parent", str(top, "id"))) children.add(menu(c));
                JsonObject m = menu(top);
                m.add("children", children);
                menus.add(m);
            }
            JsonObject out = new JsonObject();
            out.add("cMenus", menus);
            return out;
        });
        s.route("/goods/selectBySortIdPage", req -> {
            String sortId = req.need("sortId");
            List<JsonObject> goods;
            if ("sortList".equals(req.str("type"))) {
                goods = onSale(req, g -> sortId.equals(str(g, "categoryId")) || isChildOf(req, str(g, "categoryId"), sortId));
            } else {
                List<String> ids = List.of(sortId.split(","));
                goods = onSale(req, g -> ids.contains(str(g, "id")));
            }
            JsonArray list = cards(req, page(req, goods), "imgPath");
            // Category goods also carry their campaign's info at the top level.
            for (JsonElement card : list) {
                JsonObject c = card.getAsJsonObject();
                if (c.has("campaignGoods")) c.add("campaignInfo", c.getAsJsonObject("campaignGoods").get("campaignInfo"));
            }
            return list;
        });
        s.route("/recSearch/queryAllConfig", req -> req.db.table("recSearch"));
        s.route("/goods/selectByExampleAndPage", req -> {
            JsonObject entity = req.params.has("entity") ? req.params.getAsJsonObject("entity") : new JsonObject();
            String name = like(entity.has("name") ? entity.get("name").getAsString() : "");
            String status = entity.has("status") ? entity.get("status").getAsString() : null;
            List<JsonObject> goods = onSale(req, g -> str(g, "name").contains(name) && (status == null || status.equals(str(g, "status"))));
            return cards(req, page(req, sort(goods, req.num("select", 3))), "imgPath");
        });
        s.route("/goods/selectGoodsByShopAboutCampaign", req -> {
            String shopId = req.need("shopId");
            return cards(req, page(req, sort(onSale(req, g -> shopId.equals(str(g, "storeId"))), req.num("select", 3))), "imgPath");
        });
        s.route("/Shop/searchByGoodsName", req -> {
            String name = like(req.str("name"));
            List<JsonObject> stores = new ArrayList<>();
            for (JsonObject store : req.db.table("store")) {
                if (!onSale(req, g -> str(store, "id").equals(str(g, "storeId")) && str(g, "name").contains(name)).isEmpty()) stores.add(store);
            }
            return shops(req, page(req, stores), name);
        });
        s.route("/Shop/searchShopByName", req -> {
            String name = like(req.str("name"));
            List<JsonObject> stores = new ArrayList<>();
            for (JsonObject store : req.db.table("store")) if (str(store, "name").contains(name)) stores.add(store);
            return shops(req, page(req, stores), "");
        });
        s.route("/Shop/getShopIndex", req -> {
            JsonObject store = req.db.find("store", "adminUid", req.user());
            if (store == null) throw new Fail("您还不是商家");
            String id = str(store, "id");
            JsonObject out = new JsonObject();
            for (String k : new String[]{"name", "phone", "status", "title", "subheading"}) out.addProperty(k, str(store, k));
            out.addProperty("img", str(store, "pic"));
            String today = LocalDate.now().toString();
            String yesterday = LocalDate.now().minusDays(1).toString();
            int orderToday = 0;
            double income = 0;
            double incomeYesterday = 0;
            int[] counts = new int[3];
            double all = 0;
            double open = 0;
            int afterSale = 0;
            for (JsonObject order : req.db.table("order")) {
                if (!hasStoreGoods(req, order, id)) continue;
                String status = str(order, "status");
                JsonArray lines = order.getAsJsonArray("goods");
                for (int i = 0; i < lines.size(); i++) {
                    JsonObject line = lines.get(i).getAsJsonObject();
                    JsonObject g = req.db.find("goods", "id", str(line, "gid"));
                    if (g == null || !id.equals(str(g, "storeId"))) continue;
                    double amount = num(line, "price") * num(line, "num");
                    for (JsonObject a : req.db.where("aftersale", "suoId", str(order, "id") + "_" + i)) {
                        if ("1".equals(str(a, "state"))) amount -= num(a, "aftersaleprice");
                        if ("2".equals(str(a, "state"))) afterSale++;
                    }
                    if (List.of("f30", "k30", "p40", "c60").contains(status)) all += amount;
                    if (List.of("f30", "k30").contains(status)) open += amount;
                }
                String time = str(order, "createTime");
                boolean paid = !"z10".equals(status) && !"0".equals(status);
                if (time.startsWith(today)) {
                    orderToday++;
                    if (paid) income += num(order, "total");
                } else if (paid && time.startsWith(yesterday)) {
                    incomeYesterday += num(order, "total");
                }
                int i = List.of("z10", "f30", "k30").indexOf(status);
                if (i >= 0) counts[i]++;
            }
            double withdrawn = 0;
            for (JsonObject w : req.db.where("shopWithdrawal", "storeId", id)) if (!"NOPASS".equals(str(w, "status"))) withdrawn += num(w, "money");
            out.addProperty("couldWithdraw", round(all - open - withdrawn));
            out.addProperty("allMoney", round(all));
            out.addProperty("alreadyMoney", round(withdrawn));
            out.addProperty("noMoney", round(open));
            out.addProperty("afterSale", afterSale);
            out.addProperty("orderToday", orderToday);
            out.addProperty("incomeToday", income);
            out.addProperty("changeMoney", income - incomeYesterday);
            out.addProperty("pendingPayment", counts[0]);
            out.addProperty("awaitingDelivery", counts[1]);
            out.addProperty("waitReceiving", counts[2]);
            int listed = 0;
            int review = 0;
            int down = 0;
            for (JsonObject g : req.db.where("goods", "storeId", id)) {
                if ("审核中".equals(str(g, "status"))) review++;
                else if (g.has("statusProducts") && g.get("statusProducts").getAsBoolean()) listed++;
                else down++;
            }
            out.addProperty("alreadyListed", listed);
            out.addProperty("underReview", review);
            out.addProperty("takenDown", down);
            return out;
        });
    }

    /** Goods on sale (listed and approved) that pass the filter, in table order. */
    static List<JsonObject> onSale(Req req, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : req.db.table("goods")) {
            boolean listed = !g.has("statusProducts") || g.get("statusProducts").getAsBoolean();
            if (listed && !"审核中".equals(str(g, "status")) && filter.test(g)) out.add(g);
        }
        return out;
    }

    /** select: 1 price up, 2 price down, anything else (3 comprehensive, 4 shop) by sales. */
    private static List<JsonObject> sort(List<JsonObject> goods, int select) {
        Comparator<JsonObject> c = select == 1 || select == 2 ? Comparator.comparingDouble(g -> num(g, "price")) : Comparator.comparingDouble(g -> -num(g, "sales"));
        goods.sort(select == 2 ? c.reversed() : c);
        return goods;
    }

    private static <T> List<T> page(Req req, List<T> rows) {
        int size = req.num("pageSize", 20);
        int from = (Math.max(1, req.num("pageNum", 1)) - 1) * size;
        return from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + size));
    }

    /** The goods as the app's list beans: image under imageKey, campaign as campaignGoods. */
    private static JsonArray cards(Req req, List<JsonObject> goods, String imageKey) {
        JsonArray out = new JsonArray();
        for (JsonObject g : goods) {
            JsonObject card = new JsonObject();
            card.addProperty("id", str(g, "id"));
            card.addProperty("name", str(g, "name"));
            card.addProperty("price", num(g, "price"));
            card.add("stock", g.get("stock"));
            card.addProperty("shopGoodsClassify", str(g, "cate"));
            card.addProperty("aid", str(g, "storeId"));
            card.addProperty(imageKey, str(g, "pic"));
            if (g.has("campaignType")) {
                JsonObject store = req.db.find("store", "id", str(g, "storeId"));
                JsonObject info = new JsonObject();
                info.addProperty("goodsId", str(g, "id"));
                info.addProperty("goodsPrice", num(g, "price"));
                info.addProperty("campaignPrice", num(g, "campaignPrice"));
                info.addProperty("campaignDesc", str(g, "campaignDesc"));
                info.addProperty("shopId", str(g, "storeId"));
                info.addProperty("shopName", store == null ? "" : str(store, "name"));
                info.addProperty("shopImg", store == null ? "" : str(store, "pic"));
                JsonObject campaign = new JsonObject();
                campaign.addProperty("goodsId", str(g, "id"));
                campaign.addProperty("campaignType", str(g, "campaignType"));
                campaign.add("campaignInfo", info);
                card.add("campaignGoods", campaign);
            }
            out.add(card);
        }
        return out;
    }

    /** Shops with their goods (those whose name contains goodsName) and their count of goods on sale. */
    private static JsonArray shops(Req req, List<JsonObject> stores, String goodsName) {
        JsonArray out = new JsonArray();
        for (JsonObject store : stores) {
            String id = str(store, "id");
            JsonObject shop = new JsonObject();
            shop.addProperty("shopId", id);
            shop.addProperty("shopName", str(store, "name"));
            shop.addProperty("img", str(store, "pic"));
            shop.addProperty("allNums", onSale(req, g -> id.equals(str(g, "storeId"))).size());
            shop.add("goodsList", cards(req, onSale(req, g -> id.equals(str(g, "storeId")) && str(g, "name").contains(goodsName)), "imgPath"));
            out.add(shop);
        }
        return out;
    }

    private static JsonObject menu(JsonObject category) {
        JsonObject m = new JsonObject();
        m.addProperty("name", str(category, "name"));
        m.addProperty("sortid", str(category, "id"));
        return m;
    }

    private static boolean isChildOf(Req req, String categoryId, String parent) {
        JsonObject c = req.db.find("category", "id", categoryId);
        return c != null && parent.equals(str(c, "parent"));
    }

    private static boolean hasStoreGoods(Req req, JsonObject order, String storeId) {
        if (!order.has("goods") || !order.get("goods").isJsonArray()) return false;
        for (JsonElement item : order.getAsJsonArray("goods")) {
            JsonObject g = req.db.find("goods", "id", str(item.getAsJsonObject(), "gid"));
            if (g != null && storeId.equals(str(g, "storeId"))) return true;
        }
        return false;
    }

    /** A filter field of the request that is empty or absent matches every row. */
    private static boolean matches(Req req, JsonObject row, String key) {
        String want = req.str(key);
        return want == null || want.isEmpty() || want.equals(str(row, key));
    }

    /** The text inside the app's "%keyword%" pattern. */
    private static String like(String pattern) {
        return pattern == null ? "" : pattern.replace("%", "");
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return out;
    }

    private static String str(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static double num(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }
}
