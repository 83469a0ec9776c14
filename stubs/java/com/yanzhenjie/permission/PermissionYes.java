// Stand-in for AndPermission's annotation com.yanzhenjie.permission.PermissionYes, which no
// registry serves: marks the callback method (taking the List<String> of granted permissions) that
// the stand-in AndPermission calls when every permission of that request code is granted.
package com.yanzhenjie.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionYes {
    int value();
}
