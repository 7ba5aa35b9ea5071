package q9;

/** Stands for kotlin.jvm.internal.Intrinsics under its second minified name (see app.collections.r_2). */
public class r_2 extends app.collections.r_2 {
}
