package unnamed

// Java class of this Kotlin class, with primitive types replaced by their wrapper classes
@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
fun <T : Any> KClass<T>.toJavaClass(): Class<T> {
	// Non-primitive classes are returned unchanged.
	val jClass = (this as ClassBasedDeclarationContainer).a()
	if (!jClass.isPrimitive) return jClass as Class<T>
	// Primitive names map to wrapper classes, e.g. int becomes java.lang.Integer, so the result
	// can match boxed values.
	return when (jClass.name) {
		"double" -> java.lang.Double::class.java
		"int" -> java.lang.Integer::class.java
		"byte" -> java.lang.Byte::class.java
		"char" -> java.lang.Character::class.java
		"long" -> java.lang.Long::class.java
		"void" -> java.lang.Void::class.java
		"boolean" -> java.lang.Boolean::class.java
		"float" -> java.lang.Float::class.java
		"short" -> java.lang.Short::class.java
		else -> jClass
	} as Class<T>
}
