/*
 * Single-method contract for an upload that runs under a given retry stage and request
 * configuration.
 */
package cn.norvavio.yunkit.io;

import cn.norvavio.yunkit.RetryStage;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.v3.FileInfoV3;

import unnamed.RequestConfig;

interface UploadWorkflow {
    FileInfoV3 upload(RetryStage upState, RequestConfig requestConfig) throws YunException;
}
