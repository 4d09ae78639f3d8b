import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import javax.imageio.ImageIO;

/**
 * Stand-in for the diary's server, and for WeChat's two web calls (/sns/oauth2/access_token and
 * /sns/userinfo), keeping everything in memory. Start: java stubs/server/Server.java [port]
 * (8080 when none is given).
 * Every app call is a form POST answered with JSON {"code","msg","data"}: 2000 for success, 4010
 * for an unknown token.
 */
public class Server {
    static final String[] PLAN = {"smokeNoDay", "smokeNoYear", "smokeTodayMach", "smokeMoney", "smokeJiaoyou"};
    static final String[] PLAN_NAMES = {"每天吸烟量", "开始戒烟日期", "每包香烟数量", "每包香烟价格", "每支焦油量"};

    static class User {
        String nickName, headImgUrl, token;
        String[] plan;
        final Map<LocalDate, Integer> smoked = new TreeMap<>();
    }

    static final Map<String, User> users = new HashMap<>(), tokens = new HashMap<>();
    static final Map<String, String> codeOpenIds = new HashMap<>(), accessTokenOpenIds = new HashMap<>();
    static final List<String> feedback = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", Server::handle);
        server.start();
        System.out.println("server stand-in listening on port " + port);
    }

    static synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> p = form(exchange.getRequestURI().getRawQuery());
        p.putAll(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        String call = exchange.getRequestURI().getPath().substring(1);
        Object reply = answer(call, p, "http://" + exchange.getRequestHeaders().getFirst("Host") + "/");
        byte[] body = reply instanceof byte[] ? (byte[]) reply : json(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply instanceof byte[] ? "image/png" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        System.out.println(call + " " + p + " -> " + (reply instanceof byte[] ? body.length + " bytes" : new String(body, StandardCharsets.UTF_8)));
    }

    static Object answer(String call, Map<String, String> p, String self) throws IOException {
        switch (call) {
            case "head.png":
                BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
                int[] pixels = new int[64 * 64];
                Arrays.fill(pixels, 0x1E88E5);
                image.setRGB(0, 0, 64, 64, pixels, 0, 64);
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                return png.toByteArray();
            // Any code, even a missing one, gets an openid here, and a code seen before gets the
            // same one again. WeChat's endpoint also checks appid and secret, rejects an unknown
            // or already used code, and returns expires_in, refresh_token and scope as well.
            case "sns/oauth2/access_token": {
                String openId = codeOpenIds.computeIfAbsent(p.get("code"), c -> "o" + UUID.randomUUID().toString().replace("-", ""));
                String accessToken = UUID.randomUUID().toString();
                // Access tokens kept here never lapse, unlike WeChat's, which expire after the
                // expires_in seconds it returns.
                accessTokenOpenIds.put(accessToken, openId);
                return map("access_token", accessToken, "openid", openId);
            }
            case "sns/userinfo": {
                String openId = accessTokenOpenIds.get(p.get("access_token"));
                if (openId == null || !openId.equals(p.get("openid"))) return map("errcode", 40001, "errmsg", "invalid credential");
                // Only openid, nickname and headimgurl are returned, where WeChat's userinfo also
                // sends fields such as province, city and country.
                return map("openid", openId, "nickname", "微信用户" + openId.substring(1, 5), "headimgurl", self + "head.png");
            }
            case "userLogin": {
                User user = users.computeIfAbsent(p.get("openId"), o -> new User());
                user.nickName = p.get("nickName");
                user.headImgUrl = p.get("headImgUrl");
                return login(user);
            }
            case "tokenLogin": {
                User user = tokens.get(p.get("token"));
                return user == null ? reply(4010, "登录已失效，请重新登录", null) : login(user);
            }
            case "feedback":
                feedback.add(p.get("token") + ": " + p.get("content"));
                return reply(2000, "感谢您的反馈", null);
        }
        User user = tokens.get(p.get("token"));
        if (user == null) return reply(4010, "登录已失效，请重新登录", null);
        LocalDate today = LocalDate.now();
        switch (call) {
            case "smokeSet":
                for (int i = 0; i < PLAN.length; i++) {
                    if (!readable(i, p.get(PLAN[i]))) return reply(4001, PLAN_NAMES[i] + "填写有误", null);
                }
                user.plan = new String[PLAN.length];
                for (int i = 0; i < PLAN.length; i++) user.plan[i] = p.get(PLAN[i]).trim();
                return reply(2000, "设置成功", null);
            case "smokeSetInfo": {
                Map<String, Object> info = new LinkedHashMap<>();
                for (int i = 0; i < PLAN.length; i++) info.put(PLAN[i], user.plan != null ? user.plan[i] : i == 1 ? "0000-00-00" : "");
                return reply(2000, "成功", map("userInfo", info));
            }
            case "smokeClick": {
                if (user.plan == null) return reply(2020, "请先设置戒烟计划", null);
                int count = user.smoked.merge(LocalDate.parse(p.get("cdate")), 1, Integer::sum);
                return reply(2000, "记录成功，当天已抽" + count + "支", null);
            }
            case "smokeRecordDay": {
                LocalDate day = LocalDate.parse(p.get("cdate"));
                int count = user.smoked.getOrDefault(day, 0);
                return reply(2000, "成功", map("cdate", count > 0 ? p.get("cdate") : "", "smokeNumberDay", count,
                        "smokeMoneyday", money(notSmoked(user, day) * price(user)), "smoketarDay", money(count * number(user, 4))));
            }
            case "smodeRecord": {
                List<Object> days = new ArrayList<>();
                for (LocalDate day : user.smoked.keySet()) {
                    if (day.toString().replace("-", "").startsWith(p.get("monthDate"))) days.add(map("cdate", day.toString()));
                }
                return reply(2000, "成功", map("smokeInfo", days));
            }
            case "indexStatistics": {
                LocalDate start = user.plan == null ? today.plusDays(1) : LocalDate.parse(user.plan[1]);
                long days = Math.max(0, ChronoUnit.DAYS.between(start, today) + 1);
                int total = 0;
                for (LocalDate day = start; !day.isAfter(today); day = day.plusDays(1)) total += notSmoked(user, day);
                return reply(2000, "成功", map("day", days, "smokeNumber", total,
                        "smokeMoneyday", money(days > 0 ? notSmoked(user, today) * price(user) : 0), "smokeMoney", money(total * price(user))));
            }
        }
        return null;
    }

    static Map<String, Object> login(User user) {
        tokens.remove(user.token);
        user.token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(user.token, user);
        return reply(2000, "登录成功", map("token", user.token, "userInfo", map("nickName", user.nickName, "headImgUrl", user.headImgUrl)));
    }

    /** The start date (field 1) is yyyy-MM-dd; the other fields are numbers above 0. */
    static boolean readable(int field, String value) {
        try {
            if (field == 1) return LocalDate.parse(value.trim()) != null;
            return Double.parseDouble(value.trim()) > 0;
        } catch (RuntimeException e) {
            return false;
        }
    }

    static double number(User user, int field) {
        return user.plan == null ? 0 : Double.parseDouble(user.plan[field]);
    }

    /** Price of one cigarette: a pack's price over the cigarettes in it. */
    static double price(User user) {
        return user.plan == null ? 0 : number(user, 3) / number(user, 2);
    }

    /** Cigarettes a day before quitting less those smoked on the day, not below 0. */
    static int notSmoked(User user, LocalDate day) {
        return (int) Math.max(0, number(user, 0) - user.smoked.getOrDefault(day, 0));
    }

    static String money(double value) {
        return String.format("%.2f", value);
    }

    static Map<String, Object> reply(int code, String msg, Object data) {
        return map("code", code, "msg", msg, "data", data);
    }

    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }

    static Map<String, String> form(String text) {
        Map<String, String> form = new HashMap<>();
        if (text == null || text.isEmpty()) return form;
        for (String pair : text.split("&")) {
            String[] kv = pair.split("=", 2);
            form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return form;
    }

    static String json(Object value) {
        if (value == null || value instanceof Number) return String.valueOf(value);
        if (value instanceof Map) {
            StringBuilder out = new StringBuilder("{");
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                out.append(out.length() > 1 ? "," : "").append(json(e.getKey())).append(':').append(json(e.getValue()));
            }
            return out.append('}').toString();
        }
        if (value instanceof List) {
            StringBuilder out = new StringBuilder("[");
            for (Object item : (List<?>) value) out.append(out.length() > 1 ? "," : "").append(json(item));
            return out.append(']').toString();
        }
        return "\"" + value.toString().replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\"";
    }
}
