/*
 * Builds a RapidPayload for a local file. It sets the file's byte size, computes only the
 * checksums named in the list (md5, sha1, sha256), and logs how long the hashing took.
 */
package cn.norvavio.yunkit.rapid;

import cn.norvavio.yunkit.log.YunLog;
import cn.norvavio.yunkit.model.v5.RapidPayload;
import cn.norvavio.yunkit.util.FileUtil;

import java.io.File;
import java.util.List;

public class RapidBuilder {
    public static RapidPayload create(File file, List<String> list) {
        RapidPayload payload = new RapidPayload();
        // A null or empty list, or a file that does not exist, returns a payload with no size and
        // no checksums set.
        if (list == null || list.isEmpty() || !file.exists()) {
            return payload;
        }
        payload.setSize(file.length());
        long time = System.currentTimeMillis();
        for (String item : list) {
            // Names match case-sensitively, so MD5 is skipped. Unknown names hit default and are
            // ignored, a repeated name recomputes the same hash, and a null entry throws
            // NullPointerException from the string switch.
            switch (item) {
                case "md5":
                    payload.setMd5(FileUtil.getFileMD5(file));
                    break;
                case "sha1":
                    payload.setSha1(FileUtil.getFileSHA1(file));
                    break;
                case "sha256":
                    payload.setSha256(FileUtil.getFileSHA256(file));
                    break;
                default:
                    break;
            }
        }
        YunLog.getInstance().e(
                "file size: %s, checkSums:%s, duration:%s",
                file.length() + "",
                list.toString(),
                System.currentTimeMillis() - time + "");
        return payload;
    }
}
