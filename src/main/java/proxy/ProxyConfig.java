package proxy;

/**
 * Settings handed to the preference proxy when it is built; it has none yet.
 */
public class ProxyConfig {
}
