/*
 * Declares constant integer resource ids for the fragment package as static fields.
 */
package androidx.fragment;

public final class R$id {

    public static final int fragment_container_view_tag = 2131362135;

    public static final int special_effects_controller_view_tag = 2131362480;

    public static final int visible_removing_fragment_view_tag = 2131362712;

    /**
     * Private constructor prevents creating instances of this constants holder.
     */
    private R$id() {}
}
