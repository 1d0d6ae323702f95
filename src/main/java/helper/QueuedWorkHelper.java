package helper;

/**
 * Makes sure QueuedWork's static state (its lock and lists) exists before a hook reads it.
 */
public final class QueuedWorkHelper {

    private QueuedWorkHelper() {
    }

    public static void prepare(Class<?> queuedWork) throws ClassNotFoundException {
        if (queuedWork != null) {
            Class.forName(queuedWork.getName(), true, queuedWork.getClassLoader());
        }
    }
}
