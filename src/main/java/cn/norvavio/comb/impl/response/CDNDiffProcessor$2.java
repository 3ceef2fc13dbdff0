/*
 * Captures String so that CDNDiffRequester's converter passes the diff body through as text.
 */
package cn.norvavio.comb.impl.response;

import com.google.gson.reflect.TypeToken;

class CDNDiffProcessor$2 extends TypeToken<String> {
    public CDNDiffProcessor$2() {
    }
}
