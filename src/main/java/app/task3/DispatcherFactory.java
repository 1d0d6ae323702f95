/*
 * Supplies one shared DequeTaskDispatcher, built when the nested holder class is first
 * initialized; every SearchTask obtains it through getDispatcher.
 */
package app.task3;

public class DispatcherFactory {
    public static TaskDispatcher getDispatcher() {
        return DefaultDispatcherHolder.getDispatcher();
    }

    public static class DefaultDispatcherHolder {
        public static final TaskDispatcher dispatcher = new DequeTaskDispatcher();
        public static TaskDispatcher getDispatcher() {
            return dispatcher;
        }
    }
}
