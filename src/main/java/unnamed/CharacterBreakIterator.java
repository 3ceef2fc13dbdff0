/*
 * Finds character boundaries in a text with the JDK character BreakIterator. The text is copied
 * with toString at construction, so later edits to a mutable CharSequence are not seen. following
 * and preceding return the iterator's results unchanged.
 */
package unnamed;

import java.text.BreakIterator;

public final class CharacterBreakIterator extends BaseBreakIterator {
   public final BreakIterator iterator;

   public CharacterBreakIterator(CharSequence text) {
      BreakIterator characterInstance = BreakIterator.getCharacterInstance();
      characterInstance.setText(text.toString());
      this.iterator = characterInstance;
   }

   @Override
   public int following(int offset) {
      return this.iterator.following(offset);
   }

   @Override
   public int preceding(int offset) {
      return this.iterator.preceding(offset);
   }
}
