/*
 * Implements the two connection stages that HappyEyeballsSorter runs. Each stage first asks a task
 * whether fastCheckConnected already confirms a connection. If not, it runs TcpConnectTask
 * instances on ConnectExecutors.executor and polls a result queue shared with the sorter, taking
 * the first task that arrives. HappyEyeballsConfig bounds the waits: 250 ms for the first address
 * and 250 ms for each competitor, with at most three competitors. Any Throwable raised in a stage,
 * including an interrupted wait, propagates unchanged.
 */
package cn.syvofen.support.base.net.happyeyeballs;

import java.net.InetAddress;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import unnamed.ConnectExecutors;
import unnamed.Logger3;

public final class FastConnectivityChecker implements IConnectivityChecker {
    private final String tag;
    private final BlockingQueue<TcpConnectTask> connectResultQueue;


    public boolean checkFirstIpConnected(TcpConnectTask connectTask) {
        try {
            // A task that already reports a connection skips both the TCP test and the wait.
            if (connectTask.fastCheckConnected()) {
                Logger3.debug(this.tag, "[FastConnectivityChecker.checkFirstIpConnected]"
                        + " by fastCheckConnected confirm connected, inetAddress: " + connectTask.getInetAddress() + ""
                        + ", port: " + connectTask.getPort());
                return true;
            } else {
                long currentTime = System.currentTimeMillis();
                ConnectExecutors.executor.execute((Runnable) connectTask);
                // Null means nothing arrived within 250 ms. A task that does arrive is still
                // checked with getConnected, so only a confirmed connection returns true.
                TcpConnectTask firstConnectTask = this.connectResultQueue.poll(HappyEyeballsConfig.INSTANCE.getFirstTestConnectivityTimeout(), TimeUnit.MILLISECONDS);

                Logger3.debug(this.tag, "[FastConnectivityChecker.checkFirstIpConnected] by tcp test, after "
                        + (System.currentTimeMillis() - currentTime) + "ms, connectResultTask: " + firstConnectTask);
                return firstConnectTask != null && firstConnectTask.getConnected();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }


    /**
     * Returns the first rest task that fastCheckConnected confirms; failing that, starts
     * competitors one at a time. The result may be null or a task that did not connect, so callers
     * check getConnected.
     */
    public TcpConnectTask competitiveRestIps(List<TcpConnectTask> restConnectTasks, List<TcpConnectTask> runningConnectTasks) {
        try {
            InetAddress winnerAddress = null;

            TcpConnectTask winnerConnectTask = null;
            Iterator iterator = restConnectTasks.iterator();

            while (iterator.hasNext()) {
                TcpConnectTask it = (TcpConnectTask) iterator.next();
                if (it.fastCheckConnected()) {
                    winnerConnectTask = it;
                    break;
                }
            }

            if (winnerConnectTask != null) {
                restConnectTasks.clear();
                Logger3.debug(this.tag, "[FastConnectivityChecker.competitiveStage]"
                        + " by fastCheckConnected, found winnerIp: " + winnerConnectTask.getInetAddress() + ""
                        + ", port: " + winnerConnectTask.getPort());
                return winnerConnectTask;
            } else {
                // Caps the race at three competitors. For example, with five rest tasks only the
                // first three are started, each given 250 ms, so this loop waits at most about 750
                // ms.
                int competitiveCount = Math.min(3, restConnectTasks.size());

                for (int i = 0; i < competitiveCount; ++i) {
                    TcpConnectTask it = restConnectTasks.get(i);
                    // Each started task is added to the caller's list, which the sorter later uses
                    // to move competitors that never connected to the end.
                    runningConnectTasks.add(it);

                    if (it == null) {
                        // todo: 空指针情况
                        ExecutorService executor = ConnectExecutors.executor;
                    } else {
                        ConnectExecutors.executor.execute((Runnable) it);

                    }
                    // The poll takes whichever task the shared queue yields, which need not be the
                    // task just started; one started earlier that finishes late can win here
                    // instead.
                    winnerConnectTask = connectResultQueue.poll(HappyEyeballsConfig.INSTANCE.getCompetitiveSingleTimeout(), TimeUnit.MILLISECONDS);

                    if (winnerConnectTask != null) {
                        // Removing the winner leaves only the other started tasks in the running
                        // list for the sorter's cleanup.
                        runningConnectTasks.remove(winnerConnectTask);
                        break;
                    }
                }

                Logger3.debug(this.tag, "[FastConnectivityChecker.competitiveStage]"
                        + " after competitive, found winnerIp: " + (winnerConnectTask != null ? winnerConnectTask.getInetAddress() : winnerAddress));
                return winnerConnectTask;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public FastConnectivityChecker(String tag, BlockingQueue<TcpConnectTask> connectResultQueue) {
        this.tag = tag;
        this.connectResultQueue = connectResultQueue;
    }

    // Rethrows checked exceptions (e.g. InterruptedException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
