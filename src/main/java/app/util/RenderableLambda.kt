package app.util

import java.io.Serializable

/**
 * Base of a function class; renders itself as its function interface.
 */
abstract class RenderableLambda<R>(arity: Int) : Serializable {



    override  fun toString(): String {
        val genericInterfaces = javaClass.genericInterfaces
        var res: String =  genericInterfaces[0].toString()
        if (res.startsWith("kotlin.jvm.functions.")) {
            // 21 is the length of "kotlin.jvm.functions.", so "kotlin.jvm.functions.Function1<A,
            // B>" becomes "Function1<A, B>".
            res = res.substring(21);
        }
        return res
    }
}
