package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The stand-in server's paths for the app's promo area.
 * VIP signup: price (vipSetting), SMS code to the recommender (table "sms", as MineRoutes keeps it),
 * the VIP order (vipOrder {orderSn, uid, total, status "z10", closeAt, organid}; ShopRoutes serves
 * its Alipay order string and marks it paid, "f30", on Alipay's notice), then the member store
 * choice, which makes the user a VIP (user.level "3", user.organId). Organisations: oganType
 * (groups) and organ {id, name, type, parentId, isVipshop, phone, address}.
 * Turntable: draw chances (raffleChance {uid, num}), prizes (raffleGoods, picked by weight; a row
 * without goodsName is a blank), won prizes (raffle), invitation codes (user.code) and who entered
 * whose code (invite {uid, recId, recDate}); each entered code gives its owner one more draw.
 * Lucky bags: campaign (bagCampaign), options (bagConfig), prizes (bagGoods), purchases (bagOrder
 * {id = orderSn, uid, bagNum, payPrice, total, status "z10", closeAt, opened, detailVOList,
 * organId}, paid as the VIP orders are).
 */
final class PromoRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String NO_STORE = "暂无门店信息";

    private PromoRoutes() {
    }

    static void register(StubServer s) {
        s.route("/Vip/findall", req -> req.db.table("vipSetting"));
        s.route("/Vip/isAdd", req -> {
            List<JsonObject> orders = req.db.where("vipOrder", "uid", req.user());
            if (orders.isEmpty()) return null;
            JsonObject out = new JsonObject();
            out.addProperty("data", true);
            out.addProperty("ordernum", str(orders.get(orders.size() - 1), "orderSn"));
            return out;
        });
        s.route("/Vip/ReviewDetail", req -> {
            JsonObject order = vipOrder(req, req.need("ordernum"));
            JsonObject out = new JsonObject();
            out.addProperty("status", paid(order) ? "payed" : "unpaid");
            out.addProperty("organid", str(order, "organid"));
            out.addProperty("ordernum", str(order, "orderSn"));
            out.addProperty("reviewstatus", str(order, "reviewstatus"));
            return out;
        });
        s.route("/Vip/recomSend", req -> {
            String phone = req.need("recomephone");
            JsonObject rec = req.db.find("user", "phone", phone);
            if (rec == null || "0".equals(str(rec, "level"))) throw new Fail("推荐人不是会员");
            if (str(rec, "id").equals(String.valueOf(req.user()))) throw new Fail("推荐人不能是本人");
            MineRoutes.sms(req, phone);
            return null;
        });
        s.route("/Vip/verification", req -> {
            long uid = req.user();
            String phone = req.need("recomphone");
            JsonObject sms = req.db.find("sms", "phone", phone);
            if (sms == null || !req.need("code2").equals(str(sms, "code"))) throw new Fail("验证码错误");
            req.db.table("sms").remove(sms);
            JsonObject order = unpaidOrder(req, "vipOrder", "VIP" + req.db.nextId());
            order.addProperty("total", str(req.db.table("vipSetting").get(0), "price"));
            order.addProperty("recomphone", phone);
            order.addProperty("reviewstatus", "待支付");
            return str(order, "orderSn");
        });
        s.route("/Vip/appAddVip", req -> {
            JsonObject order = vipOrder(req, req.need("ordernum"));
            if (paid(order)) throw new Fail("订单已支付");
            for (String k : new String[]{"type", "idcardnumber", "username", "recomname"}) order.addProperty(k, req.need(k));
            return str(order, "orderSn");
        });
        s.route("/Vip/getOgan", req -> {
            String api = req.need("api");
            if (api.equals("ogantype")) return req.db.table("oganType");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : req.db.table("organ")) {
                boolean hit;
                if (api.equals("firstogan")) hit = text(o, "type").equals(req.need("type")) && text(o, "parentId").isEmpty();
                else if (api.equals("sonogan")) hit = text(o, "parentId").equals(req.need("id"));
                else if (api.equals("search")) hit = isStore(o) && text(o, "name").contains(text(req.params, "keyword"));
                else throw new Fail("未知查询 " + api);
                if (hit) out.add(o);
            }
            return out;
        });
        s.route("/Vip/setOrganization", req -> {
            JsonObject order = vipOrder(req, req.need("ordernum"));
            if (!paid(order)) throw new Fail("会员订单未支付");
            JsonObject store = store(req, req.need("organization"));
            order.addProperty("organid", str(store, "id"));
            order.addProperty("reviewstatus", "已开通");
            JsonObject user = req.db.find("user", "id", req.user());
            user.addProperty("level", "3");
            user.addProperty("organId", str(store, "id"));
            req.message("设置成功");
            return new JsonArray();
        });

        s.route("/app/luckDeaw/turnplateIndex", req -> {
            long uid = req.user();
            JsonObject out = new JsonObject();
            JsonObject chance = req.db.find("raffleChance", "uid", uid);
            out.addProperty("rafflesNum", chance == null ? 0 : chance.get("num").getAsInt());
            out.add("rafflesList", array(req.db.where("raffle", "uid", uid)));
            JsonArray invites = new JsonArray();
            for (JsonObject i : req.db.where("invite", "recId", uid)) {
                JsonObject row = new JsonObject();
                row.addProperty("recDate", str(i, "recDate"));
                row.addProperty("userNickName", str(req.db.find("user", "id", str(i, "uid")), "nickname"));
                invites.add(row);
            }
            out.addProperty("recommendNum", invites.size());
            out.add("recommendList", invites);
            return out;
        });
        s.route("/campaignRafflesWeb/rafflesResult", req -> {
            long uid = req.user();
            JsonObject chance = req.db.find("raffleChance", "uid", uid);
            int num = chance == null ? 0 : chance.get("num").getAsInt();
            JsonObject out = new JsonObject();
            out.addProperty("isRafflesPower", num > 0);
            out.addProperty("isRaffles", false);
            if (num <= 0) return out;
            chance.addProperty("num", num - 1);
            JsonObject goods = pick(req.db.table("raffleGoods"));
            if (!goods.has("goodsName")) return out;
            JsonObject record = row(req.db, "raffle", "uid", String.valueOf(uid));
            for (String k : new String[]{"goodsLevel", "goodsName", "goodsImgPath"}) {
                record.add(k, goods.get(k));
                out.add(k, goods.get(k));
            }
            record.addProperty("createTime", now());
            record.addProperty("expressStatus", "已开奖");
            out.addProperty("isRaffles", true);
            out.addProperty("recordId", str(record, "id"));
            return out;
        });
        s.route("/app/luckDeaw/myInvitationCode", req -> {
            JsonObject user = req.db.find("user", "id", req.user());
            if (!user.has("code")) user.addProperty("code", "GC" + (100000 + Long.parseLong(str(user, "id"))));
            return str(user, "code");
        });
        s.route("/app/luckDeaw/setRecommendCode", req -> {
            long uid = req.user();
            JsonObject rec = req.db.find("user", "code", req.need("code"));
            if (rec == null) throw new Fail("邀请码不存在");
            if (str(rec, "id").equals(String.valueOf(uid))) throw new Fail("不能填写自己的邀请码");
            if (req.db.find("invite", "uid", uid) != null) throw new Fail("已填写过邀请码");
            JsonObject invite = row(req.db, "invite", "uid", String.valueOf(uid));
            invite.addProperty("recId", str(rec, "id"));
            invite.addProperty("recDate", now());
            JsonObject chance = req.db.find("raffleChance", "uid", str(rec, "id"));
            if (chance == null) chance = row(req.db, "raffleChance", "uid", str(rec, "id"));
            chance.addProperty("num", (chance.has("num") ? chance.get("num").getAsInt() : 0) + 1);
            return "邀请码填写成功";
        });
        s.route("/app/luckDeaw/changeCampaignOrgan", req -> {
            JsonObject record = own(req, "raffle", req.need("id"));
            JsonObject store = store(req, req.need("organId"));
            record.addProperty("organId", str(store, "id"));
            record.addProperty("expressStatus", "待门店领取");
            return "领奖门店设置成功";
        });
        s.route("/app/luckDeaw/queryList", req -> req.db.where("raffle", "uid", req.user()));
        s.route("/app/luckDeaw/queryDetailById", req -> {
            JsonObject record = own(req, "raffle", req.need("id"));
            JsonObject details = record.deepCopy();
            JsonObject store = req.db.find("organ", "id", text(record, "organId"));
            details.addProperty("organName", store == null ? null : str(store, "name"));
            JsonObject out = new JsonObject();
            out.add("details", details);
            out.add("storeInfo", storeInfo(req, store));
            return out;
        });

        s.route("/app/bag/noOpen", req -> {
            JsonObject out = req.db.table("bagCampaign").get(0).deepCopy();
            int num = 0;
            for (JsonObject r : paidBags(req)) num += r.get("bagNum").getAsInt() - r.get("opened").getAsInt();
            out.addProperty("noPrizeDrawnNum", num);
            return out;
        });
        s.route("/campaignBag/recordList", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject r : req.db.table("bagOrder")) {
                for (JsonElement d : r.getAsJsonArray("detailVOList")) {
                    JsonObject row = new JsonObject();
                    row.addProperty("userPhone", str(req.db.find("user", "id", str(r, "uid")), "phone"));
                    row.add("goodsName", d.getAsJsonObject().get("goodsName"));
                    out.add(row);
                }
            }
            return out;
        });
        s.route("/campaignBag/getBagConfigInfo", req -> req.db.table("bagConfig"));
        s.route("/campaignBag/prepayBag", req -> {
            long uid = req.user();
            if (!req.db.table("bagCampaign").get(0).get("campaignFlag").getAsBoolean()) throw new Fail("活动未开始");
            JsonObject bag = req.db.find("bagConfig", "id", req.need("bagId"));
            int num = req.num("bagNum", 0);
            if (bag == null || num < 1 || num > 99) throw new Fail("请选择福袋和数量");
            JsonObject record = unpaidOrder(req, "bagOrder", null);
            record.addProperty("orderSn", str(record, "id"));
            record.addProperty("bagName", str(bag, "activityName"));
            record.addProperty("bagNum", num);
            record.addProperty("payPrice", String.format("%.2f", bag.get("price").getAsDouble() * num));
            record.addProperty("total", str(record, "payPrice"));
            record.addProperty("opened", 0);
            record.add("detailVOList", new JsonArray());
            JsonObject out = new JsonObject();
            out.addProperty("price", str(record, "payPrice"));
            out.addProperty("orderId", str(record, "id"));
            out.addProperty("closeOrderTime", ShopRoutes.PAY_MINUTES * 60);
            return out;
        });
        s.route("/app/bag/recordList", req -> {
            List<JsonObject> bags = paidBags(req);
            int size = req.num("pageSize", 10);
            int from = Math.min(bags.size(), (req.num("pageNum", 1) - 1) * size);
            return bags.subList(from, Math.min(bags.size(), from + size));
        });
        s.route("/campaignBag/openBagResult", req -> {
            boolean all = "all".equals(req.need("openType"));
            JsonObject record = null;
            JsonObject prize = null;
            for (JsonObject r : paidBags(req)) {
                while (r.get("opened").getAsInt() < r.get("bagNum").getAsInt() && (all || prize == null)) {
                    record = r;
                    JsonObject goods = pick(req.db.table("bagGoods"));
                    prize = new JsonObject();
                    for (String k : new String[]{"goodsName", "goodsImgPath"}) prize.add(k, goods.get(k));
                    prize.addProperty("goodsId", str(goods, "id"));
                    prize.addProperty("openTime", now());
                    r.getAsJsonArray("detailVOList").add(prize);
                    r.addProperty("opened", r.get("opened").getAsInt() + 1);
                }
            }
            if (record == null) throw new Fail("暂无未开福袋");
            boolean last = true;
            for (JsonObject r : paidBags(req)) last &= r.get("opened").getAsInt() == r.get("bagNum").getAsInt();
            prize = prize.deepCopy();
            prize.addProperty("recordId", str(record, "id"));
            prize.addProperty("openType", req.str("openType"));
            JsonObject out = new JsonObject();
            out.addProperty("recordId", str(record, "id"));
            out.addProperty("openType", req.str("openType"));
            out.addProperty("last", last);
            out.add("retBag", prize);
            return out;
        });
        s.route("/app/bag/recordDetail", req -> {
            JsonObject record = own(req, "bagOrder", req.need("recordId"));
            JsonObject out = new JsonObject();
            out.add("campaignBagRecord", record);
            JsonObject store = req.db.find("organ", "id", text(record, "organId"));
            out.add("storeInfo", store == null ? null : storeInfo(req, store));
            return out;
        });
        s.route("/campaignBag/setOrgan", req -> {
            JsonObject record = own(req, "bagOrder", req.need("recordId"));
            record.addProperty("organId", str(store(req, req.need("organId")), "id"));
            return "领奖门店设置成功";
        });
    }

    private static String str(JsonObject row, String key) {
        JsonElement e = row == null ? null : row.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String text(JsonObject row, String key) {
        String value = str(row, key);
        return value == null ? "" : value;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return out;
    }

    /** Inserts a new row {key: value} (with a new id) into the table. */
    private static JsonObject row(Db db, String table, String key, String value) {
        JsonObject row = new JsonObject();
        row.addProperty(key, value);
        return db.insert(table, row);
    }

    /** The row of the table with this id, when it is the logged-in user's. */
    private static JsonObject own(Req req, String table, String id) {
        JsonObject row = req.db.find(table, "id", id);
        if (row == null || !String.valueOf(req.user()).equals(str(row, "uid"))) throw new Fail("记录不存在");
        return row;
    }

    private static JsonObject vipOrder(Req req, String ordernum) {
        JsonObject order = req.db.find("vipOrder", "orderSn", ordernum);
        if (order == null || !String.valueOf(req.user()).equals(str(order, "uid"))) throw new Fail("订单不存在");
        return order;
    }

    /** A new unpaid order of the logged-in user, in ShopRoutes' form (it takes the payment). */
    private static JsonObject unpaidOrder(Req req, String table, String orderSn) {
        JsonObject order = row(req.db, table, "uid", String.valueOf(req.user()));
        order.addProperty("orderSn", orderSn);
        order.addProperty("status", "z10");
        order.addProperty("closeAt", System.currentTimeMillis() + ShopRoutes.PAY_MINUTES * 60_000);
        order.addProperty("createTime", now());
        return order;
    }

    private static boolean paid(JsonObject order) {
        return "f30".equals(str(order, "status"));
    }

    private static List<JsonObject> paidBags(Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : req.db.where("bagOrder", "uid", req.user())) if (paid(r)) out.add(r);
        return out;
    }

    private static boolean isStore(JsonObject organ) {
        return organ.has("isVipshop") && organ.get("isVipshop").getAsBoolean();
    }

    private static JsonObject store(Req req, String id) {
        JsonObject organ = req.db.find("organ", "id", id);
        if (organ == null || !isStore(organ)) throw new Fail("请选择会员店");
        return organ;
    }

    /** {parentNameAll: names from the top organisation down to the store, address, phone}. */
    private static JsonObject storeInfo(Req req, JsonObject store) {
        List<String> names = new ArrayList<>();
        for (JsonObject o = store; o != null; o = req.db.find("organ", "id", text(o, "parentId"))) names.add(0, str(o, "name"));
        if (store == null) names.add(NO_STORE);
        JsonObject out = new JsonObject();
        JsonArray all = new JsonArray();
        names.forEach(all::add);
        out.add("parentNameAll", all);
        out.addProperty("address", str(store, "address"));
        out.addProperty("phone", str(store, "phone"));
        return out;
    }

    /** One row, chosen at random with the odds of its "weight". */
    private static JsonObject pick(List<JsonObject> rows) {
        int total = 0;
        for (JsonObject r : rows) total += r.get("weight").getAsInt();
        int n = RANDOM.nextInt(total);
        for (JsonObject r : rows) {
            n -= r.get("weight").getAsInt();
            if (n < 0) return r;
        }
        throw new Fail("奖品未配置");
    }
}
