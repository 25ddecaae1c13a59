package com.bravotra.cantonese.activity

import android.os.Bundle
import app.preference.ConsentChecker
import app.preference.SdkHolder
import com.bravotra.cantonese.base.App
import com.bravotra.cantonese.base.BaseActivity
import ui.protocol.ProtocolDialog

class LaunchActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        if (SdkHolder.instance == null) {
            SdkHolder.init(App.context)
        }
        
        // Branch order matters: when consent is already stored the dialog is skipped and routing
        // waits one second, otherwise the protocol dialog must be agreed before any routing.
        if ((SdkHolder.instance.api as ConsentChecker).hasProtocol) {
            handler.postDelayed({
                // The holder is re-checked inside the delayed block because it runs a second later
                // and does not rely on the earlier init.
                if (SdkHolder.instance == null) {
                    SdkHolder.init(App.context)
                }
                // Only when consent is stored is the SDK initialised with App.context and the
                // recognition screen opened; otherwise the plain main screen.
                if ((SdkHolder.instance.api as ConsentChecker).hasProtocol) {
                    SdkHolder.init(App.context)
                    navigateTo(MainRecognitionActivity::class.java)
                } else {
                    navigateTo(MainActivity::class.java)
                }
                // Launch activity always finishes after routing, so back never returns here.
                finish()
            }, 1000)
        } else {
            val fragment = ProtocolDialog()
            // Cancelling the dialog finishes the activity with no navigation.
            fragment.cancelCallback = {
                finish()
            }
            // Consent is stored before SdkHolder.init(App.context) so the init sees it, then
            // routing follows the same one-second delayed path.
            fragment.agreeCallback = {
                if (SdkHolder.instance == null) {
                    SdkHolder.init(App.context)
                }
                (SdkHolder.instance.api as ConsentChecker).hasProtocol = true
                SdkHolder.init(App.context)
                handler.postDelayed({
                    if (SdkHolder.instance == null) {
                        SdkHolder.init(App.context)
                    }
                    if ((SdkHolder.instance.api as ConsentChecker).hasProtocol) {
                        SdkHolder.init(App.context)
                        navigateTo(MainRecognitionActivity::class.java)
                    } else {
                        navigateTo(MainActivity::class.java)
                    }
                    finish()
                }, 1000)
            }
            fragment.show(supportFragmentManager, "protocol")
        }
    }
}
