package unnamed;

import androidx.compose.runtime.Composer;

import cn.norvavio.ainote.core.offline.SubprojectTab;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/** Card bodies listing options, by kind. 19: one row per sub-project tab, titled with its title; a click selects it. */
public final class OptionListContent implements Function3 {
    public final int kind;
    public final List options;
    public final Function1 onSelect;

    public OptionListContent(int kind, List options, Function1 onSelect) {
        this.kind = kind;
        this.options = options;
        this.onSelect = onSelect;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        for (Object option : options) {
            SettingRows.titledRow(((SubprojectTab) option).getTitle(), null, false, () -> onSelect.invoke(option), c);
        }
        return Unit.INSTANCE;
    }
}
