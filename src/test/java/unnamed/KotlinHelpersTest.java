/*
 * Checks small helpers called from Java around Kotlin's class mapping, collection-to-array
 * copying, function adaptation and class creation. Each test calls one helper with plain Java
 * values and compares the result by identity or equality.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.Arrays;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;

import org.junit.Test;

public class KotlinHelpersTest {
    @Test
    public void toJavaClassGivesWrapperForPrimitive() {
        // The KClass for int maps to the boxed Integer class, not to int.class.
        assertSame(Integer.class, ClassMappingKt.toJavaClass(JvmClassMappingKt.getKotlinClass(int.class)));
        assertSame(String.class, ClassMappingKt.toJavaClass(JvmClassMappingKt.getKotlinClass(String.class)));
    }

    @Test
    public void toArrayCopiesIntoNewOrGivenArray() {
        // With no array given, the result is a new Object array holding the elements in list
        // order.
        assertArrayEquals(new Object[] {1, 2, 3}, CollectionToArrayKt.toArray(Arrays.asList(1, 2, 3)));
        Object[] given = {"x", "x", "x"};
        // A given array longer than the list is filled in place and returned. The slot just past
        // the last element is set to null, as Collection.toArray does.
        assertSame(given, CollectionToArrayKt.toArray(Arrays.asList("a"), given));
        assertEquals("a", given[0]);
        assertNull(given[1]);
    }

    @Test
    public void functionAdapterForwardsToTheKotlinFunction() {
        Function1<Object, Object> twice = x -> x + "" + x;
        assertEquals("abab", new FunctionAdapter(twice).apply("ab"));
    }

    @Test
    public void createClassGivesKClassOfTheClass() {
        // The created KClass is class-based, and its getJClass returns String.class itself.
        assertSame(String.class, ((ClassBasedDeclarationContainer) Reflection.createClass(String.class)).getJClass());
    }
}
