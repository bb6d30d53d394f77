/*
 * Starts an HTTP server on a free loopback port. It answers each path with the matching file under
 * root, or with a 404 that has no body, and logs every asked path in requested. It then saves the
 * server's base under Config.PF_SERVER, so the picture and sound addresses the app builds point at
 * it.
 */
package com.cylerix.evocaflashcard;

import com.cylerix.evocaflashcard.util.Config;
import com.cylerix.jporolibs.util.PrefUtil;
import com.sun.net.httpserver.HttpServer;

import android.content.Context;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Serves a folder laid out as stubs/server/ on 127.0.0.1 and points the app's Config at it. */
public class StubServer {
    /** The paths asked for, in order. */
    public static final List<String> requested = Collections.synchronizedList(new ArrayList<String>());

    public static HttpServer start(Context context, final File root) throws Exception {
        // Cleared so that each test sees only its own requests.
        requested.clear();
        // Port 0 lets the system pick a free port, which is read back below for the saved base.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requested.add(exchange.getRequestURI().getPath());
            File file = new File(root, exchange.getRequestURI().getPath());
            if (file.isFile()) {
                byte[] body = Files.readAllBytes(file.toPath());
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } else {
                // A length of -1 sends no body.
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        PrefUtil.Companion.save(context, Config.PF_SERVER, "http://127.0.0.1:" + server.getAddress().getPort());
        return server;
    }
}
