/*
 * Wraps a Kotlin ReflectionFactory that creates KClass objects, renders lambdas and builds
 * function references. It uses the full kotlin-reflect implementation when that class can be
 * loaded and instantiated.
 */
package unnamed

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.KClass

object Reflection {
	/**
	 * Any load, cast or instantiation failure falls back to the basic ReflectionFactory.
	 */
	private val factory: ReflectionFactory = try {
		Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance() as ReflectionFactory
	} catch (e: ClassCastException) {
		ReflectionFactory()
	} catch (e: ClassNotFoundException) {
		ReflectionFactory()
	} catch (e: InstantiationException) {
		ReflectionFactory()
	} catch (e: IllegalAccessException) {
		ReflectionFactory()
	}
	
	private val emptyClassArray = emptyArray<KClass<Any>>()
	
	@JvmStatic
	fun createClass(c: Class<*>) = factory.createKotlinClass(c)
	
	
	@JvmStatic
	fun renderLambda(lambda: Lambda<*>) = factory.renderLambdaToString(lambda)
	
	@JvmStatic
	fun createFunctionReference(reference: FunctionReference) = factory.function(reference)
}
