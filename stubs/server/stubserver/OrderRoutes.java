package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The stand-in server's paths for the app's order area: the user's orders by status, one order's
 * details, cancel / confirm receipt / buy again / address change / team-buy actions, parcels and
 * their traces (table "logistics": {no, code, traces:[{time, station}]}, an order names its parcels
 * in "express": [{no, code}]) and after-sale: reasons (table "aftersaleReason": {type, content}),
 * applications (table "aftersale") and their list. An order line is named by its suoId, the order
 * id and the line's index: "id_index". A seeded createTime "-<n>m" means n minutes before the server
 * started; every unpaid order closes ShopRoutes.PAY_MINUTES after it was made (closeAt, ms), which
 * the list, detail and pay-time paths apply when they read it.
 */
final class OrderRoutes {
    private static final int PAGE = 10;
    private static final String[] TYPES = {"仅退款", "退货退款", "换货"};
    /** A 1x1 PNG: the share thumbnail, which the app takes as Base64. */
    private static final String THUMB = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGN4wcEOAALTAPi6kCcCAAAAAElFTkSuQmCC";

    private OrderRoutes() {
    }

    static void register(StubServer s) {
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (JsonObject o : s.db.table("order")) {
            String created = str(o, "createTime");
            if (created != null && created.matches("-\\d+m")) {
                long minutes = Long.parseLong(created.substring(1, created.length() - 1));
                o.addProperty("createTime", time.format(new Date(System.currentTimeMillis() - minutes * 60_000)));
            }
            if ("z10".equals(str(o, "status")) && !o.has("closeAt")) {
                try {
                    o.addProperty("closeAt", time.parse(str(o, "createTime")).getTime() + ShopRoutes.PAY_MINUTES * 60_000);
                } catch (ParseException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        s.route("/dingdan/FindAll", req -> page(req, mine(req, null)));
        s.route("/dingdan/findStatus", req -> page(req, mine(req, req.need("status"))));
        s.route("/dingdan/orderDetail", req -> {
            JsonArray out = new JsonArray();
            out.add(details(req.db, expire(own(req, req.need("ordernum")))));
            return out;
        });
        s.route("/dingdan/Close", req -> {
            JsonObject order = own(req, req.need("ordernum"));
            if (!"z10".equals(str(order, "status"))) throw new Fail("该订单不能取消");
            order.addProperty("status", "0");
            req.message("订单已取消");
            return null;
        });
        s.route("/dingdan/Queren", req -> {
            JsonObject order = own(req, req.need("ordernum"));
            if (!"k30".equals(str(order, "status"))) throw new Fail("该订单不能确认收货");
            order.addProperty("status", "p40");
            req.message("已确认收货");
            return null;
        });
        s.route("/cart/addBatchCart", req -> {
            JsonObject order = own(req, req.need("orderNum"));
            for (JsonElement e : lines(order)) {
                JsonObject line = e.getAsJsonObject(), row = new JsonObject();
                row.addProperty("uid", String.valueOf(req.user()));
                row.addProperty("gid", str(line, "gid"));
                row.addProperty("num", num(line, "num"));
                row.add("norms", line.get("norms"));
                row.addProperty("checked", true);
                req.db.insert("cart", row);
            }
            req.message("已加入购物车");
            return null;
        });
        s.route("/dingdan/team/freeSpelling", req -> {
            JsonObject team = team(own(req, req.need("orderNum")));
            if (team == null || !"ing".equals(str(team, "status"))) throw new Fail("该订单不能免拼");
            team.addProperty("status", "exempt_success");
            req.message("已免拼成团");
            return null;
        });
        s.route("/dingdan/team/sharelinkInfo", req -> {
            JsonObject order = own(req, req.need("ordernum"));
            if (team(order) == null) throw new Fail("该订单不是拼团订单");
            JsonObject line = lines(order).get(0).getAsJsonObject(), out = new JsonObject();
            out.addProperty("link", req.server.url() + "/share/team?ordernum=" + str(order, "orderSn"));
            out.addProperty("goodsImage", THUMB);
            out.addProperty("title", "我在拼" + str(line, "name") + "，快来一起拼团");
            out.addProperty("goodsTitle", str(line, "name"));
            return out;
        });
        s.route("/dingdan/frontEditAddress", req -> {
            JsonObject order = own(req, req.need("orderNum"));
            if (!editable(order)) throw new Fail("订单已发货，不能修改地址");
            JsonObject address = order.has("address") && order.get("address").isJsonObject() ? order.getAsJsonObject("address") : new JsonObject();
            for (String k : new String[]{"consignee", "telephone", "province", "city", "district", "street", "detailedAddress", "orgId", "orgName"}) {
                String v = req.str(k);
                if (v != null && !v.isEmpty()) address.addProperty(k, v);
            }
            JsonObject organ = req.str("orgId") == null ? null : req.db.find("organ", "id", req.str("orgId"));
            if (organ != null) address.addProperty("province", str(organ, "address"));
            order.add("address", address);
            return str(order, "orderSn");
        });
        s.route("/courier/getOrderExpress", req -> {
            JsonObject order = own(req, req.need("orderId"));
            JsonObject address = obj(order, "address");
            JsonArray out = new JsonArray();
            for (JsonElement e : arr(order, "express")) {
                JsonObject parcel = e.getAsJsonObject(), row = new JsonObject();
                JsonObject trace = req.db.find("logistics", "no", str(parcel, "no"));
                JsonArray traces = trace == null ? new JsonArray() : arr(trace, "traces");
                row.addProperty("expressId", str(parcel, "no"));
                row.addProperty("expressCode", str(parcel, "code"));
                row.addProperty("recvPhone", str(address, "telephone"));
                row.addProperty("lastTrace", traces.size() == 0 ? "暂无物流信息" : str(traces.get(traces.size() - 1).getAsJsonObject(), "station"));
                out.add(row);
            }
            if (out.size() == 0) {
                JsonObject row = new JsonObject();
                row.addProperty("expressId", "0");
                row.addProperty("recvPhone", str(address, "telephone"));
                row.addProperty("lastTrace", "暂无物流信息");
                out.add(row);
            }
            return out;
        });
        s.route("/courier/checkOrder", req -> {
            JsonObject trace = req.db.find("logistics", "no", req.need("wlorder"));
            JsonObject out = new JsonObject();
            JsonArray traces = new JsonArray();
            if (trace != null) {
                for (JsonElement e : arr(trace, "traces")) {
                    JsonObject t = new JsonObject();
                    t.addProperty("AcceptTime", str(e.getAsJsonObject(), "time"));
                    t.addProperty("AcceptStation", str(e.getAsJsonObject(), "station"));
                    traces.add(t);
                }
            }
            out.addProperty("Success", trace != null);
            out.addProperty("LogisticCode", trace == null ? "0" : str(trace, "no"));
            out.addProperty("ShipperCode", req.str("wlname"));
            out.addProperty("State", traces.size() == 0 ? "0" : "2");
            out.add("Traces", traces);
            return out.toString();
        });
        s.route("/Aftersale/findOneDDGoods", req -> {
            Object[] found = line(req, req.need("gid"));
            JsonObject order = (JsonObject) found[0], line = (JsonObject) found[1];
            JsonObject out = new JsonObject(), good = new JsonObject(), dingdan = new JsonObject();
            JsonArray types = new JsonArray();
            if (afterSaleable(req.db, order, line)) {
                types.add(0);
                if (!"f30".equals(str(order, "status"))) {
                    types.add(1);
                    types.add(2);
                }
            }
            out.add("canAftersaleType", types);
            good.addProperty("suoId", str(line, "suoId"));
            good.addProperty("ordernum", str(order, "orderSn"));
            good.addProperty("gname", str(line, "name"));
            good.addProperty("aidname", storeName(req.db, line));
            good.addProperty("photoPath", str(line, "pic"));
            good.addProperty("num", num(line, "num"));
            good.addProperty("finalGoodsPrice", money(dbl(line, "price") * num(line, "num")));
            good.add("norms", norms(line.get("norms")));
            out.add("dingdanGood", good);
            dingdan.addProperty("id", str(order, "id"));
            dingdan.addProperty("isCampaign", pickup(order));
            dingdan.add("deliveryAddres", obj(order, "address"));
            dingdan.add("addressObj", obj(order, "address"));
            out.add("dingdan", dingdan);
            return out;
        });
        s.route("/AftersaleReasonController/findByType", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject r : req.db.where("aftersaleReason", "type", req.need("aftersaletype"))) {
                JsonObject row = new JsonObject();
                row.addProperty("content", str(r, "content"));
                row.addProperty("isChoose", false);
                out.add(row);
            }
            return out;
        });
        s.route("/goods/findgGoodsSpec", req -> {
            JsonObject line = (JsonObject) line(req, req.need("suoId"))[1];
            JsonObject goods = req.db.find("goods", "id", str(line, "gid"));
            List<List<String>> combos = new ArrayList<>();
            combos.add(new ArrayList<>());
            for (JsonElement n : goods == null ? new JsonArray() : arr(goods, "norms")) {
                List<List<String>> next = new ArrayList<>();
                for (List<String> c : combos) {
                    for (JsonElement v : arr(n.getAsJsonObject(), "value")) {
                        List<String> d = new ArrayList<>(c);
                        d.add(v.getAsString());
                        next.add(d);
                    }
                }
                combos = next;
            }
            JsonArray out = new JsonArray();
            for (List<String> c : combos) {
                if (c.isEmpty()) continue;
                JsonObject row = new JsonObject();
                JsonArray items = new JsonArray();
                c.forEach(items::add);
                row.addProperty("id", String.join(";", c));
                row.add("items", items);
                out.add(row);
            }
            return out;
        });
        s.route("/Aftersale/SubAfterSaleFormNew", req -> {
            Object[] found = line(req, req.need("ordergoodsid"));
            JsonObject order = (JsonObject) found[0], line = (JsonObject) found[1];
            if (!str(order, "id").equals(req.need("orderid"))) throw new Fail("订单信息有误");
            String type = req.need("aftersaletype");
            if (!List.of(TYPES).contains(type)) throw new Fail("售后类型有误");
            if (!afterSaleable(req.db, order, line)) throw new Fail(afterSaleReason(req.db, order, line));
            if ("换货".equals(type) && (req.str("newgoodsnormsidattr") == null || req.str("newgoodsnormsidattr").isEmpty())) throw new Fail("请选择换货规格");
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
            JsonObject row = new JsonObject(), log = new JsonObject();
            row.addProperty("uid", String.valueOf(req.user()));
            row.addProperty("aftersalenum", "AS" + System.currentTimeMillis());
            row.addProperty("state", "2");
            row.addProperty("aftersalestatus", "待商家处理");
            row.addProperty("aftersaletype", type);
            row.addProperty("reason", req.need("reason"));
            row.addProperty("aftersaleprice", "换货".equals(type) ? 0 : Double.parseDouble(money(dbl(line, "price") * num(line, "num"))));
            row.addProperty("orderid", str(order, "id"));
            row.addProperty("ordernum", str(order, "orderSn"));
            row.addProperty("suoId", str(line, "suoId"));
            for (String k : new String[]{"renum", "newgoodsnormsidattr", "province", "city", "district", "street", "detailedAddr", "phone", "consignee", "orgId", "orgName"}) row.addProperty(k, req.str(k));
            row.addProperty("cdate", now);
            log.addProperty("logcontent", "您的" + type + "申请已提交，等待商家处理");
            log.addProperty("logtime", now);
            JsonArray logs = new JsonArray();
            logs.add(log);
            row.add("aftersaleLogList", logs);
            req.db.insert("aftersale", row);
            req.message("申请已提交");
            JsonObject out = new JsonObject();
            for (String k : new String[]{"id", "aftersalenum", "aftersalestatus", "aftersaletype", "ordernum"}) out.addProperty(k, str(row, k));
            return out;
        });
        s.route("/Aftersale/newFindListByUid", req -> {
            String state = req.str("status");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : req.db.where("aftersale", "uid", req.user())) {
                if (state == null || "0".equals(state) || state.equals(str(a, "state"))) rows.add(0, a);
            }
            int from = (Math.max(req.num("pageNum", 1), 1) - 1) * req.num("pageSize", PAGE);
            JsonArray out = new JsonArray();
            for (int i = from; i < rows.size() && i < from + req.num("pageSize", PAGE); i++) {
                JsonObject a = rows.get(i), row = new JsonObject(), good = new JsonObject();
                Object[] found = find(req.db, str(a, "suoId"));
                JsonObject line = found == null ? new JsonObject() : (JsonObject) found[1];
                for (String k : new String[]{"id", "aftersalenum", "aftersalestatus", "aftersaletype", "reason", "orderid", "ordernum", "cdate"}) row.addProperty(k, str(a, k));
                row.addProperty("aftersaleprice", dbl(a, "aftersaleprice"));
                row.addProperty("gname", str(line, "name"));
                row.addProperty("shopname", storeName(req.db, line));
                row.add("aftersaleLogList", a.get("aftersaleLogList"));
                good.addProperty("suoId", str(a, "suoId"));
                good.addProperty("gid", str(line, "gid"));
                good.addProperty("photoPath", str(line, "pic"));
                good.add("norms", norms(line.get("norms")));
                row.add("dingdanGoodEntity", good);
                out.add(row);
            }
            return out;
        });
    }

    // ---- orders

    /** The logged-in user's orders (of one status, or all), newest first. */
    private static List<JsonObject> mine(Req req, String status) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : req.db.where("order", "uid", req.user())) {
            if (status == null || status.equals(str(expire(o), "status"))) out.add(o);
        }
        out.sort((a, b) -> String.valueOf(str(b, "createTime")).compareTo(String.valueOf(str(a, "createTime"))));
        return out;
    }

    /** The order, closed ("0") when it is unpaid and its pay time is over. */
    static JsonObject expire(JsonObject o) {
        if ("z10".equals(str(o, "status")) && o.has("closeAt") && o.get("closeAt").getAsLong() < System.currentTimeMillis()) o.addProperty("status", "0");
        return o;
    }

    private static JsonArray page(Req req, List<JsonObject> orders) {
        int from = (Math.max(req.num("pagestart", 1), 1) - 1) * PAGE;
        JsonArray out = new JsonArray();
        for (int i = from; i < orders.size() && i < from + PAGE; i++) out.add(listBean(req.db, orders.get(i)));
        return out;
    }

    /** The user's order with this order number or id. */
    private static JsonObject own(Req req, String key) {
        long uid = req.user();
        for (JsonObject o : req.db.where("order", "uid", uid)) {
            if (key.equals(str(o, "orderSn")) || key.equals(str(o, "id"))) return o;
        }
        throw new Fail("订单不存在");
    }

    /** {order, line} of the user's order line with this suoId. */
    private static Object[] line(Req req, String suoId) {
        Object[] found = find(req.db, suoId);
        if (found == null || !String.valueOf(req.user()).equals(str((JsonObject) found[0], "uid"))) throw new Fail("订单商品不存在");
        return found;
    }

    private static Object[] find(Db db, String suoId) {
        int cut = suoId == null ? -1 : suoId.lastIndexOf('_');
        if (cut < 0) return null;
        JsonObject order = db.find("order", "id", suoId.substring(0, cut));
        JsonArray lines = order == null ? new JsonArray() : lines(order);
        try {
            int i = Integer.parseInt(suoId.substring(cut + 1));
            return i >= 0 && i < lines.size() ? new Object[]{order, lines.get(i).getAsJsonObject()} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The order's goods lines, each given its suoId. */
    private static JsonArray lines(JsonObject order) {
        JsonArray lines = arr(order, "goods");
        for (int i = 0; i < lines.size(); i++) lines.get(i).getAsJsonObject().addProperty("suoId", str(order, "id") + "_" + i);
        return lines;
    }

    private static JsonObject team(JsonObject order) {
        return order.has("team") && order.get("team").isJsonObject() ? order.getAsJsonObject("team") : null;
    }

    private static boolean pickup(JsonObject order) {
        JsonObject address = obj(order, "address");
        String org = str(address, "orgId") == null ? str(address, "orgName") : str(address, "orgId");
        return org != null && !org.isEmpty();
    }

    private static boolean editable(JsonObject order) {
        String status = str(order, "status");
        return "z10".equals(status) || "f30".equals(status);
    }

    private static JsonObject afterSale(Db db, JsonObject line) {
        return db.find("aftersale", "suoId", str(line, "suoId"));
    }

    private static boolean afterSaleable(Db db, JsonObject order, JsonObject line) {
        return afterSaleReason(db, order, line) == null;
    }

    /** Why the line can't be taken to after-sale, or null when it can. */
    private static String afterSaleReason(Db db, JsonObject order, JsonObject line) {
        String status = str(order, "status");
        if (!"f30".equals(status) && !"k30".equals(status) && !"p40".equals(status)) return "该订单状态不支持售后";
        if (afterSale(db, line) != null) return "该商品已申请售后";
        return null;
    }

    /** The order as the app's list rows read it (OrderAllListApi.Bean). */
    private static JsonObject listBean(Db db, JsonObject order) {
        JsonObject out = new JsonObject(), delivery = new JsonObject();
        JsonObject address = obj(order, "address");
        String status = str(order, "status");
        out.addProperty("id", str(order, "id"));
        out.addProperty("ordernum", str(order, "orderSn"));
        out.addProperty("status", status);
        out.addProperty("createtime", str(order, "createTime"));
        out.addProperty("payprice", money(dbl(order, "total")));
        out.addProperty("isCampaign", pickup(order));
        delivery.addProperty("consignee", str(address, "consignee"));
        delivery.addProperty("telephone", str(address, "telephone"));
        out.add("deliveryAddres", delivery);
        JsonArray goods = new JsonArray(), shown = new JsonArray(), hidden = new JsonArray();
        boolean saleable = false, sold = false;
        JsonObject team = team(order);
        for (JsonElement e : lines(order)) {
            JsonObject line = e.getAsJsonObject(), g = new JsonObject();
            JsonObject parcel = arr(order, "express").size() > 0 ? arr(order, "express").get(0).getAsJsonObject() : new JsonObject();
            String reason = afterSaleReason(db, order, line);
            saleable |= reason == null;
            sold |= afterSale(db, line) != null;
            g.addProperty("gid", str(line, "gid"));
            g.addProperty("gname", str(line, "name"));
            g.addProperty("aidname", storeName(db, line));
            g.addProperty("photoPath", str(line, "pic"));
            g.addProperty("num", num(line, "num"));
            g.addProperty("gprice", money(dbl(line, "price")));
            g.addProperty("campaignType", team == null ? null : "team");
            g.addProperty("teamStatusText", team == null ? null : teamText(team));
            g.addProperty("isCanAftersale", reason == null);
            g.addProperty("suoId", str(line, "suoId"));
            g.addProperty("aftersaleReason", reason);
            g.addProperty("wlname", str(parcel, "code"));
            g.addProperty("wlorder", str(parcel, "no"));
            g.add("norms", norms(line.get("norms")));
            goods.add(g);
        }
        out.addProperty("storename", goods.size() > 0 ? str(goods.get(0).getAsJsonObject(), "aidname") : "");
        out.add("goodlist", goods);
        switch (String.valueOf(status)) {
            case "z10": add(shown, 8, 7); add(hidden, 12); break;
            case "f30":
                if (team != null && "ing".equals(str(team, "status"))) add(shown, 10, 11);
                else add(shown, 1);
                if (team == null) add(hidden, 12);
                break;
            case "k30": add(shown, 5, 4); break;
            case "p40": case "c60": add(shown, 5, team == null ? 6 : 9); break;
            case "0": add(shown, 60); break;
            default: break;
        }
        if (saleable) add(hidden, 2);
        if (sold) add(shown, 3);
        out.add("orderButton", shown);
        out.add("orderHideButton", hidden);
        return out;
    }

    /** The order as the app's detail screen reads it (OrderDetailsApi.Bean). */
    private static JsonObject details(Db db, JsonObject order) {
        JsonObject out = listBean(db, order);
        out.addProperty("allprice", money(dbl(order, "total") - dbl(order, "freight")));
        out.addProperty("allfeight", money(dbl(order, "freight")));
        out.addProperty("isWhenEditAddress", editable(order) && team(order) == null);
        out.add("address", obj(order, "address"));
        if (order.has("invoice") && order.get("invoice").isJsonObject()) {
            JsonObject invoice = order.getAsJsonObject("invoice").deepCopy();
            invoice.addProperty("titleTypeName", "2".equals(str(invoice, "titleType")) ? "企业单位" : "个人");
            out.add("dingdanInvoice", invoice);
        }
        JsonObject team = team(order);
        if (team != null) {
            int need = num(team, "need"), have = arr(team, "members").size();
            String status = str(team, "status");
            boolean ok = status.endsWith("success");
            JsonObject carousel = new JsonObject();
            JsonArray members = new JsonArray();
            for (int i = 0; i < Math.max(need, have); i++) {
                JsonObject m = new JsonObject();
                m.addProperty("name", i < have ? arr(team, "members").get(i).getAsString() : null);
                members.add(m);
            }
            carousel.addProperty("status", status);
            carousel.addProperty("text", ok ? "拼团成功" : "ing".equals(status) ? "拼团中" : "拼团失败");
            carousel.addProperty("secondText", ok ? "商家正在备货" : "ing".equals(status) ? "还差" + (need - have) + "人拼团成功" : "拼团未成功，款项将原路退回");
            carousel.addProperty("teamText", need + "人团");
            carousel.addProperty("teamNumsText", "已有" + have + "人参团");
            carousel.addProperty("differenceNumberTextTitle", ok ? "拼团成功，等待发货" : "ing".equals(status) ? "还差" + (need - have) + "人成团" : "拼团失败");
            if ("ing".equals(status)) carousel.addProperty("closeOrderTime", Math.max(0, num(team, "closeTime") - System.currentTimeMillis() / 1000));
            carousel.add("teamMember", members);
            for (JsonElement g : out.getAsJsonArray("goodlist")) g.getAsJsonObject().add("carousel", carousel);
        }
        return out;
    }

    private static String teamText(JsonObject team) {
        String status = str(team, "status");
        return status.endsWith("success") ? "拼团成功" : "ing".equals(status) ? "拼团中" : "拼团失败";
    }

    /** A line's norms as [{key, value}]: from such a list, an object {key: value} or a text. */
    private static JsonArray norms(JsonElement norms) {
        JsonArray out = new JsonArray();
        if (norms == null || norms.isJsonNull()) return out;
        if (norms.isJsonArray()) {
            for (JsonElement e : norms.getAsJsonArray()) {
                JsonObject n = e.getAsJsonObject(), row = new JsonObject();
                JsonElement v = n.get("value");
                row.addProperty("key", str(n, "key"));
                row.addProperty("value", v == null || v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
                out.add(row);
            }
        } else if (norms.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : norms.getAsJsonObject().entrySet()) {
                JsonObject row = new JsonObject();
                row.addProperty("key", e.getKey());
                row.addProperty("value", e.getValue().getAsString());
                out.add(row);
            }
        } else if (!norms.getAsString().isEmpty()) {
            JsonObject row = new JsonObject();
            row.addProperty("key", "规格");
            row.addProperty("value", norms.getAsString());
            out.add(row);
        }
        return out;
    }

    private static String storeName(Db db, JsonObject line) {
        JsonObject goods = db.find("goods", "id", str(line, "gid"));
        JsonObject store = goods == null ? null : db.find("store", "id", str(goods, "storeId"));
        return store == null ? "GCMC自营" : str(store, "name");
    }

    // ---- JSON helpers

    private static void add(JsonArray a, int... codes) {
        for (int c : codes) a.add(c);
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int num(JsonObject o, String k) {
        String v = str(o, k);
        return v == null || v.isEmpty() ? 0 : (int) Double.parseDouble(v);
    }

    private static double dbl(JsonObject o, String k) {
        String v = str(o, k);
        return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static JsonObject obj(JsonObject o, String k) {
        return o.has(k) && o.get(k).isJsonObject() ? o.getAsJsonObject(k) : new JsonObject();
    }

    private static JsonArray arr(JsonObject o, String k) {
        return o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
    }
}
