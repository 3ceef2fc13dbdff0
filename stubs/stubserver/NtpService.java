package stubserver;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;

/**
 * Stand-in for a public NTP time server: answers client-mode SNTP requests on 127.0.0.1 (random UDP
 * port) with the server time, which a test may set ahead of or behind this machine's clock.
 */
public final class NtpService {
    private static final long OFFSET_1900_TO_1970 = 2208988800L;
    private static NtpService instance;

    private final DatagramSocket socket;
    private volatile long offsetMillis;
    private volatile int answered;

    private NtpService() throws SocketException {
        socket = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serve, "ntp-stub");
        thread.setDaemon(true);
        thread.start();
    }

    /** The one time server of this process, started on first use. */
    public static synchronized NtpService get() {
        if (instance == null) {
            try {
                instance = new NtpService();
            } catch (SocketException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    public int port() {
        return socket.getLocalPort();
    }

    /** How far the server clock runs ahead of this machine's (negative: behind). */
    public void setOffset(long millis) {
        offsetMillis = millis;
    }

    /** Requests answered so far. */
    public int answered() {
        return answered;
    }

    private void serve() {
        byte[] buffer = new byte[48];
        while (!socket.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                socket.receive(packet);
                long received = System.currentTimeMillis() + offsetMillis;
                // Only client-mode (3) requests of a full header get an answer.
                if (packet.getLength() < 48 || (buffer[0] & 0x7) != 3) {
                    continue;
                }
                byte[] reply = new byte[48];
                // LI 0, version 3, server mode 4; stratum 1, poll 4, precision -20
                reply[0] = 0x1C;
                reply[1] = 1;
                reply[2] = 4;
                reply[3] = (byte) -20;
                // originate = the client's transmit timestamp
                System.arraycopy(buffer, 40, reply, 24, 8);
                writeTimestamp(reply, 16, received);
                writeTimestamp(reply, 32, received);
                writeTimestamp(reply, 40, System.currentTimeMillis() + offsetMillis);
                socket.send(new DatagramPacket(reply, reply.length, packet.getAddress(), packet.getPort()));
                answered++;
            } catch (IOException e) {
                if (socket.isClosed()) {
                    return;
                }
            }
        }
    }

    private static void writeTimestamp(byte[] buffer, int offset, long time) {
        long seconds = time / 1000L + OFFSET_1900_TO_1970;
        long fraction = (time % 1000L) * 0x100000000L / 1000L;
        for (int i = 3; i >= 0; i--) {
            buffer[offset + i] = (byte) seconds;
            seconds >>= 8;
            buffer[offset + 4 + i] = (byte) fraction;
            fraction >>= 8;
        }
    }
}
