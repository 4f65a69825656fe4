/*
 * Stand-in for the app's backend (the real server cannot be had): the push socket that
 * CoreService/SocketThread talks to. UTF-8 lines of {"msg_type":int,"content":String}:
 * type 1 "<userId>,<token>" is answered by type 2 with empty content when the token was issued
 * by phone_login; the heartbeat line "0" is echoed; pushes go out as types 5/7; type 6 lines
 * are the client's acknowledgements (message ids) and are recorded.
 */
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiPredicate;

final class SocketHub {

    private static final class Client {
        final Socket socket;
        final Writer out;
        volatile boolean loggedIn;

        Client(Socket socket) throws IOException {
            this.socket = socket;
            this.out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
        }

        synchronized void send(String line) throws IOException {
            out.write(line + "\n");
            out.flush();
        }
    }

    private final BiPredicate<Long, String> tokens;
    private final List<Client> clients = new CopyOnWriteArrayList<>();
    final List<String> logins = new CopyOnWriteArrayList<>();
    final List<String> acks = new CopyOnWriteArrayList<>();
    private ServerSocket server;

    SocketHub(BiPredicate<Long, String> tokens) {
        this.tokens = tokens;
    }

    int start(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Client c = new Client(server.accept());
                    clients.add(c);
                    Thread r = new Thread(() -> serve(c), "standin-socket-client");
                    r.setDaemon(true);
                    r.start();
                } catch (IOException e) {
                    // closed by stop()
                }
            }
        }, "standin-socket");
        t.setDaemon(true);
        t.start();
        return server.getLocalPort();
    }

    void stop() {
        try {
            if (server != null) server.close();
            for (Client c : clients) c.socket.close();
        } catch (IOException e) {
            // nothing left to do
        }
        clients.clear();
    }

    private void serve(Client c) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(c.socket.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty()) continue;
                if (line.equals("0")) {
                    c.send("0");
                    continue;
                }
                JsonObject msg = JsonParser.parseString(line).getAsJsonObject();
                int type = msg.get("msg_type").getAsInt();
                String content = msg.has("content") ? msg.get("content").getAsString() : "";
                if (type == 1) {
                    logins.add(content);
                    String[] idToken = content.split(",", 2);
                    if (idToken.length == 2 && tokens.test(RecordStore.number(idToken[0]), idToken[1])) {
                        c.loggedIn = true;
                        c.send(message(2, ""));
                    } else {
                        System.err.println("standin socket: login refused for " + content);
                    }
                } else if (type == 6) {
                    acks.add(content);
                }
            }
        } catch (IOException | RuntimeException e) {
            // the client went away or sent a line that is not a message
        } finally {
            clients.remove(c);
            try {
                c.socket.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }

    /** Sends a push to every logged-in client; returns how many got it. */
    int push(int type, String content) {
        int n = 0;
        for (Client c : clients) {
            if (!c.loggedIn) continue;
            try {
                c.send(message(type, content));
                n++;
            } catch (IOException e) {
                clients.remove(c);
            }
        }
        return n;
    }

    private static String message(int type, String content) {
        JsonObject o = new JsonObject();
        o.addProperty("msg_type", type);
        o.addProperty("content", content);
        return o.toString();
    }
}
