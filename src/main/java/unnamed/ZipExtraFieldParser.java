/*
 * Parses zip extra-field records into three caller-supplied Frame holders. Which constructor is
 * used, told apart only by parameter order, fixes kind and so the format handled. Kind 0 reads the
 * extended timestamp field (0x5455): a flags byte, then a 4-byte little-endian value for each flag
 * set. Kind 1 reads NTFS attribute tag 1 as three 8-byte little-endian values. Other ids return
 * Unit without reading anything.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ZipExtraFieldParser implements Function2 {
   public final int kind;
   public final Frame modifiedTime;
   public final DataSource source;
   public final Frame createdTime;
   public final Frame accessTime;

   public ZipExtraFieldParser(DataSource source, Frame modifiedTime, Frame accessTime, Frame createdTime) {
      this.kind = 0;
      this.source = source;
      this.modifiedTime = modifiedTime;
      this.accessTime = accessTime;
      this.createdTime = createdTime;
   }

   public ZipExtraFieldParser(Frame modifiedTime, DataSource source, Frame accessTime, Frame createdTime) {
      this.kind = 1;
      this.modifiedTime = modifiedTime;
      this.source = source;
      this.accessTime = accessTime;
      this.createdTime = createdTime;
   }

   @Override
   public Object invoke(Object headerIdArg, Object dataSizeArg) {
      Unit result = Unit.INSTANCE;
      switch(this.kind) {
      case 0: {
         int headerId = (Integer)headerIdArg;
         long dataSize = (Long)dataSizeArg;
         // Extended timestamp extra field
         if (headerId == 21589) {
            // Required size counts the flags byte plus 4 per present field; for example flags
            // 0b011 gives 1+4+4 = 9, and with the created flag as well, 13.
            long required = 1L;
            if (dataSize >= 1L) {
               byte flags = this.source.readByte();
               boolean hasModified = (flags & 1) == 1;
               boolean hasAccess = (flags & 2) == 2;
               boolean hasCreated = (flags & 4) == 4;
               if (hasModified) {
                  required = 5L;
               }

               if (hasAccess) {
                  required += 4L;
               }

               // Extra data beyond the required length is accepted but not read here.
               if (dataSize >= (hasCreated ? required + 4L : required)) {
                  if (hasModified) {
                     this.modifiedTime.value = this.source.readIntLe();
                  }

                  if (hasAccess) {
                     this.accessTime.value = this.source.readIntLe();
                  }

                  if (hasCreated) {
                     this.createdTime.value = this.source.readIntLe();
                  }

                  return result;
               }

               CoroutineErrors.fail("bad zip: extended timestamp extra too short");
            } else {
               CoroutineErrors.fail("bad zip: extended timestamp extra too short");
            }

            result = null;
         }

         return result;
      }
      default: {
         int tag = (Integer)headerIdArg;
         long size = (Long)dataSizeArg;
         if (tag == 1) {
            // A second tag 1 is treated as repeated because modifiedTime is already set; the size
            // must be exactly 24, three 8-byte values.
            if (this.modifiedTime.value == null) {
               if (size == 24L) {
                  this.modifiedTime.value = this.source.readLongLe();
                  this.accessTime.value = this.source.readLongLe();
                  this.createdTime.value = this.source.readLongLe();
                  return result;
               }

               CoroutineErrors.fail("bad zip: NTFS extra attribute tag 0x0001 size != 24");
            } else {
               CoroutineErrors.fail("bad zip: NTFS extra attribute tag 0x0001 repeated");
            }

            result = null;
         }

         return result;
      }
      }
   }
}
