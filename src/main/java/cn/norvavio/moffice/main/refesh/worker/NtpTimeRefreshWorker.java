/*
 * Runs as a background worker that asks an NTP server for the time over UDP and stores the result
 * in LocalRecordStore's SharedPreferences. One 48-byte buffer is sent and then overwritten in
 * place by the reply, whose timestamps give the clock offset. The monotonic elapsedRealtime clock
 * measures the round trip, so wall-clock jumps during the request don't skew it. Any failure falls
 * back to currentTimeMillis, so key_localrecord_ntp_time is written whenever preferences exist,
 * while key_localrecord_get_ntp_success_time is written only after a successful exchange.
 */
package cn.norvavio.moffice.main.refesh.worker;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.util.Log;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import unnamed.ArrayUtils;
import unnamed.LocalRecordStore;
import unnamed.Worker;
import unnamed.WorkResult;
import unnamed.WorkerParameters;

public final class NtpTimeRefreshWorker extends Worker {

    @Override
    public WorkResult doWork(Context context, WorkerParameters params) {

        DatagramSocket socket = null;
        long ntpTime;
        try {
            //获取ntp服务器时间
            // The time server can be pointed elsewhere with login.ntp.host / login.ntp.port.
            String host = System.getProperty("login.ntp.host", "pool.ntp.org");
            int port = Integer.getInteger("login.ntp.port", 123);
            InetAddress address = InetAddress.getByName(host);

            socket = new DatagramSocket();
            // Bounds the blocking receive to 10 s; a timeout throws, is caught below and leads to
            // the local-time fallback.
            socket.setSoTimeout(10000);
            byte[] buffer = new byte[48];
            DatagramPacket socketPacket = new DatagramPacket(buffer, buffer.length, address, port);
            // 客户端模式 (3)，协议版本 3
            buffer[0] = 27;
            long requestTicks = System.currentTimeMillis();
            long requestTime = SystemClock.elapsedRealtime();
            ArrayUtils.writeTimestamp(buffer, requestTicks);

            socket.send(socketPacket);//开始请求NTP server

            socketPacket = new DatagramPacket(buffer, buffer.length);
            socket.receive(socketPacket);//结束

            long responseTicks = SystemClock.elapsedRealtime();
            // Wall-clock arrival time is the send timestamp plus the elapsed round trip. For
            // example, sent at wall 1000 with elapsed 500 and answered at elapsed 540 gives 1040.
            long responseTime = requestTicks + (responseTicks - requestTime);

            byte firstByte = buffer[0];
            byte li = (byte) ((firstByte >> 6) & 0x3);
            byte mode = (byte) (firstByte & 0x7);
            int stratum = buffer[1] & 0xff;

            final long originateTime = ArrayUtils.readTimestamp(buffer, 24);
            final long receiveTime = ArrayUtils.readTimestamp(buffer, 32);
            final long transmitTime = ArrayUtils.readTimestamp(buffer, 40);
            ArrayUtils.logResponse(li, mode, stratum, transmitTime);

            // Continuing the example with originate 1000, receive 1120 and transmit 1130 gives
            // ((1120-1000)+(1130-1040))/2 = 105 ms.
            long clockOffset = ((receiveTime - originateTime) + (transmitTime - responseTime)) / 2;

            address.toString();


            // Corrected arrival time (1040+105=1145) is carried forward by the elapsed time since
            // arrival, so with no time passed this yields 1145.
            ntpTime = SystemClock.elapsedRealtime() + (responseTime + clockOffset) - responseTicks;

            if (ntpTime != 0) {
                LocalRecordStore store = LocalRecordStore.INSTANCE;
                long successTime = System.currentTimeMillis();
                if (store.getPreferences() != null) {
                    SharedPreferences.Editor editor = store.preferences.edit();
                    editor.putLong("key_localrecord_get_ntp_success_time", successTime);
                    editor.commit();
                }
            }

        } catch (Exception e) {
            Log.e("SntpClient", "Request time from ntp server failed ,msg: " + e.getMessage());
            ntpTime = 0;
        } finally {
            if (socket != null) {
                socket.close();
            }
        }


        // Only the catch block sets zero, so in that case the stored time is local and no success
        // timestamp was written.
        if (ntpTime == 0) {
            //network error or format error,use local time
            ntpTime = System.currentTimeMillis();
        }

        LocalRecordStore store = LocalRecordStore.INSTANCE;
        if (store.getPreferences() != null) {
            SharedPreferences.Editor editor = store.preferences.edit();
            editor.putLong("key_localrecord_ntp_time", ntpTime);
            editor.commit();
        }

        return WorkResult.finish;
    }
}
