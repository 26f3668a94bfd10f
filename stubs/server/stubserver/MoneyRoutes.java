package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

/**
 * The stand-in server's paths for the app's money area: bank cards (bind with an SMS code,
 * merchant cards), withdrawals, profit and points records, and the team.
 * Tables: bankCard and merchantCard {id, uid, realName, idCard, cardCode, phone, nameOpenBank},
 * bankBin {prefix, name}, withdrawal {id, uid, cardCode,
 * withdrawalMethod, cdate, tdate, proceedsMoney, receivedMoney, commission, nameOpenBank, orderNo,
 * proceedsStatus, message}, profit {id, uid, team, fromUid, name, orderNum, goodsName, goodsImg,
 * payPrice, payTime, kickback, status, cdate}, points (the same, with integral instead of
 * kickback), teamMember {id, pid, name, img, level, menuname, createtime}: pid is the recommender,
 * "1" the demo user. In the seed a date written "M<n>-dd hh:mm:ss" means day dd of the month n
 * months back (never later than today).
 * The withdrawable amount is the settled profit less every withdrawal that has not failed.
 */
final class MoneyRoutes {
    private static final String NOW = "yyyy-MM-dd HH:mm:ss";

    private MoneyRoutes() {
    }

    static void register(StubServer s) {
        for (String t : new String[]{"profit", "points", "withdrawal"}) {
            for (JsonObject row : s.db.table(t)) {
                for (String f : new String[]{"cdate", "tdate", "payTime"}) {
                    if (row.has(f) && str(row, f).matches("M\\d+-.*")) row.addProperty(f, seedDate(str(row, f)));
                }
            }
        }

        // bank cards
        s.route("/app/card/manager/member/list", req -> page(req, req.db.where("bankCard", "uid", req.user())));
        s.route("/app/card/manager/detail", req -> ownRow(req, "bankCard", req.need("cardId")));
        s.route("/msg/sendBankCard", req -> {
            req.user();
            String phone = req.need("phone");
            if (!phone.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
            MineRoutes.sms(req, phone);
            return null;
        });
        s.route("/app/card/manager/add", req -> {
            long uid = req.user();
            String phone = req.need("phone");
            JsonObject sms = req.db.find("sms", "phone", phone);
            if (sms == null || !req.need("code").equals(str(sms, "code"))) throw new Fail("验证码错误");
            String cardCode = req.need("cardCode");
            String bank = bankName(req.db, cardCode);
            if (!cardCode.matches("\\d{12,19}") || bank == null) throw new Fail("银行卡号有误");
            if (!req.need("idCard").matches("\\d{17}[\\dXx]")) throw new Fail("证件号有误");
            req.db.table("sms").remove(sms);
            JsonObject card = obj("uid", String.valueOf(uid));
            for (String k : new String[]{"realName:name", "idCard:idCard", "cardCode:cardCode", "phone:phone", "certType:certType"}) {
                card.addProperty(k.split(":")[0], req.str(k.split(":")[1]));
            }
            card.addProperty("nameOpenBank", bank);
            req.db.insert("bankCard", card);
            req.message("绑定成功");
            return new JsonObject();
        });
        s.route("/app/card/manager/merchant/list", req -> req.db.where("merchantCard", "uid", req.user()));
        // the card id is part of the path: one path per merchant card (they come from the seed)
        for (JsonObject merchant : s.db.table("merchantCard")) {
            s.route("/app/card/manager/merchant/update/" + str(merchant, "id"), req -> {
                JsonObject m = ownRow(req, "merchantCard", str(merchant, "id"));
                List<JsonObject> cards = req.db.where("bankCard", "uid", req.user());
                if (cards.stream().noneMatch(c -> str(c, "cardCode").equals(str(m, "cardCode")))) {
                    JsonObject card = obj("uid", str(m, "uid"));
                    for (String k : new String[]{"realName", "idCard", "cardCode", "phone", "nameOpenBank"}) card.addProperty(k, str(m, k));
                    req.db.insert("bankCard", card);
                }
                return new JsonObject();
            });
        }

        // withdrawals
        s.route("/withdraw/findUserWithdrawDetails", req -> {
            long uid = req.user();
            JsonObject out = obj("amount", money(balance(req.db, uid)));
            List<JsonObject> cards = req.db.where("bankCard", "uid", uid);
            out.add("userBankCard", cards.isEmpty() ? null : cards.get(0));
            return out;
        });
        s.route("/withdraw/add", req -> {
            long uid = req.user();
            String cardNumber = req.need("cardNumber");
            JsonObject card = req.db.where("bankCard", "uid", uid).stream()
                    .filter(c -> cardNumber.equals(str(c, "cardCode"))).findFirst().orElseThrow(() -> new Fail("请先绑定银行卡"));
            BigDecimal amount = balance(req.db, uid);
            if (amount.signum() <= 0) throw new Fail("暂无可提现金额");
            JsonObject w = obj("uid", String.valueOf(uid));
            w.addProperty("cardCode", cardNumber);
            w.addProperty("withdrawalMethod", req.need("withdrawalMethod"));
            w.addProperty("cdate", new SimpleDateFormat(NOW).format(new Date()));
            w.addProperty("proceedsMoney", money(amount));
            w.addProperty("receivedMoney", money(amount));
            w.addProperty("commission", "0.00");
            w.addProperty("nameOpenBank", str(card, "nameOpenBank"));
            w.addProperty("proceedsStatus", "INREVIEW");
            req.db.insert("withdrawal", w).addProperty("orderNo", "TX" + str(w, "id"));
            req.message("提现申请已提交");
            return new JsonObject();
        });
        s.route("/withdraw/getAllUserProceedsWithdraw", req -> {
            List<JsonObject> rows = inMonth(req.db.where("withdrawal", "uid", req.user()), req.need("date"));
            rows.sort(Comparator.comparing((JsonObject r) -> str(r, "cdate")).reversed());
            JsonObject out = obj("totalMoney", money(sum(rows, "proceedsMoney", r -> !failed(r))));
            out.add("withdrawDepositList", page(req, rows));
            return out;
        });

        // profit and points
        s.route("/profit/getProfitInfo", req -> info(req, "profit", "kickback", "profit", "profitSum"));
        s.route("/Points/getPointsInfo", req -> info(req, "points", "integral", "points", "pointsSum"));
        s.route("/Points/findProceedsDetailed", req -> profitList(req, false));
        s.route("/Points/findTeamProceedsDetailed", req -> profitList(req, true));
        s.route("/Points/getLevel2PointsDetails", req -> pointsList(req, false));
        s.route("/Points/getLevel2TeamPointsDetails", req -> pointsList(req, true));
        s.route("/Points/findTeamProceedsGoodsParticulars", req -> goods(req, "profit", req.need("pointsDetailId"), "orderNum", null));
        s.route("/Points/getLevel3PointsDetails", req -> goods(req, "points", req.need("pdId"), "orderId", false));
        s.route("/Points/getLevel3TeamPointsDetails", req -> goods(req, "points", req.need("pdId"), "orderId", true));

        // team
        s.route("/team/getMyTeam", req -> team(req, below(req.db, String.valueOf(req.user()), false)));
        s.route("/team/getOthersTeams", req -> team(req, below(req.db, member(req, req.need("id")), false)));
        s.route("/team/getAllMyTeams", req -> team(req, below(req.db, String.valueOf(req.user()), true)));
        s.route("/team/getAllAppointTeams", req -> team(req, below(req.db, member(req, req.need("id")), true)));
        s.route("/team/getTeamMemberDetails", req -> {
            String uid = String.valueOf(req.user());
            JsonObject m = req.db.find("teamMember", "id", member(req, req.need("userId")));
            String date = req.need("date");
            Predicate<JsonObject> from = r -> bool(r, "team") && str(m, "id").equals(str(r, "fromUid"));
            List<JsonObject> profit = inMonth(filter(req.db.where("profit", "uid", uid), from), date);
            List<JsonObject> points = inMonth(filter(req.db.where("points", "uid", uid), from), date);
            JsonObject up = req.db.find("teamMember", "id", str(m, "pid"));
            JsonObject me = req.db.find("user", "id", uid);
            JsonObject out = obj("userId", str(m, "id"));
            out.addProperty("img", str(m, "img"));
            out.addProperty("nickName", str(m, "name"));
            out.addProperty("level", str(m, "level"));
            out.addProperty("createTime", str(m, "createtime"));
            out.addProperty("recommendNickName", up != null ? str(up, "name") : me == null ? "" : str(me, "nickname"));
            Set<String> all = new LinkedHashSet<>(), done = new LinkedHashSet<>(), after = new LinkedHashSet<>();
            for (JsonObject r : profit) {
                all.add(str(r, "orderNum"));
                if (settled(r)) done.add(str(r, "orderNum"));
                if (bool(r, "afterSale")) after.add(str(r, "orderNum"));
            }
            out.addProperty("totalOrderNum", all.size());
            out.addProperty("completeOrderNum", done.size());
            out.addProperty("underwayOrderNum", all.size() - done.size());
            out.addProperty("afterSalesOrderNum", after.size());
            out.addProperty("totalKickback", money(sum(profit, "kickback", r -> true)));
            out.addProperty("settleKickback", money(sum(profit, "kickback", MoneyRoutes::settled)));
            out.addProperty("waitKickback", money(sum(profit, "kickback", r -> !settled(r))));
            out.addProperty("totalIntegral", sum(points, "integral", r -> true).intValue());
            out.addProperty("settleIntegral", sum(points, "integral", MoneyRoutes::settled).intValue());
            out.addProperty("waitIntegral", sum(points, "integral", r -> !settled(r)).intValue());
            out.addProperty("totalNumber", below(req.db, str(m, "id"), true).size());
            return out;
        });
    }

    /** Totals of the user's profit or points records: own, team and both, each settled or not. */
    private static JsonObject info(Req req, String table, String field, String prefix, String sumKey) {
        List<JsonObject> rows = req.db.where(table, "uid", req.user());
        boolean points = table.equals("points");
        JsonObject out = new JsonObject();
        String[][] keys = {{sumKey, "unsettledSum", "settledSum"}, {prefix, "unsettled", "settled"},
                {"team" + Character.toUpperCase(prefix.charAt(0)) + prefix.substring(1), "teamUnsettled", "teamSettled"}};
        for (int i = 0; i < 3; i++) {
            int part = i;
            Predicate<JsonObject> in = r -> part == 0 || bool(r, "team") == (part == 2);
            BigDecimal[] v = {sum(rows, field, in), sum(rows, field, in.and(r -> !settled(r))), sum(rows, field, in.and(MoneyRoutes::settled))};
            for (int j = 0; j < 3; j++) out.addProperty(keys[i][j], points ? String.valueOf(v[j].intValue()) : money(v[j]));
        }
        return out;
    }

    private static JsonObject profitList(Req req, boolean team) {
        List<JsonObject> rows = records(req, "profit", team, req.need("date"));
        JsonObject out = obj("kickback", money(sum(rows, "kickback", r -> true)));
        JsonArray list = new JsonArray();
        for (JsonObject r : rows) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "name", "cdate", "kickback", "orderNum"}) o.add(k, r.get(k));
            list.add(o);
        }
        out.add("detaList", list);
        return out;
    }

    private static JsonObject pointsList(Req req, boolean team) {
        List<JsonObject> rows = records(req, "points", team, req.need("time"));
        JsonObject out = obj("points", String.valueOf(sum(rows, "integral", r -> true).intValue()));
        JsonArray list = new JsonArray();
        for (JsonObject r : rows) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"name", "cdate", "integral", "orderId"}) o.add(k, r.get(k));
            o.add("pdId", r.get("id"));
            list.add(o);
        }
        out.add("level2PointsDetailsList", list);
        return out;
    }

    /** The user's own or team records of the month "yyyy-MM" with the asked status, newest first. */
    private static List<JsonObject> records(Req req, String table, boolean team, String date) {
        String status = req.str("status");
        List<JsonObject> rows = inMonth(filter(req.db.where(table, "uid", req.user()),
                r -> bool(r, "team") == team && (status == null || status.equals("ALL") || status.equals(str(r, "status")))), date);
        rows.sort(Comparator.comparing((JsonObject r) -> str(r, "cdate")).reversed());
        return rows;
    }

    /** One record with the order it came from; team null matches either kind. */
    private static JsonObject goods(Req req, String table, String id, String orderKey, Boolean team) {
        JsonObject r = ownRow(req, table, id);
        if (!str(r, orderKey).equals(req.need(orderKey)) || team != null && bool(r, "team") != team) throw new Fail("记录不存在");
        JsonObject from = req.db.find("teamMember", "id", str(r, "fromUid"));
        JsonObject me = req.db.find("user", "id", str(r, "uid"));
        JsonObject out = obj("name", str(r, "name"));
        out.addProperty("headImagUrl", from != null ? str(from, "img") : me == null ? "" : str(me, "pic"));
        for (String k : new String[]{"kickback", "integral", "goodsImg", "goodsName", "payPrice", "payTime"}) {
            if (r.has(k)) out.add(k, r.get(k));
        }
        return out;
    }

    /** The team rows (direct members, or all below) sorted by criteria/sort, one page of them. */
    private static JsonObject team(Req req, List<JsonObject> members) {
        String uid = String.valueOf(req.user());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : members) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "img", "name", "createtime", "menuname", "level"}) o.add(k, m.get(k));
            o.addProperty("number", below(req.db, str(m, "id"), true).size());
            Predicate<JsonObject> from = r -> bool(r, "team") && str(m, "id").equals(str(r, "fromUid"));
            o.addProperty("points", sum(filter(req.db.where("points", "uid", uid), from), "integral", r -> true));
            o.addProperty("profit", sum(filter(req.db.where("profit", "uid", uid), from), "kickback", r -> true));
            rows.add(o);
        }
        String criteria = req.str("criteria") == null ? "time" : req.str("criteria");
        Comparator<JsonObject> by = criteria.equals("time") ? Comparator.comparing((JsonObject o) -> str(o, "createtime"))
                : Comparator.comparing((JsonObject o) -> new BigDecimal(str(o, criteria)));
        rows.sort("asc".equals(req.str("sort")) ? by : by.reversed());
        JsonObject out = obj("totalNumber", String.valueOf(rows.size()));
        out.add("primaryRecommenders", page(req, rows));
        return out;
    }

    /** The members recommended by id: direct ones, or with all, every level below. */
    private static List<JsonObject> below(Db db, String id, boolean all) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : db.where("teamMember", "pid", id)) {
            out.add(m);
            if (all) out.addAll(below(db, str(m, "id"), true));
        }
        return out;
    }

    /** id, when it names a member of the user's team. */
    private static String member(Req req, String id) {
        String uid = String.valueOf(req.user());
        if (below(req.db, uid, true).stream().noneMatch(m -> str(m, "id").equals(id))) throw new Fail("该成员不在你的团队中");
        return id;
    }

    /** The row of table with this id, when it belongs to the user. */
    private static JsonObject ownRow(Req req, String table, String id) {
        JsonObject row = req.db.find(table, "id", id);
        if (row == null || !str(row, "uid").equals(String.valueOf(req.user()))) throw new Fail("记录不存在");
        return row;
    }

    private static BigDecimal balance(Db db, long uid) {
        List<JsonObject> out = db.where("withdrawal", "uid", uid);
        return sum(db.where("profit", "uid", uid), "kickback", MoneyRoutes::settled).subtract(sum(out, "proceedsMoney", r -> !failed(r)));
    }

    /** One page of rows, by "pageNum" and "pageSize" (all rows when absent). */
    private static JsonArray page(Req req, List<JsonObject> rows) {
        int size = req.num("pageSize", Integer.MAX_VALUE), from = (req.num("pageNum", 1) - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = Math.max(from, 0); i < rows.size() && i - from < size; i++) out.add(rows.get(i));
        return out;
    }

    /** The rows whose cdate falls in the month "yyyy-MM" (a one-digit month is accepted too). */
    private static List<JsonObject> inMonth(List<JsonObject> rows, String date) {
        String[] ym = date.split("-");
        String month = ym.length == 2 ? String.format("%s-%02d-", ym[0], Integer.parseInt(ym[1])) : date;
        return filter(rows, r -> str(r, "cdate").startsWith(month));
    }

    private static String bankName(Db db, String cardCode) {
        for (JsonObject bin : db.table("bankBin")) {
            if (cardCode.startsWith(str(bin, "prefix"))) return str(bin, "name");
        }
        return null;
    }

    private static String seedDate(String value) {
        int dash = value.indexOf('-');
        LocalDate today = LocalDate.now();
        YearMonth month = YearMonth.from(today).minusMonths(Integer.parseInt(value.substring(1, dash)));
        int day = Integer.parseInt(value.substring(dash + 1, dash + 3));
        if (month.equals(YearMonth.from(today))) day = Math.min(day, today.getDayOfMonth());
        return month.atDay(day) + value.substring(dash + 3);
    }

    private static BigDecimal sum(List<JsonObject> rows, String field, Predicate<JsonObject> which) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject r : rows) {
            if (which.test(r) && r.has(field)) total = total.add(new BigDecimal(str(r, field)));
        }
        return total;
    }

    private static List<JsonObject> filter(List<JsonObject> rows, Predicate<JsonObject> which) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) if (which.test(r)) out.add(r);
        return out;
    }

    private static boolean settled(JsonObject r) {
        return "SETTLED".equals(str(r, "status"));
    }

    private static boolean failed(JsonObject r) {
        return "NOPASS".equals(str(r, "proceedsStatus")) || "FAIL".equals(str(r, "proceedsStatus"));
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static boolean bool(JsonObject r, String k) {
        return r.has(k) && r.get(k).getAsBoolean();
    }

    private static String str(JsonObject r, String k) {
        JsonElement e = r.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject obj(String k, String v) {
        JsonObject o = new JsonObject();
        o.addProperty(k, v);
        return o;
    }
}
