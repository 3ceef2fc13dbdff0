package cn.syvofen.support.base.net.dns;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Map;

public interface IHttpDnsService {

    List<String> getIpList(String domain, int from);

    URL intercept(String url, Map<String, String> headers, int from) throws MalformedURLException;

    List<String> interceptLst(String url, Map<String, String> headers, int from) throws MalformedURLException;

    boolean isIpValid(String ip);
}
