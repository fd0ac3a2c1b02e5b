package com.beldatra.gospel.testing;

import android.net.VpnService;
import android.os.ParcelFileDescriptor;
import java.io.FileDescriptor;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.channels.DatagramChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowVpnService;

/**
 * Test stand-in for the TUN device: records what VpnService.Builder is given, and establish() hands
 * back a descriptor whose host side is a connected pair of loopback UDP sockets, so each write is one
 * packet and each read returns one packet, in both directions. Use with
 * {@code @Config(shadows = {ShadowVpnBuilder.class, ShadowVpnBuilder.Protect.class})}; {@link #last()}
 * is the last established builder.
 */
@Implements(VpnService.Builder.class)
public class ShadowVpnBuilder {
    private static ShadowVpnBuilder last;
    private static Object lastApp;
    @RealObject private VpnService.Builder builder;
    public final List<String> addresses = new ArrayList<>(), routes = new ArrayList<>(),
            dnsServers = new ArrayList<>(), disallowedApps = new ArrayList<>();
    public int mtu;
    public Tun tun;

    /** The builder whose establish() ran last in this test (this test's application), or null. */
    public static ShadowVpnBuilder last() {
        return lastApp == RuntimeEnvironment.getApplication() ? last : null;
    }

    @Implementation
    protected VpnService.Builder addAddress(String address, int prefixLength) {
        addresses.add(address + "/" + prefixLength);
        return builder;
    }

    @Implementation
    protected VpnService.Builder addRoute(String address, int prefixLength) {
        routes.add(address + "/" + prefixLength);
        return builder;
    }

    @Implementation
    protected VpnService.Builder addDnsServer(String address) {
        dnsServers.add(address);
        return builder;
    }

    @Implementation
    protected VpnService.Builder setMtu(int mtu) {
        this.mtu = mtu;
        return builder;
    }

    @Implementation
    protected VpnService.Builder addDisallowedApplication(String packageName) {
        disallowedApps.add(packageName);
        return builder;
    }

    @Implementation
    protected ParcelFileDescriptor establish() throws IOException {
        tun = new Tun();
        last = this;
        lastApp = RuntimeEnvironment.getApplication();
        return tun.descriptor;
    }

    /** The host side of the tunnel: send() is a packet the app reads, receive() one the app wrote. */
    public static final class Tun {
        private final DatagramChannel app = open(), host = open();
        public final ParcelFileDescriptor descriptor;

        Tun() throws IOException {
            app.connect(host.getLocalAddress());
            host.connect(app.getLocalAddress());
            descriptor = new ParcelFileDescriptor(fileDescriptorOf(app)) {
                @Override
                public void close() throws IOException {
                    app.close();
                }
            };
        }

        public void send(byte[] packet) throws IOException {
            host.socket().send(new DatagramPacket(packet, packet.length));
        }

        /** The next packet the app wrote, or null when none comes within the timeout. */
        public byte[] receive(int timeoutMillis) throws IOException {
            DatagramPacket p = new DatagramPacket(new byte[65536], 65536);
            host.socket().setSoTimeout(timeoutMillis);
            try {
                host.socket().receive(p);
            } catch (java.net.SocketTimeoutException e) {
                return null;
            }
            return Arrays.copyOf(p.getData(), p.getLength());
        }

        public boolean isClosed() {
            return !app.isOpen();
        }

        private static DatagramChannel open() {
            try {
                return DatagramChannel.open().bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        /** The JDK keeps a channel's descriptor private; sun.misc.Unsafe reads it without --add-opens. */
        private static FileDescriptor fileDescriptorOf(DatagramChannel channel) {
            try {
                Field u = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
                u.setAccessible(true);
                sun.misc.Unsafe unsafe = (sun.misc.Unsafe) u.get(null);
                Field fd = channel.getClass().getDeclaredField("fd");
                return (FileDescriptor) unsafe.getObject(channel, unsafe.objectFieldOffset(fd));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Robolectric's VpnService has no protect(DatagramSocket); on the host no route needs bypassing. */
    @Implements(VpnService.class)
    public static class Protect extends ShadowVpnService {
        @Implementation
        protected boolean protect(DatagramSocket socket) {
            return true;
        }
    }
}
