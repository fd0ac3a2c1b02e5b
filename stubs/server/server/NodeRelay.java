/*
 * Replacement of the unavailable VPN node, for runs and tests only. Its control API
 * (/proxy_enable, /proxy_token_update, /proxy_client_heartbeat, /proxy_disable) is served by
 * StubServer on its own HTTP port; sessions are opened with an authCode the backend issued. The
 * UDP relay on 127.0.0.1 takes datagrams of a known session, each a 12-byte header
 * [1][943 as a short][0][proxyId as a short][6-byte proxyKey] and an IP packet (either byte order
 * of the shorts is read), and sends each packet back behind the same header with the session's
 * current key: it does no forwarding, so packets go round.
 */
package server;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class NodeRelay {
    public static final int SESSION_LOST = 4200, AUTH_FAILED = 4001;
    /** Key lifetime and heartbeat interval handed to the client, in seconds. */
    public int keyLifetime = 600, heartbeatInterval = 30;
    public final Map<Integer, Session> sessions = new HashMap<>();

    private final StubServer server;
    private final DatagramSocket udp;
    private Thread thread;

    public static final class Session {
        public final int proxyId;
        public final String optionalId, area;
        public final StubServer.User user;
        public String key, oldKey;
        public long keyExpires, oldKeyUntil, seen, packets, bytes;
        public SocketAddress client;

        Session(int proxyId, String optionalId, StubServer.User user, String area) {
            this.proxyId = proxyId;
            this.optionalId = optionalId;
            this.user = user;
            this.area = area;
        }

        boolean accepts(String k) {
            long now = StubServer.now();
            return k.equals(key) && now <= keyExpires || k.equals(oldKey) && now <= oldKeyUntil;
        }
    }

    NodeRelay(StubServer server, InetAddress address) throws IOException {
        this.server = server;
        this.udp = new DatagramSocket(new InetSocketAddress(address, 0));
    }

    public int getUdpPort() {
        return udp.getLocalPort();
    }

    void start() {
        thread = new Thread(this::relay, "stub-node-udp");
        thread.setDaemon(true);
        thread.start();
    }

    void stop() {
        udp.close();
    }

    int sessionsIn(String area) {
        int n = 0;
        for (Session s : sessions.values()) if (s.area.equals(area)) n++;
        return n;
    }

    /** The node control API; called under the server's lock. */
    Object api(StubServer.Req r) {
        long now = StubServer.now();
        sessions.values().removeIf(s -> now - s.seen > 3L * heartbeatInterval);
        if (r.path.equals("/proxy_enable")) {
            Object[] grant = server.authCodes.remove(r.s("authCode"));
            StubServer.Token token = server.tokens.get(r.s("uuid"));
            if (grant == null || (long) grant[2] < now || token == null || token.user != grant[0] || token.expires < now) {
                throw new StubServer.ApiError(AUTH_FAILED, "Authorization failed");
            }
            StubServer.User user = (StubServer.User) grant[0];
            if (!user.isVip() && !grant[1].equals("free")) throw new StubServer.ApiError(StubServer.VIP_ONLY, "This area is for VIP members");
            int id;
            do id = 1 + server.random.nextInt(65534); while (sessions.containsKey(id) || (id & 0xFF) == 0 || (id & 0xFF) == 0xFF);
            Session s = new Session(id, server.randomString(12, "abcdef0123456789"), user, (String) grant[1]);
            s.seen = now;
            rotate(s);
            sessions.put(id, s);
            return StubServer.obj("optionalId", s.optionalId, "proxyId", id, "proxyKey", s.key, "expires", keyLifetime);
        }
        Session s = sessions.get(r.i("proxyId"));
        if (s == null || !s.optionalId.equals(r.s("optionalId")) || !s.accepts(r.s("proxyKey"))) {
            throw new StubServer.ApiError(SESSION_LOST, "Session not found");
        }
        s.seen = now;
        switch (r.path) {
            case "/proxy_token_update":
                rotate(s);
                return StubServer.obj("proxyKey", s.key, "expires", keyLifetime);
            case "/proxy_client_heartbeat":
                return StubServer.obj("interval", heartbeatInterval, "connection", s.user.isVip() || s.area.equals("free") ? 1 : 0);
            case "/proxy_disable":
                sessions.remove(s.proxyId);
                return StubServer.obj();
            default:
                throw new StubServer.ApiError(404, "Not found: " + r.path);
        }
    }

    private void rotate(Session s) {
        s.oldKey = s.key;
        s.oldKeyUntil = StubServer.now() + 30;   // packets already in flight still carry it
        s.key = server.randomString(6, "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789");
        s.keyExpires = StubServer.now() + keyLifetime;
    }

    private void relay() {
        byte[] buf = new byte[16384 + 12];
        while (!udp.isClosed()) {
            try {
                DatagramPacket p = new DatagramPacket(buf, buf.length);
                udp.receive(p);
                int n = p.getLength();
                if (n <= 12 || buf[0] != 1 || buf[3] != 0) continue;
                boolean big = (buf[1] & 0xFF) == 0x03 && (buf[2] & 0xFF) == 0xAF;
                if (!big && !((buf[1] & 0xFF) == 0xAF && (buf[2] & 0xFF) == 0x03)) continue;
                int id = big ? (buf[4] & 0xFF) << 8 | buf[5] & 0xFF : (buf[5] & 0xFF) << 8 | buf[4] & 0xFF;
                byte[] out = new byte[n];
                System.arraycopy(buf, 0, out, 0, n);
                synchronized (server) {
                    Session s = sessions.get(id);
                    if (s == null || !s.accepts(new String(buf, 6, 6, StandardCharsets.US_ASCII))) continue;
                    s.client = p.getSocketAddress();
                    s.packets++;
                    s.bytes += n - 12;
                    System.arraycopy(s.key.getBytes(StandardCharsets.US_ASCII), 0, out, 6, 6);
                }
                udp.send(new DatagramPacket(out, n, p.getSocketAddress()));
            } catch (IOException e) {
                if (udp.isClosed()) return;
            }
        }
    }
}
