/*
 * A single Function1 whose behavior depends on mode, all acting on one text layout node. Mode 0
 * builds a layout result from the node's layout cache and adds it to a list. Mode 1 sets or
 * creates a substitute text with its own layout cache. Any other mode switches whether the
 * substitute is showing. The modes that change state refresh the node's semantics, layout and
 * draw, in that order.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ViewModelFunction implements Function1 {
    public final int mode;
    public final TextLayoutNode owner;

    public ViewModelFunction(TextLayoutNode owner, int i) {
        this.mode = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object object) {
        Boolean valueOf = false;
        TextLayoutNode node = this.owner;
        int i = this.mode;
        // Mode 0 returns true only if a result was added. It returns false when the cache has no
        // scope or constraints, or no paragraph or intrinsics yet.
        if (i == 0) {
            List list = (List) object;
            TextLayoutCache cache = node.getLayoutCache();
            // A copy of the node's style built with Color.DEFAULT is used for both the layout
            // parameters and the paragraph.
            TextStyleSpec style = TextStyleSpec.copy(node.style, Color.DEFAULT, 0L, null, null, 0L, 0, 0L, 16777214);
            HorizontalLayoutDirection scope = cache.scope;
            TextLayoutResult result = null;
            if (scope != null) {
                Constraints constraints = cache.constraints;
                if (constraints != null) {
                    EncodedPair text = new EncodedPair(cache.text);
                    if (cache.paragraph != null && cache.paragraphIntrinsics != null) {
                        // The packed constraints are reused with the bits set in the mask cleared.
                        long packed = cache.packedConstraints & ~0x1fffffffcL;
                        result = new TextLayoutResult(
                                new TextLayoutParams(text, style, NoItems.INSTANCE, cache.maxLines, cache.wrap, cache.overflowMode, constraints, scope, cache.resolver, packed),
                                new ParagraphLayout(new ApmReporter(text, style, NoItems.INSTANCE, constraints, cache.resolver), packed, cache.maxLines, cache.overflowMode),
                                cache.layoutSize);
                    }
                }
            }
            if (result != null) {
                list.add(result);
                return true;
            } else {
                return valueOf;
            }
        } else if (i != 1) {
            // Any mode other than 0 and 1 expects a Boolean. It returns false without refreshing
            // when there is no substitution to show or hide.
            boolean booleanValue = ((Boolean) object).booleanValue();
            TextSubstitution substitution = node.substitution;
            if (substitution == null) {
                return valueOf;
            }
            substitution.showing = booleanValue;
            CancelUtil.refreshSemantics(node);
            Closeables.refreshLayout(node);
            Closeables.refreshDraw(node);
            return true;
        } else {
            EncodedPair pair = (EncodedPair) object;
            String str = pair.text;
            TextSubstitution substitution = node.substitution;
            if (substitution != null) {
                // When the new text equals the current substitute text, the cache is left as it
                // is, but the refreshes below still run and true is returned.
                if (!StringUtils2.areEqual(str, substitution.text)) {
                    substitution.text = str;
                    TextLayoutCache cache = substitution.layoutCache;
                    if (cache != null) {
                        TextStyleSpec style = node.style;
                        FontResolver resolver = node.resolver;
                        int overflowMode = node.overflowMode;
                        boolean wrap = node.wrap;
                        int maxLines = node.maxLines;
                        int minLines = node.minLines;
                        // The cache takes the new text and the node's current style, font
                        // resolver, overflow mode, wrap and line limits together, so a stale style
                        // is never laid out with the new text.
                        cache.text = str;
                        cache.style = style;
                        cache.resolver = resolver;
                        cache.overflowMode = overflowMode;
                        cache.wrap = wrap;
                        cache.maxLines = maxLines;
                        cache.minLines = minLines;
                        // The flags are shifted left two bits and the low bit pattern 2 is set;
                        // for example, 1 becomes 6.
                        cache.flags = cache.flags << 2 | 2L;
                        cache.markDirty();
                    }
                }
            } else {
                // The first substitution keeps the node's original text next to the new one.
                TextSubstitution created = new TextSubstitution(node.text, str);
                TextStyleSpec style = node.style;
                FontResolver resolver = node.resolver;
                int overflowMode = node.overflowMode;
                boolean wrap = node.wrap;
                int maxLines = node.maxLines;
                int minLines = node.minLines;
                TextLayoutCache newCache = new TextLayoutCache(str, style, resolver, overflowMode, wrap, maxLines, minLines);
                // The new cache starts from the constraints of the node's main layout cache, so it
                // can lay out before its own measure pass.
                newCache.applyConstraints(node.getLayoutCache().constraints);
                created.layoutCache = newCache;
                node.substitution = created;
            }
            CancelUtil.refreshSemantics(node);
            Closeables.refreshLayout(node);
            Closeables.refreshDraw(node);
            return true;
        }
    }
}
