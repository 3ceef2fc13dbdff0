/*
 * Sends download and upload statistics to the statistics API away from the caller's thread. Each
 * report call wraps the API call in a task queued on the reporter's executor. Any exception thrown
 * by the API call inside that task is caught and discarded, so a failed report is dropped and does
 * not reach the caller. With the default constructor the executor has a single thread, so reports
 * are sent one after another in the order they were submitted.
 */
package cn.norvavio.yunkit.store.stat;

import cn.norvavio.yunkit.ApiFactory;
import cn.norvavio.yunkit.YunQing;
import cn.norvavio.yunkit.api.v5.StatisticsApi;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class StatReporter {
    public StatReporter() {
        this(Executors.newSingleThreadExecutor());
    }

    public StatReporter(Executor executor) {
        mExecutor = executor;
        // Each reporter builds its own StatisticsApi client from a YunQing created with the name
        // "statReporter".
        YunQing qing = new YunQing("statReporter");
        ApiFactory apiFactory = new ApiFactory(qing);
        mApi = apiFactory.createApi(StatisticsApi.class);
    }

    public void reportDownload(final DownloadStat stat) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    mApi.download(stat);
                }catch (Exception e) {
                    // Do nothing
                }
            }
        });
    }

    public void reportUpload(final UploadStat stat) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    mApi.upload(stat);
                }catch (Exception e) {
                    // Do nothing
                }
            }
        });
    }

    private final Executor mExecutor;
    private final StatisticsApi mApi;
}
