package app.vpn.relay;

import java.nio.ByteBuffer;
import java.nio.channels.DatagramChannel;
import java.util.concurrent.BlockingQueue;
import kotlin.collections.ArraysKt;

public final class UdpReader implements Runnable {
    public final BlockingQueue<ByteBuffer> deviceQueue;
    public final DatagramChannel udpChannel;

    @Override
    public void run() {
        while (!Thread.interrupted() && this.udpChannel.isOpen()) {
            try {
                ByteBuffer buf = ByteBuffer.allocate(16384);
                if (this.udpChannel.read(buf) > 0) {
                    buf.flip();
                    int remaining = buf.remaining();
                    byte[] packet = new byte[remaining];
                    buf.get(packet);
                    byte[] content;
                    // drop the 12-byte relay header in front of the packet
                    if (remaining > 12) {
                        content = ArraysKt.copyOfRange(packet, 12, remaining);
                    } else {
                        content = packet;
                    }

                    ByteBuffer byteBuffer = ByteBuffer.allocate(content.length);
                    byteBuffer.put(content);
                    // not flipped here: the tunnel writer flips it after taking it from the queue
                    this.deviceQueue.offer(byteBuffer);
                }
            } catch (Exception e) {
                // read errors are ignored; the loop goes on while the channel is open
            }
        }
    }

    public UdpReader(BlockingQueue<ByteBuffer> networkToDeviceQueue, DatagramChannel udpChannel) {
        this.deviceQueue = networkToDeviceQueue;
        this.udpChannel = udpChannel;
    }
}
