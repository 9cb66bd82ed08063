package stubs;

import java.io.IOException;
import java.util.Map;

/** worship-data.example: the holy-day calendar (CalendarNewActivity) from data/buddhist_calendar.json. */
final class WorshipRoutes {
    static String answer(String host, String path, Map<String, String> query, String form) throws IOException {
        if (host.equals("worship-data.example") && path.endsWith("/worship/serverweb/services/data_return_json.php")
                && "buddhist_calendar".equals(query.get("request"))) {
            return StubServer.data("buddhist_calendar");
        }
        return null;
    }
}
