package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name: the app's own mapper and its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * DataBindingUtil finds every binding of the app through the mapper added here.
     */
    DataBinderMapperImpl() {
        addMapper(new com.bravotra.cantonese.DataBinderMapperImpl());
    }
}
