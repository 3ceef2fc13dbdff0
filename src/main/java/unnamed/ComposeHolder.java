/*
 * Holds two untyped slots, storage1 and storage2, whose meaning is set by the constructor used.
 * The roles are serializer caches, a size-limited response cache that hands oversized entries to a
 * delegate, word-boundary navigation over text, a batch applier for text edits, a reader of
 * fixed-size binary records and class-to-tag registries. Each method casts the slots to the types
 * its role expects, so calling one on an instance built for another role throws
 * ClassCastException.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.ref.SoftReference;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import kotlinx.serialization.KSerializer;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Result.Failure;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import org.w3c.dom.Node;

public final class ComposeHolder implements ClearableStore, EntryStore, ValueSource, WordNavigator, Evaluator {
   public static final KindTag KIND_11 = new KindTag(11);
   public static final KindTag KIND_12 = new KindTag(12);
   public static final KindTag KIND_13 = new KindTag(13);
   public static final KindTag KIND_14 = new KindTag(14);
   public static final KindTag KIND_15 = new KindTag(15);
   public static final KindTag KIND_16 = new KindTag(16);
   public static final KindTag KIND_17 = new KindTag(17);
   public static final KindTag KIND_1 = new KindTag(1);
   public static final KindTag KIND_0 = new KindTag(0);
   public static final KindTag KIND_18 = new KindTag(18);
   public final int kind;
   public Object storage1;
   public Object storage2;

   /**
    * Writes the key, a colon and the value. A null key is written as bare null, a key the checker
    * passes goes out as is, and any other key is escaped inside quotes, so a key a b that needs
    * quotes gives "a b":. A String value goes through writeString, and anything else through
    * JsonValueWriter.writeValue.
    */
   public static void writeKeyValue(String key, Object value, StringBuilder builder, WriterSettings settings) throws IOException {
      if (key == null) {
         builder.append("null");
      } else if (!settings.keyChecker.needsQuotes(key)) {
         builder.append(key);
      } else {
         builder.append('"');
         WriterSettings defaults = JsonValueWriter.DEFAULT;
         settings.escaper.escape(key, builder);
         builder.append('"');
      }
      builder.append(':');
      if (value instanceof String) {
         settings.writeString((String) value, builder);
         return;
      }
      JsonValueWriter.writeValue(value, builder, settings);
   }

   /**
    * Caches one result per class and list of type arguments. The Java class picks a
    * ConcurrentSlots, and the list of TypeKey wrappers picks a ResultUnwrapper inside it. On a
    * miss the BinaryFunction in storage1 builds the serializer, and a thrown error is stored as a
    * Failure, so it is not retried. putIfAbsent at both levels makes racing threads share the
    * first value stored.
    */
   @Override
   public Object invoke(KClass type, ArrayList list) {
      ConcurrentHashMap cache = (ConcurrentHashMap) this.storage2;
      Class javaClass = Integers.toJavaClass(type);
      Object slotsEntry = cache.get(javaClass);
      if (slotsEntry == null) {
         slotsEntry = new ConcurrentSlots();
         Object existing = cache.putIfAbsent(javaClass, slotsEntry);
         if (existing != null) {
            slotsEntry = existing;
         }
      }

      ConcurrentSlots slots = (ConcurrentSlots) slotsEntry;
      ArrayList keys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
      int size = list.size();
      int index = 0;
      while (index < size) {
         Object item = list.get(index);
         index++;
         KType typeKey = (KType) item;
         keys.add(new TypeKey(typeKey));
      }

      ConcurrentHashMap slotMap = slots.slots;
      Object result = slotMap.get(keys);
      if (result == null) {
         Object value;
         try {
            value = (KSerializer) ((BinaryFunction) this.storage1).invoke(type, list);
         } catch (Throwable e) {
            value = new Failure(e);
         }

         ResultUnwrapper wrapper = new ResultUnwrapper(value);
         result = slotMap.putIfAbsent(keys, wrapper);
         if (result == null) {
            result = wrapper;
         }
      }

      return ((ResultUnwrapper) result).value;
   }

   /**
    * A snapshot no bigger than maxSize is stored here: its weight is added to size, any replaced
    * entry's weight is taken off with a change notice, and the cache is then trimmed to maxSize. A
    * larger one drops any entry for the key here and goes to the delegate in storage1, so with
    * maxSize 100 a snapshot of 150 ends up only in the delegate.
    */
   @Override
   public void put2(MemoryCacheKey key, Renderable mr, Map headers, long snapshotSize) {
      SizedCache cache = (SizedCache) this.storage2;
      long maxSize = cache.maxSize;
      Map map = (LinkedHashMap) cache.map;
      if (snapshotSize <= maxSize) {
         ResponseSnapshot rs = new ResponseSnapshot(mr, headers, snapshotSize);
         Object previous = map.put(key, rs);
         long currentSize = cache.sizeOf();
         cache.size = cache.weightOf(key, rs) + currentSize;
         if (previous != null) {
            cache.size = cache.sizeOf() - cache.weightOf(key, previous);
            cache.notifyChanged(key, previous, rs);
         }

         cache.trimTo(cache.maxSize);
         return;
      }

      Object result = map.remove(key);
      if (result != null) {
         cache.size = cache.sizeOf() - cache.weightOf(key, result);
         cache.notifyChanged(key, result, null);
      }

      ((CacheHolder) this.storage1).put(key, mr, headers, snapshotSize);
   }

   @Override
   public long size() {
      return ((SizedCache) this.storage2).sizeOf();
   }

   @Override
   public void trimTo(long limit) {
      ((SizedCache) this.storage2).trimTo(limit);
   }

   @Override
   public void clear() {
      // Trims with a limit of -1, below any size of zero or more.
      this.trimTo(-1L);
   }

   /**
    * Steps forward through boundaries until one falls on a non-whitespace character, the start of
    * the next word. The end of the text or no further boundary gives -1. In "ab  cd" with
    * boundaries 2, 4 and 6, offset 0 skips 2, a space, and returns 4.
    */
   @Override
   public int nextWordStart(int offset) {
      CharSequence text = (CharSequence) this.storage1;
      int it = offset;

      do {
         it = ((TextBoundaries) this.storage2).following(it);
         if (it == -1 || it == text.length()) {
            return -1;
         }
      } while (Character.isWhitespace(text.charAt(it)));

      return it;
   }

   /**
    * Steps backward until the character just before the boundary is not whitespace, the end of the
    * previous word. A boundary at 0 has no word before it and gives -1.
    */
   @Override
   public int previousWordEnd(int offset) {
      int it = offset;

      do {
         it = ((TextBoundaries) this.storage2).preceding(it);
         if (it == -1 || it == 0) {
            return -1;
         }
      } while (Character.isWhitespace(((CharSequence) this.storage1).charAt(it - 1)));

      return it;
   }

   /**
    * Asks the delegate in storage1 with a null index. A negative maxLines returns that list
    * unchanged; otherwise lines collected from the overlay up to maxLines are joined with it
    * through plusList.
    */
   @Override
   public List collectAll(Integer index) {
      List previousLines = ((ValueSource) this.storage1).collectAll(null);
      ComposeLayout overlay = (ComposeLayout) this.storage2;
      int maxLines = overlay.maxLines;
      if (maxLines < 0) {
         return previousLines;
      }

      return CollectionUtils.plusList(LineCollections.collectLines(overlay, index, maxLines, overlay.lineEnd(overlay.lines, maxLines)), previousLines);
   }

   /**
    * Tests the character at the boundary rather than before it, so 0 is a valid word start and
    * only a missing boundary gives -1.
    */
   @Override
   public int previousWordStart(int offset) {
      int it = offset;

      do {
         it = ((TextBoundaries) this.storage2).preceding(it);
         if (it == -1) {
            return -1;
         }
      } while (Character.isWhitespace(((CharSequence) this.storage1).charAt(it)));

      return it;
   }

   /**
    * Tests the character before each following boundary, so unlike nextWordStart the text length
    * is accepted as a word end.
    */
   @Override
   public int nextWordEnd(int offset) {
      int it = offset;

      do {
         it = ((TextBoundaries) this.storage2).following(it);
         if (it == -1) {
            return -1;
         }
      } while (Character.isWhitespace(((CharSequence) this.storage1).charAt(it - 1)));

      return it;
   }

   /**
    * Reads the class's CacheEntry through its SoftReference. If the reference is empty, because it
    * was never set or was cleared by the garbage collector, the function in storage1 rebuilds the
    * serializer. The second check under the entry's lock lets one thread rebuild while the others
    * wait and reuse its result.
    */
   @Override
   public KSerializer getSerializer(KClass type) {
      Object entry = ((ClassCache) this.storage2).get(Integers.toJavaClass(type));
      CacheEntry cacheEntry = (CacheEntry) entry;
      Object holder = cacheEntry.cache.get();
      if (holder == null) {
         synchronized (cacheEntry) {
            holder = cacheEntry.cache.get();
            if (holder == null) {
               holder = new ConfigHolder((KSerializer) ((Function1) this.storage1).invoke(type));
               cacheEntry.cache = new SoftReference<>(holder);
            }
         }
      }

      return ((ConfigHolder) holder).ref;
   }

   /**
    * Applies the commands in order to the EditBuffer in storage2, then builds a TextEditResult
    * from its text, selection and composition and keeps it in storage1 for the next batch. A
    * failing command ends the batch with a RuntimeException whose message gives the buffer's
    * length, composition and selection and the joined commands, with the failing one handed to
    * ActionDispatcher. The original exception is kept as the cause.
    */
   public TextEditResult applyEdits(List commands) {
      IntPair keptSelection = null;
      EditCommand command = null;
      try {
         int size = commands.size();
         command = null;
         for (int i = 0; i < size; i++) {
            command = (EditCommand) commands.get(i);
            command.apply((EditBuffer) this.storage2);
         }
      } catch (Exception e) {
         StringBuilder builder = new StringBuilder();
         EditBuffer failedBuffer = (EditBuffer) this.storage2;
         builder.append(
                 "Error while applying EditCommand batch to buffer (length=" + failedBuffer.text.size() + ", composition=" + String.valueOf(failedBuffer.composition()) + ", selection=" + IntPair.toDisplayString(TextRanges.pack(failedBuffer.selectionStart, failedBuffer.selectionEnd)) + "):"
         );
         builder.append('\n');
         CollectionUtils.joinTo(commands, builder, new ActionDispatcher(command, (CommandSession) null), 60);
         throw new RuntimeException(builder.toString(), e);
      }

      EditBuffer buffer = (EditBuffer) this.storage2;
      EncodedPair resultText = new EncodedPair(buffer.text.toString());
      long resultSelection = TextRanges.pack(buffer.selectionStart, buffer.selectionEnd);
      IntPair newSelection = new IntPair(resultSelection);
      // If the previous result's selection is not collapsed, the new packed selection is kept as
      // is; otherwise it is repacked from its own start and end.
      if (!IntPair.getCollapsed(((TextEditResult) this.storage1).selection)) {
         keptSelection = newSelection;
      }

      long selection = keptSelection != null
              ? keptSelection.packedValue
              : TextRanges.pack(IntPair.getStart(resultSelection), IntPair.getEnd(resultSelection));
      IntPair composition = buffer.composition();
      TextEditResult result = new TextEditResult(resultText, selection, composition);
      storage1 = result;
      return result;
   }

   public InputMethodManager getInputMethodManager() {
      // The InputMethodManager is created on first use through the lazy built in the View
      // constructor. LazyThreadSafetyMode.NONE does no locking, so calls belong on one thread.
      return (InputMethodManager) ((Lazy) this.storage2).getValue();
   }

   public LayoutNodeGroup getClipboard() {
      return (LayoutNodeGroup) ((State) this.storage2).getValue();
   }

   /**
    * Reads each whole record after the header of the file in storage1. Versions 1, 2 and 4 carry
    * payloads of 16, 20 and 24 bytes, and a record is a 4-byte id, the payload and an 8-byte
    * timestamp, all little-endian. A short read ends the loop, dropping any partial tail. On an
    * error the file is closed and the original throwable is rethrown as is.
    */
   public ArrayList readEntries() throws IOException {
      RandomAccessFile file = null;
      ArrayList entries;

      try {
         file = new RandomAccessFile((File) this.storage1, "r");
         // Fixed 14-byte header: magic, an unused int, version and header size.
         MappedByteBuffer header = file.getChannel().map(FileChannel.MapMode.READ_ONLY, 0L, 14L);
         header.order(ByteOrder.LITTLE_ENDIAN);
         int magic = header.getInt();
         header.getInt();
         short version = header.getShort();
         int headerSize = header.getInt();
         if (magic != 21975883 || version != 1 && version != 2 && version != 4) {
            throw new FormatException();
         }
         if (magic != 21975883 || version != 1 && version != 2 && version != 4) {
            throw new FormatException();
         }

         file.seek(header.capacity());
         int payloadSize;
         if (version == 1) {
            payloadSize = 16;
         } else if (version == 2) {
            payloadSize = 20;
         } else {
            payloadSize = 24;
         }

         // The 4 bytes of id plus 8 of timestamp add 12, so version 2 gives 32-byte records.
         byte[] buffer = new byte[payloadSize + 12];
         entries = new ArrayList<>();
         int index = 0;

         while (file.read(buffer) == buffer.length) {
            ByteBuffer record = ByteBuffer.wrap(buffer);
            record.order(ByteOrder.LITTLE_ENDIAN);
            int id = record.getInt();
            byte[] payload = new byte[payloadSize];
            record.get(payload);
            long timestamp = record.getLong();
            EntryRecord inf = new EntryRecord();
            inf.index = index;
            inf.timestamp = timestamp;
            inf.headerSize = headerSize;
            // Masking reads the id as unsigned, so -1 becomes 4294967295.
            inf.id = id & 0xffffffffL;
            inf.payload = payload;
            entries.add(inf);
            index++;
         }
      } catch (Throwable e) {
         if (file != null) {
            try {
               file.close();
            } catch (IOException closeError) {
               closeError.printStackTrace();
            }
         }

         throw sneakyThrow(e);
      }

      try {
         file.close();
      } catch (IOException e) {
         e.printStackTrace();
      }

      return entries;
   }

   public void register(KindTag marker, Class... classes) {
      for (Class type : classes) {
         ((ConcurrentHashMap) this.storage1).put(type, marker);
      }
   }

   /**
    * Removes the key from this cache only, not from the delegate, lowering size and sending a
    * change notice. True means an entry was there.
    */
   @Override
   public boolean remove2(MemoryCacheKey key) {
      SizedCache cache = (SizedCache) this.storage2;
      Object result = ((LinkedHashMap) cache.map).remove(key);
      if (result != null) {
         cache.size = cache.sizeOf() - cache.weightOf(key, result);
         cache.notifyChanged(key, result, null);
      }

      return result != null;
   }

   /**
    * Answers from this cache only. A miss gives null; a hit gives a new MemoryCacheValue from the
    * snapshot's request and headers.
    */
   @Override
   public MemoryCacheValue get2(MemoryCacheKey key) {
      ResponseSnapshot rs = (ResponseSnapshot) ((LinkedHashMap) ((SizedCache) this.storage2).map).get(key);
      return rs != null ? new MemoryCacheValue(rs.request, rs.headers) : null;
   }

   public void addEntry(Class big, KindTag small) {
      LinkedList entries = (LinkedList) this.storage2;
      ClassEntry e = new ClassEntry();
      e.type = big;
      e.tag = small;
      entries.addLast(e);
   }

   @Override
   public String toString() {
      switch (this.kind) {
         case 3:
            return "AnimationResult(endReason=" + this.storage2 + ", endState=" + this.storage1 + ")";
         default:
            return super.toString();
      }
   }

   public ComposeHolder(int kind) {
      this.kind = kind;
      // Kind 17 builds the ConcurrentHashMap that register writes to; every other kind starts with
      // two empty LinkedHashMaps.
      switch (kind) {
         case 17:
            this.storage1 = new ConcurrentHashMap<>();
            this.storage2 = new Object();
            return;
         default:
            this.storage1 = new LinkedHashMap<>();
            this.storage2 = new LinkedHashMap<>();
            return;
      }
   }

   public ComposeHolder(int kind, boolean flag) {
      this.kind = kind;
   }

   public ComposeHolder(Node node, LayoutNodeGroup nodeCoords) {
      this.kind = 9;
      this.storage1 = node;
      this.storage2 = SnapshotStateKt.mutableStateOf(nodeCoords, SnapshotStateKt.structuralEqualityPolicy());
   }

   public ComposeHolder(Context context, WpsCookieStore cookieJar) {
      this.kind = 8;
      this.storage1 = context;
      this.storage2 = cookieJar;
   }

   public ComposeHolder(Function1 fn) {
      this.kind = 5;
      this.storage1 = fn;
      this.storage2 = new ClassCache();
   }

   public ComposeHolder(File directory) {
      this.kind = 11;
      this.storage1 = directory;
   }

   public ComposeHolder(long maxSizeBytes, CacheHolder delegateCache) {
      this.kind = 14;
      this.storage1 = delegateCache;
      this.storage2 = new SizedCache(maxSizeBytes, this);
   }

   public ComposeHolder(View view) {
      this.kind = 0;
      this.storage1 = view;
      ShareRequestTask initializer = new ShareRequestTask(22, this);
      this.storage2 = MultipartPartFactory.lazy(LazyThreadSafetyMode.NONE, initializer);
   }

   public ComposeHolder(ComposableCache pool) {
      this.kind = 10;
      this.storage1 = pool;
      Object eventHandlers = ObjectLists.DEFAULT;
      this.storage2 = new ComposableMap();
   }

   public ComposeHolder(BinaryFunction factory) {
      this.kind = 6;
      this.storage1 = factory;
      this.storage2 = new ConcurrentHashMap<>();
   }

   public ComposeHolder(int kind, Object first, Object second) {
      this.kind = kind;
      this.storage1 = first;
      this.storage2 = second;
   }

   /**
    * Erasure makes the cast unchecked, so any throwable, checked or not, leaves without a throws
    * clause, and the return is never reached.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
