/*
 * Groups developer-mode settings: enable flags, access to the capture and weak-network processors,
 * and hooks for showing a toast and recording an event with a description.
 */
package cn.syvofen.support.base.net.func;

public interface IDevModeProcessor {
    boolean isCheckKsosidEnable();

    ICaptureProcessor getCaptureProcessor();

    IWeakNetProcessor getWeakNetProcessor();

    boolean isNetCaptureEnabled();

    boolean isWeakNetSimulationEnabled();

    boolean isCheckRecursiveCall();

    void showToast(String content);

    void writeEventToSp(String event, String desc);
}
