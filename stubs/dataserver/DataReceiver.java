/*
 * Stand-in for the data server that org.garlebex.data.DataUploader posts ad events to: it takes
 * each POSTed record and prints it. Run: java stubs/dataserver/DataReceiver.java 8080
 */
package dataserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

public class DataReceiver {

    /** Listens on 127.0.0.1:port (0 for a free one) and hands each record's body to onRecord. */
    public static HttpServer start(int port, Consumer<String> onRecord) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            onRecord.accept(new String(exchange.getRequestBody().readAllBytes(),
                    StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), System.out::println);
        System.out.println("DataReceiver listening on " + server.getAddress());
    }
}
