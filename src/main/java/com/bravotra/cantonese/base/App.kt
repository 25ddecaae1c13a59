/*
 * Application that keeps the application context in a companion property for app-wide use. It
 * calls SdkHolder.init when no instance exists, and again when the consent check reports
 * hasProtocol.
 */
package com.bravotra.cantonese.base

import android.app.Application
import android.content.Context
import app.preference.ConsentChecker
import app.preference.SdkHolder

class App : Application() {

    companion object {
        lateinit var context: Context
            private set
    }

    override fun onCreate() {
        super.onCreate()
        context = applicationContext

        if (SdkHolder.instance == null) {
            SdkHolder.init(context)
        }

        //如果已经同意协议，初始化授权及SDK
        if ((SdkHolder.instance.api as ConsentChecker).hasProtocol) {
            SdkHolder.init(context)
        }
    }

}
