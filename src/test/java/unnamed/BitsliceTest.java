/*
 * Tests three round implementations that rewrite the public long fields of a shared zzca state.
 * Each round must change random state. Every bit position must also behave as an independent lane:
 * running on one lane spread across all words gives that lane of the full result.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.android.gms.internal.zzca;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Random;
import java.util.function.Function;

import org.junit.Test;

public class BitsliceTest {
    /**
     * The same array order is used for both reading and writing, so word i always means the same
     * field.
     */
    private static final Field[] FIELDS = zzca.class.getFields();

    @Test
    public void roundRewritesSharedStateWithEveryBitLaneOnItsOwn() throws Exception {
        check(state -> new BitsliceBlockCipher(state, null));
        check(state -> new BitslicePermutation(state, null));
        check(state -> new BitslicePermutation2(state, null));
    }

    // Runs the round on random words, then on each chosen lane alone (every word all ones or all
    // zeros as that lane's bit): the lane's result must be that bit of the full result.
    private static void check(Function<zzca, Permutation> build) throws Exception {
        zzca state = new zzca();
        // The fixed seed makes any failure repeat exactly.
        Random random = new Random(7);
        for (Field field : FIELDS)
            field.setLong(state, random.nextLong());
        long[] before = read(state);
        // The arrays are passed as null; the round acts on the state handed to its constructor.
        build.apply(state).permute(null, null);
        long[] after = read(state);
        assertFalse(Arrays.equals(before, after));
        // Lanes 0, 29 and 63 cover the lowest bit, a middle bit and the sign bit.
        for (int lane : new int[] {0, 29, 63}) {
            zzca single = new zzca();
            for (int i = 0; i < FIELDS.length; i++)
                FIELDS[i].setLong(single, spread(before[i], lane));
            build.apply(single).permute(null, null);
            for (int i = 0; i < FIELDS.length; i++)
                assertEquals(FIELDS[i].getName(), spread(after[i], lane), FIELDS[i].getLong(single));
        }
    }

    private static long[] read(zzca state) throws IllegalAccessException {
        long[] words = new long[FIELDS.length];
        for (int i = 0; i < words.length; i++)
            words[i] = FIELDS[i].getLong(state);
        return words;
    }

    private static long spread(long word, int lane) {
        // Example: word 4 (binary 100) at lane 2 gives -1, all ones; at lane 0 it gives 0.
        return (word >>> lane & 1L) == 0L ? 0L : -1L;
    }
}
