/*
 * Holds one process-wide instance whose api field is either a container chosen by a kind code or,
 * through init, a dynamic proxy of ConsentChecker backed by PreferenceInvocationHandler. Call init
 * before reading instance; it builds the holder at most once.
 */
package app.preference;

import android.content.Context;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.HashMap;

import proxy.ProxyConfig;

public class SdkHolder {

    /**
     * Set once by init under the class lock, and null until then.
     */
    public static SdkHolder instance;

    public Object api;

    // 根据类型创建对应的容器
    public SdkHolder(int kind) {
        // Kind 2 gives a HashMap, kind 4 leaves api null, and any other kind gives an ArrayDeque.
        if (kind != 2) {
            if (kind != 4) {
                api = new ArrayDeque<>();
                return;
            }
            return;
        }
        api = new HashMap<>();
    }

    public static synchronized void init(Context app) {
        if (instance == null) {
            instance = new SdkHolder(app);
        }
    }

    public SdkHolder(Context app) {
        // api is null on a fresh object, so each construction builds a new proxy.
        if (api == null) {
            ProxyConfig config = new ProxyConfig();
            api = create(config, app.getApplicationContext());
        }
    }

    private <T> T create(ProxyConfig config, Context context) {
        final Class<T> api = (Class<T>) ConsentChecker.class;

        // Rejects non-interfaces and interfaces that extend others before the proxy is built.
        if (!api.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Prevent API interfaces from extending other interfaces.
        if (api.getInterfaces().length > 0) {
            throw new IllegalArgumentException("API interfaces must not extend other interfaces.");
        }

        return (T) Proxy.newProxyInstance(
                api.getClassLoader(),
                new Class<?>[]{api},
                new PreferenceInvocationHandler(config, api, context)
        );
    }
}
