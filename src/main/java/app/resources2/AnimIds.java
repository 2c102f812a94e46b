/*
 * Names animation resource ids as int fields. The fields are public, static and not final, so none
 * is a compile-time constant: none can be a switch case label, and any code may reassign one. The
 * ids grow down the list.
 */
package app.resources2;

public abstract class AnimIds {
   public static int anim_from_bottom = 2130771980;
   public static int dot_start_anim = 2130771997;
   public static int enter_from_bottom = 2130771998;
   public static int enter_from_left = 2130771999;
   public static int enter_from_right = 2130772000;
   public static int enter_from_top = 2130772001;
   public static int exit_to_bottom = 2130772002;
   public static int exit_to_left = 2130772003;
   public static int exit_to_right = 2130772004;
   public static int exit_to_top = 2130772005;
   public static int layout_animation_recycler_view = 2130772009;
   public static int layout_animation_recycler_view_grid = 2130772010;
}
