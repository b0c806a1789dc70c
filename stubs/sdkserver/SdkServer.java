package sdkserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

/**
 * Stand-in for the SDK's server (a game's server, not rebuilt): on 127.0.0.1 it takes the ad logs,
 * tracking pings and Gravity Engine reports that the module posts, prints each one on a line (path
 * and body) and answers 200. Run it as: java stubs/sdkserver/SdkServer.java PORT
 */
public class SdkServer {
    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), System.out::println);
        System.out.println("listening on 127.0.0.1:" + args[0]);
    }

    /** Starts the server; each post reaches the sink as "path body". */
    public static HttpServer start(int port, Consumer<String> sink) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            sink.accept(exchange.getRequestURI().getPath() + " " + body);
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        return server;
    }
}
