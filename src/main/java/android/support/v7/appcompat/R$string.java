/*
 * Holds int identifiers for named strings as static final fields. Five are blank finals filled in
 * by the static initializer, and the rest are compile-time constants inlined into the code that
 * reads them.
 */
package android.support.v7.appcompat;

public final class R$string
{
    /**
     * Most values rise by one from 2131165184 to 2131165196, while the two format strings,
     * abc_search_hint and the collapse description sit apart at 2131165316 to 2131165319.
     */
    public static final int abc_action_bar_home_description = 2131165184;
    public static final int abc_action_bar_home_description_format = 2131165316;
    public static final int abc_action_bar_home_subtitle_description_format = 2131165317;
    public static final int abc_action_bar_up_description;
    public static final int abc_action_menu_overflow_description = 2131165186;
    public static final int abc_action_mode_done = 2131165187;
    public static final int abc_activity_chooser_view_see_all;
    public static final int abc_activitychooserview_choose_application;
    public static final int abc_search_hint = 2131165318;
    public static final int abc_searchview_description_clear = 2131165190;
    public static final int abc_searchview_description_query = 2131165191;
    public static final int abc_searchview_description_search = 2131165192;
    public static final int abc_searchview_description_submit = 2131165193;
    public static final int abc_searchview_description_voice = 2131165194;
    public static final int abc_shareactionprovider_share_with;
    public static final int abc_shareactionprovider_share_with_application;
    public static final int abc_toolbar_collapse_description = 2131165319;
    
    static {
        abc_action_bar_up_description = 2131165185;
        abc_activity_chooser_view_see_all = 2131165188;
        abc_activitychooserview_choose_application = 2131165189;
        abc_shareactionprovider_share_with_application = 2131165196;
        abc_shareactionprovider_share_with = 2131165195;
    }
}
