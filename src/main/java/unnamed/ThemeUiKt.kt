package unnamed

import android.os.Looper
import android.webkit.WebView
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.semantics.ClearAndSetSemanticsElement
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

fun ThemeBadge(changed: Int, composer: UiComposer) {
  composer.startRestartGroup(243612751)
  if (composer.shouldExecute(changed and 1, changed != 0)) {
    // A 40 by 20 box with a corner radius of 10 (half its height) gives fully rounded ends.
    val clipped = MiscUtils.clip(
      androidx.compose.foundation.layout.c.g(ModifierRoot.instance, 40.0f, 20.0f),
      CornerShapes.rounded(10.0f)
    )
    val initFlag = ColorTokens.initFlag
    val background = androidx.compose.foundation.a.a(
      clipped,
      ThemeColorResolver.resolve(
        ColorMath.fromArgb(4292997874L),
        ColorValues.withAlpha(0.2f, ColorMath.fromArgb(4278227348L)),
        composer
      ),
      UiHelpers.rectangleShape
    )
    // Box node holding the badge text
    val measurePolicy = BoxLayouts.boxPolicy(UiConstants.center, false)
    val hashCode = composer.compoundKeyHash.hashCode()
    val locals = composer.currentLocals()
    val materialized = ModifierMaterializer.materialize(composer, background)
    val factory = NodeOps.factory
    composer.startReusableNode()
    if (composer.inserting) {
      composer.createNode(factory)
    } else {
      composer.useNode()
    }
    UiOps.update(composer, NodeOps.setMeasurePolicy, measurePolicy)
    UiOps.update(composer, NodeOps.setLocals, locals)
    val setKeyHash = NodeOps.setKeyHash
    // The key hash is written only on insert, or when the remembered value differs from the
    // current hash. This avoids redundant node updates.
    if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), hashCode)) {
      NodeHelpers.applyKeyHash(hashCode, composer, hashCode, setKeyHash)
    }
    UiOps.update(composer, NodeOps.setModifier, materialized)
    val label = StringResources.get(2131755856, composer)
    val fontSize = UiOps.sp(13)
    TextComponent.text(
      label,
      null,
      ThemeColorResolver.resolve(ColorMath.fromArgb(4278227348L), ColorMath.fromArgb(4281582791L), composer),
      fontSize,
      null,
      null,
      0L,
      null,
      UiOps.sp(20),
      0,
      false,
      0,
      0,
      null,
      composer,
      24576,
      48,
      260074
    )
    // Closes the node opened by startReusableNode.
    composer.end(true)
  } else {
    composer.skipToGroupEnd()
  }
  // A null scope means nothing read here can trigger recomposition, so no restart lambda is
  // stored.
  val scope = composer.endRestartGroup()
  if (scope != null) {
    scope.block = IntRestartLambda(changed, 20)
  }
}

fun ThemeWrapper(content: Action0, composer: UiComposer, changed: Int) {
  composer.startRestartGroup(343459171)
  val dirty: Int
  if ((changed and 6) == 0) {
    dirty = (if (composer.changedInstance(content)) 4 else 2) or changed
  } else {
    dirty = changed
  }
  // Bit 1 means "content changed" and bit 2 "unchanged". Body work is skipped only when the masked
  // value is 2 (unchanged, no forced run).
  if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
    UiHelpers.card(LambdaMemo.rememberLambda(-14538237, WrapperContentLambda(content), composer), composer, 6)
  } else {
    composer.skipToGroupEnd()
  }
  val scope = composer.endRestartGroup()
  if (scope != null) {
    scope.block = ActionRestartLambda(changed, 4, content)
  }
}

fun ThemeSwitch(checked: Boolean, composer: UiComposer, changed: Int) {
  composer.startRestartGroup(-1649173422)
  // `checked` uses the first two-bit slot: 4 means changed, 2 means unchanged.
  val dirty = (if (composer.changedBoolean(checked)) 4 else 2) or changed
  if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
    // The track is 52 wide and the thumb is 24, so offsets 2 and 26 leave a 2 dp gap on either
    // side (26 + 24 = 50). The same 2 dp top padding centers it in the 28-high track.
    val thumbOffset = if (checked) 26.0f else 2.0f
    val spring = ValueAnimations.defaultSpring
    val offsetState = ValueAnimations.animateValueAsState(
      DpValue(thumbOffset),
      VectorConverters.dpConverter,
      spring,
      null,
      "themeSwitchThumb",
      composer,
      24576,
      8
    )
    val base = ModifierRoot.instance
    val sized = androidx.compose.foundation.layout.c.g(base, 52.0f, 28.0f)
    val circle = CornerShapes.circle
    val clipped = MiscUtils.clip(sized, circle)
    val trackColor: Long
    if (checked) {
      // Each branch opens its own replace group with a distinct key, so switching `checked`
      // replaces the group's content rather than misaligning it. The `checked` branch stays empty.
      composer.startReplaceGroup(-12714401)
      composer.end(false)
      trackColor = ColorTokens.accent
    } else {
      composer.startReplaceGroup(-12713312)
      val initFlag = ColorTokens.initFlag
      trackColor = ThemeColorResolver.resolve(ColorMath.fromArgb(4291611852L), ColorMath.fromArgb(4282006076L), composer)
      composer.end(false)
    }
    val track = androidx.compose.foundation.a.a(clipped, trackColor, UiHelpers.rectangleShape)
    // The semantics lambda is created once and reused. A new instance on each pass would produce a
    // modifier that no longer compares equal.
    var remembered = composer.rememberedValue()
    if (remembered === ComposerMarkers.empty) {
      remembered = SemanticsLambda(3)
      composer.updateRememberedValue(remembered)
    }
    val clearSemantics = remembered as Action1
    val lastId = SemanticsIds.lastId
    // Clears the children's semantics, so the track and thumb are not exposed separately.
    val withSemantics = track.then(ClearAndSetSemanticsElement(clearSemantics))
    // Box node for the track, the thumb is drawn inside it
    val measurePolicy = BoxLayouts.boxPolicy(UiConstants.centerStart, false)
    val hashCode = composer.compoundKeyHash.hashCode()
    val locals = composer.currentLocals()
    val materialized = ModifierMaterializer.materialize(composer, withSemantics)
    val factory = NodeOps.factory
    composer.startReusableNode()
    if (composer.inserting) {
      composer.createNode(factory)
    } else {
      composer.useNode()
    }
    UiOps.update(composer, NodeOps.setMeasurePolicy, measurePolicy)
    UiOps.update(composer, NodeOps.setLocals, locals)
    val setKeyHash = NodeOps.setKeyHash
    if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), hashCode)) {
      NodeHelpers.applyKeyHash(hashCode, composer, hashCode, setKeyHash)
    }
    UiOps.update(composer, NodeOps.setModifier, materialized)
    BoxLayouts.box(
      androidx.compose.foundation.a.a(
        MiscUtils.shadow(
          androidx.compose.foundation.layout.c.f(
            androidx.compose.foundation.layout.b.g(base, (offsetState.value as DpValue).value, 2.0f, 0.0f, 0.0f, 12),
            24.0f
          ),
          2.0f,
          circle
        ),
        ColorValues.white,
        circle
      ),
      composer,
      0
    )
    composer.end(true)
  } else {
    composer.skipToGroupEnd()
  }
  val scope = composer.endRestartGroup()
  if (scope != null) {
    scope.block = SwitchRestartLambda(changed, checked)
  }
}

fun ThemeOptionItem(checked: Boolean, onCheckedChange: Action1?, composer: UiComposer, changed: Int) {
  composer.startRestartGroup(526136565)
  // `checked` takes bits 1-2 (4/2) and `onCheckedChange` takes bits 4-5 (32/16).
  val dirty = changed or (if (composer.changedBoolean(checked)) 4 else 2) or
    (if (composer.changedInstance(onCheckedChange)) 32 else 16)
  // Mask 0x13 covers the forced bit and both slots. 18 = 16 + 2 means both parameters are
  // unchanged, which is the only case that skips.
  if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
    val rowModifier = androidx.compose.foundation.layout.b.e(
      androidx.compose.foundation.selection.a.b(
        androidx.compose.foundation.layout.c.b(androidx.compose.foundation.layout.c.a, 76.0f),
        checked,
        SelectionLambda(2),
        onCheckedChange
      ),
      16.0f,
      0.0f,
      2
    )
    val verticalAlignment = UiConstants.centerVertically
    val rowPolicy = RowPolicies.rowPolicy(Arrangements.horizontalStart, verticalAlignment, composer, 48)
    val hashCode = composer.compoundKeyHash.hashCode()
    val locals = composer.currentLocals()
    val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
    val factory = NodeOps.factory
    composer.startReusableNode()
    if (composer.inserting) {
      composer.createNode(factory)
    } else {
      composer.useNode()
    }
    val setMeasurePolicy = NodeOps.setMeasurePolicy
    UiOps.update(composer, setMeasurePolicy, rowPolicy)
    val setLocals = NodeOps.setLocals
    UiOps.update(composer, setLocals, locals)
    val setKeyHash = NodeOps.setKeyHash
    if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), hashCode)) {
      NodeHelpers.applyKeyHash(hashCode, composer, hashCode, setKeyHash)
    }
    val setModifier = NodeOps.setModifier
    UiOps.update(composer, setModifier, rowMaterialized)
    // Weighted column with title and summary
    val weight = LayoutWeightElement(1.0f, true)
    val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.verticalTop, UiConstants.start, composer, 0)
    val columnHashCode = composer.compoundKeyHash.hashCode()
    val columnLocals = composer.currentLocals()
    val columnMaterialized = ModifierMaterializer.materialize(composer, weight)
    composer.startReusableNode()
    if (composer.inserting) {
      composer.createNode(factory)
    } else {
      composer.useNode()
    }
    UiOps.update(composer, setMeasurePolicy, columnPolicy)
    UiOps.update(composer, setLocals, columnLocals)
    // Uses the column's own hash, captured after the row was opened.
    if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), columnHashCode)) {
      NodeHelpers.applyKeyHash(columnHashCode, composer, columnHashCode, setKeyHash)
    }
    UiOps.update(composer, setModifier, columnMaterialized)
    val title = StringResources.get(2131755859, composer)
    val titleSize = UiOps.sp(16)
    TextComponent.text(
      title,
      null,
      ColorTokens.primaryText(composer),
      titleSize,
      null,
      null,
      0L,
      null,
      UiOps.sp(24),
      0,
      false,
      0,
      0,
      null,
      composer,
      24576,
      48,
      260074
    )
    val summary = StringResources.get(2131755860, composer)
    val summarySize = UiOps.sp(12)
    val summaryColor = ColorTokens.secondaryText(composer)
    val summaryLineHeight = UiOps.sp(20)
    TextComponent.text(
      summary,
      androidx.compose.foundation.layout.b.g(ModifierRoot.instance, 0.0f, 2.0f, 0.0f, 0.0f, 13),
      summaryColor,
      summarySize,
      null,
      null,
      0L,
      null,
      summaryLineHeight,
      0,
      false,
      0,
      0,
      null,
      composer,
      24624,
      48,
      260072
    )
    // Closes the column, so the switch becomes the row's next child, after the text column.
    composer.end(true)
    // Passes only the `checked` slot bits, so ThemeSwitch can skip when `checked` did not change.
    ThemeSwitch(checked, composer, dirty and 0xe)
    composer.end(true)
  } else {
    composer.skipToGroupEnd()
  }
  val scope = composer.endRestartGroup()
  if (scope != null) {
    scope.block = ToggleRestartLambda(checked, onCheckedChange, changed, 3)
  }
}

fun ThemeOptionRow(label: String?, selected: Boolean, onClick: Action0?, composer: UiComposer, changed: Int) {
  composer.startRestartGroup(-739205628)
  // The slots are `label` (4/2), `selected` (32/16) and `onClick` (256/128). 146 = 128 + 16 + 2
  // means all three are unchanged.
  val dirty = changed or (if (composer.changed(label)) 4 else 2) or (if (composer.changedBoolean(selected)) 32 else 16) or
    (if (composer.changedInstance(onClick)) 256 else 128)
  if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
    val rowModifier = androidx.compose.foundation.layout.b.g(
      androidx.compose.foundation.selection.a.a(
        androidx.compose.foundation.layout.c.b(androidx.compose.foundation.layout.c.a, 56.0f),
        selected,
        SelectionLambda(3),
        onClick
      ),
      16.0f,
      0.0f,
      0.0f,
      0.0f,
      14
    )
    val verticalAlignment = UiConstants.centerVertically
    val rowPolicy = RowPolicies.rowPolicy(Arrangements.horizontalStart, verticalAlignment, composer, 48)
    val hashCode = composer.compoundKeyHash.hashCode()
    val locals = composer.currentLocals()
    val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
    val factory = NodeOps.factory
    composer.startReusableNode()
    if (composer.inserting) {
      composer.createNode(factory)
    } else {
      composer.useNode()
    }
    val setMeasurePolicy = NodeOps.setMeasurePolicy
    UiOps.update(composer, setMeasurePolicy, rowPolicy)
    val setLocals = NodeOps.setLocals
    UiOps.update(composer, setLocals, locals)
    val setKeyHash = NodeOps.setKeyHash
    if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), hashCode)) {
      NodeHelpers.applyKeyHash(hashCode, composer, hashCode, setKeyHash)
    }
    val setModifier = NodeOps.setModifier
    UiOps.update(composer, setModifier, rowMaterialized)
    val weight = LayoutWeightElement(1.0f, true)
    val fontSize = UiOps.sp(16)
    TextComponent.text(
      label,
      weight,
      ColorTokens.primaryText(composer),
      fontSize,
      null,
      null,
      0L,
      null,
      UiOps.sp(24),
      0,
      false,
      0,
      0,
      null,
      composer,
      (dirty and 0xe) or 0x6000,
      48,
      260072
    )
    // Fixed-size box that shows the mark when the row is selected
    val base = ModifierRoot.instance
    val boxModifier = androidx.compose.foundation.layout.c.f(base, 44.0f)
    val boxPolicy = BoxLayouts.boxPolicy(UiConstants.center, false)
    val boxHashCode = composer.compoundKeyHash.hashCode()
    val boxLocals = composer.currentLocals()
    val boxMaterialized = ModifierMaterializer.materialize(composer, boxModifier)
    composer.startReusableNode()
    if (composer.inserting) {
      composer.createNode(factory)
    } else {
      composer.useNode()
    }
    UiOps.update(composer, setMeasurePolicy, boxPolicy)
    UiOps.update(composer, setLocals, boxLocals)
    if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), boxHashCode)) {
      NodeHelpers.applyKeyHash(boxHashCode, composer, boxHashCode, setKeyHash)
    }
    UiOps.update(composer, setModifier, boxMaterialized)
    // Distinct group keys for the two branches keep the check mark's slots separate from the empty
    // branch.
    if (selected) {
      composer.startReplaceGroup(310317350)
      IconComponent.icon(
        AppIcons.checkMark(),
        null,
        androidx.compose.foundation.layout.c.f(base, 22.0f),
        ThemeColorResolver.resolve(ColorMath.fromArgb(4278227348L), ColorMath.fromArgb(4281582791L), composer),
        composer,
        432,
        0
      )
    } else {
      composer.startReplaceGroup(303609384)
    }
    // These close, in order, the replace group, the mark box and the row.
    composer.end(false)
    composer.end(true)
    composer.end(true)
  } else {
    composer.skipToGroupEnd()
  }
  val scope = composer.endRestartGroup()
  if (scope != null) {
    scope.block = RowRestartLambda(label, selected, onClick, changed, 4)
  }
}

fun ThemeSettingsScreen(
  onBack: Action0,
  modifier: UiModifier,
  viewModel: AiSettingViewModel,
  composer: UiComposer,
  changed: Int
) {
  var currentModifier = modifier
  composer.startRestartGroup(-1695521152)
  // Bits 4-5 are forced to 0x30 for `modifier` instead of comparing it.
  val dirty = changed or (if (composer.changedInstance(onBack)) 4 else 2) or 0x30 or
    (if (composer.changedInstance(viewModel)) 256 else 128)
  val usedModifier: UiModifier
  if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
    composer.startDefaults()
    // The given modifier is kept only on a restart whose defaults are still valid. Otherwise it
    // becomes ModifierRoot.instance.
    if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
      composer.skipToGroupEnd()
    } else {
      currentModifier = ModifierRoot.instance
    }
    composer.endDefaults()
    val preferenceState = UiHelpers.collectAsState(viewModel.themePreference, composer)
    val themeState = UiHelpers.collectAsState(ThemeManager.currentTheme, composer)
    val preference = preferenceState.value as ThemePreference
    val themeValue = themeState.value as ThemeValue
    val viewModelChanged = composer.changedInstance(viewModel)
    var remembered = composer.rememberedValue()
    // The bound reference is rebuilt only when the view model instance changes. Reusing it keeps
    // the callback identity stable, so ThemePreferenceContent can skip.
    if (viewModelChanged || remembered === ComposerMarkers.empty) {
      val reference = BoundFunctionReference(
        1,
        viewModel,
        AiSettingViewModel::class.java,
        "setThemePreference",
        "setThemePreference(Lcn/norvavio/ainote/feature/theme/ThemePreference;)V",
        0,
        0,
        20
      )
      composer.updateRememberedValue(reference)
      remembered = reference
    }
    val onPreferenceChange = (remembered as FunctionHandle) as Action1
    usedModifier = currentModifier
    ThemePreferenceContent(
      preference,
      themeValue,
      onBack,
      onPreferenceChange,
      usedModifier,
      composer,
      ((dirty shl 6) and 0x380) or 0x6000
    )
  } else {
    composer.skipToGroupEnd()
    usedModifier = currentModifier
  }
  val scope = composer.endRestartGroup()
  if (scope != null) {
    scope.block = ScreenRestartLambda(onBack, usedModifier, viewModel, changed, 14)
  }
}

fun ThemePreferenceContent(
  currentPreference: ThemePreference,
  themeValue: ThemeValue,
  onBack: Action0,
  onPreferenceChange: Action1,
  modifier: UiModifier,
  composer: UiComposer,
  changed: Int
) {
  composer.startRestartGroup(187944103)
  var dirty: Int
  // A slot is compared only when the caller left it as zero. Non-zero caller bits are taken as
  // already decided.
  if ((changed and 6) == 0) {
    dirty = (if (composer.changedInt(currentPreference.ordinal)) 4 else 2) or changed
  } else {
    dirty = changed
  }
  if ((changed and 0x30) == 0) {
    dirty = dirty or if (composer.changedInt(themeValue.ordinal)) 32 else 16
  }
  if ((changed and 0x180) == 0) {
    dirty = dirty or if (composer.changedInstance(onBack)) 256 else 128
  }
  if ((changed and 0xc00) == 0) {
    dirty = dirty or if (composer.changedInstance(onPreferenceChange)) 2048 else 1024
  }
  if ((changed and 0x6000) == 0) {
    dirty = dirty or if (composer.changed(modifier)) 16384 else 8192
  }
  // 9362 = 8192 + 1024 + 128 + 16 + 2 means all five parameters are unchanged with no forced run.
  if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
    val followSystem: Boolean
    if (currentPreference == ThemePreference.System) {
      followSystem = true
    } else {
      followSystem = false
    }
    val screenModifier = androidx.compose.foundation.a.a(
      modifier.then(androidx.compose.foundation.layout.c.c),
      ColorTokens.background(composer),
      UiHelpers.rectangleShape
    )
    val top = Arrangements.verticalTop
    val start = UiConstants.start
    val screenPolicy = ColumnPolicies.columnPolicy(top, start, composer, 0)
    val hashCode = composer.compoundKeyHash.hashCode()
    val locals = composer.currentLocals()
    val screenMaterialized = ModifierMaterializer.materialize(composer, screenModifier)
    val factory = NodeOps.factory
    composer.startReusableNode()
    if (composer.inserting) {
      composer.createNode(factory)
    } else {
      composer.useNode()
    }
    val setMeasurePolicy = NodeOps.setMeasurePolicy
    UiOps.update(composer, setMeasurePolicy, screenPolicy)
    val setLocals = NodeOps.setLocals
    UiOps.update(composer, setLocals, locals)
    val setKeyHash = NodeOps.setKeyHash
    if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), hashCode)) {
      NodeHelpers.applyKeyHash(hashCode, composer, hashCode, setKeyHash)
    }
    val setModifier = NodeOps.setModifier
    UiOps.update(composer, setModifier, screenMaterialized)
    // Shifting right by 6 moves `onBack`'s bits 7-9 back into the first slot of `topBar`.
    UiHelpers.topBar(onBack, StringResources.get(2131755855, composer), composer, (dirty shr 6) and 0xe, 0)
    val listModifier = androidx.compose.foundation.layout.b.g(
      androidx.compose.foundation.layout.b.e(androidx.compose.foundation.layout.c.a, 16.0f, 0.0f, 2),
      0.0f,
      16.0f,
      0.0f,
      0.0f,
      13
    )
    val listPolicy = ColumnPolicies.columnPolicy(SpacedArrangement(12.0f, AlignmentLambda(3)), start, composer, 6)
    val listHashCode = composer.compoundKeyHash.hashCode()
    val listLocals = composer.currentLocals()
    val listMaterialized = ModifierMaterializer.materialize(composer, listModifier)
    composer.startReusableNode()
    if (composer.inserting) {
      composer.createNode(factory)
    } else {
      composer.useNode()
    }
    UiOps.update(composer, setMeasurePolicy, listPolicy)
    UiOps.update(composer, setLocals, listLocals)
    if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), listHashCode)) {
      NodeHelpers.applyKeyHash(listHashCode, composer, listHashCode, setKeyHash)
    }
    UiOps.update(composer, setModifier, listMaterialized)
    UiHelpers.card(
      LambdaMemo.rememberLambda(
        1114149339,
        PreferenceSectionLambda(followSystem, onPreferenceChange, currentPreference, themeValue),
        composer
      ),
      composer,
      6
    )
    // The explicit theme choices are only shown when not following the system
    if (!followSystem) {
      // The two group keys keep the optional card's slots separate from the empty branch when
      // `followSystem` flips.
      composer.startReplaceGroup(2119379196)
      UiHelpers.card(
        LambdaMemo.rememberLambda(1236946208, ThemeSectionLambda(25, currentPreference, onPreferenceChange), composer),
        composer,
        6
      )
    } else {
      composer.startReplaceGroup(2115716391)
    }
    composer.end(false)
    // These close the list column and then the screen column.
    composer.end(true)
    composer.end(true)
  } else {
    composer.skipToGroupEnd()
  }
  val scope = composer.endRestartGroup()
  if (scope != null) {
    scope.block = ContentRestartLambda(currentPreference, themeValue, onBack, onPreferenceChange, modifier, changed, 5)
  }
}

suspend fun animate(
  initialValue: Float,
  targetValue: Float,
  initialVelocity: Float,
  animationSpec: AnimSpec,
  block: Action2
) {
  // The three floats are boxed to nullable so they can go through the generic converter.
  val converter = VectorConverters.floatConverter
  val initial: Float? = initialValue
  val target: Float? = targetValue
  val velocity: Float? = initialVelocity
  val toVector = converter.toVector as Action1
  val velocityVector = toVector.invoke(velocity) as AnimVector?
  val startVelocity = if (velocityVector == null) (toVector.invoke(initial) as AnimVector).newInstance() else velocityVector
  val animation = TargetAnimation(animationSpec, converter, initial, target, startVelocity)
  // Long.MIN_VALUE makes runAnimation take its start time from the first frame.
  runAnimation(AnimState(converter, initial, startVelocity, 56), animation, Long.MIN_VALUE, BlockLambda(24, block))
}

/**
 * Runs `animation` frame by frame, copying each frame into `state` and then calling `block`. A
 * `startTimeNanos` of Long.MIN_VALUE means the start time is the first frame's time.
 */
suspend fun runAnimation(state: AnimState, animation: Anim, startTimeNanos: Long, block: Action1) {
  val initialValue = animation.valueAt(0L)
  val initialVelocityVector = animation.velocityVectorAt(0L)
  val scopeHolder = ValueHolder()
  try {
    // With the sentinel, nothing is applied until a frame arrives. `scopeHolder` stays empty until
    // `onFirstFrame` fills it, and the `!!` in the loop below depends on that.
    if (startTimeNanos == Long.MIN_VALUE) {
      // The scope is created by the handler on the first frame
      val durationScale = durationScale(coroutineContext)
      val onFirstFrame = FirstFrameHandler(scopeHolder, initialValue, animation, initialVelocityVector, state, durationScale, block)
      if (animation.isInfinite()) {
        FrameClocks.withInfiniteAnimationFrame(onFirstFrame)
      } else {
        FrameClocks.frameClockOf(coroutineContext).withFrameNanos(FrameCallback(1, onFirstFrame))
      }
    } else {
      val scope = AnimScope(
        initialValue,
        animation.typeConverter(),
        initialVelocityVector,
        startTimeNanos,
        animation.targetValue(),
        startTimeNanos,
        StopLambda(state, 1)
      )
      val durationScale = durationScale(coroutineContext)
      applyFrame(scope, startTimeNanos, durationScale, animation, state, block)
      scopeHolder.value = scope
    }
    // Each pass waits for one frame. The loop ends once a frame marks the scope as no longer
    // running.
    while ((scopeHolder.value!! as AnimScope).runningState.value as Boolean) {
      val durationScale = durationScale(coroutineContext)
      val onFrame = NextFrameHandler(scopeHolder, durationScale, animation, state, block)
      if (animation.isInfinite()) {
        FrameClocks.withInfiniteAnimationFrame(onFrame)
      } else {
        FrameClocks.frameClockOf(coroutineContext).withFrameNanos(FrameCallback(1, onFrame))
      }
    }
  } catch (e: CancellationException) {
    val current = scopeHolder.value as AnimScope?
    if (current != null) {
      current.runningState.value = false
    }
    val last = scopeHolder.value as AnimScope?
    if (last != null && last.lastFrameTimeNanos == state.lastFrameTimeNanos) {
      state.isRunning = false
    }
    // Rethrown so cancellation still reaches the caller.
    throw e
  }
}

/**
 * Continues from the state's current value and velocity. The state's last frame time becomes the
 * start time, so the new run starts in the frame clock's timeline rather than waiting for the
 * sentinel path.
 */
suspend fun animateStateTo(state: AnimState, targetValue: Float?, animationSpec: ValueAnimSpec, block: Action1) {
  val value = state.valueState.value
  val converter = state.converter
  val velocityVector = state.velocityVector
  runAnimation(
    state,
    TargetAnimation(animationSpec, converter, value, targetValue, velocityVector),
    state.lastFrameTimeNanos,
    block
  )
}

/**
 * Advances `scope` to `frameTimeNanos`, syncs `state`, then calls `block`. `block` therefore
 * always sees `state` already updated for this frame.
 */
fun applyFrame(
  scope: AnimScope,
  frameTimeNanos: Long,
  durationScale: Float,
  animation: Anim,
  state: AnimState,
  block: Action1
) {
  val playTimeNanos: Long
  // A scale of zero jumps straight to the end of the animation. This also avoids dividing by zero
  // below.
  if (durationScale == 0.0f) {
    playTimeNanos = animation.durationNanos()
  } else {
    // Real elapsed time divided by the scale. For example, 16 ms after start with a scale of 2.0
    // gives a play time of 8 ms.
    playTimeNanos = ((frameTimeNanos - scope.startTimeNanos) / durationScale).toLong()
  }
  // Set before the finish check, because the finish time below copies it.
  scope.lastFrameTimeNanos = frameTimeNanos
  val value = animation.valueAt(playTimeNanos)
  scope.valueState.value = value
  scope.velocityVector = animation.velocityVectorAt(playTimeNanos)
  if (animation.isFinishedAt(playTimeNanos)) {
    scope.finishedTimeNanos = scope.lastFrameTimeNanos
    scope.runningState.value = false
  }
  syncState(scope, state)
  block.invoke(scope)
}

/**
 * `data` reaches the view through its message queue and is not handled within this call.
 */
fun postToWebView(view: WebView, data: String?) {
  view.post(WebViewTask(view, data))
}

/**
 * Reads the motion scale from the coroutine context. Without one, the scale is 1.0. A negative
 * factor goes to Preconditions.fail.
 */
fun durationScale(context: CoroutineContext): Float {
  val scale = context.get(UiConstants.motionScaleKey) as MotionScale?
  val factor: Float
  if (scale != null) {
    factor = scale.scaleFactor()
  } else {
    factor = 1.0f
  }
  if (factor >= 0.0f) {
    return factor
  }
  Preconditions.fail("negative scale factor")
  return factor
}

/**
 * One stack frame per line, each line ending in "\n". It is read from another thread, so it is
 * only a snapshot.
 */
fun mainThreadStackTrace(): String {
  val builder = StringBuilder()
  val stackTrace = Looper.getMainLooper().thread.stackTrace
  for (element in stackTrace) {
    builder.append(element.toString())
    builder.append("\n")
  }
  return builder.toString()
}

/**
 * Copies the scope's value, velocity, timing and running flag into `state`. The velocity is
 * written into the state's existing vector, element by element up to the target's size, so
 * `source` needs at least that many elements.
 */
fun syncState(scope: AnimScope, state: AnimState) {
  val value = scope.valueState.value
  state.valueState.value = value
  val target = state.velocityVector
  val source = scope.velocityVector
  val size = target.size()
  for (index in 0 until size) {
    target.set(index, source.get(index))
  }
  state.finishedTimeNanos = scope.finishedTimeNanos
  state.lastFrameTimeNanos = scope.lastFrameTimeNanos
  state.isRunning = scope.runningState.value as Boolean
}
