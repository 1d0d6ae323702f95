/*
 * Creates threads named after a given pool name with an increasing number. Each thread goes in the
 * security manager's thread group when one exists, otherwise in the creating thread's group, and
 * is forced to non-daemon at normal priority.
 */
package app.util2;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {

    private static final AtomicInteger poolNumber = new AtomicInteger(1);

    private ThreadGroup group;
    private AtomicInteger threadNumber = new AtomicInteger(1);
    private String namePrefix;
    private String poolName;

    public NamedThreadFactory(String name) {
        SecurityManager securityManager = System.getSecurityManager();
        group = (securityManager != null) ? securityManager.getThreadGroup() : Thread.currentThread().getThreadGroup();
        namePrefix = name + "-pool-thread-";
        poolName = name;
    }

    @Override
    public Thread newThread(Runnable r) {
        // Stack size 0 leaves the choice to the platform; numbering starts at 1, so factory "io"
        // first makes "io-pool-thread-1".
        Thread thread = new Thread(group, r, namePrefix + threadNumber.getAndIncrement(), 0);
        if (thread.isDaemon()) {
            thread.setDaemon(false);
        }
        if (thread.getPriority() != Thread.NORM_PRIORITY) {
            thread.setPriority(Thread.NORM_PRIORITY);
        }
        return thread;
    }
}
