/*
 * Entry activity that runs the inherited WeChat entry setup first, then tells AppLifecycle it was
 * created from the WeChat entry source.
 */
package cn.norvavio.ainote.wxapi;

import android.os.Bundle;

import unnamed.AppLifecycle;
import unnamed.WxEntrySource;

public final class WXEntryActivity extends cn.norvavio.moffice_eng.wxapi.WXEntryActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppLifecycle.INSTANCE.onCreated(WxEntrySource.INSTANCE);
    }
}
