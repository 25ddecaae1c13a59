/*
 * Robolectric checks of the handler behind the preference proxies: defaults, suffixed keys, value
 * choice, multi-key writes, file naming and Object methods. Robolectric gives each test a fresh
 * application, so nothing stored carries over between tests.
 */
package app.preference

import android.content.Context
import annotation.PreferenceExtra
import annotation.PreferenceGet
import annotation.PreferenceKeyArg
import annotation.PreferencePut
import annotation.PreferencePutAll
import annotation.PreferenceSuffix
import annotation.PreferenceValue
import annotation.SharedPreferenceFile
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import proxy.ProxyConfig
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class PreferenceInvocationHandlerTest {

    /**
     * Without a file annotation, this interface's values go to the file preference.Store.
     */
    interface Store {
        @PreferenceGet("flag", defaultBoolean = true) fun flag(): Boolean
        @PreferenceGet("name", defaultString = "none") fun name(): String
        @PreferenceGet("count", defaultInt = 7) fun count(@PreferenceSuffix a: String, @PreferenceSuffix b: Int): Int
        @PreferenceGet("ratio", defaultFloat = 0.5f) fun ratio(): Float
        @PreferenceGet("stamp", defaultLong = 9L) fun stamp(): Long
        /**
         * The value parameter has no annotation yet is written, so an unmarked parameter serves as
         * the value.
         */
        @PreferencePut("count") fun putCount(@PreferenceSuffix a: String, @PreferenceSuffix b: Int, value: Int?)
        @PreferencePut("name") fun putName(@PreferenceValue first: String?, @PreferenceValue second: String?)
        @PreferencePutAll("level", "title")
        fun putAll(@PreferenceKeyArg("level") index: Int, @PreferenceExtra("level") level: Int, @PreferenceExtra("title") title: String)
    }

    @SharedPreferenceFile("custom")
    interface Named {
        @PreferencePut("x") fun put(value: String)
    }

    private val context = RuntimeEnvironment.getApplication()
    private val handler = PreferenceInvocationHandler(ProxyConfig(), Store::class.java, context)
    private val store = Proxy.newProxyInstance(Store::class.java.classLoader, arrayOf(Store::class.java), handler) as Store

    private fun prefs(name: String) = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    @Test
    fun readsDefaultsUntilSomethingIsStored() {
        // Nothing is stored yet, so each getter returns its annotation's default for its return
        // type.
        assertEquals(listOf(true, "none", 7, 0.5f, 9L), listOf(store.flag(), store.name(), store.count("a", 1), store.ratio(), store.stamp()))
    }

    @Test
    fun putsUnderTheSuffixedKeyAndANullPutKeepsTheValue() {
        // Key count plus suffixes a and 1 gives counta1; the null put leaves 5, and suffix 2 reads
        // counta2, which still gives the default 7.
        store.putCount("a", 1, 5)
        store.putCount("a", 1, null)
        assertEquals(5, prefs("preference.Store").getInt("counta1", 0))
        assertEquals(5, store.count("a", 1))
        assertEquals(7, store.count("a", 2))
    }

    @Test
    fun theFirstNonNullValueArgumentWins() {
        // The first non-null PreferenceValue argument is written: second when the first is null,
        // first when both are set.
        store.putName(null, "second")
        assertEquals("second", store.name())
        store.putName("first", "other")
        assertEquals("first", store.name())
    }

    @Test
    fun putAllWritesExtrasWithTheirKeyArguments() {
        // The extra level takes key argument 3 and lands under level3; title has no key argument
        // and keeps its plain key.
        store.putAll(3, 10, "t")
        assertEquals(10, prefs("preference.Store").getInt("level3", 0))
        assertEquals("t", prefs("preference.Store").getString("title", null))
    }

    @Test
    fun theAnnotationNamesTheFile() {
        val named = Proxy.newProxyInstance(Named::class.java.classLoader, arrayOf(Named::class.java),
            PreferenceInvocationHandler(ProxyConfig(), Named::class.java, context)) as Named
        named.put("v")
        assertEquals("v", prefs("custom").getString("x", null))
    }

    @Test
    fun objectMethodsRunOnTheHandler() {
        // Object methods on the proxy answer from the handler itself.
        assertEquals(handler.toString(), store.toString())
        assertEquals(handler.hashCode(), store.hashCode())
    }
}
