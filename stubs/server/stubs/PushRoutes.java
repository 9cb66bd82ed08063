package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Map;

/** J12: the proverb a push message names (www.app-server.example request=proverb_push&id=), from data/proverb_push.json. */
final class PushRoutes {
    static String answer(String host, String path, Map<String, String> query, String form) throws IOException {
        if (!host.equals("www.app-server.example") || !path.endsWith("/data_return_json.php")
                || !"proverb_push".equals(query.get("request"))) return null;
        JsonArray rows = new JsonArray();
        for (JsonElement row : JsonParser.parseString(StubServer.data("proverb_push")).getAsJsonObject().getAsJsonArray("Datarow")) {
            if (row.getAsJsonObject().get("proverb_id").getAsString().equals(query.get("id"))) rows.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("Status", rows.size() > 0 ? "True" : "False");
        answer.add("Datarow", rows);
        return answer.toString();
    }
}
