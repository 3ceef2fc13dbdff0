/*
 * Saves and restores the state of a block upload as newline-separated text with five lines. The
 * first two lines are a header from NetworkHosts.kpblockConfigName and the version, and the last
 * three hold the payloads. Those payloads are the block infos as JSON, the upload-blocks info as
 * base64-encoded JSON, and the upload state as JSON. toString writes this layout, and parse reads
 * it back. A payload line that is blank after trimming becomes null.
 */
package cn.norvavio.yunkit.model.store.KuaiPan;

import cn.norvavio.yunkit.model.qing.BlockInfos;
import cn.norvavio.yunkit.model.qing.KPUploadBlocksInfo;
import cn.norvavio.yunkit.util.TextUtil;
import cn.norvavio.yunkit.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.NetworkHosts;
import unnamed.StringBuilderHelper;

public class KPUploadBlockItem {


    private static final String SEPARATOR = "\n";
    private static final String VERSION = "1";
    private static final String MAGIC = NetworkHosts.kpblockConfigName;
    /**
     * An absent part is written as a single space. This keeps the text at five lines, and because
     * parse trims each line, the space reads back as null.
     */
    private static final String EMPTY_NODE = " ";

    private BlockInfos blockInfos;
    private KPUploadBlocksInfo kpBlockUploadInfo;
    private KPUploadState kpUploadState;

    public KPUploadBlockItem(BlockInfos blockInfos, KPUploadBlocksInfo kpBlockUploadInfo, KPUploadState kpUploadState) {
        this.blockInfos = blockInfos;
        this.kpBlockUploadInfo = kpBlockUploadInfo;
        this.kpUploadState = kpUploadState;
    }

    public static KPUploadBlockItem parse(String content) {
        // The limit of -1 keeps trailing empty strings. So a text whose last line is empty still
        // splits into five elements instead of four.
        String[] eles = content.split(SEPARATOR, -1);
        try {
            // Elements 0 and 1, the header and version, are never checked. Text with fewer than
            // five lines gives an item whose three parts are all null, rather than a null result.
            if (eles.length >= 5) {
                BlockInfos blockInfos = null;
                KPUploadBlocksInfo kpinfo = null;
                KPUploadState state = null;
                if(!TextUtil.isEmpty(eles[2].trim())) {
                    blockInfos = BlockInfos.fromJson(eles[2]);
                }
                if(!TextUtil.isEmpty(eles[3].trim())) {
                    kpinfo = KPUploadBlocksInfo.fromJsonObject(new JSONObject(Util.decodeFromBase64(eles[3])));
                }
                if(!TextUtil.isEmpty(eles[4].trim())) {
                    state = KPUploadState.fromJson(eles[4]);
                }
                return new KPUploadBlockItem(blockInfos, kpinfo, state);
            } else {
                return new KPUploadBlockItem(null, null, null);
            }
        } catch (Exception e) {
            // Any failure while decoding a part, such as bad JSON or bad base64, turns the whole
            // result into null. Callers must tell this null apart from the all-null item returned
            // for short input.
            return null;
        }
    }

    public BlockInfos getBlockInfos() {
        return blockInfos;
    }

    public KPUploadBlocksInfo getKpBlockUploadInfo() {
        return kpBlockUploadInfo;
    }

    public KPUploadState getKpUploadState() {
        return kpUploadState;
    }

    public void setBlockInfos(BlockInfos blockInfos) {
        this.blockInfos = blockInfos;
    }

    public void setKpBlockUploadInfo(KPUploadBlocksInfo kpBlockUploadInfo) {
        this.kpBlockUploadInfo = kpBlockUploadInfo;
    }

    public void setKpUploadState(KPUploadState kpUploadState) {
        this.kpUploadState = kpUploadState;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(StringBuilderHelper.join(new StringBuilder(), MAGIC, SEPARATOR + VERSION));

        String blockInfoStr = getBlockInfos() != null ? blockInfos.toJson() : EMPTY_NODE;
        String kpInfoStr = EMPTY_NODE;
        try {
            if (getKpBlockUploadInfo() != null) {
                kpInfoStr = Util.encodeToBase64(kpBlockUploadInfo.toJsonObject().toString());
            }
        } catch (JSONException e) {
            // If encoding throws, the blocks-info line keeps the blank marker. The item still
            // serializes, and that part reads back as null.
            e.printStackTrace();
        }
        String kpuploadStateStr = getKpUploadState() != null ? kpUploadState.toJson() : EMPTY_NODE;
        // The parts are appended in the order parse reads them: block infos, then the encoded
        // blocks info, then the state.
        StringBuilderHelper.appendParts(builder, SEPARATOR, blockInfoStr, SEPARATOR, kpInfoStr);
        return StringBuilderHelper.join(builder, SEPARATOR, kpuploadStateStr);
    }
}
