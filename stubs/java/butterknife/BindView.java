// Stand-in for ButterKnife 8's @BindView, which ButterKnife 7 lacks: inert, the hand-written $$ViewBinder classes bind.
package butterknife;

import java.lang.annotation.Retention;
import java.lang.annotation.Target;

import static java.lang.annotation.ElementType.FIELD;
import static java.lang.annotation.RetentionPolicy.CLASS;

@Retention(CLASS)
@Target(FIELD)
public @interface BindView {
    int value();
}
