/*
 * Describes a weak-network setup: an init step, a type taken from the constants below, a timeout
 * in milliseconds and two speeds.
 */
package cn.syvofen.support.base.net.func;

public interface IWeakNetProcessor {

    int TYPE_OFF_NETWORK = 0;
    int TYPE_TIMEOUT = 1;
    int TYPE_SPEED_LIMIT = 2;
    int TYPE_NORMAL = 3;

    void init();

    int getType();

    long getTimeOutMillis();

    /* 网速上传速度 kb*/
    long getRequestSpeed();

    /* 网络下载速度 kb*/
    long getResponseSpeed();
}
