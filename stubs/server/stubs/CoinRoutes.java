package stubs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Coins on backend.example (paths of status_sdk's ConfigSDK): the top-up page's packs and banners
 * (data/coin_products), orders of a pack (pre_product gives the order number; top_product_and
 * credits it only when Play has paid, which data/coin_wallet's "play_paid" says, false here;
 * cancel_product drops it), and unlocking the ads (hideads lists data/coin_unlock's options;
 * buy_hideads takes the price from the user's coins, 209 when they are too few). A user's coins
 * start at coin_wallet's "coin" (0 here) and are kept while the server runs, by the token's account,
 * else by token, else by device uid. The app encrypts point, price, order_no, duration and coin (app.config.AesEncryptor).
 */
final class CoinRoutes {
    private static final Map<String, Integer> coins = new HashMap<>();
    private static final Map<String, String> unlockedUntil = new HashMap<>();
    /** Open orders: order number to {user, coins}. */
    private static final Map<String, String[]> orders = new HashMap<>();
    private static int next = 5000;
    private static final java.util.Set<String> PATHS = java.util.Set.of("/api/product", "/api/pre_product",
            "/api/top_product_and", "/api/cancel_product", "/api/hideads", "/api/buy_hideads");

    private CoinRoutes() {}

    static synchronized String answer(String host, String path, Map<String, String> query, String form) throws IOException {
        if (!host.equals("backend.example") || !PATHS.contains(path)) return null;
        JsonObject f = form.isEmpty() ? new JsonObject() : JsonParser.parseString(form).getAsJsonObject();
        AccountRoutes.Account account = AccountRoutes.byToken(field(f, "token"));
        String user = account != null ? account.user : field(f, "token").isEmpty() ? field(f, "uid") : field(f, "token");
        switch (path) {
            case "/api/product":
                if (query.get("appid") == null) return answer("102", "ไม่พบแอป", null);
                return answer("101", "success", StubServer.data("coin_products"));
            case "/api/pre_product": {
                String order = "OD" + next++;
                orders.put(order, new String[]{user, decrypt(field(f, "point"))});
                return answer("101", "success", "{\"order_no\": \"" + order + "\"}");
            }
            case "/api/top_product_and": {
                String order = decrypt(field(f, "order_no"));
                String[] o = orders.get(order);
                if (o == null) return answer("102", "ไม่พบรายการสั่งซื้อ", null);
                if (!wallet().get("play_paid").getAsBoolean()) return answer("102", "ยังไม่ได้รับการชำระเงิน", null);
                orders.remove(order);
                coins.put(o[0], coins(o[0]) + Integer.parseInt(o[1]));
                return answer("1001", "เติมเหรียญสำเร็จ", "{\"currentcoin\": \"" + coins(o[0]) + "\"}");
            }
            case "/api/cancel_product":
                if (orders.remove(decrypt(field(f, "order_no"))) == null) return answer("102", "ไม่พบรายการสั่งซื้อ", null);
                return answer("1001", "ยกเลิกรายการแล้ว", "{\"currentcoin\": \"" + coins(user) + "\"}");
            case "/api/hideads":
                return answer("101", "success", "{\"expiredate\": " + quoted(unlockedUntil.get(user))
                        + ", \"detail_unlock\": " + StubServer.data("coin_unlock") + "}");
            case "/api/buy_hideads": {
                int price = Integer.parseInt(decrypt(field(f, "coin")));
                if (coins(user) < price) return answer("209", "เหรียญไม่พอ กรุณาเติมเหรียญ", null);
                coins.put(user, coins(user) - price);
                String until = LocalDate.now().plusDays(Integer.parseInt(decrypt(field(f, "duration")))).toString();
                unlockedUntil.put(user, until);
                return answer("101", "ปลดล็อกโฆษณาแล้ว", "{\"point\": \"" + coins(user) + "\", \"expiredate\": \"" + until + "\"}");
            }
            default:
                return null;
        }
    }

    /** The coins and unlock kept for an account, as its profile answers them. */
    static synchronized String profile(String user) throws IOException {
        String until = unlockedUntil.get(user);
        return "\"coin\": \"" + coins(user) + "\", \"is_UnlockADS\": " + (until != null && !LocalDate.parse(until).isBefore(LocalDate.now()));
    }

    private static JsonObject wallet() throws IOException {
        return JsonParser.parseString(StubServer.data("coin_wallet")).getAsJsonObject();
    }

    private static int coins(String user) throws IOException {
        Integer c = coins.get(user);
        return c != null ? c : wallet().get("coin").getAsInt();
    }

    private static String field(JsonObject f, String name) {
        return f.has(name) && !f.get(name).isJsonNull() ? f.get(name).getAsString() : "";
    }

    private static String quoted(String s) {
        return s == null ? "null" : "\"" + s + "\"";
    }

    private static String answer(String code, String message, String data) {
        return "{\"code\": \"" + code + "\", \"message\": \"" + message + "\"" + (data == null ? "" : ", \"data\": " + data) + "}";
    }

    /** The app's AesEncryptor undone: AES/CBC/PKCS5Padding with its key and IV, Base64 text. */
    static String decrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec("ThaiPrayCentreK1".getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec("ThaiPrayCentreV1".getBytes(StandardCharsets.UTF_8)));
            return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
