package unnamed;

/**
 * One fixed round applied in place to the state an implementation holds.
 */
public interface Permutation {
    void permute(byte[] input, byte[] output);
}
