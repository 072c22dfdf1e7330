package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil creates: it merges each package's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Each package's layouts resolve only through its own mapper, which is added here.
   */
  DataBinderMapperImpl() {
    addMapper(new com.o4s.genetronrewards.DataBinderMapperImpl());
    addMapper(new com.o4s.claimrewards.DataBinderMapperImpl());
    addMapper(new com.o4s.honeywell.DataBinderMapperImpl());
  }
}
