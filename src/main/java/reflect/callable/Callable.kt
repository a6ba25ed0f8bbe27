package reflect.callable

import java.lang.reflect.Member
import java.lang.reflect.Type

/**
 * M is the reflected JVM member, such as a method, constructor or field, that the callable
 * invokes.
 */
interface Callable<M : Member> {

    /** Calls the member with the specified arguments. */
    fun call(args: Array<Any?>): Any?

    /** Throws if the number of arguments does not match the callable's parameter count. */
    fun checkArgumentCount(args: Array<Any?>) {
        // The size of args must equal parameterCount() exactly, otherwise require throws
        // IllegalArgumentException with both counts.
        require(parameterCount() == args.size) {
            "Callable expects ${parameterCount()} arguments, but ${args.size} were provided."
        }
    }

    /** The JVM member that will be called. */
    val member: M

    /** The return type of the callable. */
    val returnType: Type

    /** The types of the parameters of the callable. */
    val parameterTypes: List<Type>

    /** The number of arguments the callable takes, one per parameter type. */
    fun parameterCount(): Int = parameterTypes.size

}
