package cn.norvavio.yunkit.model.store.QiNiu;

import cn.norvavio.yunkit.model.YunData;

import java.util.ArrayList;
import java.util.List;

/**
 * Progress of a block upload, kept between attempts so it can resume: bytes done and the ctx of
 * each stored block, in order.
 */
public class QiNiuUploadState extends YunData {
    private long mOffset;
    private final List<String> mCtxs = new ArrayList<>();
    private String mNextHost;
    private String mLastCtx;

    public long getOffset() {
        return mOffset;
    }

    public void setOffset(long offset) {
        mOffset = offset;
    }

    public void addCtx(String ctx) {
        mCtxs.add(ctx);
    }

    /**
     * The ctx list joined with commas, as mkfile takes it.
     */
    public String getCtxs() {
        return String.join(",", mCtxs);
    }

    public void setNextHost(String nextHost) {
        mNextHost = nextHost;
    }

    public void setLastCtx(String lastCtx) {
        mLastCtx = lastCtx;
    }
}
