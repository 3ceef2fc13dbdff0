package cn.syvofen.support.base.net.bean;

/***ForDex Class*********************************************
 * Connection配置工厂
 ***********************************************************/
public abstract class BaseConnectionConfigFactory {

    public abstract ConnectionConfig getConnectionConfig();
}
