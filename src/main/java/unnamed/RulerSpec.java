/*
 * Four edge rulers, either merged from a group of specs or left unmerged under a name. The group
 * constructor gathers each member's startX, startY, endX and endY in turn and builds one merged
 * ruler per edge over those arrays. The name constructor builds four rulers with no source.
 * Getters return the edge field whatever the kind, and toString prints either the group or the
 * name.
 */
package unnamed;

import java.io.Serializable;

public final class RulerSpec {
   public final int kind;
   public final Serializable value;
   public final Ruler startX;
   public final Ruler endX;
   public final Ruler startY;
   public final Ruler endY;

   public RulerSpec(RulerSpec[] rulers) {
      this.kind = 0;
      this.value = rulers;
      // Members are read through their getters, so a member that is itself a group passes in its
      // merged ruler and groups can nest. Example: members a and b give startX over [a.startX,
      // b.startX]; an empty array gives rulers merged over zero values.
      int length = rulers.length;
      Ruler[] values = new Ruler[length];

      for (int index = 0; index < length; ++index) {
         values[index] = ((RulerSpec[])this.value)[index].getStartX();
      }

      ValueGroup group = new ValueGroup(values, 0);
      // X edges use Ruler tag 1 and Y edges tag 0. The group builders get 0 for start
      // edges and 1 for end edges.
      this.startX = new Ruler(1, group);
      length = ((RulerSpec[])this.value).length;
      values = new Ruler[length];

      for (int index = 0; index < length; ++index) {
         values[index] = ((RulerSpec[])this.value)[index].getStartY();
      }

      this.startY = new Ruler(0, new MergedHorizontalRuler(values, 0));
      length = ((RulerSpec[])this.value).length;
      values = new Ruler[length];

      for (int index = 0; index < length; ++index) {
         values[index] = ((RulerSpec[])this.value)[index].getEndX();
      }

      group = new ValueGroup(values, 1);
      this.endX = new Ruler(1, group);
      length = ((RulerSpec[])this.value).length;
      values = new Ruler[length];

      for (int index = 0; index < length; ++index) {
         values[index] = ((RulerSpec[])this.value)[index].getEndY();
      }

      this.endY = new Ruler(0, new MergedHorizontalRuler(values, 1));
   }

   /**
    * A named spec has no source group; value holds the name string for toString.
    */
   public RulerSpec(String name) {
      this.kind = 1;
      this.value = name;
      this.startX = new Ruler(1, null);
      this.startY = new Ruler(0, null);
      this.endX = new Ruler(1, null);
      this.endY = new Ruler(0, null);
   }

   /**
    * Both branches return endY, so kind has no effect here; the same holds for the other three
    * getters.
    */
   public final Ruler getEndY() {
      switch (this.kind) {
         case 0:
            return this.endY;
         default:
            return this.endY;
      }
   }

   public final Ruler getStartX() {
      switch (this.kind) {
         case 0:
            return this.startX;
         default:
            return this.startX;
      }
   }

   public final Ruler getEndX() {
      switch (this.kind) {
         case 0:
            return this.endX;
         default:
            return this.endX;
      }
   }

   public final Ruler getStartY() {
      switch (this.kind) {
         case 0:
            return this.startY;
         default:
            return this.startY;
      }
   }

   @Override
   public final String toString() {
      switch (this.kind) {
         case 0:
            // A group prints through ArrayHelpers.joinRectRulers. A named ruler's text is built from
            // "RectRulers(", its name and ')'.
            return ArrayHelpers.joinRectRulers(57, (RulerSpec[])this.value);
         default:
            return LogHelper.surround(')', "RectRulers(", (String)this.value);
      }
   }
}
