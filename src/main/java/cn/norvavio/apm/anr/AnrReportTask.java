/*
 * Runnable posted on the main handler; when it runs, it cancels the shared pending instance and
 * asks SignalAnrTracer to settle the ANR report as timed out.
 */
package cn.norvavio.apm.anr;

import unnamed.MainHandlerHolder;

public final class AnrReportTask implements Runnable {
  @Override
  public final void run() {
    if (MainHandlerHolder.handler == null) {
      MainHandlerHolder.init();
    }
    // Removing the shared instance clears any further queued copy of this task, so the timeout
    // check runs once per schedule.
    MainHandlerHolder.handler.removeCallbacks(SignalAnrTracer.reportLater);
    SignalAnrTracer.confirmIsReadyOnTimeout();
  }
}
