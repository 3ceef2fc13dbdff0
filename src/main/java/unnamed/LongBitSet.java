package unnamed;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * An immutable set of longs. lowerWord holds offset to offset+63 and upperWord holds offset+64 to
 * offset+127, one bit per value. Values below offset sit in the sorted overflow array. Every
 * change returns a new instance, or this when nothing changes.
 */
public final class LongBitSet implements Iterable, ReadOnlyMarker {
    /**
     * EMPTY is compared by identity in union and difference, so only this instance takes those
     * shortcuts.
     */
    public static final LongBitSet EMPTY = new LongBitSet(0L, 0L, 0L, null);
    public final long upperWord;
    public final long lowerWord;
    public final long offset;
    public final long[] overflow;

    public LongBitSet(long upperWord, long lowerWord, long offset, long[] overflow) {
        this.upperWord = upperWord;
        this.lowerWord = lowerWord;
        this.offset = offset;
        this.overflow = overflow;
    }

    public final LongBitSet difference(LongBitSet other) {
        LongBitSet result = this;
        LongBitSet empty = LongBitSet.EMPTY;
        if (other == empty) {
            return this;
        }
        if (this == empty) {
            return empty;
        }
        long otherOffset = other.offset;
        long baseOffset = other.offset;
        long[] otherOverflow = other.overflow;
        long otherLower = other.lowerWord;
        long otherUpper = other.upperWord;
        long thisOffset = this.offset;
        // With the same offset and the very same overflow array, the words combine bitwise. For
        // example, lower 0b1011 minus 0b0010 gives 0b1001.
        if (otherOffset == thisOffset) {
            long[] thisOverflow = this.overflow;
            if (otherOverflow == thisOverflow) {
                return new LongBitSet(this.upperWord & ~otherUpper, this.lowerWord & ~otherLower, thisOffset, null);
            }
        }
        // Otherwise each member of other is removed one at a time.
        if (otherOverflow != null) {
            for (long value : otherOverflow) {
                result = result.remove(value);
            }
        }
        if (otherLower != 0L) {
            for (int bit = 0; bit < 64; bit++) {
                if ((1L << bit & otherLower) != 0L) {
                    // A bit position plus the offset gives the value. For example, offset 128 and
                    // bit 3 give 131, and the same bit in the upper word gives 195.
                    result = result.remove(bit + baseOffset);
                }
            }
        }
        if (otherUpper != 0L) {
            for (int bit = 0; bit < 64; bit++) {
                if ((1L << bit & otherUpper) != 0L) {
                    result = result.remove(bit + baseOffset + 64L);
                }
            }
        }
        return result;
    }

    /**
     * Returns this when the value is absent. Values at or above offset+128 are never stored, so
     * removing them changes nothing.
     */
    public final LongBitSet remove(long value) {
        long diff = value - this.offset;
        if (StringUtils2.compare(diff, 0L) >= 0 && StringUtils2.compare(diff, 64L) < 0) {
            long mask = 1L << (int) diff;
            long lower = this.lowerWord;
            if ((lower & mask) != 0L) {
                return new LongBitSet(this.upperWord, lower & ~mask, this.offset, this.overflow);
            }
        } else if (StringUtils2.compare(diff, 64L) >= 0 && StringUtils2.compare(diff, 128L) < 0) {
            // The cast applies before the subtraction, so the shift is by diff - 64, between 0 and
            // 63.
            long mask = 1L << (int) diff - 64;
            long upper = this.upperWord;
            if ((upper & mask) != 0L) {
                return new LongBitSet(upper & ~mask, this.lowerWord, this.offset, this.overflow);
            }
        } else if (StringUtils2.compare(diff, 0L) < 0) {
            long[] overflow = this.overflow;
            if (overflow != null) {
                // overflow must stay sorted ascending for the binary search to find values.
                int index = ClassMapper.binarySearch(overflow, value);
                if (index >= 0) {
                    int length = overflow.length;
                    int newLength = length - 1;
                    long[] shrunk;
                    // Removing the last overflow value leaves null, never an empty array.
                    if (newLength == 0) {
                        shrunk = null;
                    } else {
                        shrunk = new long[newLength];
                        if (index > 0) {
                            // The parts before and after the index are copied around it. For
                            // example, [3, 7, 9] without 7 gives [3, 9].
                            ArrayOps.copyInto(overflow, shrunk, 0, 0, index);
                        }
                        if (index < newLength) {
                            ArrayOps.copyInto(overflow, shrunk, index, index + 1, length);
                        }
                    }
                    return new LongBitSet(this.upperWord, this.lowerWord, this.offset, shrunk);
                }
            }
        }
        return this;
    }

    public final boolean contains(long value) {
        long diff = value - this.offset;
        if (StringUtils2.compare(diff, 0L) >= 0 && StringUtils2.compare(diff, 64L) < 0) {
            return (1L << (int) diff & this.lowerWord) != 0L;
        }
        if (StringUtils2.compare(diff, 64L) >= 0 && StringUtils2.compare(diff, 128L) < 0) {
            return (1L << (int) diff - 64 & this.upperWord) != 0L;
        }
        // By this point diff is 128 or more, or negative. Only negative values can be in overflow.
        if (StringUtils2.compare(diff, 0L) > 0) {
            return false;
        }
        long[] overflow = this.overflow;
        return overflow != null && ClassMapper.binarySearch(overflow, value) >= 0;
    }

    /**
     * Returns other as it is when this is EMPTY.
     */
    public final LongBitSet union(LongBitSet other) {
        LongBitSet result = this;
        LongBitSet empty = LongBitSet.EMPTY;
        if (other == empty) {
            return this;
        }
        if (this == empty) {
            return other;
        }
        long otherOffset = other.offset;
        long baseOffset = other.offset;
        long[] otherOverflow = other.overflow;
        long otherLower = other.lowerWord;
        long otherUpper = other.upperWord;
        long thisOffset = this.offset;
        long thisLower = this.lowerWord;
        long thisUpper = this.upperWord;
        if (otherOffset == thisOffset) {
            long[] thisOverflow = this.overflow;
            if (otherOverflow == thisOverflow) {
                return new LongBitSet(thisUpper | otherUpper, thisLower | otherLower, thisOffset, thisOverflow);
            }
        }
        // With no overflow in this set, its word bits are added into other, so the result keeps
        // other's window.
        long[] thisOverflow = this.overflow;
        if (thisOverflow == null) {
            LongBitSet merged;
            if (thisOverflow != null) {
                merged = other;
                for (long value : thisOverflow) {
                    merged = merged.add(value);
                }
            } else {
                merged = other;
            }
            long ownOffset = this.offset;
            if (thisLower != 0L) {
                for (int bit = 0; bit < 64; bit++) {
                    if ((1L << bit & thisLower) != 0L) {
                        merged = merged.add(bit + ownOffset);
                    }
                }
            }
            if (thisUpper != 0L) {
                for (int bit = 0; bit < 64; bit++) {
                    if ((1L << bit & thisUpper) != 0L) {
                        merged = merged.add(bit + ownOffset + 64L);
                    }
                }
            }
            return merged;
        }
        // Otherwise every member of other is added into this set one at a time.
        if (otherOverflow != null) {
            for (long value : otherOverflow) {
                result = result.add(value);
            }
        }
        if (otherLower != 0L) {
            for (int bit = 0; bit < 64; bit++) {
                if ((1L << bit & otherLower) != 0L) {
                    result = result.add(bit + baseOffset);
                }
            }
        }
        if (otherUpper != 0L) {
            for (int bit = 0; bit < 64; bit++) {
                if ((1L << bit & otherUpper) != 0L) {
                    result = result.add(bit + baseOffset + 64L);
                }
            }
        }
        return result;
    }

    /**
     * Returns this when the value is already present.
     */
    public final LongBitSet add(long value) {
        long base = this.offset;
        long diff = value - base;
        int lowCompare = StringUtils2.compare(diff, 0L);
        long lower = this.lowerWord;
        if (lowCompare >= 0 && StringUtils2.compare(diff, 64L) < 0) {
            long mask = 1L << (int) diff;
            if ((lower & mask) == 0L) {
                return new LongBitSet(this.upperWord, lower | mask, this.offset, this.overflow);
            }
        } else {
            int midCompare = StringUtils2.compare(diff, 64L);
            long upper = this.upperWord;
            if (midCompare >= 0 && StringUtils2.compare(diff, 128L) < 0) {
                long mask = 1L << (int) diff - 64;
                if ((upper & mask) == 0L) {
                    return new LongBitSet(upper | mask, this.lowerWord, this.offset, this.overflow);
                }
            } else {
                int highCompare = StringUtils2.compare(diff, 128L);
                long[] overflow = this.overflow;
                if (highCompare >= 0) {
                    if (!contains(value)) {
                        // shift the window up, spilling the bits that fall below it into the overflow list
                        long newOffset = (value + 1L) / 64L * 64L;
                        // value + 1 wraps negative only for Long.MAX_VALUE. In that case the
                        // window starts at 2^63 - 128, so it ends exactly at Long.MAX_VALUE.
                        if (StringUtils2.compare(newOffset, 0L) < 0) {
                            newOffset = 9223372036854775680L;
                        }
                        ContextHolder spilled = null;
                        while (true) {
                            // When the window already starts at or past the target, it is kept
                            // where it is.
                            if (StringUtils2.compare(base, newOffset) >= 0) {
                                newOffset = base;
                                break;
                            }
                            if (lower != 0L) {
                                if (spilled == null) {
                                    spilled = new ContextHolder(overflow);
                                }
                                for (int bit = 0; bit < 64; bit++) {
                                    if ((lower & 1L << bit) != 0L) {
                                        ((GrowableLongArray) spilled.values).add(bit + base);
                                    }
                                }
                            }
                            // The upper word becomes the lower one only while it still holds bits.
                            // Otherwise both words end empty.
                            if (upper == 0L) {
                                lower = 0L;
                                break;
                            }
                            base += 64L;
                            lower = upper;
                            upper = 0L;
                        }
                        long[] newOverflow;
                        if (spilled != null) {
                            GrowableLongArray collected = (GrowableLongArray) spilled.values;
                            int size = collected.size;
                            if (size == 0) {
                                newOverflow = null;
                            } else {
                                newOverflow = new long[size];
                                long[] content = collected.content;
                                for (int i = 0; i < size; i++) {
                                    newOverflow[i] = content[i];
                                }
                            }
                            if (newOverflow == null) {
                                newOverflow = overflow;
                            }
                        } else {
                            newOverflow = overflow;
                        }
                        // The value is added again against the moved window, where it now lands
                        // inside a word.
                        return new LongBitSet(upper, lower, newOffset, newOverflow).add(value);
                    }
                } else {
                    if (overflow == null) {
                        // The first value below the window creates a one-element overflow array.
                        return new LongBitSet(this.upperWord, this.lowerWord, this.offset, new long[]{value});
                    }
                    int index = ClassMapper.binarySearch(overflow, value);
                    if (index < 0) {
                        // A negative search result encodes the insertion point as -(insertAt + 1).
                        // For example, [3, 9] and 7 give -2, then 1, then [3, 7, 9].
                        int insertAt = -(index + 1);
                        int length = overflow.length;
                        long[] grown = new long[length + 1];
                        ArrayOps.copyInto(overflow, grown, 0, 0, insertAt);
                        // The tail moves one slot right to open the gap at insertAt.
                        ArrayOps.copyInto(overflow, grown, insertAt + 1, insertAt, length);
                        grown[insertAt] = value;
                        return new LongBitSet(this.upperWord, this.lowerWord, this.offset, grown);
                    }
                }
            }
        }
        return this;
    }

    @Override
    public final Iterator iterator() {
        return new BitIndexCollector(this).indices().iterator();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder().append(super.toString()).append(" [");
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this, 10));
        Iterator iterator = iterator();
        while (iterator.hasNext()) {
            list.add(String.valueOf(((Number) iterator.next()).longValue()));
        }
        StringBuilder joined = new StringBuilder();
        joined.append("");
        int size = list.size();
        int count = 0;
        // Elements are written in decimal, separated by ", ", inside the brackets after the
        // default object text.
        for (int index = 0; index < size; index++) {
            Object item = list.get(index);
            boolean isText = true;
            if (++count > 1) {
                joined.append(", ");
            }
            if (item != null) {
                isText = item instanceof CharSequence;
            }
            if (isText) {
                joined.append((CharSequence) item);
            } else if (item instanceof Character) {
                joined.append(((Character) item).charValue());
            } else {
                joined.append(item.toString());
            }
        }
        joined.append("");
        return builder.append(joined.toString()).append(']').toString();
    }
}
