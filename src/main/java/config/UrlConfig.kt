package config

/**
 * Addresses of the app's pages and of the translation server.
 */
object UrlConfig {
    /**
     * These pages load from the app's own assets, not from the network.
     */
    const val privacyUrl = "file:///android_asset/privacy.html"
    const val agreementUrl = "file:///android_asset/agreement.html"
    const val aboutUrl = "file:///android_asset/about.html"

    /**
     * The translation server, on this machine.
     */
    var translateUrl = "http://localhost:8765/translate"
}
