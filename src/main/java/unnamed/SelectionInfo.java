/*
 * Stores one selection record whose fields are read according to kind. For slot data, startOf and
 * valueOf index into the int and object slot arrays starting at end and prevOffset. For text
 * layout data, rangeAt and toString resolve offsets through SelectionMath.resolveAt.
 */
package unnamed;

/**
 * kind picks the layout: 0 is empty, 1 holds SlotData, and 2 is a range over TextLayoutResult data. Only the
 * methods that match the kind may be called.
 */
public final class SelectionInfo {
   public final int kind;
   public int start;
   public int end;
   public int prevOffset;
   public Object data;

   public SelectionInfo(int start, int end, int prevOffset, TextLayoutResult data) {
      this.kind = 2;
      this.start = start;
      this.end = end;
      this.prevOffset = prevOffset;
      this.data = data;
   }

   public SelectionAnchor rangeAt(int offset) {
      return new SelectionAnchor(SelectionMath.resolveAt((TextLayoutResult) this.data, offset), offset, 1L);
   }

   /**
    * The slot-data constructor leaves end and prevOffset at 0, so callers set them first. For
    * example, end 3 and prevOffset 7 give a length of 4.
    */
   public int length() {
      return this.prevOffset - this.end;
   }

   /**
    * Reads intSlots at end plus index; for example, end 10 and index 2 read slot 12.
    */
   public int startOf(int index) {
      return ((SlotData) this.data).intSlots[this.end + index];
   }

   public Object valueOf(int index) {
      return ((SlotData) this.data).objectSlots[this.prevOffset + index];
   }

   @Override
   public String toString() {
      // Kind 0 prints as an empty string and kind 1 falls back to Object.toString. Kind 2 shows
      // start and end, each with its resolved value, followed by prevOffset.
      switch (this.kind) {
         case 0:
            return "";
         case 2: {
            StringBuilder builder = new StringBuilder("SelectionInfo(id=1, range=(");
            int start = this.start;
            StringBuilder withStart = builder.append(start).append('-');
            TextLayoutResult value = (TextLayoutResult) this.data;
            StringBuilder withStartValue = withStart.append(SelectionMath.resolveAt(value, start)).append(',');
            int end = this.end;
            return StringBuilderHelper.finishInt(withStartValue.append(end).append('-').append(SelectionMath.resolveAt(value, end)).append("), prevOffset="), this.prevOffset, ')');
         }
         default:
            return super.toString();
      }
   }

   public SelectionInfo(SlotData data) {
      this.kind = 1;
      this.data = data;
   }

   public SelectionInfo() {
      this.kind = 0;
   }
}
