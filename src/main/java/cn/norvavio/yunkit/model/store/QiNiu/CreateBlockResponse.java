/*
 * Maps a JSON object with the keys ctx, host, crc32, checksum and offset onto public fields.
 */
package cn.norvavio.yunkit.model.store.QiNiu;

import cn.norvavio.yunkit.exception.YunJsonException;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ThrowHelper;

public class CreateBlockResponse {

    public String ctx;
    public String checksum;
    public long crc32;
    public String host;
    public int offset = 0;

    /**
     * Every key is read with a throwing getter, so a missing or mistyped key goes to ThrowHelper.
     * As a result, the default offset of 0 is always replaced after a successful parse.
     */
    public static CreateBlockResponse fromJsonObject(JSONObject json) throws YunJsonException {
        try {
            CreateBlockResponse response = new CreateBlockResponse();
            response.ctx = json.getString("ctx");
            response.host = json.getString("host");
            response.crc32 = json.getLong("crc32");
            response.checksum = json.getString("checksum");
            response.offset = json.getInt("offset");
            return response;
        } catch (JSONException e) {
            ThrowHelper.throwYunJsonException(json, e);
            return null;
        }
    }
}
