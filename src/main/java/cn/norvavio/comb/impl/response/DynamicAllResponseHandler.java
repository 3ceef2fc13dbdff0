/*
 * Builds the project config without any network call. It cuts the content array out of
 * bean.versionRawStr, wraps it as {"content": ...} and parses it into module groups. On success
 * the groups are stored in cacheBean.data and reported through response.apply(cacheBean, true). If
 * the array cannot be located or parsed, apply(cacheBean, false) is called instead.
 */
package cn.norvavio.comb.impl.response;

import cn.norvavio.comb.bean.ConfigBean;
import cn.norvavio.comb.bean.ContentWrapper;
import cn.norvavio.comb.bean.ModuleGroupBean;
import cn.norvavio.comb.bean.ProjectBean;

import java.lang.reflect.Type;
import java.util.List;

import unnamed.JsonContext;
import unnamed.Logger3;
import unnamed.MediaReceiverHelper;
import unnamed.RequestHandler;
import unnamed.ResultCallback;

public final class DynamicAllResponseHandler implements RequestHandler {
    public ResultCallback parser;

    @Override
    public final void request(String packageName, final ConfigBean bean, ConfigBean cacheBean, MediaReceiverHelper response) {
        try {
            StringBuilder accum = new StringBuilder();
            accum.append("{\"content\":");
            String content = bean.versionRawStr;
            String new_content = null;
            // Cut the array following "content" out of the raw version string
            if (content != null && content.length() > 10) {
                int content_index1 = content.indexOf("\"content\"");
                // The '[' (code 91 below) must lie within the ten characters that follow the
                // 9-character "content" key, which leaves room for a colon and spaces.
                int searchStart = content_index1 + 9;
                int searchEnd = content_index1 + 19;
                if (searchEnd > content.length()) {
                    searchEnd = content.length();
                }
                int content_index2 = -1;
                if (content_index1 >= 0 && searchStart < content.length()) {
                    String substring = content.substring(searchStart, searchEnd);
                    int indexOf = substring.indexOf(91);
                    if (indexOf >= 0) {
                        content_index2 = searchStart + indexOf;
                    }
                }
                // Codes 125 and 93 are '}' and ']'. The end is the last ']' before the last two
                // '}', so the raw text must close the array and then two objects.
                int lastIndex = content.lastIndexOf(125);
                if (lastIndex > 0) {
                    lastIndex = content.lastIndexOf(125, lastIndex - 1);
                }
                if (lastIndex > 0) {
                    lastIndex = content.lastIndexOf(93, lastIndex - 1);
                }
                int contentEnd = lastIndex + 1;
                // If either bound is missing, new_content stays null and failure is reported.
                if (content_index2 > 0 && content_index2 < content.length() && contentEnd > 0 && contentEnd < content.length() && content_index2 < contentEnd) {
                    new_content = content.substring(content_index2, contentEnd);
                }
            }
            if (new_content == null) {
                response.apply(cacheBean, false);
                return;
            }
            String allContent = accum.append(new_content).append("}").toString();
            Type type = new DynamicAllProcessor$1().getType();
            ContentWrapper<List<ModuleGroupBean>> contentWrapper = null;
            try {
                contentWrapper = (ContentWrapper) JsonContext.parser.fromJson(allContent, type);
            } catch (Exception e) {
            }
            // If parsing failed, contentWrapper is null and this line throws. The outer catch then
            // turns that into apply(cacheBean, false).
            ProjectBean pb = new ProjectBean(cacheBean.ids, contentWrapper.content);
            byte[] binaryBuffer = allContent.getBytes();
            response.receiver = allContent;
            response.host = binaryBuffer;
            cacheBean.data = pb;
            response.apply(cacheBean, true);
        } catch (Exception e2) {
            Logger3.logError("", e2);
            response.apply(cacheBean, false);
        }
    }
}
