/*
 * Holds a theme color as three fields: an ARGB value, a color resource id and a drawable resource
 * id, where -1 in a resource field marks it unused. createDefault and reset put all three fields
 * into the default state. setColor and setTransparent set the ARGB value and clear both resource
 * ids, and update copies another spec's fields. Equality compares all three fields.
 */
package unnamed;

import android.graphics.Color;
import android.os.Build;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import java.util.Objects;

public class ThemeColorSpec {

    @ColorInt
    public int color;

    @ColorRes
    public int colorRes;

    @DrawableRes
    public int drawableRes;

    /**
     * 创建默认的主题颜色标准
     */
    public static ThemeColorSpec createDefault(){
        ThemeColorSpec themeColorSpec = new ThemeColorSpec();
        themeColorSpec.reset();
        return themeColorSpec;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // A null argument fails this instanceof test, so equals(null) returns false before any
        // cast.
        if(!(obj instanceof ThemeColorSpec))
            return false;
        if(this == obj)
            return true;
        ThemeColorSpec other = (ThemeColorSpec) obj;
        return this.color == other.color && this.colorRes == other.colorRes && this.drawableRes == other.drawableRes;
    }

    @Override
    public int hashCode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            return Objects.hash(color, colorRes, drawableRes);
        else
            return super.hashCode();
    }

    /**
     * 重置成默认指
     */
    public void reset() {
        color = -16777217;
        colorRes = -1;
        drawableRes = -1;
    }

    /**
     * 全透明
     */
    public void setTransparent(){
        color = Color.TRANSPARENT;
        colorRes = -1;
        drawableRes = -1;
    }

    public void setColor(@ColorInt int color) {
        this.colorRes = -1;
        this.drawableRes = -1;
        this.color = color;
    }

    @ColorInt
    public int getColor() {
        return color;
    }

    @ColorRes
    public int getColorRes() {
        return colorRes;
    }

    @DrawableRes
    public int getDrawableRes() {
        return drawableRes;
    }

    /**
     * An equal spec is skipped. A null spec fails equals and then throws NullPointerException when
     * its fields are read.
     */
    public void update(ThemeColorSpec spec) {
        if(equals(spec))
            return;
        this.color = spec.color;
        this.colorRes = spec.colorRes;
        this.drawableRes = spec.drawableRes;
    }

}
