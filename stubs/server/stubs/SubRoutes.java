package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * J22: the centre's sub-services on backend.example (linkSub of data/status_sdk): gold and oil
 * prices of the latest day with their changes from the day before (data/sub_gold, data/sub_oil),
 * the zodiac forecasts (data/sub_zodiac), exchange rates (data/sub_exchange), the Thai-lotto
 * suggestion dates, newest first, and the suggestions of a date (data/sub_lotto_thai), the lotto
 * draw dates, newest first, and the results of a draw (data/sub_lotto_results).
 */
final class SubRoutes {
    private SubRoutes() {}

    static String answer(String host, String path, Map<String, String> query, String form) throws IOException {
        if (!host.equals("backend.example") || !path.startsWith("/sub/")) return null;
        if (path.equals("/sub/gold")) return gold();
        if (path.equals("/sub/oil")) return oil();
        if (path.equals("/sub/zodiac")) return rows(object("sub_zodiac").get("signs").getAsJsonArray(), null);
        if (path.equals("/sub/exchange")) {
            JsonObject rates = object("sub_exchange");
            return rows(rates.getAsJsonArray("rates"), rates.get("date_update").getAsString());
        }
        if (path.equals("/sub/lotto_date")) {
            JsonArray dates = new JsonArray();
            for (String date : dates(array("sub_lotto_thai"), "suggest_date")) {
                JsonObject row = new JsonObject();
                row.addProperty("suggestdate", date);
                dates.add(row);
            }
            return rows(dates, null);
        }
        if (path.startsWith("/sub/lotto_office/") && path.endsWith(".json")) {
            String date = path.substring("/sub/lotto_office/".length(), path.length() - ".json".length());
            JsonArray of = new JsonArray();
            for (JsonElement row : array("sub_lotto_thai")) {
                if (row.getAsJsonObject().get("suggest_date").getAsString().equals(date)) of.add(row);
            }
            JsonObject answer = ok();
            answer.addProperty("status", of.size() > 0 ? "True" : "False");
            answer.addProperty("errorCode", of.size() > 0 ? "0" : "404");
            answer.add("datarow", of);
            return answer.toString();
        }
        if (path.equals("/sub/lotcheck_date")) {
            JsonObject answer = ok();
            JsonArray dates = new JsonArray();
            dates(array("sub_lotto_results"), "result_date").forEach(dates::add);
            answer.add("lottoDate", dates);
            return answer.toString();
        }
        if (path.startsWith("/sub/lotcheck_reward") && path.endsWith(".json")) {
            String date = path.substring("/sub/lotcheck_reward".length(), path.length() - ".json".length());
            for (JsonElement draw : array("sub_lotto_results")) {
                if (!draw.getAsJsonObject().get("result_date").getAsString().equals(date)) continue;
                JsonObject answer = ok();
                draw.getAsJsonObject().entrySet().forEach(e -> answer.add(e.getKey(), e.getValue()));
                return answer.toString();
            }
        }
        return null;
    }

    /** The latest day's prices of bars and ornaments, buy and sell, and their changes in baht. */
    private static String gold() throws IOException {
        List<JsonObject> days = byDate(array("sub_gold"), "date_update");
        JsonObject today = days.get(days.size() - 1), before = days.size() > 1 ? days.get(days.size() - 2) : today;
        JsonObject row = new JsonObject();
        String[][] prices = {{"bar_buy", "gbbuy", "gbb_change"}, {"bar_sell", "gbsell", "gbs_change"},
                {"ornament_buy", "gobuy", "gob_change"}, {"ornament_sell", "gosell", "gos_change"}};
        for (String[] p : prices) {
            int now = today.get(p[0]).getAsInt();
            row.addProperty(p[1], String.format(java.util.Locale.ROOT, "%,d", now));
            row.addProperty(p[2], now - before.get(p[0]).getAsInt());
        }
        row.addProperty("date_update", today.get("date_update").getAsString());
        JsonArray rows = new JsonArray();
        rows.add(row);
        return rows(rows, null);
    }

    /** The latest day's price of each fuel and its change from the day before. */
    private static String oil() throws IOException {
        List<JsonObject> days = byDate(array("sub_oil"), "date");
        JsonObject today = days.get(days.size() - 1), before = days.size() > 1 ? days.get(days.size() - 2) : today;
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, JsonElement> fuel : today.getAsJsonObject("prices").entrySet()) {
            BigDecimal now = fuel.getValue().getAsBigDecimal();
            JsonElement was = before.getAsJsonObject("prices").get(fuel.getKey());
            BigDecimal change = was == null ? BigDecimal.ZERO : now.subtract(was.getAsBigDecimal());
            JsonObject row = new JsonObject();
            row.addProperty("oil_name", fuel.getKey());
            row.addProperty("price", now.toPlainString());
            row.addProperty("change", (change.signum() > 0 ? "+" : "") + change.toPlainString());
            rows.add(row);
        }
        return rows(rows, today.get("date").getAsString());
    }

    private static JsonObject ok() {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", "101");
        answer.addProperty("message", "success");
        return answer;
    }

    /** The answer of a list: status "True" (or "False" when it is empty), its date, its rows. */
    private static String rows(JsonArray rows, String date) {
        JsonObject answer = ok();
        answer.addProperty("status", rows.size() > 0 ? "True" : "False");
        if (date != null) answer.addProperty("date_update", date);
        answer.add("datarow", rows);
        return answer.toString();
    }

    /** The distinct values of key, newest first. */
    private static List<String> dates(JsonArray rows, String key) {
        TreeSet<String> dates = new TreeSet<>(Comparator.reverseOrder());
        for (JsonElement row : rows) dates.add(row.getAsJsonObject().get(key).getAsString());
        return new ArrayList<>(dates);
    }

    private static List<JsonObject> byDate(JsonArray rows, String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement row : rows) list.add(row.getAsJsonObject());
        list.sort(Comparator.comparing(o -> o.get(key).getAsString()));
        return list;
    }

    private static JsonArray array(String name) throws IOException {
        return JsonParser.parseString(StubServer.data(name)).getAsJsonArray();
    }

    private static JsonObject object(String name) throws IOException {
        return JsonParser.parseString(StubServer.data(name)).getAsJsonObject();
    }
}
