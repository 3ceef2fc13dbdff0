/*
 * Open-addressing map from int keys to object values: each slot has a one-byte tag, packed eight
 * to a long in control, and a probe tests eight tags at once. A key is scrambled into hash1, which
 * picks where probing starts, and into a 7-bit hash2 that is stored as the tag. A 128 tag ends a
 * lookup, remove leaves a 254 tag, and index mask holds 255. findSlot finds or claims a slot, and
 * put then writes the key and value there. growthLeft caps how many 128 slots may still be
 * claimed; once it reaches zero, findSlot either rewrites the table in place or rebuilds it larger
 * through allocate.
 */
package unnamed;

import java.util.Arrays;

public final class FlatHashMap extends BaseMap {

    /**
     * Number of 128 tags that may still be claimed before findSlot must clean up or grow;
     * allocate, clear and the in-place rewrite reset it to maxLoad(mask) minus size.
     */
    public int growthLeft;

    public FlatHashMap() {
        this(6);
    }

    public FlatHashMap(int initialCapacity) {
        control = MapSizes.EMPTY_CONTROL;
        keys = EmptyArrays.INTS;
        values = Logger3.EMPTY_VALUES;

        boolean valid = initialCapacity >= 0;
        if (!valid) {
            CoroutineErrors.throwIllegalArgument("Capacity must be a positive value.");
            throw null;
        }
        allocate(MapSizes.capacityFor(initialCapacity));
    }

    public final void clear() {
        size = 0;
        long[] currentControl = this.control;
        if (currentControl != MapSizes.EMPTY_CONTROL) {
            // Refills the tags with the constant allocate uses for a new table, then restores the
            // 255 tag at index mask, which the fill overwrote.
            ArrayUtils2.fill(currentControl, -9187201950435737472L);
            long[] ctrl = this.control;
            int capacity = this.mask;
            int index = capacity >> 3;
            long word = ctrl[index];
            long sentinel = 255L << ((capacity & 7) << 3);
            ctrl[index] = (word & (~sentinel)) | sentinel;
        }
        // Drops the value references; because size is now 0, growthLeft returns to the full
        // maxLoad(mask).
        ArrayUtils2.fill(this.values, 0, this.mask);
        this.growthLeft = MapSizes.maxLoad(this.mask) - this.size;
    }

    /**
     * Returns the slot that holds key, or claims a new slot for it. A claim raises size and writes
     * the tag but leaves the key and value to the caller, so every slot returned here must be
     * filled the way put does.
     */
    public final int findSlot(int key) {
        int scrambled = Integer.hashCode(key) * (-862048943);
        int hash = scrambled ^ (scrambled << 16);
        // hash1 picks the start position and the low 7 bits, hash2, become the tag, so every
        // filled slot has a tag below 128.
        int hash1 = hash >>> 7;
        int hash2 = hash & 127;
        int mask = this.mask;
        int probe = hash1 & mask;
        int step = 0;
        while (true) {
            long[] currentControl = this.control;
            int wordIndex = probe >> 3;
            int shift = (probe & 7) << 3;
            long low = currentControl[wordIndex] >>> shift;
            // Gathers the eight tags from probe onward even when probe is not a multiple of 8; the
            // mask term drops the second word when shift is 0, since a Java long shift by 64 acts
            // as a shift by 0. Example: probe 11 gives word 1 and shift 24, which yields bytes 3
            // to 7 of word 1 followed by bytes 0 to 2 of word 2.
            long group = ((currentControl[wordIndex + 1] << (64 - shift)) & ((-(long) shift) >> 63)) | low;
            long hash2Long = hash2;
            long matches = group ^ (hash2Long * 72340172838076673L);
            // Set bits flag bytes whose tag may equal hash2; the key comparison confirms each one.
            for (long bits = (~matches) & (matches - 72340172838076673L) & 0x8080808080808080L; bits != 0L; bits &= bits - 1L) {
                int slot = (probe + (Long.numberOfTrailingZeros(bits) >> 3)) & mask;
                if (this.keys[slot] == key) {
                    return slot;
                }
            }
            // A 128 tag in this group means the key is absent, so a slot is claimed for it.
            if ((((~group) << 6) & group & 0x8080808080808080L) != 0L) {
                int target = findEmptySlot(hash1);
                int emptyCost;
                // Only claiming a 128 slot while growthLeft is 0 forces a rewrite or growth;
                // reusing a 254 slot never does.
                if (this.growthLeft == 0 && ((this.control[target >> 3] >> ((target & 7) << 3)) & 0xffL) != 254L) {
                    int capacity = this.mask;
                    // The table is rewritten in place when it has more than 8 slots and size is at
                    // most 25/32 of mask; otherwise it grows. Example: with mask 127, size 99
                    // gives 3168 <= 3175, so the rewrite happens in place, while size 100 gives
                    // 3200 and the table grows.
                    if (capacity > 8 && Long.compareUnsigned(this.size * 32L, capacity * 25L) <= 0) {
                        // Reclaim deleted slots in place instead of growing the table.
                        long[] ctrl = this.control;
                        int cap = this.mask;
                        int[] currentKeys = this.keys;
                        Object[] currentValues = this.values;
                        int groupCount = (cap + 7) >> 3;
                        // Turns every filled tag into 254 and every other byte into 128; for the
                        // rest of this pass, 254 marks an entry still waiting to be placed.
                        for (int i = 0; i < groupCount; i++) {
                            long full = ctrl[i] & 0x8080808080808080L;
                            ctrl[i] = 0xfefefefefefefefeL & ((~full) + (full >>> 7));
                        }
                        int lastIndex = ArrayUtils2.lastIndex(ctrl);
                        int beforeLast = lastIndex - 1;
                        // Restores the 255 tag at index mask, which the conversion turned into
                        // 128, then copies word 0 into the last word for probes that wrap around.
                        ctrl[beforeLast] = (ctrl[beforeLast] & 0xffffffffffffffL) | 0xff00000000000000L;
                        ctrl[lastIndex] = ctrl[0];
                        int index = 0;
                        while (index != cap) {
                            int word = index >> 3;
                            int bitShift = (index & 7) << 3;
                            long tag = (ctrl[word] >> bitShift) & 0xffL;
                            if (tag == 128L || tag != 254L) {
                                index++;
                                continue;
                            }
                            int rescrambled = Integer.hashCode(currentKeys[index]) * (-862048943);
                            int rehash = rescrambled ^ (rescrambled << 16);
                            int rehash1 = rehash >>> 7;
                            int newSlot = findEmptySlot(rehash1);
                            int start = rehash1 & cap;
                            // If the new slot and the current one fall in the same 8-slot probe
                            // group, counted from the key's start position, the entry stays put
                            // and only gets its real tag. Example: with mask 63 and start 10,
                            // index 12 and new slot 15 are both in group 0.
                            if (((newSlot - start) & cap) / 8 == ((index - start) & cap) / 8) {
                                ctrl[word] = ((long) (rehash & 127) << bitShift) | ((~(255L << bitShift)) & ctrl[word]);
                                ctrl[ctrl.length - 1] = (ctrl[0] & 0xffffffffffffffL) | 0x8000000000000000L;
                                index++;
                                continue;
                            }
                            int newWord = newSlot >> 3;
                            long newWordValue = ctrl[newWord];
                            int newShift = (newSlot & 7) << 3;
                            if (((newWordValue >> newShift) & 0xffL) == 128L) {
                                ctrl[newWord] = ((~(255L << newShift)) & newWordValue) | ((long) (rehash & 127) << newShift);
                                ctrl[word] = (ctrl[word] & (~(255L << bitShift))) | (128L << bitShift);
                                currentKeys[newSlot] = currentKeys[index];
                                currentKeys[index] = 0;
                                currentValues[newSlot] = currentValues[index];
                                currentValues[index] = null;
                            } else {
                                // The target holds another waiting entry: the two are swapped, the
                                // moved entry gets its tag, and index steps back so the entry
                                // swapped into index is placed next.
                                ctrl[newWord] = ((long) (rehash & 127) << newShift) | ((~(255L << newShift)) & newWordValue);
                                int swappedKey = currentKeys[newSlot];
                                currentKeys[newSlot] = currentKeys[index];
                                currentKeys[index] = swappedKey;
                                Object swappedValue = currentValues[newSlot];
                                currentValues[newSlot] = currentValues[index];
                                currentValues[index] = swappedValue;
                                index--;
                            }
                            ctrl[ctrl.length - 1] = (ctrl[0] & 0xffffffffffffffL) | 0x8000000000000000L;
                            index++;
                        }
                        emptyCost = 1;
                        this.growthLeft = MapSizes.maxLoad(this.mask) - this.size;
                    } else {
                        emptyCost = 1;
                        // allocate builds fresh arrays and already subtracts size from growthLeft,
                        // so the moved entries are placed without touching it again.
                        int newCapacity = MapSizes.grownCapacity(this.mask);
                        long[] oldControl = this.control;
                        int[] oldKeys = this.keys;
                        Object[] oldValues = this.values;
                        int oldCapacity = this.mask;
                        allocate(newCapacity);
                        long[] newControl = this.control;
                        int[] newKeys = this.keys;
                        Object[] newValues = this.values;
                        int newMask = this.mask;
                        for (int i = 0; i < oldCapacity; i++) {
                            // Tags below 128 are filled slots; keys are distinct, so each entry
                            // goes into the first free slot without any key comparison.
                            if (((oldControl[i >> 3] >> ((i & 7) << 3)) & 0xffL) < 128L) {
                                int movedKey = oldKeys[i];
                                int movedScrambled = Integer.hashCode(movedKey) * (-862048943);
                                int movedHash = movedScrambled ^ (movedScrambled << 16);
                                int slot = findEmptySlot(movedHash >>> 7);
                                int slotWord = slot >> 3;
                                int slotShift = (slot & 7) << 3;
                                // The same word is also stored at the slot's mirror index. For
                                // slots of 7 and up that index is the slot's own word; for lower
                                // slots it lies past index mask, in the trailing words that
                                // wrapping probes read.
                                newControl[(((slot - 7) & newMask) + (newMask & 7)) >> 3] = newControl[slotWord] = (newControl[slotWord] & (~(255L << slotShift)))
                                        | ((long) (movedHash & 127) << slotShift);
                                newKeys[slot] = movedKey;
                                newValues[slot] = oldValues[i];
                            }
                        }
                    }
                    target = findEmptySlot(hash1);
                } else {
                    emptyCost = 1;
                }
                this.size++;
                int growth = this.growthLeft;
                long[] ctrl = this.control;
                int targetWord = target >> 3;
                long targetWordValue = ctrl[targetWord];
                int targetShift = (target & 7) << 3;
                // Claiming a 128 slot uses up one unit of growthLeft; reusing a 254 slot does not.
                this.growthLeft = growth - (((targetWordValue >> targetShift) & 0xffL) != 128L ? 0 : emptyCost);
                int capacity = this.mask;
                ctrl[(((target - 7) & capacity) + (capacity & 7)) >> 3] = ctrl[targetWord] = (targetWordValue & (~(255L << targetShift))) | (hash2Long << targetShift);
                return target;
            }
            step += 8;
            probe = (probe + step) & mask;
        }
    }

    /**
     * Returns the first slot along hash1's probe sequence whose tag is 128 or 254; a 255 or filled
     * tag is never chosen. The probe starts at hash1 & mask and then advances by 8, 16, 24 and so
     * on, for example 5, 13, 29, 53 with mask 63. It needs at least one such tag to exist in order
     * to finish.
     */
    public final int findEmptySlot(int hash1) {
        int mask = this.mask;
        int probe = hash1 & mask;
        int step = 0;
        while (true) {
            long[] currentControl = this.control;
            int wordIndex = probe >> 3;
            int shift = (probe & 7) << 3;
            long low = currentControl[wordIndex] >>> shift;
            long group = ((currentControl[wordIndex + 1] << (64 - shift)) & ((-(long) shift) >> 63)) | low;
            long empties = group & ((~group) << 7) & 0x8080808080808080L;
            if (empties != 0L) {
                return (probe + (Long.numberOfTrailingZeros(empties) >> 3)) & mask;
            }
            step += 8;
            probe = (probe + step) & mask;
        }
    }

    public final void allocate(int capacity) {
        long[] newControl;
        // mask stays 0 for a non-positive request and is otherwise at least 7 after
        // MapSizes.ceilPow2; keys and values each get exactly mask slots.
        this.mask = capacity > 0 ? Math.max(7, MapSizes.ceilPow2(capacity)) : 0;
        if (this.mask == 0) {
            newControl = MapSizes.EMPTY_CONTROL;
        } else {
            // The word count is mask + 15 rounded down to a multiple of 8, then divided by 8. Mask
            // 7 gives 2 words and mask 15 gives 3, enough for every slot, the 255 tag at index
            // mask, and the word that an eight-tag read starting at index mask reaches.
            int length = ((this.mask + 15) & (-8)) >> 3;
            newControl = new long[length];
            Arrays.fill(newControl, 0, length, -9187201950435737472L);
        }
        this.control = newControl;
        long[] ctrl = this.control;
        int cap = this.mask;
        int index = cap >> 3;
        long word = ctrl[index];
        long sentinel = 255L << ((cap & 7) << 3);
        ctrl[index] = (word & (~sentinel)) | sentinel;
        this.growthLeft = MapSizes.maxLoad(this.mask) - this.size;
        this.keys = new int[this.mask];
        this.values = new Object[this.mask];
    }

    /**
     * Searches the same way findSlot does. On a hit it lowers size, tags the slot 254 so later
     * probes continue past it, clears the value and returns the old one; on a miss it returns
     * null. A stored null value also comes back as null.
     */
    public final Object remove(int key) {
        int scrambled = Integer.hashCode(key) * (-862048943);
        int hash = scrambled ^ (scrambled << 16);
        int hash2 = hash & 127;
        int mask = this.mask;
        int probe = (hash >>> 7) & mask;
        int step = 0;
        while (true) {
            long[] currentControl = this.control;
            int wordIndex = probe >> 3;
            int shift = (probe & 7) << 3;
            long low = currentControl[wordIndex] >>> shift;
            long group = ((currentControl[wordIndex + 1] << (64 - shift)) & ((-(long) shift) >> 63)) | low;
            long matches = (hash2 * 72340172838076673L) ^ group;
            long bits = (~matches) & (matches - 72340172838076673L) & 0x8080808080808080L;
            while (bits != 0L) {
                int slot = ((Long.numberOfTrailingZeros(bits) >> 3) + probe) & mask;
                if (this.keys[slot] == key) {
                    if (slot >= 0) {
                        this.size--;
                        long[] ctrl = this.control;
                        int capacity = this.mask;
                        int slotWord = slot >> 3;
                        int slotShift = (slot & 7) << 3;
                        ctrl[(((slot - 7) & capacity) + (capacity & 7)) >> 3] = ctrl[slotWord] = (ctrl[slotWord] & (~(255L << slotShift))) | (254L << slotShift);
                        Object[] currentValues = this.values;
                        Object obj = currentValues[slot];
                        currentValues[slot] = null;
                        return obj;
                    }
                    return null;
                }
                bits &= bits - 1L;
            }
            if ((group & ((~group) << 6) & 0x8080808080808080L) != 0L) {
                return null;
            }
            step += 8;
            probe = (probe + step) & mask;
        }
    }

    /**
     * Stores obj for key, replacing any earlier value, and completes a fresh claim from findSlot
     * by writing the key.
     */
    public final void put(int key, Object obj) {
        int slot = findSlot(key);
        this.keys[slot] = key;
        this.values[slot] = obj;
    }
}
