package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Map;

/**
 * J20/J21: the events of the centre's web pages (url_event of status_sdk, ?app=): the events of
 * data/events that list the asking app among their "apps".
 */
final class WebRoutes {
    private WebRoutes() {}

    static String answer(String host, String path, Map<String, String> query, String form) throws IOException {
        if (!host.equals("backend.example") || !path.equals("/api/event")) return null;
        JsonArray events = new JsonArray();
        for (JsonElement e : JsonParser.parseString(StubServer.data("events")).getAsJsonArray()) {
            JsonObject event = e.getAsJsonObject().deepCopy();
            if (event.remove("apps").getAsJsonArray().contains(new com.google.gson.JsonPrimitive(query.getOrDefault("app", "")))) events.add(event);
        }
        JsonObject data = new JsonObject();
        data.add("get_event_db", events);
        JsonObject answer = new JsonObject();
        answer.addProperty("code", "101");
        answer.addProperty("message", "success");
        answer.add("data", data);
        return answer.toString();
    }
}
