/*
 * Packs many small, unrelated callbacks into one Function1. Each instance holds a kind number and
 * a target object, and invoke switches on kind, casts the target and the argument to the types
 * that branch expects, then runs it. The branches include string renderers for collections, maps
 * and edit commands, an intent resolvability check, a border drawing builder with a reusable
 * offscreen bitmap, delivery of a file chooser result, and scroll delta consumption. The two final
 * fields are the only state the class holds; all other state lives in the targets that the
 * branches change. The caller must pair each kind with a target of the matching type, or the casts
 * throw ClassCastException.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import cn.norvavio.moffice.main.api.change.ChangeAccountLoginCore;
import cn.norvavio.moffice.main.sign.KeystoreEcdsaSignHelper;

import java.security.KeyPair;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import kotlin.Result.Failure;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ActionDispatcher implements Function1 {
   /**
    * Selects the branch in invoke. Values 0 to 28 each have their own case, and any other value
    * falls to the default, which treats the target as an IntMapper.
    */
   public final int kind;
   /**
    * Receiver that each branch casts to its own type. Only kind 28 expects it may be null, and
    * then it answers true.
    */
   public final Object target;

   /**
    * Always selects the edit command formatting branch (kind 18). The session argument is not
    * stored, so current is the command that will get the " > " marker.
    */
   public ActionDispatcher(EditCommand current, CommandSession session) {
      kind = 18;
      this.target = current;
   }

   @Override
   public final Object invoke(Object input) {
      int kind = this.kind;
      // Stays zero when kind 27 refuses a drag, so that branch then returns -0.0.
      float consumed = 0.0F;
      boolean done = false;
      LayoutSnapshot snapshot = null;
      // Value that kind 28 returns when it has no store.
      boolean fallback = true;
      switch (kind) {
         case 0:
            // The collection itself prints as a placeholder, so a collection that contains itself
            // does not recurse while its string form is built.
            return input == (kotlin.collections.AbstractCollection) this.target ? "(this Collection)" : String.valueOf(input);
         case 1:
            {
               // Same self-reference guard as kind 0, applied separately to the key and the value
               // of each entry, giving "key=value".
               kotlin.collections.AbstractMap owner = (kotlin.collections.AbstractMap) this.target;
               Map.Entry entry = (Map.Entry) input;
               StringBuilder builder = new StringBuilder();
               Object key = entry.getKey();
               StringBuilder keyPart = builder.append(key == owner ? "(this Map)" : String.valueOf(key)).append('=');
               Object value = entry.getValue();
               return keyPart.append(value != owner ? String.valueOf(value) : "(this Map)").toString();
            }
         case 2:
            {
               ComponentHolder holder = (ComponentHolder) this.target;
               ComposeHolder scope = (ComposeHolder) input;
               // Runs the held content with the scope and the current LocalContext value, read
               // through the holder at call time.
               holder.content.invoke(scope, NodeUtils.currentValueOf(holder, AndroidCompositionLocals_androidKt.getLocalContext()));
               return Unit.INSTANCE;
            }
         case 3:
            {
               OffsetProvider clock = (OffsetProvider) this.target;
               ((PropertyMap) input).set(PropertyKeys.HANDLE_INFO, new SelectionHandleInfo(Handle.Cursor, clock.read(), AnchorPosition.Middle, true));
               return Unit.INSTANCE;
            }
         case 4:
            {
               ApkInstaller installer = (ApkInstaller) this.target;
               Intent intent = (Intent) input;
               // Answers whether any activity can handle the intent. It tries progressively
               // broader lookups and stops at the first one that finds something.
               PackageManager packageManager = installer.context.getPackageManager();
               Object resolved;
               try {
                  resolved = packageManager.resolveActivity(intent, 0);
               } catch (Throwable e) {
                  // A thrown lookup is wrapped as a Failure, which the next line treats like null,
                  // so an exception only moves on to the next lookup and never escapes.
                  resolved = new Failure(e);
               }
               boolean resolvable;
               if ((resolved instanceof Failure ? null : resolved) == null) {
                  Object component;
                  try {
                     component = intent.resolveActivity(packageManager);
                  } catch (Throwable e) {
                     component = new Failure(e);
                  }
                  // Last resort: query with flags 0, then with 131072 (PackageManager.MATCH_ALL).
                  // Only if both lists are empty is the intent reported as unresolvable.
                  if ((component instanceof Failure ? null : component) == null && installer.queryActivities(intent, 0).isEmpty()
                        && installer.queryActivities(intent, 131072).isEmpty()) {
                     resolvable = false;
                  } else {
                     resolvable = true;
                  }
               } else {
                  resolvable = true;
               }
               return resolvable;
            }
         case 5:
            {
               PaintBrush brush = (PaintBrush) this.target;
               DrawingScope scope = (DrawingScope) input;
               float strokeWidth = scope.toPx(LoadingViews.SmallSize);
               // The inset is one eighth of the width. For example, a 40x40 area gives inset 5, a
               // top-left of (5,5) and a 30x30 rectangle.
               float inset = SizeUtils.getWidthOf(scope.getSize()) * 0.125F;
               // offsets and sizes are packed as the raw bits of two floats in one long
               long topLeft = (long) Float.floatToRawIntBits(inset) << 32 | Float.floatToRawIntBits(inset) & 0xffffffffL;
               float width = Float.intBitsToFloat((int) (scope.getSize() >> 32));
               float doubleInset = inset * 2.0F;
               // The vertical margin also uses the width-based inset, so a non-square area still
               // gets equal margins on every side.
               float height = Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL)) - doubleInset;
               scope.drawRect(brush, topLeft,
                     (long) Float.floatToRawIntBits(width - doubleInset) << 32
                     | Float.floatToRawIntBits(height) & 0xffffffffL, new DrawOptions(strokeWidth, 0.0F, 1, 0, 26));
               return Unit.INSTANCE;
            }
         case 6:
            {
               // Detaches the held WebView from its parent when that parent is a ViewGroup, so it
               // can be attached elsewhere. The input is ignored and the same view is returned.
               View view = (WebView) this.target;
               ViewParent parent = view.getParent();
               ViewGroup group;
               if (parent instanceof ViewGroup) {
                  group = (ViewGroup) parent;
               } else {
                  group = null;
               }
               if (group != null) {
                  group.removeView(view);
               }
               return view;
            }
         case 7:
            {
               Color color = (Color) this.target;
               WebView view = (WebView) input;
               // A null color leaves the WebView background unchanged.
               if (color != null) {
                  view.setBackgroundColor(ColorConversions.toArgb(color.value));
               }
               return Unit.INSTANCE;
            }
         case 8:
            {
               FileChooserState state = (FileChooserState) this.target;
               Collection collection = (List) input;
               // An empty selection becomes null, so the callback receives null rather than an
               // empty array.
               if (collection.isEmpty()) {
                  collection = null;
               }
               Uri[] uris = collection != null ? (Uri[]) collection.toArray(new Uri[0]) : null;
               ValueCallback callback = state.filePathCallback;
               if (callback != null) {
                  callback.onReceiveValue(uris);
               }
               // Cleared after delivery, so the pending callback is answered at most once through
               // this state. A second call finds null and delivers nothing.
               state.filePathCallback = null;
               return Unit.INSTANCE;
            }
         case 9:
            {
               LifecycleBinding binding = (LifecycleBinding) this.target;
               // Kinds 9, 10, 25 and 26 ignore the input and return a disposer tied to the
               // binding. Only the disposer's kind number differs between them.
               return new BindingDisposer(6, binding);
            }
         case 10:
            {
               ObserverBinding binding = (ObserverBinding) this.target;
               return new BindingDisposer(7, binding);
            }
         case 11:
            {
               // builds the border drawing, caching an offscreen bitmap for path outlines
               BorderNode node = (BorderNode) this.target;
               DrawCacheScope cacheScope = (DrawCacheScope) input;
               float width = node.width;
               DrawResult result;
               // A border is built only when density times width is not negative and the cached
               // area has a positive width. Otherwise only the content is drawn, through
               // BasicAction(17).
               if (cacheScope.getDensity() * width >= 0.0F && SizeUtils.getWidthOf(cacheScope.cacheParams.getSize()) > 0.0F) {
                  float rawStrokeWidth;
                  // A width equal to zero dp still gives a one-pixel hairline. Any other width is
                  // converted to pixels and rounded up, so 1.5dp at density 2 gives 3px.
                  if (DpCompare.equal(node.width, 0.0F)) {
                     rawStrokeWidth = 1.0F;
                  } else {
                     float nodeWidth = node.width;
                     rawStrokeWidth = (float) Math.ceil(cacheScope.getDensity() * nodeWidth);
                  }
                  // Caps the stroke at half the area width, rounded up. For example, a 5px-wide
                  // area limits the stroke to 3px.
                  float strokeWidth = Math.min(rawStrokeWidth, (float) Math.ceil(SizeUtils.getWidthOf(cacheScope.cacheParams.getSize()) / 2.0F));
                  float halfStroke = strokeWidth / 2.0F;
                  // The stroke is centered on its path, so the rectangle starts half a stroke in
                  // and shrinks by one full stroke per axis. A 100x60 area with a 4px stroke gives
                  // top-left (2,2) and size 96x56.
                  long topLeft = (long) Float.floatToRawIntBits(halfStroke) << 32 | Float.floatToRawIntBits(halfStroke) & 0xffffffffL;
                  float insetWidth = Float.intBitsToFloat((int) (cacheScope.cacheParams.getSize() >> 32)) - strokeWidth;
                  float insetHeight = Float.intBitsToFloat((int) (cacheScope.cacheParams.getSize() & 0xffffffffL)) - strokeWidth;
                  long insetSize = (long) Float.floatToRawIntBits(insetWidth) << 32 | Float.floatToRawIntBits(insetHeight) & 0xffffffffL;
                  float doubleStroke = strokeWidth * 2.0F;
                  boolean fillArea;
                  // When two strokes are wider than the area, the border would cover all of it, so
                  // the shape is filled instead of stroked.
                  if (doubleStroke > SizeUtils.getWidthOf(cacheScope.cacheParams.getSize())) {
                     fillArea = true;
                  } else {
                     fillArea = false;
                  }
                  DrawSpec outline = node.shape.createOutline(cacheScope.cacheParams.getSize(), cacheScope.cacheParams.getLayoutDirection(), cacheScope);
                  if (outline instanceof PathOutline) {
                     SolidColorBrush brush = node.brush;
                     PathOutline pathOutline = (PathOutline) outline;
                     PathWrapper outlinePath = pathOutline.path;
                     if (fillArea) {
                        // When filling, the outline path is drawn directly, without the bitmap
                        // cache.
                        result = cacheScope.onDrawWithContent(new PathDrawAction(2, pathOutline, brush));
                     } else {
                        int config;
                        ColorEffect colorFilter;
                        // With a brush, the bitmap uses config 1 and a ColorEffect built from the
                        // brush color at full alpha. With no brush, it uses config 0 and no
                        // filter.
                        if (brush != null) {
                           long opaqueColor = ColorValue.withAlpha(1.0F, brush.color);
                           colorFilter = new ColorEffect(5, opaqueColor);
                           config = 1;
                        } else {
                           config = 0;
                           colorFilter = null;
                        }
                        BoundingBox bounds = outlinePath.getBounds();
                        float top = bounds.top;
                        float left = bounds.left;
                        // The node's cache and its border path are created on first use and reused
                        // across draws. The reset below clears earlier contents before the new
                        // shape is added.
                        if (node.cache == null) {
                           node.cache = new BorderCache();
                        }
                        BorderCache cache = node.cache;
                        PathWrapper borderPath = cache.borderPath;
                        if (borderPath == null) {
                           borderPath = PathFactory.create();
                           cache.borderPath = borderPath;
                        }
                        borderPath.reset();
                        float rectLeft = bounds.left;
                        float rectBottom = bounds.bottom;
                        float rectRight = bounds.right;
                        float rectTop = bounds.top;
                        // NaN bounds are reported through PathFactory.reportError before the
                        // rectangle is stored in the path.
                        if (Float.isNaN(rectLeft) || Float.isNaN(rectTop) || Float.isNaN(rectRight) || Float.isNaN(rectBottom)) {
                           PathFactory.reportError("Invalid rectangle, make sure no value is NaN");
                        }
                        if (borderPath.bounds == null) {
                           borderPath.bounds = new RectF();
                        }
                        RectF rect = borderPath.bounds;
                        rect.set(rectLeft, rectTop, rectRight, rectBottom);
                        Path androidPath = borderPath.path;
                        RectF addedRect = borderPath.bounds;
                        // Adds the outline's bounding rectangle and combines it with the outline
                        // path using operation 0. The result is drawn into the offscreen bitmap
                        // after the stroked outline.
                        androidPath.addRect(addedRect, Path.Direction.CCW);
                        borderPath.combine(borderPath, outlinePath, 0);
                        ValueRef imageRef = new ValueRef();
                        // The bitmap size is the bounds rounded up to whole pixels and packed as
                        // two ints, not float bits. For example, bounds 40.5 wide give 41.
                        long bitmapSize = (long) (int) (float) Math.ceil(bounds.right - left) << 32
                              | (int) (float) Math.ceil(bounds.bottom - top) & 0xffffffffL;
                        BorderCache drawCache = node.cache;
                        BitmapImage image = drawCache.imageBitmap;
                        CanvasWrapper canvas = drawCache.canvas;
                        BitmapConfig currentConfig;
                        if (image != null) {
                           int configValue = image.getConfig();
                           currentConfig = new BitmapConfig(configValue);
                        } else {
                           currentConfig = null;
                        }
                        int configMatches;
                        // configMatches is 1 when the cached bitmap's config is 0 or equals the
                        // wanted config. With no cached bitmap it is 0.
                        if (currentConfig == null || currentConfig.value != 0) {
                           BitmapConfig existingConfig;
                           if (image != null) {
                              int configValue = image.getConfig();
                              existingConfig = new BitmapConfig(configValue);
                           } else {
                              existingConfig = null;
                           }
                           if (existingConfig == null || config != existingConfig.value) {
                              configMatches = 0;
                           } else {
                              configMatches = 1;
                           }
                        } else {
                           configMatches = 1;
                        }
                        // The cached bitmap and canvas are reused only when both exist, the area
                        // fits inside the bitmap on both axes, and the config matches. Otherwise a
                        // new bitmap sized to the outline bounds replaces them in the cache.
                        reuse: {
                           if (image != null && canvas != null) {
                              float cacheWidth = Float.intBitsToFloat((int) (cacheScope.cacheParams.getSize() >> 32));
                              Bitmap bitmap = image.bitmap;
                              if (!(cacheWidth > bitmap.getWidth())
                                    && (!(Float.intBitsToFloat((int) (cacheScope.cacheParams.getSize() & 0xffffffffL))
                                    > bitmap.getHeight()) && configMatches != 0)) {
                                 break reuse;
                              }
                           }
                           image = Bitmaps.createBitmap((int) (bitmapSize >> 32), (int) (bitmapSize & 0xffffffffL), config);
                           drawCache.imageBitmap = image;
                           canvas = GraphicsUtils.canvasFor(image);
                           drawCache.canvas = canvas;
                        }
                        OffscreenDrawScope offscreen = drawCache.drawScope;
                        if (offscreen == null) {
                           offscreen = new OffscreenDrawScope();
                           drawCache.drawScope = offscreen;
                        }
                        ScopeDrawContext drawContext = offscreen.drawContext;
                        DrawParams params = offscreen.drawParams;
                        long targetSize = GraphicsUtils.toSize(bitmapSize);
                        LayoutDir layoutDirection = cacheScope.cacheParams.getLayoutDirection();
                        DrawingScope scope = offscreen;
                        // Saves the offscreen scope's density, direction, canvas and size, then
                        // points them at the bitmap canvas for this draw. They are restored after
                        // canvas.restore, so the reused scope is left as it was.
                        ScreenDensity previousDensity = params.density;
                        LayoutDir previousDirection = params.layoutDirection;
                        DrawCanvas previousCanvas = params.canvas;
                        long previousSize = params.size;
                        params.density = cacheScope;
                        params.layoutDirection = layoutDirection;
                        params.canvas = canvas;
                        params.size = targetSize;
                        canvas.save();
                        // Clears the bitmap first, because a reused bitmap may still hold pixels
                        // from an earlier draw.
                        DrawingScope.drawRectDefault(scope, Color.CLEAR_COLOR, 0L, targetSize, 0.0F, 58);
                        // Translating by the negative bounds origin maps the outline's top-left
                        // corner onto the bitmap origin.
                        float translateX = -left;
                        float translateY = -top;
                        ((ObjectWrapper) drawContext.transform).translate(translateX, translateY);
                        try {
                           // Strokes the outline at double width, so the stroke extends one full
                           // stroke width on each side of the path.
                           DrawingScope.drawPathDefault(scope, pathOutline.path, brush, 0.0F, new DrawOptions(doubleStroke, 0.0F, 0, 0, 30), 52);
                           // Each axis grows by one pixel when scaled about the center. For
                           // example, width 40 gives 41/40 = 1.025, and this scale is applied
                           // before the border path is drawn.
                           float scaleX = (Float.intBitsToFloat((int) (scope.getSize() >> 32)) + 1.0F)
                                 / Float.intBitsToFloat((int) (scope.getSize() >> 32));
                           float scaleY = (Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL)) + 1.0F)
                                 / Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL));
                           long center = scope.getCenter();
                           long savedSize = drawContext.getSize();
                           // The canvas state and size are restored in finally, so the scale does
                           // not remain even if drawing throws. The outer finally likewise undoes
                           // the translation.
                           drawContext.getCanvas().save();
                           try {
                              ((ObjectWrapper) drawContext.transform).translatePoint(scaleX, scaleY, center);
                              DrawingScope.drawPathDefault(scope, borderPath, brush, 0.0F, null, 28);
                           } finally {
                              drawContext.getCanvas().restore();
                              drawContext.setSize(savedSize);
                           }
                        } finally {
                           ((ObjectWrapper) drawContext.transform).translate(-translateX, -translateY);
                        }
                        canvas.restore();
                        params.density = previousDensity;
                        params.layoutDirection = previousDirection;
                        params.canvas = previousCanvas;
                        params.size = previousSize;
                        // prepareToDraw is Bitmap's hint to prepare the pixels before they are
                        // drawn. The image then reaches the draw action through the ValueRef.
                        image.bitmap.prepareToDraw();
                        imageRef.element = image;
                        result = cacheScope.onDrawWithContent(new CachedBorderAction(bounds, imageRef, bitmapSize, colorFilter));
                     }
                  } else if (outline instanceof RoundedOutline) {
                     SolidColorBrush brush = node.brush;
                     RoundRect roundRect = ((RoundedOutline) outline).roundRect;
                     // When NodeUtils.isSimple accepts the round rect, it is drawn as a single
                     // stroked round rect using only the top-left radius. Otherwise a path is
                     // built.
                     if (NodeUtils.isSimple(roundRect)) {
                        long cornerRadius = roundRect.topLeft;
                        DrawOptions stroke = new DrawOptions(strokeWidth, 0.0F, 0, 0, 30);
                        result = cacheScope.onDrawWithContent(new RoundRectBorderAction(fillArea, brush, cornerRadius, halfStroke, strokeWidth, topLeft, insetSize, stroke));
                     } else {
                        if (node.cache == null) {
                           node.cache = new BorderCache();
                        }
                        BorderCache cache = node.cache;
                        PathWrapper borderPath = cache.borderPath;
                        if (borderPath == null) {
                           borderPath = PathFactory.create();
                           cache.borderPath = borderPath;
                        }
                        borderPath.reset();
                        PathWrapper.addRoundRect(borderPath, roundRect);
                        // Unless filling, an inner round rect is inset by the stroke on every
                        // side, with each corner radius shrunk by the stroke, and combined using
                        // operation 0. For example, width 100 with a 4px stroke spans 4 to 96.
                        if (!fillArea) {
                           PathWrapper innerPath = PathFactory.create();
                           float innerRight = roundRect.right - roundRect.left - strokeWidth;
                           float innerBottom = roundRect.bottom - roundRect.top - strokeWidth;
                           long innerTopLeft = CornerRadii.shrink(strokeWidth, roundRect.topLeft);
                           long innerTopRight = CornerRadii.shrink(strokeWidth, roundRect.topRight);
                           long innerBottomLeft = CornerRadii.shrink(strokeWidth, roundRect.bottomLeft);
                           long innerBottomRight = CornerRadii.shrink(strokeWidth, roundRect.bottomRight);
                           PathWrapper.addRoundRect(innerPath, new RoundRect(strokeWidth, strokeWidth, innerRight, innerBottom, innerTopLeft, innerTopRight, innerBottomRight, innerBottomLeft));
                           borderPath.combine(borderPath, innerPath, 0);
                        }
                        result = cacheScope.onDrawWithContent(new PathDrawAction(1, borderPath, brush));
                     }
                  } else if (outline instanceof RectOutline) {
                     SolidColorBrush brush = node.brush;
                     // A rect outline is either filled over the whole area from the origin, or
                     // stroked within the half-stroke-inset rectangle computed above.
                     long rectTopLeft = fillArea ? 0L : topLeft;
                     long rectSize = fillArea ? cacheScope.cacheParams.getSize() : insetSize;
                     DrawSpec style = fillArea ? DrawStyles.FILL : new DrawOptions(strokeWidth, 0.0F, 0, 0, 30);
                     result = cacheScope.onDrawWithContent(new RectBorderAction(brush, rectTopLeft, rectSize, style));
                  } else {
                     // Any other outline type reaches the no-match failure.
                     Failures.noWhenBranchMatched();
                     result = null;
                  }
               } else {
                  result = cacheScope.onDrawWithContent(new BasicAction(17));
               }
               return result;
            }
         case 12:
            return ChangeAccountLoginCore.handleAccount((ChangeAccountLoginCore) this.target, (String) input);
         case 13:
            {
               PropertyMap properties = (PropertyMap) this.target;
               TreeNode node = (TreeNode) input;
               PropertyNode propertyNode = (PropertyNode) node;
               // Marks the node changed, copies the map's properties into it and invalidates it.
               // This branch always returns FALSE.
               propertyNode.changed = true;
               propertyNode.properties.copyFrom(properties);
               CancelUtil.invalidate(propertyNode);
               return Boolean.FALSE;
            }
         case 14:
            {
               BooleanHolder found = (BooleanHolder) this.target;
               TreeNode node = (TreeNode) input;
               // Once found is true it stays true; before that, it becomes true at the first
               // active node. The result is the negation, so inactive, active, inactive nodes
               // yield true, false, false.
               if (!found.value) {
                  if (((ActivatableNode) node).active) {
                     done = true;
                  }
               } else {
                  done = true;
               }
               found.value = done;
               return !done;
            }
         case 15:
            {
               CacheWriter writer = (CacheWriter) this.target;
               // Only sets the error flag; the input is ignored.
               writer.hasErrors = true;
               return Unit.INSTANCE;
            }
         case 16:
            {
               PendingAction action = (PendingAction) this.target;
               action.run();
               return Unit.INSTANCE;
            }
         case 17:
            {
               DragCallback callback = (DragCallback) this.target;
               PointerInputChange change = (PointerInputChange) input;
               // Passes only the vertical part of the position change (the low 32 bits) to the
               // callback, then consumes the change.
               callback.invoke(change, Float.intBitsToFloat((int) (PointerChanges.positionChange(change, false) & 0xffffffffL)));
               change.consume();
               return Unit.INSTANCE;
            }
         case 18:
            {
               EditCommand current = (EditCommand) this.target;
               EditCommand command = (EditCommand) input;
               // The command that is the same object as current gets " > " and all others get
               // three spaces, so every line has the same width of prefix.
               String marker = current == command ? " > " : "   ";
               StringBuilder builder;
               int cursorPosition;
               String description;
               // Commit and composing commands describe only the text length and new cursor
               // position, never the text itself.
               if (command instanceof CommitTextEdit) {
                  builder = new StringBuilder("CommitTextCommand(text.length=");
                  CommitTextEdit commit = (CommitTextEdit) command;
                  builder.append(commit.annotatedText.text.length());
                  builder.append(", newCursorPosition=");
                  cursorPosition = commit.newCursorPosition;
                  description = StringHelpers.appendWithSuffix(builder, cursorPosition, ')');
               } else if (!(command instanceof SetComposingTextEdit)) {
                  if (command instanceof ComposingRegionEdit) {
                     description = ((ComposingRegionEdit) command).toString();
                  } else if (command instanceof SurroundingDeleteEdit) {
                     description = ((SurroundingDeleteEdit) command).toString();
                  } else if (command instanceof CodePointDeleteEdit) {
                     description = ((CodePointDeleteEdit) command).toString();
                  } else if (command instanceof SetSelectionCommand) {
                     description = ((SetSelectionCommand) command).toString();
                  } else if (command instanceof FinishComposingTextEdit) {
                     description = "FinishComposingTextCommand()";
                  } else if (command instanceof DeleteAllEdit) {
                     description = "DeleteAllCommand()";
                  } else {
                     // The fallback names the class, or uses a placeholder when the class has no
                     // simple name.
                     String name = ClassNames.of(command.getClass()).getSimpleName();
                     description = "Unknown EditCommand: ".concat(name == null ? "{anonymous EditCommand}" : name);
                  }
               } else {
                  builder = new StringBuilder("SetComposingTextCommand(text.length=");
                  SetComposingTextEdit composing = (SetComposingTextEdit) command;
                  builder.append(composing.annotatedText.text.length());
                  builder.append(", newCursorPosition=");
                  cursorPosition = composing.newCursorPosition;
                  description = StringHelpers.appendWithSuffix(builder, cursorPosition, ')');
               }
               return marker.concat(description);
            }
         case 19:
            {
               FontResolver resolver = (FontResolver) this.target;
               FontLookup request = (FontLookup) input;
               FontFamilyRef family = request.family;
               int weight = request.weight;
               int style = request.style;
               Object extra = request.extra;
               // Resolves again with a copy of the request whose first field is null, keeping
               // family, weight, style and extra, and returns the result's value.
               return resolver.resolve(new FontLookup(null, family, weight, style, extra)).value;
            }
         case 20:
            {
               HookTarget hookTarget = (HookTarget) this.target;
               List entries = GlobalHooks.entries;
               // Installs a kind-22 wrapper around the target as the global current hook and
               // returns a kind-6 disposable.
               GlobalHooks.current = new ObjectWrapper(22, hookTarget);
               return new KindedDisposable(6);
            }
         // Stores the width, the high 32 bits of the packed size, into the int state.
         case 21:
            ((androidx.compose.runtime.MutableIntState) this.target).setIntValue((int) (((IntSizeValue) input).packedValue >> 32));
            return Unit.INSTANCE;
         case 22:
            {
               ObservedState state = (ObservedState) this.target;
               // Ignores the input and returns a new OffsetValue holding the state's current
               // packed value.
               long packed = ((OffsetValue) state.getValue()).packedValue;
               return new OffsetValue(packed);
            }
         case 23:
            {
               HomeViewModel viewModel = (HomeViewModel) this.target;
               UserCard card = (UserCard) input;
               MutableStateFlow loadingState = viewModel.loadingState;
               UserCardState state = new UserCardState(card);
               // compareAndSet from null only sets a card while the state is still null, so a card
               // already set is never replaced here.
               loadingState.compareAndSet(null, state);
               return Unit.INSTANCE;
            }
         case 24:
            // Signs the held JSON object with the given key pair through the helper's companion.
            return KeystoreEcdsaSignHelper.Companion.signJwtWithPair((JSONObject) this.target, (KeyPair) input);
         case 25:
            {
               ListenerBinding binding = (ListenerBinding) this.target;
               return new BindingDisposer(9, binding);
            }
         case 26:
            {
               CallbackBinding binding = (CallbackBinding) this.target;
               return new BindingDisposer(11, binding);
            }
         case 27:
            {
               CallbackPair state = (CallbackPair) this.target;
               // The input is negated on entry and the consumed amount negated on return, so the
               // caller sees consumption in its own sign.
               float delta = -(Float) input;
               // A delta toward a direction the state cannot scroll consumes nothing.
               if ((!(delta < 0.0F) || state.canScrollBackward()) && (!(delta > 0.0F) || state.canScrollForward())) {
                  // pendingScroll must be within half a pixel on entry; otherwise StateChecks.fail
                  // is called.
                  if (!(Math.abs(state.pendingScroll) <= 0.5F)) {
                     StateChecks.fail("entered drag with non-zero pending scroll");
                  }
                  state.dragging = true;
                  // Deltas build up in pendingScroll, and a whole-pixel shift is tried only once
                  // it passes half a pixel. For example, a pending value of 2.7 rounds to 3.
                  if (Math.abs(state.pendingScroll += delta) > 0.5F) {
                     float pending = state.pendingScroll;
                     int rounded = Math.round(pending);
                     // shiftedBy may return null. When a secondary layout exists, it must shift
                     // too, or the snapshot stays null and a forced remeasure runs instead.
                     LayoutSnapshot shifted = ((LayoutSnapshot) state.layoutInfo.getValue()).shiftedBy(rounded, !state.reversed);
                     if (shifted != null) {
                        LayoutSnapshot secondary = state.secondaryLayout;
                        if (secondary != null) {
                           LayoutSnapshot secondaryShifted = secondary.shiftedBy(rounded, true);
                           if (secondaryShifted != null) {
                              state.secondaryLayout = secondaryShifted;
                              snapshot = shifted;
                           }
                        } else {
                           snapshot = shifted;
                        }
                     } else {
                        snapshot = shifted;
                     }
                     if (snapshot != null) {
                        state.applyLayout(snapshot, state.reversed, true);
                        state.measureTrigger.setValue(Unit.INSTANCE);
                        // Reports the amount applied: pending minus whatever remains in
                        // pendingScroll after the layout is applied.
                        state.notifyScrolled(pending - state.pendingScroll, snapshot);
                     } else {
                        RemeasureHandle remeasureHandle = state.remeasureHandle;
                        if (remeasureHandle != null) {
                           remeasureHandle.forceRemeasure();
                        }
                        state.notifyScrolled(pending - state.pendingScroll, state.currentLayout());
                     }
                  }
                  // Any leftover beyond half a pixel is taken off the consumed delta and cleared.
                  // For example, a delta of 10 with 2 left returns 8 consumed.
                  if (!(Math.abs(state.pendingScroll) <= 0.5F)) {
                     delta -= state.pendingScroll;
                     state.pendingScroll = 0.0F;
                  }
                  consumed = delta;
               }
               return -consumed;
            }
         case 28:
            {
               ArgumentStore store = (ArgumentStore) this.target;
               // With no store, every input is accepted.
               return store != null ? store.isAcceptable(input) : fallback;
            }
         default:
            // Any other kind maps an Integer input through the IntMapper target; an input that is
            // not an Integer fails the cast.
            return ((IntMapper) this.target).map((Integer) input);
      }
   }

   /**
    * General constructor. The kind must match the target type that its case casts to.
    */
   public ActionDispatcher(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }
}
