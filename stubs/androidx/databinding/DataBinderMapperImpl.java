// Stand-in for the mapper that the data binding compiler generates for each app (this build runs
// no data binding compiler); DataBindingUtil makes one on load and asks it for every binding.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.belrivel.forum.DataBinderMapperImpl());
    }
}
