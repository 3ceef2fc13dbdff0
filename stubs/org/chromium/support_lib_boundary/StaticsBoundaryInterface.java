package org.chromium.support_lib_boundary;

// Stand-in for the WebView support library's boundary interface to the WebView statics.
public interface StaticsBoundaryInterface {
}
