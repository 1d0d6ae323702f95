/*
 * Holds the inputs to one PBKDF2 derivation; Pbkdf2 reads the algorithm, salt and iteration count
 * through the getters, and a null salt is treated there as empty. Arrays are stored and returned
 * by reference.
 */
package crypto.kdf;

/**
 * @description PBKDF2 参数
 */
public class Pbkdf2Params {

    public String algorithm;
    public String provider;
    public byte[] salt;
    public int iterations;
    public byte[] extraBytes;

    public Pbkdf2Params(String algorithm, String provider, byte[] salt, int iterations) {
        // This form leaves extraBytes null.
        this(algorithm, provider, salt, iterations, null);
    }

    public Pbkdf2Params(String algorithm, String provider, byte[] salt, int iterations, byte[] extraBytes) {
        this.algorithm = algorithm;
        this.provider = provider;
        this.salt = salt;
        this.iterations = iterations;
        this.extraBytes = extraBytes;
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public int getIterations() {
        return iterations;
    }

    public byte[] getSalt() {
        return salt;
    }
}
