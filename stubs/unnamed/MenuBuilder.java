// Stands in for appcompat's MenuBuilder: a menu holding plain items in order.
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import java.util.ArrayList;

public class MenuBuilder implements Menu {
    public final ArrayList<MenuItem> items = new ArrayList<>();
    /** As Compose foundation's text context menu builder: the components added, then the filters on them. */
    public final GrowableList components = new GrowableList();
    public final GrowableList filters = new GrowableList();

    public void addFilter(kotlin.jvm.functions.Function1 filter) {
        filters.add(filter);
    }

    @Override
    public MenuItem add(CharSequence title) {
        return add(0, 0, 0, title);
    }

    @Override
    public MenuItem add(int titleRes) {
        return add(0, 0, 0, null);
    }

    @Override
    public MenuItem add(int groupId, int itemId, int order, CharSequence title) {
        Item item = new Item(groupId, itemId, order);
        item.title = title;
        items.add(item);
        return item;
    }

    @Override
    public MenuItem add(int groupId, int itemId, int order, int titleRes) {
        return add(groupId, itemId, order, null);
    }

    @Override
    public SubMenu addSubMenu(CharSequence title) {
        return null;
    }

    @Override
    public SubMenu addSubMenu(int titleRes) {
        return null;
    }

    @Override
    public SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) {
        return null;
    }

    @Override
    public SubMenu addSubMenu(int groupId, int itemId, int order, int titleRes) {
        return null;
    }

    @Override
    public int addIntentOptions(int groupId, int itemId, int order, ComponentName caller, Intent[] specifics, Intent intent, int flags, MenuItem[] outSpecificItems) {
        return 0;
    }

    @Override
    public void removeItem(int id) {
        items.removeIf(i -> i.getItemId() == id);
    }

    @Override
    public void removeGroup(int groupId) {
        items.removeIf(i -> i.getGroupId() == groupId);
    }

    @Override
    public void clear() {
        items.clear();
    }

    @Override
    public void setGroupCheckable(int group, boolean checkable, boolean exclusive) {
        for (MenuItem i : items) {
            if (i.getGroupId() == group) {
                i.setCheckable(checkable);
            }
        }
    }

    @Override
    public void setGroupVisible(int group, boolean visible) {
        for (MenuItem i : items) {
            if (i.getGroupId() == group) {
                i.setVisible(visible);
            }
        }
    }

    @Override
    public void setGroupEnabled(int group, boolean enabled) {
        for (MenuItem i : items) {
            if (i.getGroupId() == group) {
                i.setEnabled(enabled);
            }
        }
    }

    @Override
    public boolean hasVisibleItems() {
        for (MenuItem i : items) {
            if (i.isVisible()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public MenuItem findItem(int id) {
        for (MenuItem i : items) {
            if (i.getItemId() == id) {
                return i;
            }
        }
        return null;
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public MenuItem getItem(int index) {
        return items.get(index);
    }

    @Override
    public void close() {
    }

    @Override
    public boolean performShortcut(int keyCode, KeyEvent event, int flags) {
        return false;
    }

    @Override
    public boolean isShortcutKey(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public boolean performIdentifierAction(int id, int flags) {
        MenuItem item = findItem(id);
        return item != null && item.isEnabled();
    }

    @Override
    public void setQwertyMode(boolean isQwerty) {
    }

    // A plain menu item: what is set on it is what it reports.
    public static class Item implements MenuItem {
        public final int groupId;
        public final int id;
        public final int order;
        public CharSequence title;
        public CharSequence titleCondensed;
        public Drawable icon;
        public Intent intent;
        public char numericShortcut;
        public char alphabeticShortcut;
        public boolean checkable;
        public boolean checked;
        public boolean visible = true;
        public boolean enabled = true;
        public MenuItem.OnMenuItemClickListener clickListener;
        public int showAsAction;
        public View actionView;
        public ActionProvider actionProvider;

        public Item(int groupId, int id, int order) {
            this.groupId = groupId;
            this.id = id;
            this.order = order;
        }

        @Override
        public int getItemId() {
            return id;
        }
        @Override
        public int getGroupId() {
            return groupId;
        }
        @Override
        public int getOrder() {
            return order;
        }
        @Override
        public android.view.MenuItem setTitle(java.lang.CharSequence a0) {
            title = a0; return this;
        }
        @Override
        public android.view.MenuItem setTitle(int a0) {
            return this;
        }
        @Override
        public java.lang.CharSequence getTitle() {
            return title;
        }
        @Override
        public android.view.MenuItem setTitleCondensed(java.lang.CharSequence a0) {
            titleCondensed = a0; return this;
        }
        @Override
        public java.lang.CharSequence getTitleCondensed() {
            return titleCondensed != null ? titleCondensed : title;
        }
        @Override
        public android.view.MenuItem setIcon(android.graphics.drawable.Drawable a0) {
            icon = a0; return this;
        }
        @Override
        public android.view.MenuItem setIcon(int a0) {
            return this;
        }
        @Override
        public android.graphics.drawable.Drawable getIcon() {
            return icon;
        }
        @Override
        public android.view.MenuItem setIntent(android.content.Intent a0) {
            intent = a0; return this;
        }
        @Override
        public android.content.Intent getIntent() {
            return intent;
        }
        @Override
        public android.view.MenuItem setShortcut(char a0, char a1) {
            numericShortcut = a0; alphabeticShortcut = a1; return this;
        }
        @Override
        public android.view.MenuItem setNumericShortcut(char a0) {
            numericShortcut = a0; return this;
        }
        @Override
        public char getNumericShortcut() {
            return numericShortcut;
        }
        @Override
        public android.view.MenuItem setAlphabeticShortcut(char a0) {
            alphabeticShortcut = a0; return this;
        }
        @Override
        public char getAlphabeticShortcut() {
            return alphabeticShortcut;
        }
        @Override
        public android.view.MenuItem setCheckable(boolean a0) {
            checkable = a0; return this;
        }
        @Override
        public boolean isCheckable() {
            return checkable;
        }
        @Override
        public android.view.MenuItem setChecked(boolean a0) {
            checked = a0; return this;
        }
        @Override
        public boolean isChecked() {
            return checked;
        }
        @Override
        public android.view.MenuItem setVisible(boolean a0) {
            visible = a0; return this;
        }
        @Override
        public boolean isVisible() {
            return visible;
        }
        @Override
        public android.view.MenuItem setEnabled(boolean a0) {
            enabled = a0; return this;
        }
        @Override
        public boolean isEnabled() {
            return enabled;
        }
        @Override
        public boolean hasSubMenu() {
            return false;
        }
        @Override
        public android.view.SubMenu getSubMenu() {
            return null;
        }
        @Override
        public android.view.MenuItem setOnMenuItemClickListener(android.view.MenuItem.OnMenuItemClickListener a0) {
            clickListener = a0; return this;
        }
        @Override
        public android.view.ContextMenu.ContextMenuInfo getMenuInfo() {
            return null;
        }
        @Override
        public void setShowAsAction(int a0) {
            showAsAction = a0;
        }
        @Override
        public android.view.MenuItem setShowAsActionFlags(int a0) {
            showAsAction = a0; return this;
        }
        @Override
        public android.view.MenuItem setActionView(android.view.View a0) {
            actionView = a0; return this;
        }
        @Override
        public android.view.MenuItem setActionView(int a0) {
            return this;
        }
        @Override
        public android.view.View getActionView() {
            return actionView;
        }
        @Override
        public android.view.MenuItem setActionProvider(android.view.ActionProvider a0) {
            actionProvider = a0; return this;
        }
        @Override
        public android.view.ActionProvider getActionProvider() {
            return actionProvider;
        }
        @Override
        public boolean expandActionView() {
            return false;
        }
        @Override
        public boolean collapseActionView() {
            return false;
        }
        @Override
        public boolean isActionViewExpanded() {
            return false;
        }
        @Override
        public android.view.MenuItem setOnActionExpandListener(android.view.MenuItem.OnActionExpandListener a0) {
            return this;
        }
    }
}
