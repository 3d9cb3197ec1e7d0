package androidx.databinding;

/**
 * The data binding compiler generates this class per app: DataBindingUtil loads it by this name
 * and asks it for the binding of each layout. It merges the app's own mapper (which in turn
 * brings the library mappers it depends on).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.telvebex.gallerysmsasung.LayoutBinderMapper());
    }
}
