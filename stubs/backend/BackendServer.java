/*
 * Stand-in for the app's PHP backend, which can't be had here: a small HTTP server on the JDK's
 * com.sun.net.httpserver, bound to the loopback address. It serves every endpoint the app calls
 * (retrofit/Api.java, retrofit/ApiAds.java, the four Volley URLs of the fact lists, and
 * latest_version.php for LatestVersionTask) and a plain placeholder PNG for each image its data
 * names. Its data is the one file stubs/backend/data.json; it pages, filters, shuffles and
 * counts for real. The app is pointed at url() by the system property "backend.url" (api.Backend).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

public final class BackendServer {

    private final JsonObject data;
    private final int pageSize;
    private final Set<String> images = new HashSet<>();
    private final Map<String, Integer> counts = new ConcurrentHashMap<>();
    private final HttpServer server;

    /**
     * Starts the server on the loopback address; port 0 takes a free port. The data file is read
     * from the working directory, the project's root.
     */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    /** Runs the server by hand: the port is the first argument, or a free one. */
    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Backend stand-in at " + server.url() + " (run the app with -Dbackend.url=" + server.url() + ")");
    }

    private BackendServer(int port) throws IOException {
        data = JsonParser.parseString(Files.readString(Paths.get("stubs/backend/data.json"))).getAsJsonObject();
        pageSize = data.get("page_size").getAsInt();
        collectImages(data);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        json("fetch_category.php", p -> page(p, list("categories", c -> true)));
        json("fetch_facts.php", p -> page(p, facts(f -> !p.containsKey("cid") || matches(f, "cid", p))));
        json("fetch_cat_facts.php", p -> page(p, facts(f -> matches(f, "cid", p))));
        json("fetch_home_facts.php", p -> {
            List<JsonObject> facts = facts(f -> true);
            facts.sort(Comparator.comparingInt(f -> -f.get("id").getAsInt()));
            return page(p, facts);
        });
        json("fetch_popular_facts.php", p -> {
            // Most viewed first, by the viewcount posts counted so far; ties in id order.
            List<JsonObject> facts = facts(f -> true);
            facts.sort(Comparator.comparingInt(f -> -count("viewcount", f.get("id").getAsInt())));
            return page(p, facts);
        });
        json("fetch_random_facts.php", p -> {
            List<JsonObject> facts = facts(f -> true);
            Collections.shuffle(facts);
            return page(p, facts);
        });
        json("viewapi.php", p -> {
            String key = p.get("item_type") + " " + Integer.parseInt(p.get("id"));
            JsonObject answer = new JsonObject();
            answer.addProperty("item_type", p.get("item_type"));
            answer.addProperty("id", Integer.parseInt(p.get("id")));
            answer.addProperty("count", counts.merge(key, 1, Integer::sum));
            return answer;
        });
        json("fetch_articles.php", p -> page(p, list("slides", s -> true)));
        // The two slide lists differ only in who asks: both select the slides of one cname.
        Function<Map<String, String>, Object> slidesOfName = p -> page(p, list("slides", s -> matches(s, "cname", p)));
        json("fetch_slide.php", slidesOfName);
        json("fetch_slide_name.php", slidesOfName);
        json("fetch_slide_image.php", p -> {
            JsonArray answer = new JsonArray();
            for (JsonElement slide : data.getAsJsonArray("slides")) {
                if (matches(slide.getAsJsonObject(), "id", p)) {
                    for (JsonElement name : slide.getAsJsonObject().getAsJsonArray("images")) {
                        JsonObject item = new JsonObject();
                        item.addProperty("image", imageUrl(name.getAsString()));
                        answer.add(item);
                    }
                }
            }
            return answer;
        });
        // The ad counter counts down from min_count's count, and each value names the ad with that id.
        json("fetch_ads.php", p -> {
            List<JsonObject> ads = list("ads", a -> a.get("id").getAsString().equals(p.get("counter")));
            return ads.isEmpty() ? null : ads.get(0);
        });
        json("min_count.php", p -> {
            JsonObject answer = new JsonObject();
            answer.add("count", data.get("ads_count"));
            return answer;
        });
        json("fetch_earnmoney.php", p -> page(p, list("earn_money", e -> true)));
        server.createContext("/latest_version.php", exchange -> send(exchange, 200, "text/plain; charset=utf-8",
                data.get("latest_version").getAsString().getBytes(StandardCharsets.UTF_8)));
        server.createContext("/images/", this::image);
        server.start();
    }

    /** The base URL, ending in "/". */
    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    /** How many viewapi.php posts counted itemType for the item id. */
    public int count(String itemType, int id) {
        return counts.getOrDefault(itemType + " " + id, 0);
    }

    /** Answers path with the JSON the function makes from the query and form parameters; null is 404. */
    private void json(String path, Function<Map<String, String>, Object> answer) {
        server.createContext("/" + path, exchange -> {
            Object body = answer.apply(params(exchange));
            if (body == null) {
                send(exchange, 404, "text/plain", new byte[0]);
            } else {
                send(exchange, 200, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
            }
        });
    }

    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String source : new String[] {exchange.getRequestURI().getRawQuery(), body}) {
            if (source == null || source.isEmpty()) {
                continue;
            }
            for (String pair : source.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return params;
    }

    private static boolean matches(JsonObject item, String key, Map<String, String> params) {
        return item.get(key).getAsString().equals(params.get(key));
    }

    /** Copies of the items of the data's array name that pass the filter, images as URLs. */
    private List<JsonObject> list(String name, Predicate<JsonObject> filter) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray(name)) {
            JsonObject item = element.getAsJsonObject().deepCopy();
            if (filter.test(item)) {
                item.remove("images");
                item.addProperty("image", imageUrl(item.get("image").getAsString()));
                items.add(item);
            }
        }
        return items;
    }

    /** Facts with the keys the app reads, in id order: id, cid, cname (its category's name), name, promotion, image. */
    private List<JsonObject> facts(Predicate<JsonObject> filter) {
        List<JsonObject> facts = new ArrayList<>();
        for (JsonObject fact : list("facts", filter)) {
            JsonObject answer = new JsonObject();
            answer.add("id", fact.get("id"));
            answer.add("cid", fact.get("cid"));
            for (JsonObject category : list("categories", c -> c.get("id").equals(fact.get("cid")))) {
                answer.add("cname", category.get("name"));
            }
            answer.add("name", fact.get("name"));
            answer.add("promotion", fact.get("promotion"));
            answer.add("image", fact.get("image"));
            facts.add(answer);
        }
        return facts;
    }

    /** Page "page" (from 1) of the items, pageSize each; empty past the last page. Without a page, all. */
    private JsonArray page(Map<String, String> params, List<JsonObject> items) {
        int from = 0;
        int to = items.size();
        if (params.containsKey("page")) {
            int first = (Integer.parseInt(params.get("page")) - 1) * pageSize;
            from = first < 0 ? to : Math.min(to, first);
            to = Math.min(to, from + pageSize);
        }
        JsonArray answer = new JsonArray();
        items.subList(from, to).forEach(answer::add);
        return answer;
    }

    private String imageUrl(String name) {
        return url() + "images/" + name;
    }

    private void collectImages(JsonElement element) {
        if (element.isJsonArray()) {
            element.getAsJsonArray().forEach(this::collectImages);
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                if (entry.getKey().equals("image")) {
                    images.add(entry.getValue().getAsString());
                } else if (entry.getKey().equals("images")) {
                    entry.getValue().getAsJsonArray().forEach(name -> images.add(name.getAsString()));
                } else {
                    collectImages(entry.getValue());
                }
            }
        }
    }

    /** A 64 x 64 PNG of one colour, told apart by the file name, for each image the data names. */
    private void image(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/images/".length());
        if (!images.contains(name)) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        BufferedImage picture = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int colour = Color.HSBtoRGB((name.hashCode() & 0xff) / 256f, 0.5f, 0.8f);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                picture.setRGB(x, y, colour);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", png);
        send(exchange, 200, "image/png", png.toByteArray());
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
