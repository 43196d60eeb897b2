/*
 * Stands in for the app's game server, which is not part of this project and cannot be had. It
 * answers the calls of smart.matka.android.Connection.ApiConfig on 127.0.0.1 with JSON in the shape
 * of DataResponse, from a JSON data file (a "status" there replaces "success" in every answer);
 * password and bank detail changes are kept in memory only.
 */
package smart.matka.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class MatkaServer {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-M-d");

    private final HttpServer server;
    private final JsonObject data;

    private MatkaServer(HttpServer server, JsonObject data) {
        this.server = server;
        this.data = data;
    }

    public static MatkaServer start(int port, Path dataFile) {
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            MatkaServer matka = new MatkaServer(server, new JsonParser().parse(reader).getAsJsonObject());
            server.createContext("/", matka::handle);
            server.start();
            return matka;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        MatkaServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                Paths.get(args.length > 1 ? args[1] : "stubs/smart/matka/server/data.json"));
        System.out.println("MatkaServer listening at " + server.url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject out;
        try {
            out = answer(exchange.getRequestURI().getPath().substring(1), form(exchange));
        } catch (Failure f) {
            out = new JsonObject();
            out.addProperty("status", "failure");
            out.addProperty("message", f.getMessage());
        }
        byte[] body = (out == null ? "{\"status\":\"failure\",\"message\":\"Not found\"}" : out.toString())
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(out == null ? 404 : 200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private JsonObject answer(String path, Map<String, String> form) {
        JsonObject out = new JsonObject();
        out.addProperty("status", data.has("status") ? data.get("status").getAsString() : "success");
        switch (path) {
            case "getDelhiMarket":
                out.add("marketList", data.get("markets"));
                out.add("delhiRate", data.get("delhiRate"));
                return out;
            case "GetRoulettBet":
                out.add("roulettwinningbat", data.get("roulettwinningbat"));
                return out;
            case "getGameNumber":
                out.add("numberList", data.get("gameNumbers"));
                return out;
            case "getWinningNumberRoulette":
                out.add("rouletteWinningNumber", data.get("rouletteWinningNumbers"));
                return out;
            case "getStarLineMarket":
                out.add("starLineMarketList", data.get("starLineMarkets"));
                return out;
            case "getAppDetails":
                out.add("referDetails", list(data.get("appDetails")));
                return out;
            case "getRouletteHistory":
                out.add("rouletteTransactionHistoryModels", member(form).get("rouletteTransactions"));
                return out;
            case "getStarLineHistory":
                out.add("starLineMarketModels", member(form).get("starLineTransactions"));
                return out;
            case "GetTransactionHistory":
                out.add("transectionHistoryList", member(form).get("transactions"));
                return out;
            case "getTransectionHistory": {
                JsonArray transactions = member(form).getAsJsonArray("transactions");
                LocalDate from = date(field(form, "fromDate"));
                LocalDate to = date(field(form, "toDate"));
                JsonArray found = new JsonArray();
                for (JsonElement transaction : transactions) {
                    LocalDate day = date(transaction.getAsJsonObject().get("date").getAsString());
                    if (!day.isBefore(from) && !day.isAfter(to)) {
                        found.add(transaction);
                    }
                }
                out.add("transectionHistoryList", found);
                return out;
            }
            case "changePassword": {
                JsonObject member = member(form);
                if (!member.get("password").getAsString().equals(field(form, "oldPassword"))) {
                    throw new Failure("Old password is wrong");
                }
                member.addProperty("password", field(form, "newPassword"));
                out.addProperty("message", "Password changed");
                return out;
            }
            case "updateBankDetails": {
                JsonObject member = member(form);
                field(form, "type");
                JsonObject sent = new JsonObject();
                for (String name : new String[] {"accountHolderName", "accountNum", "ifscCode", "bankName", "branchName"}) {
                    sent.addProperty(name, field(form, name));
                }
                if (!member.has("paymentDetails")) {
                    member.add("paymentDetails", new JsonObject());
                }
                for (Map.Entry<String, JsonElement> entry : sent.entrySet()) {
                    member.getAsJsonObject("paymentDetails").add(entry.getKey(), entry.getValue());
                }
                out.addProperty("message", "Bank details updated");
                return out;
            }
            case "login": {
                String password = field(form, "password");
                JsonObject member = find("mobileNumber", field(form, "mobileNumber"));
                if (member == null || !member.get("password").getAsString().equals(password)) {
                    throw new Failure("Wrong mobile number or password");
                }
                out.add("memberId", member.get("memberId"));
                out.add("memberStatus", member.get("memberStatus"));
                return out;
            }
            case "getProfile": {
                JsonObject member = member(form);
                JsonObject profile = new JsonObject();
                for (String name : new String[] {"memberId", "mobileNumber", "walletBalance"}) {
                    profile.add(name, member.get(name));
                }
                out.add("profileDetails", list(profile));
                out.add("walletBalance", member.get("walletBalance"));
                return out;
            }
            case "getPaymentDetails": {
                JsonObject member = member(form);
                out.add("paymentDetails", member.has("paymentDetails") ? list(member.get("paymentDetails")) : new JsonArray());
                return out;
            }
            default:
                return null;
        }
    }

    private JsonObject member(Map<String, String> form) {
        JsonObject member = find("memberId", field(form, "memberId"));
        if (member == null) {
            throw new Failure("Unknown member");
        }
        return member;
    }

    private JsonObject find(String key, String value) {
        for (JsonElement member : data.getAsJsonArray("members")) {
            if (member.getAsJsonObject().get(key).getAsString().equals(value)) {
                return member.getAsJsonObject();
            }
        }
        return null;
    }

    private static String field(Map<String, String> form, String name) {
        String value = form.get(name);
        if (value == null || value.isEmpty()) {
            throw new Failure("Missing " + name);
        }
        return value;
    }

    private static LocalDate date(String text) {
        try {
            return LocalDate.parse(text, DATE);
        } catch (DateTimeParseException e) {
            throw new Failure("Bad date " + text);
        }
    }

    private static JsonArray list(JsonElement element) {
        JsonArray list = new JsonArray();
        list.add(element);
        return list;
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new BufferedReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8))
                .lines().collect(Collectors.joining());
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static class Failure extends RuntimeException {
        Failure(String message) {
            super(message);
        }
    }
}
