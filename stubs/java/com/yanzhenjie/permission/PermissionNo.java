// Stand-in for AndPermission's annotation com.yanzhenjie.permission.PermissionNo, which no
// registry serves: marks the callback method (taking the List<String> of denied permissions) that
// the stand-in AndPermission calls when any permission of that request code is denied.
package com.yanzhenjie.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionNo {
    int value();
}
