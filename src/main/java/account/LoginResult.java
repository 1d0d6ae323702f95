package account;

/**
 * Called once an action that needed the signed-in account has been carried out.
 */
public interface LoginResult {
    void call();
}
