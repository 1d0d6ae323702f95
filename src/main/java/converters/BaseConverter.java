/*
 * Abstract DBFlow type converter that turns a model value into a stored value.
 */
package converters;

import com.raizlabs.android.dbflow.annotation.TypeConverter;

@TypeConverter
public abstract class BaseConverter<DataClass, ModelClass> {

    public abstract DataClass convert(ModelClass model);
}
