package melmelio;

import com.xiaomi.exif.identifier.AbstractIdentifier;
import com.xiaomi.exif.identifier.IdentifierRegistry;

import java.util.function.BiConsumer;

/**
 * Passes each class and its {@link AbstractIdentifier} together with the
 * given byte array to {@link IdentifierRegistry}.
 */
public final class ExifBytesConsumer implements BiConsumer<Class, AbstractIdentifier> {
    public final IdentifierRegistry identifier;
    public final byte[] data;

    public ExifBytesConsumer(IdentifierRegistry identifier, byte[] data) {
        this.identifier = identifier;
        this.data = data;
    }

    @Override
    public final void accept(Class clazz, AbstractIdentifier abstractIdentifier) {
        // Every pair gets the same array reference captured at construction. Changes made to that
        // array elsewhere are seen by later calls.
        identifier.register(data, clazz, abstractIdentifier);
    }
}
