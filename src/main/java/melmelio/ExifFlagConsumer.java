package melmelio;

import com.xiaomi.exif.identifier.AbstractIdentifier;
import com.xiaomi.exif.identifier.IdentifierRegistry;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BiConsumer;

/**
 * Passes each class and its {@link AbstractIdentifier} together with a
 * shared flag to {@link IdentifierRegistry}.
 */
public final class ExifFlagConsumer implements BiConsumer<Class, AbstractIdentifier> {
    public final AtomicBoolean flag;

    public ExifFlagConsumer(AtomicBoolean flag) {
        this.flag = flag;
    }

    @Override
    public final void accept(Class clazz, AbstractIdentifier abstractIdentifier) {
        // The same AtomicBoolean instance is passed to every call. Its final state is visible to
        // whoever created this consumer.
        IdentifierRegistry.checkValid(flag, clazz, abstractIdentifier);
    }
}
