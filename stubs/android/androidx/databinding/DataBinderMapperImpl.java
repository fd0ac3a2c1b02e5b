/*
 * Stand-in for androidx.databinding.DataBinderMapperImpl, the class the databinding build step
 * generates in each app and that DataBindingUtil loads; not the real generated code. It merges the
 * app's mapper (app.databinding.AppDataBinderMapper, which brings in its own dependencies).
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.databinding.AppDataBinderMapper());
    }
}
