// Stand-in for the translation server, which can't be had here: an HTTP server on this machine
// that checks each request's sign and answers a marked copy of its text, with no translating.
package stub;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class TranslationServer {
    private final HttpServer server;

    private TranslationServer(HttpServer server) {
        this.server = server;
    }

    /**
     * Starts on the loopback address; port 0 takes a free port.
     */
    public static TranslationServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/translate", TranslationServer::handle);
        server.start();
        return new TranslationServer(server);
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/translate";
    }

    public void stop() {
        server.stop(0);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        JsonObject request = JsonParser.parseString(
                new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        String fromText = request.get("fromText").getAsString();
        String toLang = request.get("toLang").getAsString();
        JsonObject answer = new JsonObject();
        answer.addProperty("fromLang", request.get("fromLang").getAsString());
        answer.addProperty("toLang", toLang);
        if (md5(fromText + request.get("timestamp").getAsLong()).equals(request.get("sign").getAsString())) {
            answer.addProperty("status", true);
            answer.addProperty("toText", "[" + toLang + "]" + fromText);
        } else {
            answer.addProperty("status", false);
            answer.addProperty("reason", "bad sign");
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
