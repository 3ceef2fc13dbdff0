/*
 * One-method callback invoked on the register path; implementations may do nothing.
 */
package cn.norvavio.moffice.main.api;

public interface OnRegisterProgressDismissCallback {
    void progressDismiss();
}
