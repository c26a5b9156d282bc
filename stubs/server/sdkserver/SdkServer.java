// Stand-in for the SDK server (sign-in and billing, not this project's) at the manifest's sl_server_url.
package sdkserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class SdkServer {

    private static HttpServer server;
    private static final Map<String, String> tokens = new ConcurrentHashMap<>();

    public static synchronized void start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 18765), 0);
            server.createContext("/", SdkServer::handle);
            server.start();
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        JSONObject reply;
        try {
            reply = answer(exchange.getRequestURI().getPath(), new JSONObject(new String(exchange.getRequestBody().readAllBytes(), "UTF-8")));
        } catch (Exception e) {
            reply = reply(400, e.toString());
        }
        byte[] out = reply.toString().getBytes("UTF-8");
        exchange.sendResponseHeaders(200, out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    private static JSONObject answer(String path, JSONObject request) throws Exception {
        String token = request.getString("access_token");
        if (path.equals("/ys/login")) {
            String openId = request.getString("openid");
            if (openId.isEmpty() || token.isEmpty()) {
                return reply(2, "open id and token required");
            }
            String smallToken = UUID.randomUUID().toString();
            tokens.put(smallToken, "sl_" + openId);
            return reply(0, "login ok").put("userid", "sl_" + openId).put("access_token", smallToken);
        }
        if (path.equals("/logout")) {
            tokens.remove(token);
            return reply(0, "logout ok");
        }
        if (!request.getString("userid").equals(tokens.get(token))) {
            return reply(3, "unknown token or user id");
        }
        String params = "order_id=" + UUID.randomUUID();
        for (String key : new String[] {"cp_order_id", "amount", "goods_name", "openkey", "ch_pf", "ch_pfkey"}) {
            params += "&" + key + "=" + URLEncoder.encode(request.getString(key), "UTF-8");
        }
        return reply(0, "order created").put("url_params", params);
    }

    private static JSONObject reply(int code, String msg) {
        return new JSONObject(Map.of("code", code, "msg", msg));
    }
}
