/*
 * Builds the merged mapper from the app package's generated mapper, added once in the constructor,
 * so binding lookups made through this class reach the app's layouts.
 */
package androidx.databinding;

/**
 * The app-wide mapper, as the data binding compiler generates it for the application module: it
 * adds the app's mapper, which brings the framework's and the base adapters' through its
 * dependencies. DataBindingUtil asks it for every binding.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.example.administrator.xwjh.DataBinderMapperImpl());
  }
}
