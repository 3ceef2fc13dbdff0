/*
 * Maps primitive long keys to object values with open addressing over three parallel arrays. The
 * control array holds one byte per slot, packed eight to a long, and keys and values hold the
 * entry at the same index. A key's hash splits into a 7-bit tag, stored in the control byte, and a
 * probe start. get, containsKey, remove and put scan eight control bytes at a time with bit
 * tricks, compare keys only where the tag matches, and stop at the first empty byte. Removal
 * leaves a deleted marker so probe chains stay intact, and put reuses such slots, rehashes in
 * place, or grows through initTable once the growth budget is spent. equals, hashCode and toString
 * walk the control bytes to visit live entries.
 */
package unnamed;

import java.util.Arrays;

public final class LongObjectMap {

    /**
     * Control bytes: 128 means empty, 254 deleted, 255 the sentinel at index mask, and 0 to 127 a
     * live slot holding its key's 7-bit tag. After the sentinel, the bytes of the first group are
     * mirrored, so an eight-byte read starting at any slot stays in bounds.
     */
    public long[] control;
    public long[] keys;
    public Object[] values;
    public int size;
    /**
     * This is both the slot count and the wrap mask, since indexes are taken & mask and keys and
     * values have mask entries. Index mask itself only ever lands on the sentinel, whose byte
     * never matches a tag or an empty test.
     */
    public int mask;
    /**
     * Counts slots that may still turn from empty to full before put must rehash or grow. Filling
     * a deleted slot does not consume it, and remove gives none back.
     */
    public int growthLeft;

    public LongObjectMap(int capacity) {
        this.control = HashTableSupport.EMPTY_GROUP;
        this.keys = LongArrays.EMPTY;
        this.values = Logger3.EMPTY_OBJECTS;
        // A negative capacity is rejected before any table is built.
        if (capacity < 0) {
            CoroutineErrors.throwIllegalArgument("Capacity must be a positive value.");
            throw null;
        }
        // The requested entry count is converted to a slot count by HashTableSupport before the
        // table is allocated.
        initTable(HashTableSupport.unloadedCapacity(capacity));
    }

    /**
     * Returns the first empty or deleted slot on the probe sequence that starts at hash & mask.
     * Callers pass the hash already shifted right by 7.
     */
    public final int findInsertSlot(int hash) {
        int mask = this.mask;
        int slot = hash & mask;
        int step = 0;
        while (true) {
            long[] ctrl = this.control;
            int group = slot >> 3;
            int shift = (slot & 7) << 3;
            // Reads eight control bytes starting at slot, even when they straddle two longs. When
            // shift is 0, Java treats << 64 as << 0, so the mask from -(long) shift >> 63 (all
            // ones only when shift > 0) zeroes hi in that case.
            long lo = ctrl[group] >>> shift;
            long hi = (ctrl[group + 1] << (64 - shift)) & (-(long) shift >> 63);
            long word = lo | hi;
            // Per byte, this keeps bit 7 only when bit 0 is clear. That holds for empty 128 and
            // deleted 254, and fails for the sentinel 255 and for live tags below 128.
            long empty = word & ~(word << 7) & 0x8080808080808080L;
            if (empty != 0L) {
                // numberOfTrailingZeros / 8 is the index of the first such byte within the eight
                // read, counting from slot.
                return (slot + (Long.numberOfTrailingZeros(empty) >> 3)) & mask;
            }
            // Probing moves by whole groups with growing steps of 8, 16, 24 and so on, so the
            // offsets from the start are 8, 24, 48 and onward, wrapped by mask.
            step += 8;
            slot = (slot + step) & mask;
        }
    }

    public final Object get(long key) {
        // The key's hash is multiplied by a fixed odd constant and xored with itself shifted left
        // 16. The low 7 bits then become the tag h2, and the bits above them pick the start slot.
        int hash = Long.hashCode(key) * -862048943;
        int spread = hash ^ (hash << 16);
        int h2 = spread & 0x7F;
        int mask = this.mask;
        int slot = (spread >>> 7) & mask;
        int step = 0;
        while (true) {
            long[] ctrl = this.control;
            int group = slot >> 3;
            int shift = (slot & 7) << 3;
            long lo = ctrl[group] >>> shift;
            long hi = (ctrl[group + 1] << (64 - shift)) & (-(long) shift >> 63);
            long word = lo | hi;
            // 72340172838076673L is 0x0101010101010101L, so the product copies h2 into each byte,
            // and the xor turns bytes equal to the tag into zero.
            long xor = word ^ (h2 * 72340172838076673L);
            long sub = xor - 72340172838076673L;
            // Sets bit 7 of each byte that was zero after the xor. A borrow can also flag a
            // neighbouring byte, so each candidate is confirmed by comparing keys before it is
            // accepted.
            long match = (~xor & sub) & 0x8080808080808080L;

            int idx = -1;
            boolean needContinue = false;
            while (true) {
                if (match != 0L) {
                    int offset = Long.numberOfTrailingZeros(match) >> 3;
                    int candidate = (slot + offset) & mask;
                    if (this.keys[candidate] != key) {
                        // Clears the lowest flagged byte to try the next candidate in this group.
                        match &= match - 1L;
                        continue;
                    }
                    idx = candidate;
                    break;
                }
                // Here bit 7 survives only when bit 1 is clear. That matches empty 128 but not
                // deleted 254, so lookups walk past deleted slots and stop at the first empty one,
                // which means the key is absent.
                long empty = word & ~(word << 6) & 0x8080808080808080L;
                if (empty != 0L) {
                    break;
                }
                step += 8;
                slot = (slot + step) & mask;
                needContinue = true;
                break;
            }
            if (needContinue) {
                continue;
            }
            if (idx >= 0) {
                return this.values[idx];
            }
            return null;
        }
    }

    /**
     * Allocates fresh, empty arrays for the given slot count. A nonzero count is normalized and
     * raised to at least 7, and zero keeps the shared EMPTY_GROUP. growthLeft is recomputed from
     * the current size, which put relies on when it grows.
     */
    public final void initTable(int capacity) {
        if (capacity > 0) {
            capacity = Math.max(7, HashTableSupport.normalizeCapacity(capacity));
        } else {
            capacity = 0;
        }
        this.mask = capacity;

        long[] newControl;
        if (capacity == 0) {
            newControl = HashTableSupport.EMPTY_GROUP;
        } else {
            // Leaves room for capacity slots, the sentinel and a mirrored group, rounded up to
            // whole longs. For example, capacity 7 gives (7 + 15) & ~7 = 16 bytes, which is two
            // longs.
            int groups = (capacity + 15) & ~7;
            int longCount = groups >> 3;
            newControl = new long[longCount];
            // -9187201950435737472L is 0x8080808080808080L, with every byte 128, so all slots
            // start empty.
            Arrays.fill(newControl, 0, longCount, -9187201950435737472L);
        }
        this.control = newControl;

        // Writes 255 at byte index capacity as the sentinel that stops scans. Capacity 7 puts it
        // in the top byte of long 0.
        int index = capacity >> 3;
        long value = newControl[index];
        int offset = (capacity & 7) << 3;
        newControl[index] = (value & ~(255L << offset)) | (255L << offset);
        this.growthLeft = HashTableSupport.loadedCapacity(this.mask) - this.size;
        long[] newKeys = new long[capacity];
        this.keys = newKeys;
        Object[] newValues = new Object[capacity];
        this.values = newValues;
    }

    /**
     * Marks every slot empty and restores the sentinel. Keys are left as they are, since control
     * bytes alone decide liveness, and values in range 0..mask are cleared through ArrayHelpers.
     */
    public final void clear() {
        this.size = 0;
        // The shared EMPTY_GROUP array of an unallocated table is left untouched.
        if (this.control != HashTableSupport.EMPTY_GROUP) {
            ArrayHelpers.fill(this.control, -9187201950435737472L);
            int index = this.mask >> 3;
            this.control[index] = (this.control[index] & ~(255L << ((this.mask & 7) << 3))) | (255L << ((this.mask & 7) << 3));
        }
        ArrayHelpers.clearRange(this.values, 0, this.mask);
        this.growthLeft = HashTableSupport.loadedCapacity(this.mask) - this.size;
    }

    /**
     * Uses the same probe as get, but differs from get(key) == null when a key is stored with a
     * null value, a case equals depends on.
     */
    public final boolean containsKey(long key) {
        int hash = Long.hashCode(key) * -862048943;
        int spread = hash ^ (hash << 16);
        int h2 = spread & 0x7F;
        int mask = this.mask;
        int slot = (spread >>> 7) & mask;
        int step = 0;
        while (true) {
            long[] ctrl = this.control;
            int group = slot >> 3;
            int shift = (slot & 7) << 3;
            long lo = ctrl[group] >>> shift;
            long hi = (ctrl[group + 1] << (64 - shift)) & (-(long) shift >> 63);
            long word = lo | hi;
            long xor = word ^ (h2 * 72340172838076673L);
            long sub = xor - 72340172838076673L;
            long match = (~xor & sub) & 0x8080808080808080L;

            int idx = -1;
            boolean needContinue = false;
            while (true) {
                if (match != 0L) {
                    int offset = Long.numberOfTrailingZeros(match) >> 3;
                    int candidate = (slot + offset) & mask;
                    if (this.keys[candidate] != key) {
                        match &= match - 1L;
                        continue;
                    }
                    idx = candidate;
                    break;
                }
                long empty = word & ~(word << 6) & 0x8080808080808080L;
                if (empty != 0L) {
                    idx = -1;
                    break;
                }
                step += 8;
                slot = (slot + step) & mask;
                needContinue = true;
                break;
            }
            if (needContinue) {
                continue;
            }
            return idx >= 0;
        }
    }

    /**
     * Finds the key as get does. On a hit it decrements size, marks the slot deleted and returns
     * the old value; otherwise it returns null and leaves the map unchanged.
     */
    public final Object remove(long key) {
        int hash = Long.hashCode(key) * -862048943;
        int spread = hash ^ (hash << 16);
        int h2 = spread & 0x7F;
        int mask = this.mask;
        int slot = (spread >>> 7) & mask;
        int step = 0;
        while (true) {
            long[] ctrl = this.control;
            int group = slot >> 3;
            int shift = (slot & 7) << 3;
            long lo = ctrl[group] >>> shift;
            long hi = (ctrl[group + 1] << (64 - shift)) & (-(long) shift >> 63);
            long word = lo | hi;
            long xor = word ^ (h2 * 72340172838076673L);
            long sub = xor - 72340172838076673L;
            long match = (~xor & sub) & 0x8080808080808080L;

            int idx = -1;
            boolean needContinue = false;
            while (true) {
                if (match != 0L) {
                    int offset = Long.numberOfTrailingZeros(match) >> 3;
                    int candidate = (slot + offset) & mask;
                    if (this.keys[candidate] != key) {
                        match &= match - 1L;
                        continue;
                    }
                    idx = candidate;
                    break;
                }
                long empty = word & ~(word << 6) & 0x8080808080808080L;
                if (empty != 0L) {
                    break;
                }
                step += 8;
                slot = (slot + step) & mask;
                needContinue = true;
                break;
            }
            if (needContinue) {
                continue;
            }
            if (idx >= 0) {
                this.size--;
                long[] ctrl2 = this.control;
                int mask2 = this.mask;
                // With mask 15, idx 3 gives ((3 - 7) & 15) + 7 = 19, so long 2, the mirrored copy
                // after the sentinel. idx 10 gives 3 + 7 = 10, so long 1, the slot's own long, and
                // that write repeats the first one.
                int updateIndex = idx >> 3;
                int pos = (idx & 7) << 3;
                // Marks the slot as deleted, in the group and in its mirrored copy.
                ctrl2[(((idx - 7) & mask2) + (mask2 & 7)) >> 3] = ctrl2[updateIndex] = (ctrl2[updateIndex] & ~(255L << pos)) | (254L << pos);
                Object[] values = this.values;
                Object old = values[idx];
                // The value is dropped from the array. The stale key does no harm, because the
                // control byte now says deleted.
                values[idx] = null;
                return old;
            }
            return null;
        }
    }

    /**
     * Overwrites the value when the key exists. Otherwise it inserts the key, first making room if
     * the growth budget is spent.
     */
    public final void put(long key, Object value) {
        int hash = Long.hashCode(key) * -862048943;
        int spread = hash ^ (hash << 16);
        int spreadShifted = spread >>> 7;
        int h2 = spread & 0x7F;
        int mask = this.mask;
        int slot = spreadShifted & mask;
        int step = 0;
        while (true) {
            long[] ctrl = this.control;
            int group = slot >> 3;
            int shift = (slot & 7) << 3;
            long lo = ctrl[group] >>> shift;
            long hi = (ctrl[group + 1] << (64 - shift)) & (-(long) shift >> 63);
            long word = lo | hi;
            long diff = word ^ (h2 * 72340172838076673L);
            long match = (~diff & (diff - 72340172838076673L)) & 0x8080808080808080L;

            int idx = -1;
            boolean needContinue = false;
            while (true) {
                if (match != 0L) {
                    int offset = Long.numberOfTrailingZeros(match) >> 3;
                    int candidate = (slot + offset) & mask;
                    if (this.keys[candidate] != key) {
                        match &= match - 1L;
                        continue;
                    }
                    idx = candidate;
                    break;
                }
                long empty = word & ~(word << 6) & 0x8080808080808080L;
                if (empty != 0L) {
                    // An empty byte proves the key is absent. The insert slot is searched again
                    // from the home slot, so an earlier deleted slot on the chain can be reused.
                    int insertIdx = findInsertSlot(spreadShifted);
                    if (this.growthLeft == 0) {
                        int pos = insertIdx >> 3;
                        long ctrlValue = this.control[pos];
                        int offset = (insertIdx & 7) << 3;
                        long low = (ctrlValue >> offset) & 255L;
                        // Out of budget: reusing a deleted slot needs no room, so only an empty
                        // target forces a rehash or growth.
                        if (low != 254L) {
                            // Rehashes in place when mask exceeds 8 and the table is at most 25/32
                            // full. For example, mask 15 with size 11 gives 352 <= 375 and
                            // rehashes, while size 12 gives 384 > 375 and grows. Tables with mask
                            // 7 always grow.
                            if (this.mask > 8 && Long.compareUnsigned(this.size * 32L, 25L * this.mask) <= 0) {
                                // Rehash in place: deleted slots become empty, full slots are marked for reinsertion.
                                long[] ctrl2 = this.control;
                                int mask2 = this.mask;
                                long[] keysArr = this.keys;
                                Object[] valuesArr = this.values;
                                int groups = (mask2 + 7) >> 3;
                                for (int i = 0; i < groups; i++) {
                                    // Per byte, a live tag gives 0xFF & 0xFE = 254, and any byte
                                    // with bit 7 set gives 0x7F + 1 = 128, with no carry between
                                    // bytes.
                                    long value2 = ctrl2[i] & 0x8080808080808080L;
                                    ctrl2[i] = 0xFEFEFEFEFEFEFEFEL & (~value2 + (value2 >>> 7));
                                }
                                int lastIdx = ArrayHelpers.lastIndex(ctrl2);
                                int last = lastIdx - 1;
                                long lastVal = ctrl2[last];
                                // The pass above also turned the sentinel into 128. Its byte, the
                                // top one of the second-to-last long, is set back to 255, and the
                                // last long is refreshed from group 0.
                                ctrl2[last] = (lastVal & 0xFFFFFFFFFFFFFFL) | -72057594037927936L;
                                ctrl2[lastIdx] = ctrl2[0];
                                int current = 0;
                                while (current != mask2) {
                                    int groupIdx = current >> 3;
                                    long groupVal = ctrl2[groupIdx];
                                    int shiftVal = (current & 7) << 3;
                                    long marker = (groupVal >> shiftVal) & 255L;
                                    // Empty slots are skipped. 254 now means an entry still
                                    // waiting to be placed, and any other byte is an entry already
                                    // placed in this pass.
                                    if (marker == 128L) {
                                        current++;
                                    } else if (marker == 254L) {
                                        int hashAll = Long.hashCode(keysArr[current]) * -862048943;
                                        int spreadBits = hashAll ^ (hashAll << 16);
                                        int targetRaw = spreadBits >>> 7;
                                        int target = findInsertSlot(targetRaw);
                                        int homeProbe = targetRaw & mask2;
                                        int newDistance = (target - homeProbe) & mask2;
                                        int oldDistance = (current - homeProbe) & mask2;
                                        int newGroup = newDistance / 8;
                                        int oldGroup = oldDistance / 8;
                                        // An entry stays put if its new slot lies in the same
                                        // eight-slot probe group as now, counted from its home
                                        // slot. For example, home 5, current 14 and target 9 give
                                        // distances 9 and 4, so groups 1 and 0, and the entry
                                        // moves.
                                        if (newGroup == oldGroup) {
                                            ctrl2[groupIdx] = (ctrl2[groupIdx] & ~(255L << shiftVal)) | (((long) (spreadBits & 0x7F)) << shiftVal);
                                            // Keeps the mirror after the sentinel in step with
                                            // group 0 after each change.
                                            ctrl2[ctrl2.length - 1] = (ctrl2[0] & 0xFFFFFFFFFFFFFFL) | Long.MIN_VALUE;
                                            current++;
                                        } else {
                                            int targetGroup = target >> 3;
                                            long targetVal = ctrl2[targetGroup];
                                            int targetShift = (target & 7) << 3;
                                            long marker2 = (targetVal >> targetShift) & 255L;
                                            // The target is empty, so the entry moves there and
                                            // the current slot is freed.
                                            if (marker2 == 128L) {
                                                ctrl2[targetGroup] = (targetVal & ~(255L << targetShift)) | (((long) (spreadBits & 0x7F)) << targetShift);
                                                ctrl2[groupIdx] = (ctrl2[groupIdx] & ~(255L << shiftVal)) | (128L << shiftVal);
                                                keysArr[target] = keysArr[current];
                                                keysArr[current] = 0L;
                                                valuesArr[target] = valuesArr[current];
                                                valuesArr[current] = null;
                                            } else {
                                                // The target holds another waiting entry, so the two
                                                // swap, and current-- makes the same index be
                                                // examined again for the entry swapped in.
                                                ctrl2[targetGroup] = (targetVal & ~(255L << targetShift)) | (((long) (spreadBits & 0x7F)) << targetShift);
                                                long tempKey = keysArr[target];
                                                keysArr[target] = keysArr[current];
                                                keysArr[current] = tempKey;
                                                Object tempVal = valuesArr[target];
                                                valuesArr[target] = valuesArr[current];
                                                valuesArr[current] = tempVal;
                                                current--;
                                            }
                                            ctrl2[ctrl2.length - 1] = (ctrl2[0] & 0xFFFFFFFFFFFFFFL) | Long.MIN_VALUE;
                                            current++;
                                        }
                                    } else {
                                        current++;
                                    }
                                }
                                // Deleted slots are gone, so the budget is recomputed from size.
                                this.growthLeft = HashTableSupport.loadedCapacity(this.mask) - this.size;
                            } else {
                                // Grow: initTable replaces all arrays and computes growthLeft from
                                // the unchanged size, so the moves below need no bookkeeping of
                                // their own.
                                int newCapacity = HashTableSupport.nextCapacity(this.mask);
                                long[] oldControl = this.control;
                                long[] oldKeys = this.keys;
                                Object[] oldValues = this.values;
                                int oldCapacity = this.mask;
                                initTable(newCapacity);
                                long[] newControl = this.control;
                                long[] newKeys = this.keys;
                                Object[] newValues = this.values;
                                int newCapacityValue = this.mask;
                                for (int i = 0; i < oldCapacity; i++) {
                                    int groupIdx = i >> 3;
                                    long groupVal = oldControl[groupIdx];
                                    int shiftVal = (i & 7) << 3;
                                    // Only live bytes (below 128) are copied. Each key is
                                    // rehashed, and its tag is written together with its mirror
                                    // into the new control array.
                                    if (((groupVal >> shiftVal) & 255L) < 128L) {
                                        long keyVal = oldKeys[i];
                                        int hashAll = Long.hashCode(keyVal) * -862048943;
                                        int spreadBits = hashAll ^ (hashAll << 16);
                                        int targetRaw = spreadBits >>> 7;
                                        int target = findInsertSlot(targetRaw);
                                        int targetGroup = target >> 3;
                                        long targetVal = newControl[targetGroup];
                                        int targetShift = (target & 7) << 3;
                                        newControl[targetGroup] = (targetVal & ~(255L << targetShift)) | (((long) (spreadBits & 0x7F)) << targetShift);
                                        newControl[(newCapacityValue & 7) + ((target - 7) & newCapacityValue) >> 3] = newControl[targetGroup];
                                        newKeys[target] = keyVal;
                                        newValues[target] = oldValues[i];
                                    }
                                }
                            }
                            // The table changed, so the insert slot is searched again, with the
                            // key known to be absent.
                            insertIdx = findInsertSlot(spreadShifted);
                        }
                    }
                    this.size++;
                    int growthUsed = this.growthLeft;
                    int pos2 = insertIdx >> 3;
                    long value2 = this.control[pos2];
                    int offset2 = (insertIdx & 7) << 3;
                    long low2 = (value2 >> offset2) & 255L;
                    int delta = 1;
                    // Filling an empty slot uses one unit of growth, and filling a deleted one
                    // uses none.
                    if (low2 == 128L) {
                        delta = 1;
                    } else {
                        delta = 0;
                    }
                    this.growthLeft = growthUsed - delta;
                    long[] ctrl3 = this.control;
                    int mask3 = this.mask;
                    int groupIdx = insertIdx >> 3;
                    long groupVal = ctrl3[groupIdx];
                    int shiftVal = (insertIdx & 7) << 3;
                    ctrl3[groupIdx] = (groupVal & ~(255L << shiftVal)) | ((long) h2 << shiftVal);
                    // Also writes the tag into the mirrored long, as remove does.
                    ctrl3[(((insertIdx - 7) & mask3) + (mask3 & 7)) >> 3] = ctrl3[groupIdx];
                    idx = insertIdx;
                    break;
                }
                step += 8;
                slot = (slot + step) & mask;
                needContinue = true;
                break;
            }
            if (needContinue) {
                continue;
            }
            // Reached both for an overwrite and for a new slot.
            this.keys[idx] = key;
            this.values[idx] = value;
            return;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LongObjectMap)) {
            return false;
        }
        // Sizes must match, then each live entry here must appear in other with an equal value.
        // With equal sizes, that makes the key sets the same.
        LongObjectMap that = (LongObjectMap) other;
        if (that.size != this.size) {
            return false;
        }
        long[] keys = this.keys;
        Object[] values = this.values;
        long[] ctrl = this.control;
        // The last long is the mirror, so only longs 0 to length-2 are walked.
        int last = ctrl.length - 2;
        if (last >= 0) {
            for (int i = 0; i <= last; i++) {
                long group = ctrl[i];
                // Skips a long whose eight bytes are all empty or deleted.
                if ((group & ~(group << 7) & 0x8080808080808080L) != -9187201950435737472L) {
                    // limit is 8 for each long before last, and 7 for last, whose top byte is the
                    // sentinel. For i == last, ~0 >>> 31 is 1.
                    int limit = 8 - (~(i - last) >>> 31);
                    long value = group;
                    for (int j = 0; j < limit; j++) {
                        if ((value & 255L) < 128L) {
                            int index = (i << 3) + j;
                            long k = keys[index];
                            Object v = values[index];
                            if (v != null) {
                                if (!v.equals(that.get(k))) {
                                    return false;
                                }
                            } else {
                                // A null value must match a key that other contains with a null
                                // value, not a key that other lacks.
                                if (that.get(k) != null || !that.containsKey(k)) {
                                    return false;
                                }
                            }
                        }
                        value >>= 8;
                    }
                    if (limit != 8) {
                        return true;
                    }
                }
                if (i == last) {
                    return true;
                }
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Sums, over live entries, the value's hash (0 for null) xored with the key's hash.
        // Addition does not depend on slot order, so equal maps hash alike.
        int sum = 0;
        long[] keys = this.keys;
        Object[] values = this.values;
        long[] ctrl = this.control;
        int last = ctrl.length - 2;
        if (last >= 0) {
            for (int i = 0; i <= last; i++) {
                long group = ctrl[i];
                if ((group & ~(group << 7) & 0x8080808080808080L) != -9187201950435737472L) {
                    int limit = 8 - (~(i - last) >>> 31);
                    long value = group;
                    for (int j = 0; j < limit; j++) {
                        if ((value & 255L) < 128L) {
                            int index = (i << 3) + j;
                            long k = keys[index];
                            Object v = values[index];
                            sum += (v != null ? v.hashCode() : 0) ^ Long.hashCode(k);
                        }
                        value >>= 8;
                    }
                    if (limit != 8) {
                        return sum;
                    }
                }
                if (i == last) {
                    return sum;
                }
            }
            return sum;
        }
        return sum;
    }

    @Override
    public final String toString() {
        if (this.size == 0) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder();
        sb.append('{');
        long[] keys = this.keys;
        Object[] values = this.values;
        long[] ctrl = this.control;
        int last = ctrl.length - 2;
        int count = 0;
        if (last >= 0) {
            for (int i = 0; i <= last; i++) {
                long group = ctrl[i];
                if ((group & ~(group << 7) & 0x8080808080808080L) != -9187201950435737472L) {
                    int limit = 8 - (~(i - last) >>> 31);
                    long value = group;
                    for (int j = 0; j < limit; j++) {
                        if ((value & 255L) < 128L) {
                            int index = (i << 3) + j;
                            long k = keys[index];
                            Object v = values[index];
                            sb.append(k).append("=");
                            // A value that is this map prints as (this), so printing does not
                            // recurse forever.
                            sb.append(v == this ? "(this)" : v);
                            count++;
                            // Comparing count with size places ", " only between entries. For
                            // example, keys 1 and 2 give {1=a, 2=b}, in slot order rather than
                            // insertion order.
                            if (count < this.size) {
                                sb.append(", ");
                            }
                        }
                        value >>= 8;
                    }
                    if (limit != 8) {
                        break;
                    }
                }
                if (i == last) {
                    break;
                }
            }
        }
        sb.append('}');
        return sb.toString();
    }
}
