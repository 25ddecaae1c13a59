/*
 * Preference contract served by a reflective proxy, storing a consent flag under key has_protocol
 * in file preference.common.
 */
package app.preference;

import annotation.PreferenceGet;
import annotation.PreferencePut;
import annotation.SharedPreferenceFile;

@SharedPreferenceFile(value = "preference.common")
public interface ConsentChecker {

    @PreferenceGet(value = "has_protocol", defaultBoolean = false)
    boolean getHasProtocol();

    @PreferencePut("has_protocol")
    void setHasProtocol(Boolean isAgreeToProtocol);
}
