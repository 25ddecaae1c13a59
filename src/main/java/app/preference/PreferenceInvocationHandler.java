/*
 * Backs a preference interface proxy: each call resolves a SharedPreferences file, sorts the
 * arguments by their parameter annotations, then writes or reads according to the method's
 * annotation. The file name comes from the interface, and a key is the annotation value plus any
 * suffix arguments. For single-value writes, one plain argument is chosen. Put and put-all calls
 * commit synchronously and return null, while get calls return the stored value or the annotation
 * default.
 */
package app.preference;

import annotation.PreferenceExtra;
import annotation.PreferenceGet;
import annotation.PreferenceKeyArg;
import annotation.PreferencePut;
import annotation.PreferencePutAll;
import annotation.PreferenceSuffix;
import annotation.PreferenceValue;
import annotation.SharedPreferenceFile;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.HashMap;

import proxy.ProxyConfig;

public class PreferenceInvocationHandler implements InvocationHandler {

    /**
     * Interface whose annotation names the file; its simple name is the fallback file name.
     */
    public final Class apiClass;
    public final Context context;

    public PreferenceInvocationHandler(ProxyConfig config, Class apiClass, Context context) {
        this.apiClass = apiClass;
        this.context = context;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {

        // 如果调用了系统内置的方法的话, 则直接在处理器上调用
        if (method.getDeclaringClass() == Object.class) {
            // Lets equals, hashCode and toString on the proxy run against this handler instead of
            // being treated as preference calls.
            return method.invoke(this, args);
        }

        // 获取接口类的注解
        String sharedPreferenceFile = new StringBuilder("preference.").append(apiClass.getSimpleName()).toString();

        // An empty or absent @SharedPreferenceFile keeps the default preference.<SimpleName>;
        // ConsentChecker sets preference.common.
        String annotatedFile = "";
        if (apiClass.isAnnotationPresent(SharedPreferenceFile.class)) {
            annotatedFile = ((SharedPreferenceFile) apiClass.getAnnotation(SharedPreferenceFile.class)).value();
        }

        // 如果注解设置了名称的话, 则使用注解的名称
        if (!TextUtils.isEmpty(annotatedFile)) {
            sharedPreferenceFile = annotatedFile;
        }

        // 获取所有的注解数组
        HashMap<String, Object> extra = new HashMap<>();
        HashMap<String, String> keyarg = new HashMap<>();
        Annotation[][] parameterAnnotations = method.getParameterAnnotations();

        // Index of the first parameter with no annotation at all; it stays -1 until one is found.
        int plainArgIndex = -1;
        Object plainArg = null;
        String plainArgSuffix = "";

        for (int annotationsIndex = 0; annotationsIndex < parameterAnnotations.length; annotationsIndex++) {
            // 获取单个方法上面所有的注解数组(方法的参数注解). 也就是说判断是否 本参数/返回值 被 注解类 修饰
            Annotation[] annotations = parameterAnnotations[annotationsIndex];
            boolean hasAnnotation = false;
            for (Annotation annotation : annotations) {
                if (annotation.annotationType().equals(PreferenceSuffix.class)) {
                    // Suffix arguments are concatenated in parameter order, so suffixes 3 and "a"
                    // give "3a"; a null argument appends the text null.
                    plainArgSuffix = new StringBuilder(plainArgSuffix).append(args[annotationsIndex]).toString();
                } else if (annotation.annotationType().equals(PreferenceValue.class)) {
                    // 判断是否被 PreferenceValue 类修饰
                    // 数据以第一个标识为准
                    if (plainArg == null) {
                        // Only the first @PreferenceValue argument that is non-null is kept.
                        plainArg = args[annotationsIndex];
                    }
                } else if (annotation.annotationType().equals(PreferenceKeyArg.class)) {
                    // 判断是否被 PreferenceKeyArg 类修饰
                    keyarg.put(((PreferenceKeyArg) annotation).value(), String.valueOf(args[annotationsIndex]));
                } else if (annotation.annotationType().equals(PreferenceExtra.class)) {

                    // 判断是否被 PreferenceExtra 类修饰: 填充数据
                    extra.put(((PreferenceExtra) annotation).value(), args[annotationsIndex]);
                }

                // Set for any annotation, including types not listed above, so such a parameter is
                // never chosen as the plain one.
                hasAnnotation = true;
            }

            // 如果参数没有 @PreferenceValue 和 @PreferenceSuffix 和 @PreferenceKeyArg 和 @PreferenceExtra 的参数
            if (!hasAnnotation && plainArgIndex == -1) {
                plainArgIndex = annotationsIndex;
            }
        }

        // 如果没有声明
        if (plainArg == null && args != null && args.length > 0) {
            // Without a non-null @PreferenceValue, the first unannotated argument is used, or
            // argument 0 when every parameter is annotated; for setHasProtocol(true) that is index
            // 0, value true.
            plainArgIndex = plainArgIndex == -1 ? 0 : plainArgIndex;
            plainArg = args[plainArgIndex];
        }

        // 获取 SharedPreferences
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences(sharedPreferenceFile, Context.MODE_PRIVATE);
        if (method.isAnnotationPresent(PreferencePut.class)) {
            SharedPreferences.Editor editor = sharedPreferences.edit();

            // 获取方法上面的注解
            String prefText = method.getAnnotation(PreferencePut.class).value() + plainArgSuffix;

            // 写入数据
            if (plainArg != null) {
                // Only these five boxed types are written; any other value type leaves the editor
                // empty but still commits.
                if (plainArg instanceof Boolean) {
                    editor.putBoolean(prefText, (boolean) plainArg);
                } else if (plainArg instanceof String) {
                    editor.putString(prefText, (String) plainArg);
                } else if (plainArg instanceof Integer) {
                    editor.putInt(prefText, (int) plainArg);
                } else if (plainArg instanceof Float) {
                    editor.putFloat(prefText, (float) plainArg);
                } else if (plainArg instanceof Long) {
                    editor.putLong(prefText, (long) plainArg);
                }

                // commit writes synchronously on the calling thread; a null plain value skips both
                // the write and the commit.
                editor.commit();
            }
        } else if (method.isAnnotationPresent(PreferenceGet.class)) {
            PreferenceGet anno = method.getAnnotation(PreferenceGet.class);
            String prefText = anno.value() + plainArgSuffix;
            Type type = method.getGenericReturnType();
            // Return types are matched exactly against the primitives and String; any other type,
            // boxed Boolean included, falls through to return null.
            if (type == boolean.class) {
                return sharedPreferences.getBoolean(prefText, anno.defaultBoolean());
            } else if (type == String.class) {
                return sharedPreferences.getString(prefText, anno.defaultString());
            } else if (type == int.class) {
                return sharedPreferences.getInt(prefText, anno.defaultInt());
            } else if (type == float.class) {
                return sharedPreferences.getFloat(prefText, anno.defaultFloat());
            } else if (type == long.class) {
                return sharedPreferences.getLong(prefText, anno.defaultLong());
            }
        } else if (method.isAnnotationPresent(PreferencePutAll.class)) {
            SharedPreferences.Editor editor = sharedPreferences.edit();

            // 获取方法上面的注解
            String[] extraNames = method.getAnnotation(PreferencePutAll.class).value();

            // 依次填充数据对象
            for (String extraName : extraNames) {
                String prefText = extraName;
                // A key argument is appended to the name, so name count with key argument 2 stores
                // under count2.
                if (keyarg.containsKey(extraName)) {
                    // 如果存在键参数, 则拼接到键名后面
                    prefText = new StringBuilder(extraName).append(keyarg.get(extraName)).toString();
                }

                // 写入数据
                if (extra.containsKey(extraName)) {
                    Object extraValue = extra.get(extraName);
                    if (extraValue instanceof Boolean) {
                        editor.putBoolean(prefText, (boolean) extraValue);
                    } else if (extraValue instanceof String) {
                        editor.putString(prefText, (String) extraValue);
                    } else if (extraValue instanceof Integer) {
                        editor.putInt(prefText, (int) extraValue);
                    } else if (extraValue instanceof Float) {
                        editor.putFloat(prefText, (float) extraValue);
                    } else if (extraValue instanceof Long) {
                        editor.putLong(prefText, (long) extraValue);
                    }
                }
            }

            // All listed values go out in one synchronous commit.
            editor.commit();
        }
        // Writes, methods without a preference annotation and unmatched get return types all
        // return null.
        return null;
    }

}
