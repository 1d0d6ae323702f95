package melmelio;

import com.xiaomi.exif.ExifOutputStream;
import com.xiaomi.exif.identifier.AbstractIdentifier;
import com.xiaomi.exif.identifier.IdentifierRegistry;

import java.util.function.BiConsumer;

/**
 * Passes each class and its {@link AbstractIdentifier} together with an
 * {@link ExifOutputStream} to {@link IdentifierRegistry}.
 */
public final class ExifClassConsumer implements BiConsumer<Class, AbstractIdentifier> {
    public final ExifOutputStream exifContext;

    public ExifClassConsumer(ExifOutputStream exifContext) {
        this.exifContext = exifContext;
    }

    @Override
    public final void accept(Class clazz, AbstractIdentifier abstractIdentifier) {
        // Each pair is forwarded unchanged with the context captured at construction. This
        // consumer holds no other state between calls.
        IdentifierRegistry.writeEntry(exifContext, clazz, abstractIdentifier);
    }
}
