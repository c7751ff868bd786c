package androidx.databinding;

/**
 * The app-wide mapper that DataBindingUtil creates. Data binding's compiler generates it for each
 * app: it hands every lookup to the app module's mapper (and through it to its dependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new de.pelreza.DataBinderMapperImpl());
  }
}
