/*
 * Races TCP reachability probes against a shared result queue; each TcpConnectTask run on
 * ConnectExecutors.executor puts itself on that queue only once its connect succeeds.
 * checkFirstIpConnected gives one address a single timed wait. competitiveRestIps then starts
 * further tasks one at a time, waits a fixed slice after each start, and takes the first task to
 * appear on the queue. Both methods read their timeouts from HappyEyeballsConfig and depend on
 * every task they start sharing the queue passed in here.
 */
package cn.syvofen.support.base.net.happyeyeballs;

import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import unnamed.Logger3;
import unnamed.ConnectExecutors;

public final class NormalConnectivityChecker implements IConnectivityChecker {
    private final String tag;
    private final BlockingQueue<TcpConnectTask> connectResultQueue;

    public NormalConnectivityChecker(String tag, BlockingQueue<TcpConnectTask> connectResultQueue) {
        this.tag = tag;
        this.connectResultQueue = connectResultQueue;
    }

    @Override
    public boolean checkFirstIpConnected(TcpConnectTask firstTask) {
        long startTime = System.currentTimeMillis();
        ConnectExecutors.executor.execute(firstTask);
        // 等待网络检测结果，超时则往下走
        TcpConnectTask connectResultTask = null;
        try {
            // poll returns null if the configured timeout passes with no successful probe; the
            // probe itself keeps running in the background.
            connectResultTask = connectResultQueue.poll(HappyEyeballsConfig.INSTANCE.getFirstTestConnectivityTimeout(), TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // Writing it as a throw tells the compiler this path never returns normally.
            throw sneakyThrow(e);
        }
        long connectTime = System.currentTimeMillis() - startTime;
        Logger3.debug(tag, "[NormalConnectivityChecker.checkFirstIpConnected] by tcp test, after " + connectTime + "ms, connectResultTask: " + connectResultTask);
        // A null result means the wait timed out; the getConnected check also rejects any queued
        // task whose state is not CONNECTED.
        if (connectResultTask != null && connectResultTask.getConnected()) {
            return true;
        }
        return false;
    }

    @Override
    public TcpConnectTask competitiveRestIps(List<TcpConnectTask> restTasks, List<TcpConnectTask> runningTasks) {
        TcpConnectTask connectResultTask = null;
        InetAddress winnerIp = null;

        // 现在只用3个IP竞速。
        int count = 3;
        // Caps the race. For example, 5 rest tasks race 3 and 2 rest tasks race 2, while an empty
        // list skips the loop and returns null.
        if (restTasks.size() < count) {
            count = restTasks.size();
        }
        for (int index = 0; index < count; index++) {
            TcpConnectTask task = restTasks.get(index);
            // Each started task is recorded in runningTasks; only the winner is removed again, so
            // losers and unfinished probes stay listed.
            runningTasks.add(task);
            // A null entry is recorded but not started, and its wait below still runs.
            if (task != null) {
                ConnectExecutors.executor.execute(task);
            }

            // 挨个等待IP连接结果
            try {
                // Tasks are staggered: the next one starts only after this wait times out. With
                // three tasks and no success, the method takes about three single timeouts and
                // returns null.
                connectResultTask = connectResultQueue.poll(HappyEyeballsConfig.INSTANCE.getCompetitiveSingleTimeout(), TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                throw sneakyThrow(e);
            }
            if (connectResultTask != null) {
                // connectResultTask可能是队列的最后一个task,也可能是当前这个task
                runningTasks.remove(connectResultTask);
                winnerIp = connectResultTask.getInetAddress();
                break;
            }
        }

        Logger3.debug(tag, "[NormalConnectivityChecker.competitiveStage] after competitive, found winnerIp: " + winnerIp);
        return connectResultTask;
    }

    // Rethrows the exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so a checked InterruptedException escapes
        // without a throws clause.
        throw (T) thrown;
    }
}
