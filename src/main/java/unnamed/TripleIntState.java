package unnamed;

public final class TripleIntState extends RecordBase {
   public int first;
   public int second;
   public int third;

   public TripleIntState(byte kind) {
      // kind 1 selects base mode 0, every other kind selects mode 1
      super(kind == 1 ? 0 : 1);
      this.first = 0;
      this.second = 0;
      this.third = 0;
   }
}
