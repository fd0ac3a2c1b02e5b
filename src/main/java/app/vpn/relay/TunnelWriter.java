/*
 * Takes packets received from the relay off a shared queue and writes them into the tunnel file
 * channel. It reports each write's byte count to FlowHandler as down-flow (what=1), runs until
 * interrupted, and stops the VPN after repeated write failures.
 */
package app.vpn.relay;

import android.os.Message;

import com.beldatra.gospel.core.MyVpnService;

import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.BlockingQueue;

public final class TunnelWriter implements Runnable {
    public final int maxErrors;
    public final MyVpnService vpnService;
    public final FileChannel fileChannel;
    public final BlockingQueue<ByteBuffer> queue;
    public final FlowHandler handler;
    /**
     * Counts consecutive failed packets; it is cleared after any packet is fully written.
     */
    public int errorCount;

    @Override
    public void run() {
        while (!Thread.interrupted()) {
            try {
                ByteBuffer packet = this.queue.take();
                // Producers leave buffers in write mode, so the flip turns the filled region into
                // the readable range.
                packet.flip();

                // A single write may take only part of the packet, so this loops until nothing
                // remains.
                while (packet.hasRemaining()) {
                    int written = this.fileChannel.write(packet);
                    FlowHandler flowHandler = this.handler;
                    if (flowHandler != null) {
                        Message message = flowHandler.obtainMessage(1, written, 0);
                        if (message != null) {
                            message.sendToTarget();
                        }
                    }
                }

                if (this.errorCount != 0) {
                    this.errorCount = 0;
                }
            } catch (InterruptedException e) {
                // interrupted while waiting on the queue: the VPN has stopped
                break;
            } catch (Exception e) {
                // counts consecutive write errors
                if (++this.errorCount > this.maxErrors) {
                    // With maxErrors at 8, the ninth consecutive failure stops the VPN.
                    this.vpnService.stopVpn(true);
                }
            }
        }
    }

    public TunnelWriter(MyVpnService vpnService, FileChannel fileChannel, BlockingQueue<ByteBuffer> networkToDeviceQueue, FlowHandler handler) {
        this.vpnService = vpnService;
        this.fileChannel = fileChannel;
        this.queue = networkToDeviceQueue;
        this.handler = handler;
        this.maxErrors = 8;
    }
}
