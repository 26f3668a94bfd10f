package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in server's paths for the app's mine area: login (password or SMS code), register,
 * the user's own data and its changes, order counts, IM token and info, and the address book.
 * An SMS code that the server "sends" is kept in the table "sms" as {phone, code, checked}, and
 * the message that would have gone out is printed on standard output, one line: phone and code.
 * The user runs a store (merchant mode) when a store row names them as its adminUid.
 */
final class MineRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String[] LEVEL_NAMES = {"普通用户", "", "", "一星会员", "二星会员", "三星会员", "四星会员", "五星会员"};

    private MineRoutes() {
    }

    static void register(StubServer s) {
        s.route("/user/userLogin", req -> {
            JsonObject user = req.db.find("user", "phone", req.need("username"));
            if (user == null || !req.need("password").equals(str(user, "password"))) throw new Fail("账号或密码错误");
            return login(req, user);
        });
        s.route("/msg/appSend", req -> send(req, req.need("phone")));
        s.route("/msg/phoneLogin", req -> {
            String phone = req.need("phone");
            req.db.table("sms").remove(checkCode(req, phone, req.need("code")));
            JsonObject user = req.db.find("user", "phone", phone);
            if (user == null) throw new Fail("该手机号未注册");
            return login(req, user);
        });
        s.route("/msg/appCheck", req -> {
            JsonObject sms = req.db.find("sms", "phone", req.need("phone"));
            boolean ok = sms != null && req.need("code").equals(str(sms, "code"));
            if (ok) sms.addProperty("checked", true);
            return ok;
        });
        s.route("/user/registSend", req -> {
            String phone = req.need("phone");
            if (req.db.find("user", "phone", phone) != null) throw new Fail("该手机号已注册");
            return send(req, phone);
        });
        s.route("/user/RegistCodeCheck", req -> {
            checkCode(req, req.need("registphone"), req.need("code"));
            return null;
        });
        s.route("/user/vipregister", req -> {
            String phone = req.need("registphone");
            JsonObject sms = checked(req, phone);
            if (req.db.find("user", "phone", phone) != null) throw new Fail("该手机号已注册");
            JsonObject user = new JsonObject();
            user.addProperty("phone", phone);
            user.addProperty("password", req.need("password"));
            user.addProperty("name", req.need("name"));
            user.addProperty("nickname", req.need("name"));
            user.addProperty("level", "0");
            req.db.insert("user", user);
            req.db.table("sms").remove(sms);
            req.login(Long.parseLong(str(user, "id")));
            req.message("注册成功");
            return null;
        });
        s.route("/user/checkLoginNew", req -> {
            JsonObject user = me(req);
            JsonObject out = new JsonObject();
            for (String k : new String[]{"id", "name", "nickname", "phone", "level"}) out.addProperty(k, str(user, k));
            int level = Integer.parseInt(str(user, "level") == null ? "0" : str(user, "level"));
            out.addProperty("levelName", level >= 0 && level < LEVEL_NAMES.length ? LEVEL_NAMES[level] : "");
            out.addProperty("isMainShop", req.db.find("store", "adminUid", str(user, "id")) != null);
            return out;
        });
        s.route("/user/getAccountInfo", req -> {
            long uid = req.user();
            JsonObject out = new JsonObject();
            out.addProperty("pointsSum", sum(req, "points", "integral", uid).intValue());
            out.addProperty("team", req.db.where("teamMember", "pid", uid).size());
            out.addProperty("profitSum", sum(req, "profit", "kickback", uid).setScale(2, RoundingMode.HALF_UP).toPlainString());
            return out;
        });
        s.route("/dingdan/getStatusCount", req -> {
            JsonObject out = new JsonObject();
            for (String k : new String[]{"all", "cancel", "f30", "wait", "z10", "k30", "b50", "c60", "complete", "p40", "close0"}) out.addProperty(k, 0);
            int cancelled = 0;
            for (JsonObject order : req.db.where("order", "uid", req.user())) {
                String status = str(order, "status");
                out.addProperty("all", out.get("all").getAsInt() + 1);
                if (status != null && out.has(status)) out.addProperty(status, out.get(status).getAsInt() + 1);
                if ("0".equals(status)) cancelled++;
            }
            out.addProperty("cancel", cancelled);
            out.addProperty("close0", cancelled);
            out.addProperty("complete", out.get("p40").getAsInt());
            return out;
        });
        s.route("/user/changeName", req -> {
            JsonObject user = own(req, req.need("id"));
            user.addProperty("nickname", req.need("name"));
            req.message("修改成功");
            return null;
        });
        s.route("/user/changePhoneAtPhone", req -> {
            JsonObject user = own(req, req.need("id"));
            JsonObject sms = checked(req, str(user, "phone"));
            String phone = req.need("phone");
            JsonObject sent = checkCode(req, phone, req.need("code"));
            JsonObject other = req.db.find("user", "phone", phone);
            if (other != null && other != user) throw new Fail("该手机号已被绑定");
            user.addProperty("phone", phone);
            req.db.table("sms").remove(sms);
            req.db.table("sms").remove(sent);
            req.message("修改成功");
            return null;
        });
        s.route("/user/changePwdNewAtPhone", req -> {
            JsonObject user = own(req, req.need("id"));
            JsonObject sms = checked(req, str(user, "phone"));
            user.addProperty("password", req.need("password"));
            req.db.table("sms").remove(sms);
            req.message("修改成功");
            return null;
        });
        s.route("/im/getToken", req -> token("user-" + req.user()));
        s.route("/im/getShopAdminToken", req -> token("shopAdmin-" + req.user()));
        s.route("/im/getInfo", req -> {
            req.user();
            boolean shop = "shopAdmin".equals(req.str("part"));
            JsonArray out = new JsonArray();
            JsonElement ids = req.params.get("ids");
            if (ids != null && ids.isJsonArray()) {
                for (JsonElement id : ids.getAsJsonArray()) {
                    if (id.isJsonNull()) continue;
                    JsonObject row = req.db.find(shop ? "store" : "user", "id", id.getAsString());
                    if (row == null) continue;
                    JsonObject info = new JsonObject();
                    info.addProperty("id", str(row, "id"));
                    info.addProperty("name", shop ? str(row, "name") : str(row, "nickname"));
                    info.addProperty("shopName", shop ? str(row, "name") : str(row, "nickname"));
                    info.addProperty("portrait", str(row, "pic"));
                    out.add(info);
                }
            }
            return out;
        });
        s.route("/user/shareDownload", req -> "http://" + req.header("Host") + "/download/app.html");
        s.route("/dictionary/getAppDictionary", req -> req.db.table("dictionary"));
        s.route("/address/getList", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : req.db.where("address", "uid", req.user())) {
                JsonObject bean = a.deepCopy();
                bean.addProperty("addressId", str(a, "id"));
                bean.addProperty("userId", str(a, "uid"));
                out.add(bean);
            }
            return out;
        });
        s.route("/address/appAddAddress", req -> {
            long uid = req.user();
            JsonElement infoJson = req.params.get("addressInfo");
            if (infoJson == null || !infoJson.isJsonObject()) throw new Fail("缺少参数 addressInfo");
            JsonObject info = infoJson.getAsJsonObject();
            String[] area = text(info, "area").trim().split(" +");
            if (area.length < 3 || text(info, "name").isEmpty() || text(info, "phone").isEmpty() || text(info, "detailAddress").isEmpty()) throw new Fail("请完善信息");
            boolean isDefault = info.has("isDefault") && info.get("isDefault").getAsBoolean();
            if (isDefault) for (JsonObject a : req.db.where("address", "uid", uid)) a.addProperty("defaultAddress", false);
            JsonObject row = new JsonObject();
            row.addProperty("uid", String.valueOf(uid));
            row.addProperty("consignee", text(info, "name"));
            row.addProperty("telephone", text(info, "phone"));
            row.addProperty("defaultAddress", isDefault);
            row.addProperty("province", area[0]);
            row.addProperty("city", area[1]);
            row.addProperty("district", area[2]);
            row.addProperty("street", area.length > 3 ? area[3] : "");
            row.addProperty("detailedAddress", text(info, "detailAddress"));
            req.db.insert("address", row);
            req.message("添加成功");
            return str(row, "id");
        });
        s.route("/address/selfLift", req -> {
            JsonObject user = me(req);
            return user.has("organId") ? req.db.find("organ", "id", str(user, "organId")) : null;
        });
    }

    private static String str(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String text(JsonObject row, String key) {
        String value = str(row, key);
        return value == null ? "" : value;
    }

    private static JsonObject me(Req req) {
        JsonObject user = req.db.find("user", "id", req.user());
        if (user == null) throw new Fail("请先登录", 401);
        return user;
    }

    /** The sum of a field of the user's rows in table (the money area's points and profit records). */
    private static BigDecimal sum(Req req, String table, String field, long uid) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject row : req.db.where(table, "uid", uid)) if (row.has(field)) sum = sum.add(row.get(field).getAsBigDecimal());
        return sum;
    }

    /** The logged-in user, when id names that user. */
    private static JsonObject own(Req req, String id) {
        JsonObject user = me(req);
        if (!id.equals(str(user, "id"))) throw new Fail("无权操作");
        return user;
    }

    private static JsonObject login(Req req, JsonObject user) {
        req.login(Long.parseLong(str(user, "id")));
        JsonObject out = new JsonObject();
        for (String k : new String[]{"id", "name", "nickname", "level"}) out.addProperty(k, str(user, k));
        req.message("登录成功");
        return out;
    }

    private static Object send(Req req, String phone) {
        if (!phone.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
        sms(req, phone);
        return null;
    }

    /** Makes a new code for the phone, prints the message that would have gone out and keeps the code. */
    static void sms(Req req, String phone) {
        JsonObject sms = req.db.find("sms", "phone", phone);
        boolean first = sms == null;
        if (first) {
            sms = new JsonObject();
            sms.addProperty("phone", phone);
        }
        sms.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
        sms.addProperty("checked", false);
        if (first) req.db.table("sms").add(sms);
        System.out.println("SMS to " + phone + ": 验证码 " + str(sms, "code"));
        req.message("验证码已发送");
    }

    /** The phone's "sms" row, marked checked, when code is its code. */
    private static JsonObject checkCode(Req req, String phone, String code) {
        JsonObject sms = req.db.find("sms", "phone", phone);
        if (sms == null || !code.equals(str(sms, "code"))) throw new Fail("验证码错误");
        sms.addProperty("checked", true);
        return sms;
    }

    /** The phone's "sms" row, when its code was checked. */
    private static JsonObject checked(Req req, String phone) {
        JsonObject sms = req.db.find("sms", "phone", phone);
        if (sms == null || !sms.has("checked") || !sms.get("checked").getAsBoolean()) throw new Fail("请先验证手机号");
        return sms;
    }

    private static JsonObject token(String token) {
        JsonObject out = new JsonObject();
        out.addProperty("token", token);
        return out;
    }
}
