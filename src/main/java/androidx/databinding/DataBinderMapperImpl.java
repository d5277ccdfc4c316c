package androidx.databinding;

/**
 * The merged mapper the data-binding runtime loads by name. It delegates to the app module's mapper,
 * which lists the com.ixbevia.nextlibabc module mapper and the base adapters mapper as its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * The data-binding runtime creates this by name, which is why the constructor is
     * package-private.
     */
    DataBinderMapperImpl() {
        addMapper(new com.jalmelia.fakeimess.DataBinderMapperImpl());
    }
}
