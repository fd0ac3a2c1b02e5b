/*
 * Relays device traffic to a remote proxy over UDP. It reads IP packets from the tunnel
 * descriptor, prefixes each with a 12-byte header carrying the session's proxy id and key, and
 * sends them on a protected, connected DatagramChannel. A UdpReader thread on the same channel
 * feeds replies into the shared queue. When the loop ends, it closes the channel and stops the
 * reader. It then either stops the VPN or, while AppSession.vpnOpenInfo is set, starts a
 * replacement VpnTunnel after two seconds.
 */
package app.vpn.relay;

import android.os.Message;
import android.os.ParcelFileDescriptor;

import com.beldatra.gospel.core.MyVpnService;
import com.beldatra.gospel.vo.VPNNodeBean;
import com.beldatra.gospel.vo.VPNOpenBean;

import app.notification.AppSession;
import app.util.AppUtils;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.DatagramChannel;
import java.nio.channels.FileChannel;
import java.util.concurrent.BlockingQueue;
import kotlin.text.Charsets;

public final class VpnTunnel implements Runnable {
    public final MyVpnService vpnService;
    public final ParcelFileDescriptor tunnelDescriptor;
    public final BlockingQueue<ByteBuffer> deviceQueue;
    /**
     * This may be null; in that case no up-flow messages are sent.
     */
    public final FlowHandler handler;
    /**
     * Shared with the UdpReader; closing it in cleanup also ends that reader's loop.
     */
    public DatagramChannel udpChannel;
    public Thread udpReaderThread;

    @Override
    public void run() {
        try {
            VPNNodeBean.ProxyBean proxy = AppSession.proxyInfo;
            if (proxy == null) {
                // Without proxy info it returns at once, skipping the cleanup and restart below.
                return;
            }

            this.udpChannel = DatagramChannel.open();
            DatagramChannel channel = this.udpChannel;
            // protect keeps this socket's traffic out of the VPN, so relay datagrams are not
            // routed back into the tunnel.
            this.vpnService.protect(channel != null ? channel.socket() : null);
            DatagramChannel boundChannel = this.udpChannel;
            if (boundChannel != null) {
                DatagramSocket socket = boundChannel.socket();
                if (socket != null) {
                    // Binding to null picks an ephemeral local port.
                    socket.bind(null);
                }
            }

            DatagramChannel connectChannel = this.udpChannel;
            if (connectChannel != null) {
                connectChannel.connect(new InetSocketAddress(proxy.ip, proxy.port));
            }

            FileDescriptor fileDescriptor = this.tunnelDescriptor.getFileDescriptor();
            FileChannel tunChannel = new FileInputStream(fileDescriptor).getChannel();
            // The reader thread is created and started only once per VpnTunnel.
            if (this.udpReaderThread == null) {
                DatagramChannel readerChannel = this.udpChannel;
                if (readerChannel == null) {
                    throw new NullPointerException();
                }

                this.udpReaderThread = new Thread(new UdpReader(this.deviceQueue, readerChannel));
            }

            Thread readerThread = this.udpReaderThread;
            if (readerThread != null) {
                readerThread.start();
            }

            while (!Thread.interrupted()) {
                ByteBuffer buffer = ByteBuffer.allocate(16384);
                int len = tunChannel.read(buffer);
                if (len > 0) {
                    VPNOpenBean vpnInfo = AppSession.vpnOpenInfo;
                    if (vpnInfo == null) {
                        // A cleared session ends the loop, and cleanup then stops the VPN.
                        break;
                    }

                    buffer.flip();
                    FlowHandler flowHandler = this.handler;
                    if (flowHandler != null) {
                        // arg1 is the raw IP packet length, without the header.
                        Message message = flowHandler.obtainMessage(0, len, 0);
                        if (message != null) {
                            message.sendToTarget();
                        }
                    }

                    short proxyId = (short)vpnInfo.getProxyId();
                    String proxyKey = vpnInfo.getProxyKey();
                    if (proxyKey == null) {
                        throw new NullPointerException();
                    }

                    byte[] keyBytes = proxyKey.getBytes(Charsets.UTF_8);
                    byte[] packet = new byte[buffer.remaining()];
                    buffer.get(packet);
                    // 12-byte header (1, 943, 0, proxy id, proxy key) followed by the IP packet
                    ByteBuffer datagram = ByteBuffer.allocate(12 + packet.length);
                    datagram.put((byte)1);
                    datagram.put(AppUtils.shortToBytes((short)943));
                    datagram.put((byte)0);
                    datagram.put(AppUtils.shortToBytes(proxyId));
                    // The buffer leaves only 12 bytes before the packet, so the two single bytes,
                    // both converted shorts and the key bytes must total 12. Anything longer makes
                    // put throw into the catch below. Example: a 100-byte packet gives a 112-byte
                    // datagram.
                    datagram.put(keyBytes);
                    datagram.put(packet);
                    datagram.flip();
                    DatagramChannel writeChannel = this.udpChannel;
                    if (writeChannel != null) {
                        writeChannel.write(datagram);
                    }
                } else {
                    // A read of zero or -1 (end of stream) sleeps 10 ms instead of spinning.
                    Thread.sleep(10L);
                }
            }
        } catch (Exception e) {
            // Interrupts also end up here, through the loop test or Thread.sleep, and still go on
            // to the cleanup below.
            e.printStackTrace();
        }

        // the relay stopped: close it and start a new tunnel while a session is still open
        try {
            DatagramChannel channel = this.udpChannel;
            if (channel != null) {
                channel.close();
            }

            this.udpChannel = null;
            Thread readerThread = this.udpReaderThread;
            if (readerThread != null) {
                readerThread.interrupt();
            }

            this.udpReaderThread = null;
            if (AppSession.vpnOpenInfo == null) {
                this.vpnService.stopVpn(false);
                return;
            }

            Thread.sleep(2000L);
            // The replacement reuses the descriptor and queue but gets a null handler, so it sends
            // no up-flow messages. An interrupt during the two-second sleep skips the restart.
            this.vpnService.setReaderThread(new Thread(new VpnTunnel(this.vpnService, this.tunnelDescriptor, this.deviceQueue, null)));
            Thread vpnThread = this.vpnService.getReaderThread();
            if (vpnThread != null) {
                vpnThread.start();
            }
        } catch (Exception e) {
            // errors while reconnecting are ignored
        }
    }

    public VpnTunnel(MyVpnService vpnService, ParcelFileDescriptor tunnelDescriptor, BlockingQueue<ByteBuffer> networkToDeviceQueue, FlowHandler handler) {
        this.vpnService = vpnService;
        this.tunnelDescriptor = tunnelDescriptor;
        this.deviceQueue = networkToDeviceQueue;
        this.handler = handler;
    }
}
