package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * The stand-in server's paths for the app's shop area: goods details, the cart (table "cart":
 * {id, uid, gid, attrId, num, norms, campaignGoodsId}), the order preview, freight, creating an
 * order (table "order", status "z10") and paying it. A goods row's SKUs are every combination of
 * its norms' values (SKU id = goods id + "-" + index), each with its own price, stock and campaign
 * price in table "sku" {id, gid, price, stock, campaignPrice} (the goods row's when it has no row);
 * the goods' campaign fields (campaignType "fast"/"sale"/"team", campaignPrice, campaignDesc,
 * campaignStock, buyNum, closeOrderTime in seconds) make the campaign, campaign goods id =
 * campaignType + "-" + goods id. Freight, the same for the preview's two freight paths and the
 * order, delivery or pickup: FREIGHT unless the goods' list value (goods price × count) reaches
 * FREE_FROM. A team-buy group counts an order as a member once it is paid.
 * Paying answers an Alipay order string or WeChat pay request fields; the order becomes paid
 * ("f30") when the payment provider posts its notice to /alipay/notify (out_trade_no,
 * trade_status TRADE_SUCCESS), as Alipay does after a payment. Orders to pay are looked up in
 * "order", VIP orders in "vipOrder" and luck-bag orders in "bagOrder", each by orderSn.
 */
final class ShopRoutes {
    /** Freight of an order whose goods' list value is less than FREE_FROM. */
    static final double FREIGHT = 8.0;
    static final double FREE_FROM = 99.0;
    /** An unpaid order closes this long after it was made. */
    static final long PAY_MINUTES = 30;
    static final String WX_APP_ID = "WX_APP_ID_PLACEHOLDER";
    /** People a team-buy group needs. */
    static final int TEAM_SIZE = 2;

    private ShopRoutes() {
    }

    static void register(StubServer s) {
        s.route("/goods/findOne", req -> {
            JsonObject g = req.db.find("goods", "id", req.need("id"));
            if (g == null) {
                req.message("商品不存在或已下架");
                return null;
            }
            JsonObject out = new JsonObject();
            for (String k : new String[]{"id", "name", "price", "stock", "description"}) copy(g, k, out, k);
            copy(g, "storeId", out, "aid");
            copy(g, "pic", out, "imgPath");
            JsonObject detail = detail(g);
            detail.add("synopsisWeb", g.get("detail"));
            out.add("detail", detail);
            out.add("goodsAttributes", attributes(req.db, g));
            JsonObject store = req.db.find("store", "id", str(g, "storeId"));
            JsonObject shop = new JsonObject();
            shop.addProperty("id", str(g, "storeId"));
            shop.addProperty("shopname", store == null ? null : str(store, "name"));
            shop.addProperty("img", store == null ? null : str(store, "pic"));
            out.add("shop", shop);
            out.addProperty("shopAdmin", "shop" + str(g, "storeId"));
            JsonArray info = new JsonArray();
            List<JsonObject> storeGoods = HomeRoutes.onSale(req, o -> str(g, "storeId").equals(str(o, "storeId")));
            for (JsonObject o : storeGoods) {
                if (o == g || info.size() == 6) continue;
                JsonObject item = new JsonObject();
                copy(o, "id", item, "goodsId");
                copy(o, "name", item, "goodsName");
                copy(o, "pic", item, "goodsImgPath");
                copy(o, "price", item, "goodsPrice");
                info.add(item);
            }
            JsonObject recommend = new JsonObject();
            recommend.addProperty("goodsNum", storeGoods.size());
            recommend.add("goodsInfo", info);
            out.add("shopRecommendGoods", recommend);
            JsonObject c = campaign(g);
            if (c != null) {
                JsonObject campaignGoods = new JsonObject();
                campaignGoods.addProperty("goodsId", str(g, "id"));
                campaignGoods.addProperty("campaignType", str(c, "campaignType"));
                campaignGoods.add("campaignInfo", c);
                campaignGoods.add("carousel", groups(req, g));
                out.add("campaignGoods", campaignGoods);
            }
            return out;
        });

        s.route("/cart/addCart", req -> {
            long uid = req.user();
            JsonObject g = goods(req, req.need("gid"));
            String attrId = req.need("attrId");
            sku(g, attrId);
            int num = req.num("quantity", 1);
            if (num < 1) throw new Fail("数量不正确");
            JsonObject row = null;
            for (JsonObject r : req.db.where("cart", "uid", uid)) if (attrId.equals(str(r, "attrId"))) row = r;
            int total = num + (row == null ? 0 : row.get("num").getAsInt());
            if (total > stock(req.db, g, attrId)) throw new Fail("库存不足");
            if (row == null) {
                row = new JsonObject();
                row.addProperty("uid", String.valueOf(uid));
                row.addProperty("gid", str(g, "id"));
                row.addProperty("attrId", attrId);
                row.add("norms", req.params.has("goodsAttr") ? req.params.get("goodsAttr") : new JsonArray());
                row.addProperty("campaignGoodsId", req.str("campaignGoodsId"));
                req.db.insert("cart", row);
            }
            row.addProperty("num", total);
            req.message("添加成功");
            return new JsonObject();
        });

        s.route("/cart/cartList", req -> {
            JsonArray carts = new JsonArray();
            String storeName = null;
            for (JsonObject r : req.db.where("cart", "uid", req.user())) {
                JsonObject g = req.db.find("goods", "id", str(r, "gid"));
                if (g == null) continue;
                JsonObject store = req.db.find("store", "id", str(g, "storeId"));
                JsonObject item = new JsonObject();
                copy(r, "id", item, "id");
                copy(r, "gid", item, "goodsId");
                copy(r, "uid", item, "userId");
                copy(r, "num", item, "quantity");
                copy(r, "attrId", item, "attrId");
                item.addProperty("price", price(req.db, g, str(r, "attrId")));
                copy(g, "name", item, "goodsName");
                copy(g, "pic", item, "goodsImg");
                copy(g, "storeId", item, "shopId");
                item.addProperty("storeName", store == null ? "" : str(store, "name"));
                item.add("goodsAttr", r.get("norms"));
                JsonObject goods = detailGoods(req.db, g);
                item.add("goods", goods);
                if (!empty(str(r, "campaignGoodsId"))) item.add("campaignInfo", campaign(req.db, g, str(r, "attrId")));
                if (storeName == null) storeName = str(item, "storeName");
                carts.add(item);
            }
            JsonArray out = new JsonArray();
            if (carts.size() > 0) {
                JsonObject bean = new JsonObject();
                bean.addProperty("store", storeName);
                bean.add("carts", carts);
                out.add(bean);
            }
            return out;
        });

        s.route("/cart/updateCount", req -> {
            JsonObject row = cart(req, req.need("cid"));
            int count = req.num("count", 0);
            if (count < 1) throw new Fail("最少选择一个");
            if (count > stock(req.db, goods(req, str(row, "gid")), str(row, "attrId"))) throw new Fail("库存不足");
            row.addProperty("num", count);
            JsonObject out = new JsonObject();
            out.addProperty("sum", count);
            return out;
        });

        s.route("/cart/delCart", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (String id : req.need("id").split(",")) rows.add(cart(req, id.trim()));
            req.db.table("cart").removeAll(rows);
            req.message("删除成功");
            return new JsonObject();
        });

        s.route("/goods/ordersJudgement", req -> {
            int fast = 0;
            JsonArray goods = array(req, "goods");
            for (JsonElement e : goods) {
                JsonObject row = cart(req, str(e.getAsJsonObject(), "id"));
                JsonObject c = campaign(goods(req, str(row, "gid")));
                if (!empty(str(row, "campaignGoodsId")) && c != null && "fast".equals(str(c, "campaignType"))) fast++;
            }
            JsonObject out = new JsonObject();
            out.addProperty("isCampaign", fast > 0);
            out.addProperty("checkAll", fast == 0 || fast == goods.size());
            return out;
        });

        s.route("/cart/totalAmountInfo", req -> {
            double goodsPrice = 0, total = 0;
            String campaignType = null;
            for (JsonElement e : array(req, "list")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject g = goods(req, str(item, "goodsId"));
                String attrId = str(item, "attrId");
                sku(g, attrId);
                int num = quantity(g, str(item, "quantity"), stock(req.db, g, attrId));
                JsonObject c = campaign(req.db, g, attrId);
                boolean inCampaign = c != null && !empty(str(item, "campaignGoodsId"));
                if (inCampaign && campaignType == null) campaignType = str(c, "campaignType");
                goodsPrice += price(req.db, g, attrId) * num;
                total += (inCampaign ? c.get("campaignPrice").getAsDouble() : price(req.db, g, attrId)) * num;
            }
            JsonObject out = new JsonObject();
            out.addProperty("totalGoodsPrice", round(goodsPrice));
            out.addProperty("totalReducePrice", round(goodsPrice - total));
            out.addProperty("totalPrice", round(total));
            out.addProperty("campaignType", campaignType);
            return out;
        });

        s.route("/freightmodel/getGoodsFreight", req -> {
            address(req, req.str("addressId"));
            return freight(listValue(req));
        });

        s.route("/freightmodel/getCampaignFreight", req -> freight(listValue(req)));

        s.route("/dingdan/createOrder", req -> {
            long uid = req.user();
            String orderSn = null;
            for (JsonElement o : array(req, "data")) {
                JsonObject in = o.getAsJsonObject();
                JsonObject address = in.has("address") ? in.getAsJsonObject("address") : new JsonObject();
                boolean pickup = !empty(str(address, "orgId"));
                if (!pickup) address(req, str(address, "addressId"));
                JsonArray lines = new JsonArray();
                List<JsonObject> carts = new ArrayList<>();
                double sum = 0, value = 0;
                String type = "";
                for (JsonElement e : in.getAsJsonArray("goods")) {
                    JsonObject item = e.getAsJsonObject();
                    JsonObject g = goods(req, str(item, "id"));
                    String attrId = str(item, "attrId");
                    sku(g, attrId);
                    int num = quantity(g, str(item, "num"), stock(req.db, g, attrId));
                    JsonObject c = campaign(req.db, g, attrId);
                    boolean inCampaign = c != null && !empty(str(item, "campaignGoodsId"));
                    double unit = inCampaign ? c.get("campaignPrice").getAsDouble() : price(req.db, g, attrId);
                    if (inCampaign) type = str(c, "campaignType");
                    if (!empty(str(item, "cid"))) carts.add(cart(req, str(item, "cid")));
                    JsonObject line = new JsonObject();
                    copy(g, "id", line, "gid");
                    copy(g, "name", line, "name");
                    copy(g, "pic", line, "pic");
                    copy(item, "attrId", line, "attrId");
                    line.addProperty("price", unit);
                    line.addProperty("num", num);
                    line.add("norms", item.has("goodsAttr") ? item.get("goodsAttr") : new JsonArray());
                    line.addProperty("campaignType", inCampaign ? type : null);
                    lines.add(line);
                    sum += unit * num;
                    value += price(g) * num;
                }
                if (lines.size() == 0) throw new Fail("请选择商品");
                double freight = freight(value);
                long now = System.currentTimeMillis();
                JsonObject row = new JsonObject();
                String id = String.valueOf(req.db.nextId());
                orderSn = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now)) + id;
                row.addProperty("id", id);
                row.addProperty("orderSn", orderSn);
                row.addProperty("uid", String.valueOf(uid));
                row.addProperty("status", "z10");
                row.add("goods", lines);
                row.addProperty("total", round(sum + freight));
                row.addProperty("freight", freight);
                row.add("address", address);
                row.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now)));
                row.addProperty("closeAt", now + PAY_MINUTES * 60_000);
                row.addProperty("payWay", "");
                row.addProperty("type", type);
                if ("team".equals(type)) row.add("team", join(req, id, str(in.getAsJsonArray("goods").get(0).getAsJsonObject(), "teamGroupId")));
                copy(in, "storename", row, "storeName");
                copy(in, "comments", row, "comments");
                if (in.has("invoice")) row.add("invoice", in.get("invoice"));
                req.db.insert("order", row);
                req.db.table("cart").removeAll(carts);
            }
            if (orderSn == null) throw new Fail("请选择商品");
            req.message("下单成功");
            return orderSn;
        });

        s.route("/dingdan/gettime", req -> {
            String orderSn = req.need("ordernum");
            return closeTime(OrderRoutes.expire(order(req, orderSn.startsWith("VIP") ? "vipOrder" : "order", orderSn)));
        });

        s.route("/dingdan/checkPay", req -> {
            JsonObject order = order(req, "order", req.need("ordernum"));
            unpaid(order);
            return closeTime(order);
        });

        s.route("/alipay/orderAppPay", req -> alipay(req, order(req, table(req), req.need("allorder"))));
        s.route("/alipay/vipAppPay", req -> alipay(req, order(req, "vipOrder", req.need("ordernum"))));

        s.route("/wechat/wechatPay", req -> {
            JsonObject order = unpaid(order(req, table(req), req.need("allorder")));
            JsonObject out = new JsonObject();
            out.addProperty("appid", WX_APP_ID);
            out.addProperty("partnerid", "1900000109");
            out.addProperty("prepayid", "wx" + str(order, "orderSn"));
            out.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            out.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // WeChat's app-pay request also carries a package field, and WeChat signs the sorted
            // key=value pairs with the merchant's API key (MD5 or HMAC-SHA256). This stub sends no
            // package and signs with a Base64 SHA-256 digest of the bare values joined in a fixed
            // order.
            out.addProperty("sign", sign(str(out, "appid") + str(out, "partnerid") + str(out, "prepayid")
                    + str(out, "noncestr") + str(out, "timestamp")));
            return out;
        });

        // Alipay's asynchronous payment notice.
        s.route("/alipay/notify", req -> {
            // Alipay signs each notice it posts (sign, sign_type) so the receiver can check it.
            // This route reads neither field, nor the amount or app_id, and marks the order paid
            // on trade_status and out_trade_no alone. Any post to this path therefore settles a
            // matching unpaid order.
            if (!"TRADE_SUCCESS".equals(req.str("trade_status"))) return "success";
            String sn = req.need("out_trade_no");
            for (String table : new String[]{"order", "vipOrder", "bagOrder"}) {
                JsonObject order = req.db.find(table, "orderSn", sn);
                if (order != null && "z10".equals(str(order, "status"))) {
                    order.addProperty("status", "f30");
                    order.addProperty("payWay", "alipay");
                    order.addProperty("payTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                    if (order.has("team") && order.get("team").isJsonObject()) paidMember(req.db, order);
                }
            }
            return "success";
        });
    }

    private static String str(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static void copy(JsonObject from, String key, JsonObject to, String as) {
        if (from.has(key)) to.add(as, from.get(key));
    }

    private static double round(double v) {
        return new BigDecimal(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static JsonArray array(Req req, String key) {
        JsonElement e = req.params.get(key);
        if (e == null || !e.isJsonArray()) throw new Fail("缺少参数 " + key);
        return e.getAsJsonArray();
    }

    private static JsonObject goods(Req req, String id) {
        JsonObject g = id == null ? null : req.db.find("goods", "id", id);
        if (g == null) throw new Fail("商品不存在或已下架");
        return g;
    }

    private static double price(JsonObject g) {
        return g.get("price").getAsDouble();
    }

    private static int stock(JsonObject g) {
        return g.has("stock") ? g.get("stock").getAsInt() : 0;
    }

    /** The SKU's row of table "sku", or null. */
    private static JsonObject skuRow(Db db, String attrId) {
        return empty(attrId) ? null : db.find("sku", "id", attrId);
    }

    private static double price(Db db, JsonObject g, String attrId) {
        JsonObject sku = skuRow(db, attrId);
        return sku != null && sku.has("price") ? sku.get("price").getAsDouble() : price(g);
    }

    private static int stock(Db db, JsonObject g, String attrId) {
        JsonObject sku = skuRow(db, attrId);
        return sku != null && sku.has("stock") ? sku.get("stock").getAsInt() : stock(g);
    }

    private static double freight(double value) {
        return value >= FREE_FROM ? 0.0 : FREIGHT;
    }

    /** The list value (goods price × count) of the goods of a freight request, each count in stock. */
    private static double listValue(Req req) {
        double sum = 0;
        for (JsonElement e : array(req, "goods")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject g = goods(req, str(item, "gid"));
            sum += price(g) * quantity(g, str(item, "num"), stock(g));
        }
        return sum;
    }

    /** The count asked for, when that many are in stock. */
    private static int quantity(JsonObject g, String num, int stock) {
        int n;
        try {
            n = (int) Double.parseDouble(num);
        } catch (RuntimeException e) {
            throw new Fail("数量不正确");
        }
        if (n < 1) throw new Fail("数量不正确");
        if (n > stock) throw new Fail(str(g, "name") + " 库存不足");
        return n;
    }

    /** Every combination of the goods' norm values, in norm order. */
    private static List<JsonArray> skus(JsonObject g) {
        List<JsonArray> out = new ArrayList<>();
        out.add(new JsonArray());
        if (!g.has("norms")) return out;
        for (JsonElement norm : g.getAsJsonArray("norms")) {
            List<JsonArray> next = new ArrayList<>();
            for (JsonArray combo : out) {
                for (JsonElement v : norm.getAsJsonObject().getAsJsonArray("value")) {
                    JsonArray c = combo.deepCopy();
                    c.add(v);
                    next.add(c);
                }
            }
            out = next;
        }
        return out;
    }

    private static JsonArray sku(JsonObject g, String attrId) {
        List<JsonArray> skus = skus(g);
        for (int i = 0; i < skus.size(); i++) if ((str(g, "id") + "-" + i).equals(attrId)) return skus.get(i);
        throw new Fail("商品规格不存在");
    }

    /** The goods' campaign in the app's campaign fields, or null. */
    private static JsonObject campaign(JsonObject g) {
        String type = str(g, "campaignType");
        if (empty(type)) return null;
        JsonObject out = new JsonObject();
        out.addProperty("goodsId", str(g, "id"));
        out.addProperty("campaignGoodsId", type + "-" + str(g, "id"));
        out.addProperty("campaignType", type);
        out.addProperty("goodsPrice", price(g));
        out.addProperty("campaignPrice", g.has("campaignPrice") ? g.get("campaignPrice").getAsDouble() : price(g));
        out.addProperty("campaignStock", g.has("campaignStock") ? g.get("campaignStock").getAsInt() : stock(g));
        out.addProperty("buyNum", g.has("buyNum") ? g.get("buyNum").getAsInt() : 0);
        if (g.has("closeOrderTime")) out.add("closeOrderTime", g.get("closeOrderTime"));
        out.addProperty("campaignDesc", g.has("campaignDesc") ? str(g, "campaignDesc") : "");
        return out;
    }

    /** The goods' campaign for one SKU: with the SKU's own price and campaign price. */
    private static JsonObject campaign(Db db, JsonObject g, String attrId) {
        JsonObject c = campaign(g);
        JsonObject sku = skuRow(db, attrId);
        if (c == null || sku == null) return c;
        c.addProperty("goodsPrice", price(db, g, attrId));
        if (sku.has("campaignPrice")) c.add("campaignPrice", sku.get("campaignPrice"));
        return c;
    }

    private static JsonArray attributes(Db db, JsonObject g) {
        JsonArray out = new JsonArray();
        List<JsonArray> skus = skus(g);
        for (int i = 0; i < skus.size(); i++) {
            String id = str(g, "id") + "-" + i;
            JsonObject c = campaign(db, g, id);
            JsonObject a = new JsonObject();
            a.addProperty("id", id);
            a.addProperty("gid", str(g, "id"));
            a.addProperty("price", price(db, g, id));
            a.addProperty("num", stock(db, g, id));
            a.addProperty("pic", "");
            a.add("items", sorted(skus.get(i)));
            if (c != null) {
                JsonObject ca = new JsonObject();
                ca.addProperty("goodsId", str(g, "id"));
                ca.addProperty("campaignType", str(c, "campaignType"));
                ca.add("campaignDesc", c.get("campaignDesc"));
                String kind = str(c, "campaignType");
                ca.add("campaign" + Character.toUpperCase(kind.charAt(0)) + kind.substring(1), c);
                a.add("campaignAttributes", ca);
            }
            out.add(a);
        }
        return out;
    }

    /** An attribute's items in String order: the app sorts the chosen values and compares them with these. */
    private static JsonArray sorted(JsonArray items) {
        List<String> values = new ArrayList<>();
        for (JsonElement v : items) values.add(v.getAsString());
        values.sort(null);
        JsonArray out = new JsonArray();
        values.forEach(out::add);
        return out;
    }

    private static JsonObject detail(JsonObject g) {
        JsonObject detail = new JsonObject();
        detail.addProperty("gid", str(g, "id"));
        JsonArray pics = g.has("pics") ? g.getAsJsonArray("pics").deepCopy() : new JsonArray();
        if (pics.size() == 0) pics.add(g.get("pic"));
        detail.add("pics", pics);
        JsonArray norms = new JsonArray();
        if (g.has("norms")) {
            for (JsonElement n : g.getAsJsonArray("norms")) {
                JsonObject norm = new JsonObject();
                copy(n.getAsJsonObject(), "key", norm, "name");
                JsonArray values = new JsonArray();
                for (JsonElement v : n.getAsJsonObject().getAsJsonArray("value")) {
                    JsonObject value = new JsonObject();
                    value.add("val", v);
                    values.add(value);
                }
                norm.add("value", values);
                norms.add(norm);
            }
        }
        detail.add("norms", norms);
        return detail;
    }

    /** The goods as the cart rows carry it (its price field there holds whole numbers only). */
    private static JsonObject detailGoods(Db db, JsonObject g) {
        JsonObject out = new JsonObject();
        for (String k : new String[]{"id", "name", "stock"}) copy(g, k, out, k);
        copy(g, "storeId", out, "aid");
        copy(g, "pic", out, "imgPath");
        out.add("detail", detail(g));
        out.add("goodsAttributes", attributes(db, g));
        return out;
    }

    /**
     * The team-buy group an order joins (teamGroupId = the id of the order that started it) or
     * starts: {leader, status "ing"/"success", need, members (nicknames of paid orders), closeTime
     * (s)}, one object shared by the orders of the group.
     */
    private static JsonObject join(Req req, String orderId, String groupId) {
        JsonObject user = req.db.find("user", "id", req.user());
        String name = user == null ? "" : str(user, "nickname");
        JsonObject team;
        if (empty(groupId)) {
            team = new JsonObject();
            team.addProperty("leader", orderId);
            team.addProperty("status", "ing");
            team.addProperty("need", TEAM_SIZE);
            team.add("members", new JsonArray());
            team.addProperty("closeTime", System.currentTimeMillis() / 1000 + 24 * 3600);
        } else {
            JsonObject leader = req.db.find("order", "id", groupId);
            team = leader == null || !leader.has("team") ? null : leader.getAsJsonObject("team");
            if (team == null || !"ing".equals(str(team, "status"))) throw new Fail("该拼团已结束");
            for (JsonElement m : team.getAsJsonArray("members")) if (m.getAsString().equals(name)) throw new Fail("您已在该拼团中");
        }
        return team;
    }

    /** The paid team order's user joins its group, which succeeds once it has all it needs. */
    private static void paidMember(Db db, JsonObject order) {
        JsonObject team = order.getAsJsonObject("team");
        JsonObject user = db.find("user", "id", str(order, "uid"));
        team.getAsJsonArray("members").add(user == null ? "" : str(user, "nickname"));
        if (team.getAsJsonArray("members").size() >= team.get("need").getAsInt()) team.addProperty("status", "success");
    }

    /** The open team-buy groups of the goods that the user is not in, as the app's carousel. */
    private static JsonArray groups(Req req, JsonObject g) {
        JsonObject user = req.uid() == null ? null : req.db.find("user", "id", req.uid());
        JsonArray out = new JsonArray();
        for (JsonObject o : req.db.table("order")) {
            JsonObject team = o.has("team") && o.get("team").isJsonObject() ? o.getAsJsonObject("team") : null;
            if (team == null || !"ing".equals(str(team, "status")) || !str(o, "id").equals(str(team, "leader"))) continue;
            JsonObject line = o.getAsJsonArray("goods").get(0).getAsJsonObject();
            JsonArray members = team.getAsJsonArray("members");
            if (!str(g, "id").equals(str(line, "gid")) || members.size() == 0 || user != null && members.contains(user.get("nickname"))) continue;
            JsonObject item = new JsonObject();
            copy(line, "gid", item, "goodsId");
            copy(line, "name", item, "goodsName");
            copy(line, "pic", item, "goodsImg");
            item.addProperty("status", "ing");
            item.addProperty("teamGroupId", str(o, "id"));
            item.addProperty("teamNumsText", team.get("need").getAsInt() + "人团");
            item.addProperty("differenceNumberText", "还差" + (team.get("need").getAsInt() - members.size()) + "人成团");
            JsonArray people = new JsonArray();
            for (JsonElement m : members) {
                JsonObject p = new JsonObject();
                p.add("name", m);
                p.addProperty("img", "");
                people.add(p);
            }
            item.add("teamMember", people);
            out.add(item);
        }
        return out;
    }

    /** The user's cart row. */
    private static JsonObject cart(Req req, String id) {
        JsonObject row = id == null ? null : req.db.find("cart", "id", id);
        if (row == null || !String.valueOf(req.user()).equals(str(row, "uid"))) throw new Fail("购物车商品不存在");
        return row;
    }

    /** The user's address. */
    private static JsonObject address(Req req, String id) {
        JsonObject row = empty(id) ? null : req.db.find("address", "id", id);
        if (row == null || !String.valueOf(req.user()).equals(str(row, "uid"))) throw new Fail("请选择收货地址");
        return row;
    }

    private static String table(Req req) {
        return "bag_order".equals(req.str("payType")) ? "bagOrder" : "order";
    }

    /** The user's order of that table. */
    private static JsonObject order(Req req, String table, String orderSn) {
        JsonObject row = req.db.find(table, "orderSn", orderSn);
        if (row == null || !String.valueOf(req.user()).equals(str(row, "uid"))) throw new Fail("订单不存在");
        return row;
    }

    /** The order, when it can still be paid. */
    private static JsonObject unpaid(JsonObject order) {
        if (!"z10".equals(str(order, "status"))) throw new Fail("订单已支付或已关闭");
        if (order.has("closeAt") && order.get("closeAt").getAsLong() < System.currentTimeMillis()) throw new Fail("订单已超时");
        return order;
    }

    private static JsonObject closeTime(JsonObject order) {
        long left = "z10".equals(str(order, "status")) && order.has("closeAt")
                ? Math.max(0, order.get("closeAt").getAsLong() - System.currentTimeMillis()) / 1000 : 0;
        JsonObject out = new JsonObject();
        out.addProperty("closeOrderTime", left);
        return out;
    }

    /** An Alipay app-pay order string for the order, in its "data" field. */
    private static JsonObject alipay(Req req, JsonObject order) {
        unpaid(order);
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", str(order, "orderSn"));
        biz.addProperty("total_amount", new BigDecimal(str(order, "total")).setScale(2, RoundingMode.HALF_UP).toPlainString());
        JsonArray goods = order.has("goods") ? order.getAsJsonArray("goods") : new JsonArray();
        biz.addProperty("subject", goods.size() > 0 ? str(goods.get(0).getAsJsonObject(), "name") : str(order, "orderSn"));
        biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
        // Alipay expects sign_type RSA2 to mean an RSA signature made with the merchant's private
        // key over these sorted key=value pairs. The sign built from them below is only an unkeyed
        // SHA-256 digest, so Alipay would not accept this order string; only clients that do not
        // verify the signature can use it.
        String[][] fields = {{"app_id", "2021000000000000"}, {"biz_content", biz.toString()}, {"charset", "utf-8"},
                {"method", "alipay.trade.app.pay"}, {"notify_url", req.server.url() + "/alipay/notify"}, {"sign_type", "RSA2"},
                {"timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())}, {"version", "1.0"}};
        StringBuilder plain = new StringBuilder();
        StringBuilder encoded = new StringBuilder();
        for (String[] f : fields) {
            plain.append(plain.length() == 0 ? "" : "&").append(f[0]).append('=').append(f[1]);
            encoded.append(f[0]).append('=').append(URLEncoder.encode(f[1], StandardCharsets.UTF_8)).append('&');
        }
        JsonObject out = new JsonObject();
        out.addProperty("data", encoded + "sign=" + URLEncoder.encode(sign(plain.toString()), StandardCharsets.UTF_8));
        return out;
    }

    /** The stand-in's signature: a SHA-256 digest in Base64 (no merchant key exists here). */
    private static String sign(String text) {
        try {
            return Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
