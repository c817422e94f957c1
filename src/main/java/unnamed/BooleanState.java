package unnamed;

public final class BooleanState implements StateHolder {
   /**
    * The state starts as false.
    */
   public final LazyValue state = SnapshotStateKt.mutableStateOf(Boolean.FALSE);
}
