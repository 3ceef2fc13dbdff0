package cn.norvavio.yunkit.api.v5;

import cn.norvavio.yunkit.api.qing.QingBaseApi;

public class RoamingV5Api extends QingBaseApi {
}
