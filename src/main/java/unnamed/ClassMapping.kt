/*
 * Converts a KClass to its Java Class, giving the boxed wrapper for a primitive so the result is
 * always an object type; for example, Int::class yields java.lang.Integer.
 */
package unnamed

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass

// Java class of this Kotlin class, with primitive types replaced by their wrapper classes
@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
fun <T : Any> KClass<T>.toJavaClass(): Class<T> {
	// The cast only works for KClass instances backed by ClassBasedDeclarationContainer; any other
	// implementation throws ClassCastException.
	val jClass = (this as ClassBasedDeclarationContainer).jClass
	if (!jClass.isPrimitive) return jClass as Class<T>
	return when (jClass.name) {
		"double" -> Double::class.javaObjectType
		"int" -> Int::class.javaObjectType
		"byte" -> Byte::class.javaObjectType
		"char" -> Char::class.javaObjectType
		"long" -> Long::class.javaObjectType
		"void" -> Void::class.java
		"boolean" -> Boolean::class.javaObjectType
		"float" -> Float::class.javaObjectType
		"short" -> Short::class.javaObjectType
		else -> jClass
	} as Class<T>
}
