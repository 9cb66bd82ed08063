package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * J24, the news-list widget (view/news): the categories of an app (app.news.example) and the news
 * of an app or a category (api.news.example), from data/news_categories.json and data/news.json.
 * A news page holds PAGE listed news; p= counts pages from 0; the highlighted (pinned) news come
 * with page 0.
 */
final class NewsRoutes {
    static final int PAGE = 5;

    static String answer(String host, String path, Map<String, String> query, String form) throws IOException {
        if (host.equals("app.news.example") && path.equals("/api/apicenter_newsapp_category")) {
            JsonElement cats = JsonParser.parseString(StubServer.data("news_categories")).getAsJsonObject()
                    .get(query.getOrDefault("app", ""));
            return envelope(cats == null ? new JsonArray() : cats);
        }
        if (!host.equals("api.news.example")) return null;
        String key, value;
        if (path.equals("/api/apicenter_newsapp_webview_pin")) {
            key = "app";
        } else if (path.equals("/api/apicenter_newsapp_cat_webview_pin")) {
            key = "cat";
        } else {
            return null;
        }
        value = query.getOrDefault(key, "");
        int page = Integer.parseInt(query.getOrDefault("p", "0"));
        List<JsonObject> pinned = new ArrayList<>(), listed = new ArrayList<>();
        for (JsonElement e : JsonParser.parseString(StubServer.data("news")).getAsJsonObject().getAsJsonArray("news")) {
            JsonObject item = e.getAsJsonObject();
            if (!item.get(key).getAsString().equals(value)) continue;
            (item.get("is_pin_news").getAsBoolean() ? pinned : listed).add(item);
        }
        Comparator<JsonObject> order = Comparator.comparingInt(o -> o.get("article_order").getAsInt());
        pinned.sort(order);
        listed.sort(order);
        JsonObject data = new JsonObject();
        data.add("pin_news", array(page == 0 ? pinned : List.of()));
        data.add("list_news", array(listed.subList(Math.min(page * PAGE, listed.size()), Math.min((page + 1) * PAGE, listed.size()))));
        return envelope(data);
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    private static String envelope(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", "101");
        answer.addProperty("message", "success");
        answer.add("data", data);
        return answer.toString();
    }
}
