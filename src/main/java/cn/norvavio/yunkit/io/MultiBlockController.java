/*
 * Holds an UploadParameter and falls back to UploadParameter.DEFAULT when built with no argument.
 */
package cn.norvavio.yunkit.io;

import unnamed.UploadParameter;

public class MultiBlockController {

    private final UploadParameter mParameter;

    public MultiBlockController() {
        this(UploadParameter.DEFAULT);
    }

    public MultiBlockController(UploadParameter parmeter) {
        mParameter = parmeter;
    }

}
