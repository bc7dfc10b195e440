/*
 * Holds int identifiers for named layouts as static final fields that other code reads by name.
 * Fields given a value at their declaration are compile-time constants, which the Java compiler
 * copies into the classes that use them. The blank finals get their values only in the static
 * initializer, so reading one of those goes through the field and first runs class initialization.
 */
package android.support.v7.appcompat;

/**
 * Final and made only of fields, so it serves purely as a holder. The abc_ values rise by one from
 * 2130903040 to 2130903064, and the select_dialog and spinner entries sit after a gap, at
 * 2130903075 to 2130903079.
 */
public final class R$layout
{
    /**
     * Blank final: Java requires exactly one assignment before the static initializer finishes,
     * and the block below supplies it.
     */
    public static final int abc_action_bar_title_item;
    public static final int abc_action_bar_up_container = 2130903041;
    public static final int abc_action_bar_view_list_nav_layout = 2130903042;
    public static final int abc_action_menu_item_layout;
    public static final int abc_action_menu_layout;
    public static final int abc_action_mode_bar = 2130903045;
    public static final int abc_action_mode_close_item_material;
    public static final int abc_activity_chooser_view;
    public static final int abc_activity_chooser_view_list_item;
    public static final int abc_alert_dialog_material = 2130903049;
    public static final int abc_dialog_title_material;
    public static final int abc_expanded_menu_layout;
    public static final int abc_list_menu_item_checkbox;
    public static final int abc_list_menu_item_icon;
    public static final int abc_list_menu_item_layout;
    public static final int abc_list_menu_item_radio;
    public static final int abc_popup_menu_item_layout;
    public static final int abc_screen_content_include = 2130903057;
    public static final int abc_screen_simple;
    public static final int abc_screen_simple_overlay_action_mode;
    public static final int abc_screen_toolbar;
    public static final int abc_search_dropdown_item_icons_2line;
    public static final int abc_search_view;
    public static final int abc_select_dialog_material = 2130903063;
    public static final int abc_simple_dropdown_hint = 2130903064;
    public static final int select_dialog_item_material = 2130903075;
    public static final int select_dialog_multichoice_material = 2130903076;
    public static final int select_dialog_singlechoice_material = 2130903077;
    public static final int support_simple_spinner_dropdown_item = 2130903079;
    
    static {
        abc_action_mode_close_item_material = 2130903046;
        abc_activity_chooser_view = 2130903047;
        abc_activity_chooser_view_list_item = 2130903048;
        abc_action_bar_title_item = 2130903040;
        abc_action_menu_item_layout = 2130903043;
        abc_action_menu_layout = 2130903044;
        abc_screen_simple = 2130903058;
        abc_screen_simple_overlay_action_mode = 2130903059;
        abc_screen_toolbar = 2130903060;
        abc_dialog_title_material = 2130903050;
        abc_expanded_menu_layout = 2130903051;
        abc_list_menu_item_checkbox = 2130903052;
        abc_list_menu_item_icon = 2130903053;
        abc_list_menu_item_layout = 2130903054;
        abc_list_menu_item_radio = 2130903055;
        abc_popup_menu_item_layout = 2130903056;
        abc_search_dropdown_item_icons_2line = 2130903061;
        abc_search_view = 2130903062;
    }
}
