package stubs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The app centre's routes on backend.example: the centre's pages (url_center of status_sdk), whose
 * news and games lists start with the first page of data/centre_news and data/centre_games, and
 * the pages after it (each page's loadAPI with ?p=1, 2, …; an empty page past the end).
 */
final class CentreRoutes {
    static final int PAGE = 5;

    private CentreRoutes() {}

    static String answer(String host, String path, Map<String, String> query, String form) throws IOException {
        if (!host.equals("backend.example")) return null;
        switch (path) {
            case "/api/center":
                return StubServer.data("centre")
                        .replace("\"@centre_news\"", page("centre_news", 0))
                        .replace("\"@centre_games\"", page("centre_games", 0));
            case "/api/center/news":
                return ok("{\"news\": " + page("centre_news", number(query)) + ", \"pin\": []}");
            case "/api/center/games":
                return ok("{\"lgList\": " + page("centre_games", number(query)) + "}");
            default:
                return null;
        }
    }

    private static String ok(String data) {
        return "{\"code\": \"101\", \"message\": \"success\", \"data\": " + data + "}";
    }

    private static int number(Map<String, String> query) {
        return Integer.parseInt(query.getOrDefault("p", "0"));
    }

    /** Page n of a list file: a JSON array written one item to a line. */
    private static String page(String name, int n) throws IOException {
        List<String> items = new ArrayList<>();
        for (String line : StubServer.data(name).split("\n")) {
            String item = line.strip();
            if (item.startsWith("{")) items.add(item.endsWith(",") ? item.substring(0, item.length() - 1) : item);
        }
        int from = Math.min(n * PAGE, items.size());
        return "[" + String.join(",", items.subList(from, Math.min(from + PAGE, items.size()))) + "]";
    }
}
