/*
 * Declares calls under /acc on the {plus} host to create a digital watermark, check access for a
 * batch in one request, and fetch classification labels and a related document link. No sign
 * version is declared here.
 */
package cn.norvavio.yunkit.api.plus;

import cn.norvavio.yunkit.exception.PlusException;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.plus.AccessRequest;
import cn.norvavio.yunkit.model.plus.BatchAccessResult;
import cn.norvavio.yunkit.model.plus.PlusResult;
import cn.norvavio.yunkit.model.plus.SecDocLink;
import cn.norvavio.yunkit.model.plus.SecLabels;
import cn.norvavio.yunkit.model.plus.WaterMarkResult;
import cn.norvavio.yunkit.runtime.Alias;
import cn.norvavio.yunkit.runtime.Api;
import cn.norvavio.yunkit.runtime.Body;
import cn.norvavio.yunkit.runtime.Cookie;
import cn.norvavio.yunkit.runtime.CookieField;
import cn.norvavio.yunkit.runtime.Get;
import cn.norvavio.yunkit.runtime.Path;
import cn.norvavio.yunkit.runtime.Post;
import cn.norvavio.yunkit.runtime.Query;

import java.util.List;

@Api(host = "{plus}",
        path = "/acc")
public interface AccessApi {
    // 文件水印
    @Cookie({"wps_sid", "{wps_sid}"})
    @Path("/v1/digitalwatermark/create")
    @Post
    @Alias("waterMarkCreate")
    WaterMarkResult getWaterMark(@Body("scene_type") String sceneType, @CookieField("wps_sid") String wpsSid) throws PlusException, YunException;

    /**
     * Sends the whole AccessRequest as the body bean and gets back a PlusResult that wraps a list
     * of BatchAccessResult.
     */
    @Path("/v7/access/batch_check")
    @Post
    @Alias("getBatchCheck")
    PlusResult<List<BatchAccessResult>> getBatchCheck(@Body(bean = true) AccessRequest request) throws PlusException, YunException;

    // 获取文档密级标签
    @Get
    @Path("/v1/user/sec_labels")
    @Alias("getSecLabels")
    SecLabels getSecLabels(@Query("type") String type,
                           @Query("company_id") String companyId) throws PlusException, YunException;

    /**
     * Takes no arguments, so the request is fixed entirely by its path.
     */
    @Get
    @Path("/v1/sec_labels/doc_link")
    @Alias("getSecDocLink")
    SecDocLink getSecDocLink() throws PlusException, YunException;
}
