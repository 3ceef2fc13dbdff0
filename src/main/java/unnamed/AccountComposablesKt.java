/*
 * Builds the account picker UI in Jetpack Compose. ElementsSheet opens a modal bottom sheet whose
 * body is an ElementsSheetContent built from the same users, limit and callbacks. ElementsList
 * turns the user list into a remembered SnapshotStateSet of at most `limit` strings. It then lays
 * out a column with a header, a LazyColumn whose content is a remembered ToastHandler, and a
 * switch-account button that is enabled only while that set is non-empty. UserItem draws one
 * clickable row: avatar, name, account type, and a SelectionIndicator box. Each function brackets
 * its work in a restart group and registers an update lambda so Compose can rerun it with the same
 * arguments.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateSet;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import cn.norvavio.ainote.R;
import cn.norvavio.yunkit.model.account.AuthedUsersV1;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.SequencesKt;

public abstract class AccountComposablesKt {

    /**
     * Parameter change bits follow the Compose layout of three bits per argument: for users 4
     * means changed and 2 unchanged, for limit 32/16, for onSelect 256/128, and for onClick
     * 2048/1024.
     */
    public static final void ElementsList(List users, int limit, OneArgFunction onSelect, Function0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(-1970566754);
        int i = changed | (composer.changedInstance(users) ? 4 : 2) | (composer.changed(limit) ? 32 : 16)
                | (composer.changedInstance(onSelect) ? 256 : 128) | (composer.changedInstance(onClick) ? 2048 : 1024);
        // The mask 1171 keeps the unchanged bit of all four arguments plus bit 0. When it equals
        // 1170, every argument reported unchanged and no forced run was asked for, so the body is
        // skipped and the previous output is kept.
        if (composer.shouldExecute((i & 1171) != 1170, i & 1)) {
            Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // The Toast is created once per composition slot and reused on later recompositions.
            // It reads the local Context only on the first pass.
            Object cachedToast = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (cachedToast == empty) {
                cachedToast = Toast.makeText(context, R.string.account_list_manually_more_tip, 0);
                composer.updateRememberedValue(cachedToast);
            }
            Toast toast = (Toast) cachedToast;
            boolean changedItemList = composer.changed(users);
            int limitBits = i & 112;
            // The `==` binds tighter than `|`, so the set is rebuilt when the users instance
            // changed or when limit's bits say it changed (32).
            boolean f = changedItemList | limitBits == 32;
            Object it = composer.rememberedValue();
            if (f || it == empty) {
                // Because the result is a set, equal strings produced from different users are
                // stored once. The set can therefore hold fewer entries than limit even when the
                // sequence is longer.
                SnapshotStateSet items = new SnapshotStateSet();
                it = items;
                users.getClass();
                ListSource source = new ListSource(0, users);
                MultiCaseFunction mapFunction = new MultiCaseFunction(5);
                SequenceMapper mapper = new SequenceMapper(source, mapFunction, 1);
                ValueConverter converter = new ValueConverter(3);
                GroupSequence sequence = new GroupSequence(mapper, false, converter);
                // A negative limit is rejected through Errors.illegalArgument before anything is
                // stored. A limit of 0 yields an empty set, which later disables the switch
                // button.
                if (limit < 0) {
                    Errors.illegalArgument(Strings.join("Requested element count ", limit, " is less than zero."));
                    return;
                }
                // take at most `limit` elements of the sequence
                for (Iterator iterator = (limit == 0 ? SequencesKt.emptySequence()
                        : (Object) sequence instanceof SlicingSequence ? ((SlicingSequence) (Object) sequence).leadingFor(limit)
                        : new TrailingSequence(sequence, limit, 1)).iterator(); iterator.hasNext();) {
                    String s = (String) iterator.next();
                    items.add(s);
                }
                // Only the freshly built set is written back. When nothing changed, the set
                // remembered earlier is read at the next step.
                composer.updateRememberedValue(it);
            }
            SnapshotStateSet items = (SnapshotStateSet) it;
            FillElement fillMaxSize = androidx.compose.foundation.layout.SizeKt.FillWholeMaxWidth;
            // The column fills the maximum width, joins the nested scroll of
            // AccountUi.scrollConnection, and then applies window inset padding.
            Modifier columnModifier = WindowInsetsModifiers.insetsPadding(
                    androidx.compose.ui.input.nestedscroll.NestedScrollModifierKt.nestedScroll(fillMaxSize, AccountUi.scrollConnection, null));
            MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.Top, Alignments.Start, composer, 0);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, columnModifier);
            UiNode.companion.getClass();
            Function0 factory = UiNodeCompanion.constructor;
            // This is the node pattern repeated in every function here. A new layout node is
            // created while inserting, otherwise the existing one is reused. Then the measure
            // policy, the composition locals, the key hash (only when inserting or when it differs
            // from the remembered one) and the materialized modifier are applied. The node is
            // closed by endNode.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, UiNodeCompanion.setMeasurePolicy, columnPolicy);
            Updater.set(composer, UiNodeCompanion.setLocalMap, localMap);
            Function2 setKeyHash = UiNodeCompanion.setKeyHash;
            if (composer.getInserting() || !Checks.areEqual(composer.rememberedValue(), hashCode)) {
                Updater.setKeyHash(hashCode, composer, hashCode, setKeyHash);
            }
            Updater.set(composer, UiNodeCompanion.setModifier, materialized);

            String s = StringResources.get(R.string.account_list_header_manually, composer);
            // `i >> 6 & 112` moves onClick's bits from 1024/2048 down into the 16/32 slot that
            // Header reads. For example, 2048 becomes 32 (changed).
            AccountUi.Header(i >> 6 & 112, composer, onClick, s);
            // The list content lambda is rebuilt when users, the item set, limit or the Toast
            // changes. Otherwise the remembered ToastHandler is passed again, so LazyColumn sees a
            // stable instance.
            boolean f3 = composer.changedInstance(users) | composer.changed(items) | limitBits == 32 | composer.changedInstance(toast);
            Object content = composer.rememberedValue();
            if (f3 || content == empty) {
                ToastHandler handler = new ToastHandler(users, items, limit, toast, 0);
                composer.updateRememberedValue(handler);
                content = handler;
            }
            LazyListKt.LazyColumn(6, 510, null, null, null, composer, null, (OneArgFunction) content, null, fillMaxSize, null, false);

            String switchLabel = StringResources.get(R.string.account_list_switch_account, composer);
            // The switch button is enabled only when the remembered set holds at least one entry.
            boolean isNotEmpty = !items.isEmpty();
            // `(i & 896) == 256` is true only when onSelect's bits report a change. Together with
            // a new users list or item set, this rebuilds the click handler.
            boolean f5 = composer.changedInstance(users) | (i & 896) == 256 | composer.changed(items);
            Object clickHandler = composer.rememberedValue();
            if (f5 || clickHandler == empty) {
                clickHandler = new ItemClickHandler(users, onSelect, items, 1);
                composer.updateRememberedValue(clickHandler);
            }
            AccountUi.ActionButton(switchLabel, false, isNotEmpty, (Function0) clickHandler,
                    androidx.compose.foundation.layout.PaddingKt.padding(RootModifier.INSTANCE, 24.0f), composer, 24624, 0);
            // This closes the column node opened by startReusableNode above. The header, list and
            // button are its children.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing in the body read observable state. Otherwise
        // the scope stores a lambda that recomposes ElementsList with the original arguments. The
        // last argument 1 distinguishes it from ElementsSheet's use of the same class with 0.
        ScopeUpdateScope r = composer.endRestartGroup();
        if (r != null) {
            r.updateScope(new ElementsListUpdate(users, limit, onSelect, onClick, changed, 1));
        }
    }

    public static final void UserItem(AuthedUsersV1.User authedUser, boolean selected, Function0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(915253041);
        // The layout is the same as in ElementsList, with three arguments: authedUser 4/2,
        // selected 32/16, onClick 256/128.
        int i = changed | (composer.changedInstance(authedUser) ? 4 : 2) | (composer.changed(selected) ? 32 : 16)
                | (composer.changedInstance(onClick) ? 256 : 128);
        // The mask 147 covers the three unchanged bits and bit 0. A value of 146 means nothing
        // changed, so the row is skipped.
        if (composer.shouldExecute((i & 147) != 146, i & 1)) {
            // The row is full width and 80 tall, clickable through onClick, with paddings of 24
            // and 12 on its sides. Its children are centred vertically by the row policy.
            Modifier rowModifier = androidx.compose.foundation.layout.PaddingKt.paddingDefault(androidx.compose.foundation.FoundationModifiers.clickableDefault(
                    androidx.compose.foundation.layout.SizeKt.height(androidx.compose.foundation.layout.SizeKt.FillWholeMaxWidth, 80.0f), false, null, onClick, 15),
                    24.0f, 0.0f, 12.0f, 0.0f, 10);
            Alignments centerVertically = Alignments.CenterVertically;
            MeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.Start, centerVertically, composer, 48);
            int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
            UiNode.companion.getClass();
            Function0 factory = UiNodeCompanion.constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = UiNodeCompanion.setMeasurePolicy;
            Updater.set(composer, setMeasurePolicy, rowPolicy);
            Function2 setLocalMap = UiNodeCompanion.setLocalMap;
            Updater.set(composer, setLocalMap, rowLocals);
            Function2 setKeyHash = UiNodeCompanion.setKeyHash;
            if (composer.getInserting() || !Checks.areEqual(composer.rememberedValue(), rowHash)) {
                Updater.setKeyHash(rowHash, composer, rowHash, setKeyHash);
            }
            Function2 setModifier = UiNodeCompanion.setModifier;
            Updater.set(composer, setModifier, rowMaterialized);

            String avatarUrl = authedUser.avatarUrl;
            String nickname = authedUser.nickname;
            String title = "";
            // The avatar gets an empty string instead of a null nickname, so it always receives a
            // non-null name.
            AvatarKt.Avatar(avatarUrl, nickname == null ? "" : nickname, null, 0.0f, composer, 0, 12);
            RootModifier root = RootModifier.INSTANCE;
            Spacers.spacer(composer, androidx.compose.foundation.layout.SizeKt.width(root, 12.0f));
            // The weight of 1 makes the text column take all the row width left after the avatar,
            // the spacers and the indicator.
            LayoutWeightElement layoutWeightElement = new LayoutWeightElement(1.0f, true);
            // The column stacks the title and subtitle with 2 between them, aligned to the start.
            MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(new SpacedArrangement(2.0f, new AlignmentFunction(3)),
                    Alignments.Start, composer, 6);
            int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ModifierMaterializer.materialize(composer, layoutWeightElement);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setMeasurePolicy, columnPolicy);
            Updater.set(composer, setLocalMap, columnLocals);
            if (composer.getInserting() || !Checks.areEqual(composer.rememberedValue(), columnHash)) {
                Updater.setKeyHash(columnHash, composer, columnHash, setKeyHash);
            }
            Updater.set(composer, setModifier, columnMaterialized);

            // show the nickname, or the user id when there is none
            String displayName = authedUser.nickname;
            if (displayName != null) {
                title = displayName;
            }
            // An empty nickname also falls back. A user with nickname "" and userid "42" is shown
            // as "42".
            if (title.length() == 0) {
                title = authedUser.userid;
            }
            title.getClass();
            long fontSize = TextUnits.sp(16);
            long lineHeight = TextUnits.sp(24);
            FontWeightValue weight = FontWeightValue.Normal;
            TextKt.Text(title, null, AppColors.primaryText(composer), fontSize, weight, null, 0L, null, lineHeight, 2, false, 1, 0, null,
                    composer, 1597440, 25008, 239530);

            String companyName;
            String subtitle;
            // The company name is used only for a company account whose name is non-null and
            // non-empty. A company account with an empty name still shows the personal-account
            // text.
            if (authedUser.isCompanyAccount && (companyName = authedUser.companyName) != null && companyName.length() != 0) {
                // This branch opens and closes an empty replace group so that both branches leave
                // a group with their own key in the slot table. Switching between them then
                // replaces the group instead of mismatching it.
                composer.startReplaceGroup(-597010697);
                composer.endReplaceGroup();
                subtitle = authedUser.companyName;
                subtitle.getClass();
            } else {
                composer.startReplaceGroup(-1327423764);
                subtitle = StringResources.get(R.string.account_list_manually_itemView_personal_account, composer);
                composer.endReplaceGroup();
            }

            long subtitleSize = TextUnits.sp(12);
            long subtitleLineHeight = TextUnits.sp(20);
            TextKt.Text(subtitle, null, AppColors.secondaryText(composer), subtitleSize, weight, null, 0L, null, subtitleLineHeight, 2, false,
                    1, 0, null, composer, 1597440, 25008, 239530);
            // This closes the text column. The outer endNode below closes the row.
            composer.endNode();

            Spacers.spacer(composer, androidx.compose.foundation.layout.SizeKt.width(root, 16.0f));
            // `i >> 3 & 14` moves selected's bits from 16/32 down to 2/4, the first-argument slot
            // of SelectionIndicator. For example, 32 becomes 4. The added 48 fills the modifier's
            // slot.
            SelectionIndicator(selected, androidx.compose.foundation.layout.PaddingKt.padding(root, 11.0f), composer, i >> 3 & 14 | 48);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope r4 = composer.endRestartGroup();
        if (r4 != null) {
            r4.updateScope(new UserItemUpdate(authedUser, selected, onClick, changed, 1));
        }
    }

    public static final void SelectionIndicator(boolean selected, Modifier modifier, Composer composer, int changed) {
        Modifier background;
        int i;
        composer.startRestartGroup(-2127777667);
        // The composer is consulted only when the caller left an argument's bits at 0. If the
        // caller already stated whether `selected` (6) or `modifier` (48) changed, that answer is
        // kept.
        if ((changed & 6) == 0) {
            i = (composer.changed(selected) ? 4 : 2) | changed;
        } else {
            i = changed;
        }
        if ((changed & 48) == 0) {
            i |= composer.changed(modifier) ? 32 : 16;
        }
        // The mask 19 keeps both arguments' unchanged bits and bit 0, and 18 means neither
        // changed. In that case the box is skipped.
        if (composer.shouldExecute((i & 19) != 18, i & 1)) {
            RoundedShape shape = RoundedShapes.of(3.0f);
            Modifier sized = androidx.compose.foundation.layout.SizeKt.size(modifier, 22.0f);
            RootModifier root = RootModifier.INSTANCE;

            // The background is built on RootModifier rather than on `modifier` and is appended
            // after the 22-size modifier by `then`. The caller's padding therefore sits outside
            // the coloured box.
            if (selected) {
                composer.startReplaceGroup(798100842);
                background = androidx.compose.foundation.FoundationModifiers.background(root, AppColors.checkedBackground(composer), shape);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(798200631);
                CompositionLocal colorSchemeLocal = ColorSchemes.LOCAL;
                Modifier filled = androidx.compose.foundation.FoundationModifiers.background(root, ((AppColorScheme) composer.consume(colorSchemeLocal)).containerColor, shape);
                long borderColor;
                // An unselected box is filled with the scheme's container colour and outlined with
                // a 1.5 border. The border takes the scheme's outline colour in dark theme and a
                // fixed colour value otherwise.
                if ((Boolean) composer.consume(ThemeLocals.darkTheme)) {
                    composer.startReplaceGroup(1694536051);
                    borderColor = ((AppColorScheme) composer.consume(colorSchemeLocal)).outlineColor;
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1694536756);
                    composer.endReplaceGroup();
                    borderColor = ColorValue.of(4285887861L);
                }
                background = Borders.border(1.5f, borderColor, filled, shape);
                composer.endReplaceGroup();
            }
            Modifier boxModifier = sized.then(background);
            MeasurePolicy boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.Center, false);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, boxModifier);
            UiNode.companion.getClass();
            Function0 factory = UiNodeCompanion.constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, UiNodeCompanion.setMeasurePolicy, boxPolicy);
            Updater.set(composer, UiNodeCompanion.setLocalMap, localMap);
            Function2 setKeyHash = UiNodeCompanion.setKeyHash;
            if (composer.getInserting() || !Checks.areEqual(composer.rememberedValue(), hashCode)) {
                Updater.setKeyHash(hashCode, composer, hashCode, setKeyHash);
            }
            Updater.set(composer, UiNodeCompanion.setModifier, materialized);
            // Both branches open a replace group that the shared endReplaceGroup after the if
            // closes. Only the selected branch draws the 14-size check icon inside the box.
            if (selected) {
                composer.startReplaceGroup(-1034298882);
                IconKt.Icon(AppIcons.check(), null, androidx.compose.foundation.layout.SizeKt.size(root, 14.0f), AppColors.checkedIcon(composer),
                        composer, 432, 0);
            } else {
                composer.startReplaceGroup(-1042187297);
            }

            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RestartableContentLambda(selected, modifier, changed, 0));
        }
    }

    public static final void ElementsSheet(List users, int limit, OneArgFunction onSelect, Function0 onAdd, Composer composer, int changed) {
        // getClass on each argument throws a NullPointerException for null, so a missing list or
        // callback fails before any composition work starts.
        users.getClass();
        onSelect.getClass();
        onAdd.getClass();
        composer.startRestartGroup(1382918200);
        int i = changed | (composer.changedInstance(users) ? 4 : 2) | (composer.changed(limit) ? 32 : 16)
                | (composer.changedInstance(onSelect) ? 256 : 128) | (composer.changedInstance(onAdd) ? 2048 : 1024);
        // The change bits and skip mask are the same as in ElementsList: 1171 over four arguments,
        // skipped at 1170.
        if (composer.shouldExecute((i & 1171) != 1170, i & 1)) {
            BottomSheetState drawerState = BottomSheets.rememberSheetState(null, composer, 6, 2);
            long containerColor = ((AppColorScheme) composer.consume(ColorSchemes.LOCAL)).containerColor;
            // onAdd is passed as the sheet's first argument, and its bits are moved by `i >> 9 &
            // 14` from 1024/2048 to 2/4 (for example, 2048 becomes 4). The sheet's body is a
            // remembered composable lambda wrapping ElementsSheetContent with the same four
            // arguments.
            BottomSheets.ModalBottomSheet(onAdd, null, drawerState, 0.0f, false, RoundedShapes.top(12.0f, 12.0f), containerColor, 0L, 0L,
                    null, null, null,
                    ComposableLambdaKt.rememberComposableLambda(1471611674, true, new ElementsSheetContent(users, limit, onSelect, onAdd), composer, 54),
                    composer, i >> 9 & 14, 7066);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ElementsListUpdate(users, limit, onSelect, onAdd, changed, 0));
        }
    }

}
