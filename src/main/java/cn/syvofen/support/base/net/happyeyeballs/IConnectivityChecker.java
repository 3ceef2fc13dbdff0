/*
 * A two-stage contract used by HappyEyeballsSorter: test the first address, then race the rest,
 * adding each started task to the second list.
 */
package cn.syvofen.support.base.net.happyeyeballs;

import java.util.List;

public interface IConnectivityChecker {

    boolean checkFirstIpConnected(TcpConnectTask firstConnectTask);


    TcpConnectTask competitiveRestIps(List<TcpConnectTask> restConnectTasks, List<TcpConnectTask> runningConnectTasks);
}
