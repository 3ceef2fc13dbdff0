/*
 * Draws the theme settings screen with Compose and runs float animations frame by frame.
 * ThemeSettingsScreen collects the stored preference and the current theme from flows, binds the
 * view model's setter, and passes everything to ThemePreferenceContent. That screen stacks a top
 * bar, a follow-system card built from ThemeOptionItem and ThemeSwitch, and, only when not
 * following the system, a card of ThemeOptionRow entries for Light and Dark. Each composable opens
 * a restart group and registers a restart lambda that calls it again with bit 0 of its flags set.
 * On the animation side, animate and animateStateTo build a TargetAnimation for runAnimation,
 * which waits for frames; applyFrame computes each frame's value and syncState copies it into the
 * shared AnimState.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:JvmName("ThemeUiKt")

package unnamed

import cn.norvavio.ainote.R
import android.os.Looper
import android.webkit.WebView
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.semantics.ClearAndSetSemanticsElement
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Intrinsics

/**
 * Draws a 40 by 20 badge whose corner radius of 10 is half its height, so both ends are fully
 * round, with the theme badge text centred inside.
 */
fun ThemeBadge(changed: Int, composer: Composer) {
  composer.startRestartGroup(243612751)
  // There are no parameter slots, so the only flags are in changed. A nonzero value, such as the
  // one IntRestartLambda passes with bit 0 set, makes the first argument true.
  if (composer.shouldExecute(changed != 0, changed and 1)) {
    val clipped = Clips.clip(
      androidx.compose.foundation.layout.SizeKt.size(RootModifier.INSTANCE, 40.0f, 20.0f),
      RoundedShapes.of(10.0f)
    )
    val initFlag = ColorTokens.NO_ALPHA
    // The fill is resolved by ThemeColorResolver from two candidate colors, the second taken at
    // 0.2 alpha; the background's own shape is a plain rectangle because the clip above already
    // rounds it.
    val background = androidx.compose.foundation.FoundationModifiers.background(
      clipped,
      ThemeColorResolver.resolve(
        ColorValue.of(4292997874L),
        ColorValue.withAlpha(0.2f, ColorValue.of(4278227348L)),
        composer
      ),
      RoundedShapes.rectangle
    )
    // Box node holding the badge text
    val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.Center, false)
    val hashCode = composer.compoundKeyHash.hashCode()
    val locals = composer.currentCompositionLocalMap
    val materialized = ModifierMaterializer.materialize(composer, background)
    val factory = UiNodeCompanion.constructor
    // Every startReusableNode is matched by the endNode below. createNode runs only while
    // inserting; otherwise the node already in the tree is reused, and its properties are then
    // written through Updater.
    composer.startReusableNode()
    if (composer.inserting) {
      composer.createNode(factory)
    } else {
      composer.useNode()
    }
    Updater.set(composer, UiNodeCompanion.setMeasurePolicy, measurePolicy)
    Updater.set(composer, UiNodeCompanion.setLocalMap, locals)
    val setKeyHash = UiNodeCompanion.setKeyHash
    // The compound key hash is written on first insertion, or when the remembered slot holds a
    // different value than the current hash.
    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hashCode)) {
      Updater.setKeyHash(hashCode, composer, hashCode, setKeyHash)
    }
    Updater.set(composer, UiNodeCompanion.setModifier, materialized)
    // The text is 13 sp with a 20 sp line height, which equals the badge height, and its color is
    // resolved from two candidates like the fill.
    val label = StringResources.get(R.string.theme_badge, composer)
    val fontSize = TextUnits.sp(13)
    TextKt.Text(
      label,
      null,
      ThemeColorResolver.resolve(ColorValue.of(4278227348L), ColorValue.of(4281582791L), composer),
      fontSize,
      null,
      null,
      0L,
      null,
      TextUnits.sp(20),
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
    // Closes the box, so the text emitted above becomes its only child.
    composer.endNode()
  } else {
    composer.skipToGroupEnd()
  }
  // A non-null scope means this group can be recomposed alone; it then re-enters through
  // IntRestartLambda with the same changed value.
  val scope = composer.endRestartGroup()
  if (scope != null) {
    scope.updateScope(IntRestartLambda(changed, 20))
  }
}

/**
 * Puts caller-supplied content inside a section card. The content's flag slot is bits 1 and 2: 4
 * when the instance changed, 2 when it is the same.
 */
fun ThemeWrapper(content: Function0<Unit>, composer: Composer, changed: Int) {
  composer.startRestartGroup(343459171)
  val dirty: Int
  // The instance is compared only when the caller left the slot empty; otherwise the caller's bits
  // are used as they are.
  if ((changed and 6) == 0) {
    dirty = (if (composer.changedInstance(content)) 4 else 2) or changed
  } else {
    dirty = changed
  }
  // Example: the caller passes 0 and the same content, so dirty is 2 and 2 and 3 is 2, which makes
  // the first argument false.
  if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
    // The content is wrapped in a keyed composable lambda, so sectionCard can call it inside its
    // own layout through WrapperContentLambda.
    UiKit.sectionCard(composableLambda(composer, -14538237, true, WrapperContentLambda(content)), composer, 6)
  } else {
    composer.skipToGroupEnd()
  }
  val scope = composer.endRestartGroup()
  if (scope != null) {
    scope.updateScope(ActionRestartLambda(changed, 4, content))
  }
}

/**
 * Draws a 52 by 28 round track with a 24 white thumb that springs between two start offsets. It
 * has no click handling of its own; the caller's row toggles it.
 */
fun ThemeSwitch(checked: Boolean, composer: Composer, changed: Int) {
  composer.startRestartGroup(-1649173422)
  // checked is always compared, whatever the caller put in its slot, and the result is ORed with
  // the caller's bits.
  val dirty = (if (composer.changed(checked)) 4 else 2) or changed
  if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
    // Worked example: checked gives 26 + 24 = 50, leaving 2 at the right of the 52 track, which
    // mirrors the 2 at the left when unchecked; vertically 2 + 24 + 2 = 28.
    val thumbOffset = if (checked) 26.0f else 2.0f
    val spring = ValueAnimations.defaultSpring
    // The animated state is read in the thumb's padding below, so each spring frame moves the
    // thumb by changing its start padding.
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
    val base = RootModifier.INSTANCE
    val sized = androidx.compose.foundation.layout.SizeKt.size(base, 52.0f, 28.0f)
    val circle = RoundedShapes.circle
    val clipped = Clips.clip(sized, circle)
    val trackColor: Long
    // Each branch opens a replace group with its own key, so the slots of the two branches stay
    // apart; the checked branch's group is empty because it reads no composable value.
    if (checked) {
      composer.startReplaceGroup(-12714401)
      composer.endReplaceGroup()
      trackColor = ColorTokens.ACCENT
    } else {
      composer.startReplaceGroup(-12713312)
      val initFlag = ColorTokens.NO_ALPHA
      trackColor = ThemeColorResolver.resolve(ColorValue.of(4291611852L), ColorValue.of(4282006076L), composer)
      composer.endReplaceGroup()
    }
    val track = androidx.compose.foundation.FoundationModifiers.background(clipped, trackColor, RoundedShapes.rectangle)
    // Composer.Empty means nothing is stored yet. The first composition creates SemanticsLambda(3)
    // and stores it, and later compositions get that same instance back.
    var remembered = composer.rememberedValue()
    if (remembered === Composer.Empty) {
      remembered = SemanticsLambda(3)
      composer.updateRememberedValue(remembered)
    }
    val clearSemantics = remembered as Function1<Any?, Unit>
    val lastId = SemanticsIds.lastId
    // Clear-and-set semantics drop the semantics of the track's descendants and keep only what the
    // remembered lambda sets on the track.
    val withSemantics = track.then(ClearAndSetSemanticsElement(clearSemantics))
    // Box node for the track, the thumb is drawn inside it
    val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.CenterStart, false)
    val hashCode = composer.compoundKeyHash.hashCode()
    val locals = composer.currentCompositionLocalMap
    val materialized = ModifierMaterializer.materialize(composer, withSemantics)
    val factory = UiNodeCompanion.constructor
    composer.startReusableNode()
    if (composer.inserting) {
      composer.createNode(factory)
    } else {
      composer.useNode()
    }
    Updater.set(composer, UiNodeCompanion.setMeasurePolicy, measurePolicy)
    Updater.set(composer, UiNodeCompanion.setLocalMap, locals)
    val setKeyHash = UiNodeCompanion.setKeyHash
    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hashCode)) {
      Updater.setKeyHash(hashCode, composer, hashCode, setKeyHash)
    }
    Updater.set(composer, UiNodeCompanion.setModifier, materialized)
    // The thumb applies padding before size, so the animated offset moves it inside the track
    // instead of enlarging it; it then gets a shadow of 2 and a white circle fill.
    BoxLayout.render(
      androidx.compose.foundation.FoundationModifiers.background(
        Clips.shadow(
          androidx.compose.foundation.layout.SizeKt.size(
            androidx.compose.foundation.layout.PaddingKt.paddingDefault(base, (offsetState.value as DpValue).value, 2.0f, 0.0f, 0.0f, 12),
            24.0f
          ),
          2.0f,
          circle
        ),
        ColorValue.WHITE,
        circle
      ),
      composer,
      0
    )
    // Closes the track box, making the thumb its only child.
    composer.endNode()
  } else {
    composer.skipToGroupEnd()
  }
  val scope = composer.endRestartGroup()
  if (scope != null) {
    scope.updateScope(SwitchRestartLambda(changed, checked))
  }
}

/**
 * Draws a 76-tall, full-width toggleable row: a weighted column with the follow-system title and
 * summary on the left, and ThemeSwitch on the right showing checked.
 */
fun ThemeOptionItem(checked: Boolean, onCheckedChange: Function1<Any?, Unit>?, composer: Composer, changed: Int) {
  composer.startRestartGroup(526136565)
  // Both parameters are always compared: checked sets 4 or 2, and onCheckedChange sets 32 or 16.
  val dirty = changed or (if (composer.changed(checked)) 4 else 2) or
    (if (composer.changedInstance(onCheckedChange)) 32 else 16)
  // 0x13 is 1 + 2 + 16, and 18 is 2 + 16. The first argument is false only when both parameters
  // compare unchanged and bit 0 is clear.
  if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
    // The toggleable sits on the whole row, so a tap anywhere on it reports the new checked value
    // to onCheckedChange; the row then gets horizontal padding of 16.
    val rowModifier = androidx.compose.foundation.layout.PaddingKt.paddingDefault(
      androidx.compose.foundation.selection.SelectionModifiers.toggleable(
        androidx.compose.foundation.layout.SizeKt.height(androidx.compose.foundation.layout.SizeKt.FillWholeMaxWidth, 76.0f),
        checked,
        SelectionLambda(2),
        onCheckedChange
      ),
      16.0f,
      0.0f,
      2
    )
    val verticalAlignment = Alignments.CenterVertically
    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.Start, verticalAlignment, composer, 48)
    val hashCode = composer.compoundKeyHash.hashCode()
    val locals = composer.currentCompositionLocalMap
    val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
    val factory = UiNodeCompanion.constructor
    composer.startReusableNode()
    if (composer.inserting) {
      composer.createNode(factory)
    } else {
      composer.useNode()
    }
    val setMeasurePolicy = UiNodeCompanion.setMeasurePolicy
    Updater.set(composer, setMeasurePolicy, rowPolicy)
    val setLocals = UiNodeCompanion.setLocalMap
    Updater.set(composer, setLocals, locals)
    val setKeyHash = UiNodeCompanion.setKeyHash
    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hashCode)) {
      Updater.setKeyHash(hashCode, composer, hashCode, setKeyHash)
    }
    val setModifier = UiNodeCompanion.setModifier
    Updater.set(composer, setModifier, rowMaterialized)
    // Weighted column with title and summary
    val weight = LayoutWeightElement(1.0f, true)
    // The column gets weight 1 with fill true, so it takes the width the switch leaves over.
    val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.Top, Alignments.Start, composer, 0)
    val columnHashCode = composer.compoundKeyHash.hashCode()
    val columnLocals = composer.currentCompositionLocalMap
    val columnMaterialized = ModifierMaterializer.materialize(composer, weight)
    // The nested column reuses the row's factory and setter references; it needs its own hash,
    // locals and modifier.
    composer.startReusableNode()
    if (composer.inserting) {
      composer.createNode(factory)
    } else {
      composer.useNode()
    }
    Updater.set(composer, setMeasurePolicy, columnPolicy)
    Updater.set(composer, setLocals, columnLocals)
    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnHashCode)) {
      Updater.setKeyHash(columnHashCode, composer, columnHashCode, setKeyHash)
    }
    Updater.set(composer, setModifier, columnMaterialized)
    val title = StringResources.get(R.string.theme_follow_system, composer)
    val titleSize = TextUnits.sp(16)
    // The title is 16 sp with a 24 sp line height; the summary below is 12 sp at 20 sp with a top
    // padding of 2.
    TextKt.Text(
      title,
      null,
      ColorTokens.primaryText(composer),
      titleSize,
      null,
      null,
      0L,
      null,
      TextUnits.sp(24),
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
    val summary = StringResources.get(R.string.theme_follow_system_summary, composer)
    val summarySize = TextUnits.sp(12)
    val summaryColor = ColorTokens.secondaryText(composer)
    val summaryLineHeight = TextUnits.sp(20)
    TextKt.Text(
      summary,
      androidx.compose.foundation.layout.PaddingKt.paddingDefault(RootModifier.INSTANCE, 0.0f, 2.0f, 0.0f, 0.0f, 13),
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
    // The column is closed before the switch, so the switch becomes the row's second child; the
    // final endNode closes the row.
    composer.endNode()
    // dirty and 0xe keeps only checked's slot bits, which sit in the same position in
    // ThemeSwitch's flags.
    ThemeSwitch(checked, composer, dirty and 0xe)
    composer.endNode()
  } else {
    composer.skipToGroupEnd()
  }
  val scope = composer.endRestartGroup()
  if (scope != null) {
    @Suppress("UNCHECKED_CAST")
    scope.updateScope(DispatchFunction5(onCheckedChange, checked, changed, 3) as Function2<Composer, Int, Unit>)
  }
}

/**
 * Draws a 56-tall selectable row: the label takes the remaining width, and a 44 square box on the
 * right shows a 22 check icon only when selected.
 */
fun ThemeOptionRow(label: String?, selected: Boolean, onClick: Function0<Unit>?, composer: Composer, changed: Int) {
  composer.startRestartGroup(-739205628)
  // The three slots are label (4 or 2), selected (32 or 16) and onClick (256 or 128), each always
  // compared.
  val dirty = changed or (if (composer.changed(label)) 4 else 2) or (if (composer.changed(selected)) 32 else 16) or
    (if (composer.changedInstance(onClick)) 256 else 128)
  // 0x93 is 1 + 2 + 16 + 128 = 147, and 146 is the sum of the three unchanged values, so the body
  // is skipped only when nothing changed and bit 0 is clear.
  if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
    // A tap anywhere on the row calls onClick; only the start side gets 16 of padding.
    val rowModifier = androidx.compose.foundation.layout.PaddingKt.paddingDefault(
      androidx.compose.foundation.selection.SelectionModifiers.selectable(
        androidx.compose.foundation.layout.SizeKt.height(androidx.compose.foundation.layout.SizeKt.FillWholeMaxWidth, 56.0f),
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
    val verticalAlignment = Alignments.CenterVertically
    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.Start, verticalAlignment, composer, 48)
    val hashCode = composer.compoundKeyHash.hashCode()
    val locals = composer.currentCompositionLocalMap
    val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
    val factory = UiNodeCompanion.constructor
    composer.startReusableNode()
    if (composer.inserting) {
      composer.createNode(factory)
    } else {
      composer.useNode()
    }
    val setMeasurePolicy = UiNodeCompanion.setMeasurePolicy
    Updater.set(composer, setMeasurePolicy, rowPolicy)
    val setLocals = UiNodeCompanion.setLocalMap
    Updater.set(composer, setLocals, locals)
    val setKeyHash = UiNodeCompanion.setKeyHash
    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hashCode)) {
      Updater.setKeyHash(hashCode, composer, hashCode, setKeyHash)
    }
    val setModifier = UiNodeCompanion.setModifier
    Updater.set(composer, setModifier, rowMaterialized)
    val weight = LayoutWeightElement(1.0f, true)
    val fontSize = TextUnits.sp(16)
    // The label's own slot bits are passed on to Text in its first slot.
    TextKt.Text(
      label,
      weight,
      ColorTokens.primaryText(composer),
      fontSize,
      null,
      null,
      0L,
      null,
      TextUnits.sp(24),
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
    val base = RootModifier.INSTANCE
    // The box keeps its 44 size whether or not the mark is shown, so the label width stays the
    // same when the selection changes.
    val boxModifier = androidx.compose.foundation.layout.SizeKt.size(base, 44.0f)
    val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.Center, false)
    val boxHashCode = composer.compoundKeyHash.hashCode()
    val boxLocals = composer.currentCompositionLocalMap
    val boxMaterialized = ModifierMaterializer.materialize(composer, boxModifier)
    composer.startReusableNode()
    if (composer.inserting) {
      composer.createNode(factory)
    } else {
      composer.useNode()
    }
    Updater.set(composer, setMeasurePolicy, boxPolicy)
    Updater.set(composer, setLocals, boxLocals)
    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), boxHashCode)) {
      Updater.setKeyHash(boxHashCode, composer, boxHashCode, setKeyHash)
    }
    Updater.set(composer, setModifier, boxMaterialized)
    // Both branches open a replace group with a distinct key and share the endReplaceGroup after
    // the if; the unselected group stays empty.
    if (selected) {
      composer.startReplaceGroup(310317350)
      IconKt.Icon(
        AppIcons.checkMark(),
        null,
        androidx.compose.foundation.layout.SizeKt.size(base, 22.0f),
        ThemeColorResolver.resolve(ColorValue.of(4278227348L), ColorValue.of(4281582791L), composer),
        composer,
        432,
        0
      )
    } else {
      composer.startReplaceGroup(303609384)
    }
    composer.endReplaceGroup()
    // The first endNode closes the mark box and the second closes the row, inner node first.
    composer.endNode()
    composer.endNode()
  } else {
    composer.skipToGroupEnd()
  }
  val scope = composer.endRestartGroup()
  if (scope != null) {
    scope.updateScope(RowRestartLambda(label, selected, onClick, changed, 4))
  }
}

/**
 * Entry point for the theme screen. It reads the preference and theme flows, binds the view
 * model's setter as a callback, and passes everything to ThemePreferenceContent.
 */
fun ThemeSettingsScreen(
  onBack: Function0<Unit>,
  modifier: Modifier,
  viewModel: AiSettingViewModel,
  composer: Composer,
  changed: Int
) {
  var currentModifier = modifier
  composer.startRestartGroup(-1695521152)
  // The modifier slot is always filled with 0x30, so the modifier is never compared. onBack sets 4
  // or 2, and viewModel sets 256 or 128.
  val dirty = changed or (if (composer.changedInstance(onBack)) 4 else 2) or 0x30 or
    (if (composer.changedInstance(viewModel)) 256 else 128)
  val usedModifier: Modifier
  if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
    // startDefaults and endDefaults bracket the default evaluation of the modifier parameter.
    composer.startDefaults()
    // The given modifier is kept only on a restart whose defaults are still valid. Otherwise it
    // becomes RootModifier.INSTANCE.
    if ((changed and 1) != 0 && !composer.defaultsInvalid) {
      composer.skipToGroupEnd()
    } else {
      currentModifier = RootModifier.INSTANCE
    }
    composer.endDefaults()
    // Both states are read in this body, so a new emission from either flow recomposes the screen
    // with the new values.
    val preferenceState = StateFactory.collectAsState(viewModel.emptyFlow, composer)
    val themeState = StateFactory.collectAsState(ThemeManager.themeFlow, composer)
    // The casts expect the flows to emit ThemePreference and ThemeValue; any other type throws
    // ClassCastException here.
    val preference = preferenceState.value as ThemePreference
    val themeValue = themeState.value as ThemeValue
    val viewModelChanged = composer.changedInstance(viewModel)
    var remembered = composer.rememberedValue()
    // The reference is rebuilt on first composition or when a different view model instance
    // arrives; otherwise the stored one is reused, so ThemePreferenceContent sees the same
    // callback instance.
    if (viewModelChanged || remembered === Composer.Empty) {
      // The reference is bound to viewModel and names setThemePreference, which, per its
      // descriptor, takes a ThemePreference and returns void.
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
    val onPreferenceChange = (remembered as FunctionHandle) as Function1<Any?, Unit>
    usedModifier = currentModifier
    // Worked example: onBack's bits sit at 2 and 4 here; shifting them left by 6 gives 128 and
    // 256, which is onBack's slot in ThemePreferenceContent. 0x6000 marks the modifier slot, so it
    // is not compared there.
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
    // usedModifier is captured for the restart; after a fresh run of the defaults it is
    // RootModifier.INSTANCE.
    scope.updateScope(ThemeScreenRestart(onBack, usedModifier, viewModel, changed, 14))
  }
}

/**
 * Lays out the full-size theme screen: a top bar, then a padded column of cards spaced 12 apart,
 * with the choices card shown only when the preference is not System.
 */
fun ThemePreferenceContent(
  currentPreference: ThemePreference,
  themeValue: ThemeValue,
  onBack: Function0<Unit>,
  onPreferenceChange: Function1<Any?, Unit>,
  modifier: Modifier,
  composer: Composer,
  changed: Int
) {
  composer.startRestartGroup(187944103)
  var dirty: Int
  if ((changed and 6) == 0) {
    // Enums are compared by ordinal. This slot and each one below is compared only when the caller
    // left it zero.
    dirty = (if (composer.changed(currentPreference.ordinal)) 4 else 2) or changed
  } else {
    dirty = changed
  }
  if ((changed and 0x30) == 0) {
    dirty = dirty or if (composer.changed(themeValue.ordinal)) 32 else 16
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
  // 0x2493 covers bit 0 plus the five unchanged values 2 + 16 + 128 + 1024 + 8192 = 9362. Any
  // changed parameter or a set bit 0 makes the first argument true.
  if (composer.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
    val followSystem: Boolean
    // Only ThemePreference.System counts as following the system; Light and Dark both give false.
    if (currentPreference == ThemePreference.System) {
      followSystem = true
    } else {
      followSystem = false
    }
    // The caller's modifier comes first, then fill max size and the outline-colored rectangular
    // background.
    val screenModifier = androidx.compose.foundation.FoundationModifiers.background(
      modifier.then(androidx.compose.foundation.layout.SizeKt.FillWholeMaxSize),
      ColorTokens.outlineColor(composer),
      RoundedShapes.rectangle
    )
    val top = Arrangements.Top
    val start = Alignments.Start
    val screenPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composer, 0)
    val hashCode = composer.compoundKeyHash.hashCode()
    val locals = composer.currentCompositionLocalMap
    val screenMaterialized = ModifierMaterializer.materialize(composer, screenModifier)
    val factory = UiNodeCompanion.constructor
    composer.startReusableNode()
    if (composer.inserting) {
      composer.createNode(factory)
    } else {
      composer.useNode()
    }
    val setMeasurePolicy = UiNodeCompanion.setMeasurePolicy
    Updater.set(composer, setMeasurePolicy, screenPolicy)
    val setLocals = UiNodeCompanion.setLocalMap
    Updater.set(composer, setLocals, locals)
    val setKeyHash = UiNodeCompanion.setKeyHash
    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hashCode)) {
      Updater.setKeyHash(hashCode, composer, hashCode, setKeyHash)
    }
    val setModifier = UiNodeCompanion.setModifier
    Updater.set(composer, setModifier, screenMaterialized)
    // Shifting right by 6 moves onBack's bits from 128 and 256 back to 2 and 4, which is the
    // topBar's first slot.
    UiKit.topBar(onBack, StringResources.get(R.string.theme_title, composer), composer, (dirty shr 6) and 0xe, 0)
    // The list fills the width with 16 of horizontal padding, then gets 16 of top padding below
    // the bar.
    val listModifier = androidx.compose.foundation.layout.PaddingKt.paddingDefault(
      androidx.compose.foundation.layout.PaddingKt.paddingDefault(androidx.compose.foundation.layout.SizeKt.FillWholeMaxWidth, 16.0f, 0.0f, 2),
      0.0f,
      16.0f,
      0.0f,
      0.0f,
      13
    )
    val listPolicy = ColumnPolicies.columnMeasurePolicy(SpacedArrangement(12.0f, AlignmentLambda(3)), start, composer, 6)
    val listHashCode = composer.compoundKeyHash.hashCode()
    val listLocals = composer.currentCompositionLocalMap
    val listMaterialized = ModifierMaterializer.materialize(composer, listModifier)
    composer.startReusableNode()
    if (composer.inserting) {
      composer.createNode(factory)
    } else {
      composer.useNode()
    }
    Updater.set(composer, setMeasurePolicy, listPolicy)
    Updater.set(composer, setLocals, listLocals)
    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), listHashCode)) {
      Updater.setKeyHash(listHashCode, composer, listHashCode, setKeyHash)
    }
    Updater.set(composer, setModifier, listMaterialized)
    // The follow-system card is always shown; its lambda captures the current preference and
    // theme, so a toggle picks its replacement from them.
    UiKit.sectionCard(
      composableLambda(composer, 1114149339, true,
        PreferenceSectionLambda(followSystem, onPreferenceChange, currentPreference, themeValue)
      ),
      composer,
      6
    )
    // The explicit theme choices are only shown when not following the system
    if (!followSystem) {
      // Distinct replace-group keys keep the shown and hidden states apart; the hidden branch's
      // group is empty.
      composer.startReplaceGroup(2119379196)
      UiKit.sectionCard(
        composableLambda(composer, 1236946208, true, ThemeSectionLambda(25, currentPreference, onPreferenceChange)),
        composer,
        6
      )
    } else {
      composer.startReplaceGroup(2115716391)
    }
    composer.endReplaceGroup()
    // Closes the list column, then the screen column.
    composer.endNode()
    composer.endNode()
  } else {
    composer.skipToGroupEnd()
  }
  val scope = composer.endRestartGroup()
  if (scope != null) {
    scope.updateScope(ComposeLambda(currentPreference, themeValue, onBack, onPreferenceChange, modifier, changed, 5) as Function2<Composer, Int, Unit>)
  }
}

/**
 * Animates a float from initialValue to targetValue with the given spec, calling block with each
 * frame's value and velocity until the animation finishes or the coroutine is cancelled.
 */
suspend fun animate(
  initialValue: Float,
  targetValue: Float,
  initialVelocity: Float,
  animationSpec: AnimSpec,
  block: SuspendScopeBlock
) {
  val converter = VectorConverters.floatConverter
  val initial: Float? = initialValue
  val target: Float? = targetValue
  val velocity: Float? = initialVelocity
  val toVector = converter.toVector as Function1<Any?, Any?>
  val velocityVector = toVector.invoke(velocity) as AnimVector?
  val startVelocity = if (velocityVector == null) (toVector.invoke(initial) as AnimVector).newInstance() else velocityVector
  val animation = TargetAnimation(animationSpec, converter, initial, target, startVelocity)
  // Long.MIN_VALUE tells runAnimation to take its start time from the first frame.
  runAnimation(AnimState(converter, initial, startVelocity, 56), animation, Long.MIN_VALUE, BlockLambda(24, block))
}

/**
 * Drives one animation run. It creates an AnimScope, either at startTimeNanos or at the first
 * frame when given Long.MIN_VALUE, then awaits frames while the scope is running, applying each
 * through applyFrame.
 */
suspend fun runAnimation(state: AnimState, animation: Anim, startTimeNanos: Long, block: Function1<Any?, Unit>) {
  // The value and velocity at play time 0 seed the scope, whichever path creates it.
  val initialValue = animation.valueAt(0L)
  val initialVelocityVector = animation.velocityVectorAt(0L)
  val scopeHolder = AnimScopeRef()
  try {
    if (startTimeNanos == Long.MIN_VALUE) {
      // The scope is created by the handler on the first frame
      val durationScale = durationScale(coroutineContext)
      val onFirstFrame = FirstFrameHandler(scopeHolder, initialValue, animation, initialVelocityVector, state, durationScale, block)
      // Infinite animations wait through withInfiniteAnimationFrame; the others wait on the frame
      // clock found in the coroutine context.
      if (animation.isInfinite()) {
        FrameClocks.withInfiniteAnimationFrame(onFirstFrame)
      } else {
        FrameClocks.frameClockOf(coroutineContext).withFrameNanos(FrameNanosLambda(1, onFirstFrame))
      }
    } else {
      // With a known start time, the scope starts there and that time is applied at once as the
      // first frame.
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
    // The !! relies on both branches above storing the scope before the loop; each applyFrame may
    // clear runningState to end the loop.
    while ((scopeHolder.value!! as AnimScope).runningState.value as Boolean) {
      // The scale is read again before each frame, so a change to the motion scale affects the
      // next frame.
      val durationScale = durationScale(coroutineContext)
      val onFrame = NextFrameHandler(scopeHolder, durationScale, animation, state, block)
      if (animation.isInfinite()) {
        FrameClocks.withInfiniteAnimationFrame(onFrame)
      } else {
        FrameClocks.frameClockOf(coroutineContext).withFrameNanos(FrameNanosLambda(1, onFrame))
      }
    }
  } catch (e: CancellationException) {
    // On cancellation, the scope stops and the exception is rethrown. The state is marked stopped
    // only if its last frame time still matches this scope's, so a newer run that has since
    // written the state keeps it running.
    val current = scopeHolder.value as AnimScope?
    if (current != null) {
      current.runningState.value = false
    }
    val last = scopeHolder.value as AnimScope?
    if (last != null && last.lastFrameTimeNanos == state.lastFrameTimeNanos) {
      state.isRunning = false
    }
    throw e
  }
}

/**
 * Continues from the state's current value and velocity. While the state is still running, its
 * last frame time becomes the start time, so the new run continues in the frame clock's timeline.
 * Otherwise the sentinel path takes the start time from the first frame.
 */
suspend fun animateStateTo(state: AnimState, targetValue: Float?, animationSpec: ValueAnimSpec, block: Function1<Any?, Unit>) {
  val value = state.valueState.value
  val converter = state.converter
  val velocityVector = state.velocityVector
  // The running check decides whether the new run picks up at the last frame time or waits for a
  // new first frame.
  runAnimation(
    state,
    TargetAnimation(animationSpec, converter, value, targetValue, velocityVector),
    if (state.isRunning) state.lastFrameTimeNanos else Long.MIN_VALUE,
    block
  )
}

/**
 * Computes play time from the frame time and writes the value, velocity and finish state into the
 * scope, then mirrors them into state and calls block. Example: start 1000, frame 5000 and scale 2
 * give (5000 − 1000) / 2 = 2000 ns.
 */
fun applyFrame(
  scope: AnimScope,
  frameTimeNanos: Long,
  durationScale: Float,
  animation: Anim,
  state: AnimState,
  block: Function1<Any?, Unit>
) {
  val playTimeNanos: Long
  if (durationScale == 0.0f) {
    // A scale of 0 jumps straight to the full duration, so the animation is finished on its first
    // frame.
    playTimeNanos = animation.durationNanos()
  } else {
    playTimeNanos = ((frameTimeNanos - scope.startTimeNanos) / durationScale).toLong()
  }
  scope.lastFrameTimeNanos = frameTimeNanos
  val value = animation.valueAt(playTimeNanos)
  scope.valueState.value = value
  scope.velocityVector = animation.velocityVectorAt(playTimeNanos)
  // On finishing, the finish time is the frame time, and the cleared running state ends the loop
  // in runAnimation.
  if (animation.isFinishedAt(playTimeNanos)) {
    scope.finishedTimeNanos = scope.lastFrameTimeNanos
    scope.runningState.value = false
  }
  // The state is synced before block runs, so block sees the state already updated to this frame.
  syncState(scope, state)
  block.invoke(scope)
}

/**
 * Queues a WebViewTask for the view and data on the view's message queue, so it runs on the UI
 * thread.
 */
fun postToWebView(view: WebView, data: String?) {
  view.post(WebViewTask(view, data))
}

/**
 * Reads the motion scale from the coroutine context, using 1 when no MotionScale is present. A
 * negative factor goes to Preconditions.fail.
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
 * Builds the current stack of the main looper's thread as text, one frame per line, each followed
 * by a newline; an empty stack gives an empty string.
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
 * Copies the scope's value, velocity, timings and running flag into the shared state. The velocity
 * is copied element by element into the state's own vector, so the state keeps its vector object.
 */
fun syncState(scope: AnimScope, state: AnimState) {
  val value = scope.valueState.value
  state.valueState.value = value
  val target = state.velocityVector
  val source = scope.velocityVector
  // The loop runs over the target's size, so the source vector must have at least that many
  // elements.
  val size = target.size()
  for (index in 0 until size) {
    target.set(index, source.get(index))
  }
  state.finishedTimeNanos = scope.finishedTimeNanos
  state.lastFrameTimeNanos = scope.lastFrameTimeNanos
  state.isRunning = scope.runningState.value as Boolean
}

/**
 * Re-runs ThemeBadge with the captured flags plus bit 0, which makes the body run.
 */
class IntRestartLambda(private val changed: Int, private val kind: Int) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, ignored: Int) {
    ThemeBadge(ComposeUtils.updateChangedFlags(changed or 1), composer)
  }
}

/**
 * Re-runs ThemeWrapper with the same content and the captured flags plus bit 0.
 */
class ActionRestartLambda(private val changed: Int, private val kind: Int, private val content: Function0<Unit>) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, ignored: Int) {
    ThemeWrapper(content, composer, ComposeUtils.updateChangedFlags(changed or 1))
  }
}

/**
 * Re-runs ThemeSwitch with the captured checked value and the flags plus bit 0.
 */
class SwitchRestartLambda(private val changed: Int, private val checked: Boolean) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, ignored: Int) {
    ThemeSwitch(checked, composer, ComposeUtils.updateChangedFlags(changed or 1))
  }
}

class RowRestartLambda(
  private val label: String?,
  private val selected: Boolean,
  private val onClick: Function0<Unit>?,
  private val changed: Int,
  private val kind: Int
) : Function2<Composer, Int, Unit> {
  /**
   * Re-runs ThemeOptionRow with the captured arguments and the flags plus bit 0.
   */
  override fun invoke(composer: Composer, ignored: Int) {
    ThemeOptionRow(label, selected, onClick, composer, ComposeUtils.updateChangedFlags(changed or 1))
  }
}

class ThemeScreenRestart(
  private val onBack: Function0<Unit>,
  private val modifier: Modifier,
  private val viewModel: AiSettingViewModel,
  private val changed: Int,
  private val kind: Int
) : Function2<Composer, Int, Unit> {
  /**
   * Re-runs the screen with the captured modifier and the flags plus bit 0, which takes the
   * defaults path that keeps the given modifier unless defaults are invalid.
   */
  override fun invoke(composer: Composer, ignored: Int) {
    ThemeSettingsScreen(onBack, modifier, viewModel, composer, ComposeUtils.updateChangedFlags(changed or 1))
  }
}

/** Card content of ThemeWrapper: runs the given content. */
class WrapperContentLambda(private val content: Function0<Unit>) : Function3<Any?, Composer, Int, Unit> {
  override fun invoke(scope: Any?, composer: Composer, changed: Int) {
    content.invoke()
  }
}

/** The "follow system" card: switching it off keeps the theme now shown as the explicit choice. */
class PreferenceSectionLambda(
  private val followSystem: Boolean,
  private val onPreferenceChange: Function1<Any?, Unit>,
  private val currentPreference: ThemePreference,
  private val themeValue: ThemeValue
) : Function3<Any?, Composer, Int, Unit> {
  override fun invoke(scope: Any?, composer: Composer, changed: Int) {
    // Example: with themeValue Dark, turning the switch off sends ThemePreference.Dark, and
    // turning it on sends ThemePreference.System.
    val onCheckedChange: Function1<Any?, Unit> = { checked ->
      onPreferenceChange.invoke(
        if (checked as Boolean) ThemePreference.System
        else if (themeValue == ThemeValue.Dark) ThemePreference.Dark else ThemePreference.Light
      )
    }
    // Flags of 0 make ThemeOptionItem compare both of its parameters itself.
    ThemeOptionItem(followSystem, onCheckedChange, composer, 0)
  }
}

/** The explicit choices card: one row per theme, the current one marked. */
class ThemeSectionLambda(
  private val kind: Int,
  private val currentPreference: ThemePreference,
  private val onPreferenceChange: Function1<Any?, Unit>
) : Function3<Any?, Composer, Int, Unit> {
  override fun invoke(scope: Any?, composer: Composer, changed: Int) {
    // Each row's label is the enum's name; a row is selected when it equals currentPreference, and
    // a tap sends that mode to onPreferenceChange.
    for (mode in listOf(ThemePreference.Light, ThemePreference.Dark)) {
      ThemeOptionRow(mode.name, currentPreference == mode, { onPreferenceChange.invoke(mode) }, composer, 0)
    }
  }
}

/** Holds the animation's scope once the first frame has created it. */
class AnimScopeRef {
  /**
   * Holds an AnimScope, and stays null until a start time is known.
   */
  var value: Any? = null
}

/** On the first frame: creates the scope starting at that frame, applies the frame, then stores the scope. */
class FirstFrameHandler(
  private val scopeHolder: AnimScopeRef,
  private val initialValue: Any?,
  private val animation: Anim,
  private val initialVelocityVector: AnimVector,
  private val state: AnimState,
  private val durationScale: Float,
  private val block: Function1<Any?, Unit>
) : Function1<Long, Unit> {
  override fun invoke(frameTimeNanos: Long) {
    val scope = AnimScope(
      initialValue,
      animation.typeConverter(),
      initialVelocityVector,
      frameTimeNanos,
      animation.targetValue(),
      frameTimeNanos,
      StopLambda(state, 1)
    )
    // The scope is stored only after the first frame is applied, so the loop in runAnimation finds
    // it afterwards.
    applyFrame(scope, frameTimeNanos, durationScale, animation, state, block)
    scopeHolder.value = scope
  }
}

/** On each later frame: advances the stored scope to that frame. */
class NextFrameHandler(
  private val scopeHolder: AnimScopeRef,
  private val durationScale: Float,
  private val animation: Anim,
  private val state: AnimState,
  private val block: Function1<Any?, Unit>
) : Function1<Long, Unit> {
  override fun invoke(frameTimeNanos: Long) {
    // The !! relies on the scope having been stored before any later frame arrives.
    applyFrame(scopeHolder.value!! as AnimScope, frameTimeNanos, durationScale, animation, state, block)
  }
}

/** Passes the frame time on to the frame handler. */
class FrameNanosLambda(private val kind: Int, private val onFrame: Function1<Long, Unit>) : Function1<Long, Unit> {
  override fun invoke(frameTimeNanos: Long) {
    onFrame.invoke(frameTimeNanos)
  }
}

/** Cancelling the scope marks the state as no longer running. */
class StopLambda(private val state: AnimState, private val kind: Int) : Function0<Unit> {
  override fun invoke() {
    // Only clears the running flag on state; the scope keeps its own flag.
    state.isRunning = false
  }
}

/** Hands each frame's value and velocity to the caller's block. */
class BlockLambda(private val kind: Int, private val block: SuspendScopeBlock) : Function1<Any?, Unit> {
  override fun invoke(scope: Any?) {
    val current = scope as AnimScope
    // The velocity vector goes back through the converter, so block receives the value and
    // velocity in the animated type.
    block.invoke(current.valueState.value, current.converter.fromVector(current.velocityVector))
  }
}
