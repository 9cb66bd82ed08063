package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * J9-J11: the fable, article and proverb lists (request=fable, artide, proverb, each on the host the
 * app names) from data/NAME.json, PAGE rows a page. A cursor per request type and imeinumber:
 * pullup=false starts again at page 1, pullup=true gives the next page; past the last row the answer
 * is Status False with no rows.
 */
final class ListsRoutes {
    static final int PAGE = 10;
    private static final Map<String, String> HOSTS = Map.of("fable", "www.app-host.example", "artide", "www.newsapp.example", "proverb", "www.appmaker.example");
    private static final Map<String, Integer> cursors = new ConcurrentHashMap<>();

    static String answer(String host, String path, Map<String, String> query, String form) throws IOException {
        String request = query.getOrDefault("request", "");
        if (!path.endsWith("/data_return_json.php") || !host.equals(HOSTS.get(request))) return null;
        String key = request + "|" + query.get("imeinumber");
        int page = cursors.merge(key, 1, (now, one) -> "true".equals(query.get("pullup")) ? now + 1 : 1);
        JsonArray all = JsonParser.parseString(StubServer.data(request)).getAsJsonArray();
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(page * PAGE, all.size()); i++) rows.add(all.get(i));
        JsonObject answer = new JsonObject();
        answer.addProperty("Status", rows.size() > 0 ? "True" : "False");
        answer.add("Datarow", rows);
        return answer.toString();
    }
}
