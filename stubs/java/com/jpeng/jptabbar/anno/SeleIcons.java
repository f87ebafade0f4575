// Stand-in for the JPTabBar library's annotation of the same name (com.jpeng:JPTabBar, not served
// by any registry here). Marks the field of the activity that holds the icons of the selected tabs: an int[] of drawable or mipmap ids.
package com.jpeng.jptabbar.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SeleIcons {
}
