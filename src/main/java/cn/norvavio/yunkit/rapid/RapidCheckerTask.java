package cn.norvavio.yunkit.rapid;

import cn.norvavio.yunkit.api.v5.FileV5Api;
import cn.norvavio.yunkit.io.BaseCommitInfo;
import cn.norvavio.yunkit.io.CommitStep;
import cn.norvavio.yunkit.log.YunLog;
import cn.norvavio.yunkit.model.session.Session;
import cn.norvavio.yunkit.model.v3.FileInfoV3;
import cn.norvavio.yunkit.model.v5.RapidPayload;
import cn.norvavio.yunkit.model.v5.RapidResult;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Asks the server whether it already holds the file's content and, if so, commits it without an
 * upload. Gives null when the server does not have it or the check fails.
 */
public class RapidCheckerTask implements Callable<FileInfoV3> {
    private final Session mSession;
    private final CommitStep<? super BaseCommitInfo> mCommit;
    private final BaseCommitInfo mCommitInfo;
    private final FileV5Api mApi;
    private final File mFile;
    private final List<String> mChecksums;

    public RapidCheckerTask(Session session, CommitStep<? super BaseCommitInfo> commit, BaseCommitInfo commitInfo,
                            FileV5Api api, File file, List<String> checksums) {
        mSession = session;
        mCommit = commit;
        mCommitInfo = commitInfo;
        mApi = api;
        mFile = file;
        mChecksums = checksums;
    }

    @Override
    public FileInfoV3 call() {
        try {
            RapidPayload payload = RapidBuilder.create(mFile, mChecksums);
            payload.setSize(mFile.length());
            RapidResult result = mApi.rapidUpload(payload);
            BaseCommitInfo info = mCommitInfo.clone();
            info.setStore(result.getStore());
            info.setETag(result.getETag());
            info.setKey(result.getKey());
            return mCommit.commit(mSession, info);
        } catch (Exception e) {
            YunLog.getInstance().e(e, "RapidCheckerTask");
            return null;
        }
    }
}
