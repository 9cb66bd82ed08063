package stubs;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The account routes on backend.example (paths of status_sdk's ConfigSDK): accounts are kept while
 * the server runs, starting from data/accounts (a "banned" account answers 205 with its message).
 * Register and log in hand out a new token; a token a later login replaced, or an unknown one,
 * answers 404 (logged in elsewhere). /api/token_lg hands out the token of the caller's account (by
 * its token, else the last login from its device uid) with its game-page URL; /api/profile answers
 * the coins and unlock CoinRoutes keeps for the account. /api/upload_image answers a new
 * picture URL for a posted picture (multipart field upload_image; the URL serves the stub's generated
 * PNG); /api/change_profile keeps the account's name and picture URL (myname, mypic, encrypted by the app's AesEncryptor). Passwords arrive as the app's md5;
 * HttpRequest2 posts its fields as a JSON object.
 */
final class AccountRoutes {
    static final class Account {
        String user, password, banned, name, idx, token, avatar = "";
    }

    private static final Map<String, Account> accounts = new HashMap<>();
    private static final Map<String, Account> lastLogin = new HashMap<>();
    private static int next = 1000;

    private AccountRoutes() {}

    static synchronized String answer(String host, String path, Map<String, String> query, String form) throws IOException {
        if (!host.equals("backend.example") || !path.startsWith("/api/")) return null;
        if (accounts.isEmpty()) load();
        Map<String, String> f = fields(form);
        String user = f.getOrDefault("acc_name", "");
        Account a;
        switch (path) {
            case "/api/register":
                if (accounts.containsKey(user)) return fail("102", "ชื่อผู้ใช้นี้มีผู้ใช้แล้ว");
                if (!f.getOrDefault("password", "").equals(f.get("confirmpassword"))) return fail("102", "รหัสผ่านไม่ตรงกัน");
                a = new Account();
                a.user = a.name = user;
                a.password = f.get("password");
                accounts.put(user, a);
                lastLogin.put(f.get("uid"), a);
                return login(a);
            case "/api/login":
                a = accounts.get(user);
                if (a == null) return fail("102", "ไม่พบชื่อผู้ใช้นี้");
                if (!a.password.equals(f.get("password"))) return fail("102", "รหัสผ่านไม่ถูกต้อง");
                if (a.banned != null) return fail("205", a.banned);
                lastLogin.put(f.get("uid"), a);
                return login(a);
            case "/api/profile":
                a = byToken(query.get("token"));
                if (a == null) return loggedElsewhere();
                return "{\"code\": \"101\", \"message\": \"success\", \"data\": {\"idx\": \"" + a.idx + "\", \"userid\": \""
                        + a.user + "\", \"name\": \"" + a.name + "\", \"avatar\": \"" + a.avatar + "\", " + CoinRoutes.profile(a.user)
                        + ", \"id_wc\": \"" + a.idx + "\", \"is_First\": true}}";
            case "/api/change_profile":
                a = byToken(f.get("token"));
                if (a == null) return loggedElsewhere();
                if (f.containsKey("myname")) a.name = CoinRoutes.decrypt(f.get("myname"));
                if (f.containsKey("mypic")) a.avatar = CoinRoutes.decrypt(f.get("mypic"));
                return fail("101", "success");
            case "/api/delete_account":
                a = accounts.get(user);
                if (a == null || !a.password.equals(f.get("password"))) a = byToken(f.get("token"));
                if (a == null) return loggedElsewhere();
                accounts.remove(a.user);
                return fail("101", "success");
            case "/api/token_lg":
                a = byToken(f.get("token"));
                if (a == null) a = lastLogin.get(f.get("uid"));
                if (a == null || a.token == null) return fail("102", "กรุณาเข้าสู่ระบบ");
                return "{\"code\": \"101\", \"message\": \"success\", \"data\": {\"token\": \"" + a.token + "\", \"token_en\": \""
                        + a.token + "\", \"url\": \"https://backend.example/lg/?token=" + a.token + "\"}}";
            case "/api/upload_image":
                if (!form.contains("name=\"upload_image\"")) return fail("102", "ไม่พบรูปภาพ");
                return "{\"code\": \"101\", \"message\": \"success\", \"data\": {\"avatar\": \"https://backend.example/avatars/"
                        + (next++) + ".png\"}}";
            default:
                return null;
        }
    }

    private static String login(Account a) {
        if (a.idx == null) a.idx = String.valueOf(next++);
        a.token = "tk" + (next++);
        return "{\"code\": \"101\", \"message\": \"success\", \"userid\": \"" + a.user + "\", \"idx\": \"" + a.idx
                + "\", \"token\": \"" + a.token + "\"}";
    }

    static Account byToken(String token) {
        for (Account a : accounts.values()) if (a.token != null && a.token.equals(token)) return a;
        return null;
    }

    private static String loggedElsewhere() {
        return fail("404", "บัญชีนี้เข้าสู่ระบบจากอุปกรณ์อื่น");
    }

    private static String fail(String code, String message) {
        return "{\"code\": \"" + code + "\", \"message\": \"" + message + "\"}";
    }

    /** The flat string fields of a posted JSON object. */
    private static Map<String, String> fields(String json) {
        Map<String, String> map = new HashMap<>();
        Matcher m = Pattern.compile("\"(\\w+)\": ?\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
        while (m.find()) {
            Matcher u = Pattern.compile("\\\\u([0-9a-fA-F]{4})").matcher(m.group(2));
            StringBuilder value = new StringBuilder();
            while (u.find()) u.appendReplacement(value, Matcher.quoteReplacement(String.valueOf((char) Integer.parseInt(u.group(1), 16))));
            map.put(m.group(1), u.appendTail(value).toString().replaceAll("\\\\(.)", "$1"));
        }
        return map;
    }

    /** data/accounts: one account a line, {"user", "password", "banned"}. */
    private static void load() throws IOException {
        for (String line : StubServer.data("accounts").split("\n")) {
            Map<String, String> f = fields(line);
            Account a = new Account();
            a.user = a.name = f.get("user");
            a.password = f.get("password");
            a.banned = f.get("banned");
            if (a.user != null) accounts.put(a.user, a);
        }
    }
}
