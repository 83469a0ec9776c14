// Stand-in for AndPermission's class com.yanzhenjie.permission.AndPermission, which no registry
// serves: checks runtime permissions, and requests the missing ones through a small headless
// fragment added to the Activity; the result goes to the callback object's @PermissionYes method
// (all granted, with the granted list) or @PermissionNo method (some denied, with the denied list)
// for the request code. Below Android 6.0 permissions are granted at install time.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AndPermission {
    private static final String FRAGMENT_TAG = "com.yanzhenjie.permission.request";

    public static Request with(Activity activity) {
        return new Request(activity);
    }

    public static boolean hasPermission(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        for (String permission : permissions) {
            if (context.checkPermission(permission, Process.myPid(), Process.myUid())
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static class Request {
        private final Activity activity;
        private int requestCode;
        private String[] permissions = new String[0];
        private Object callback;

        Request(Activity activity) {
            this.activity = activity;
        }

        public Request requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Request permission(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public Request callback(Object callback) {
            this.callback = callback;
            return this;
        }

        public void start() {
            if (hasPermission(activity, permissions)) {
                dispatch(callback, requestCode, new ArrayList<>(Arrays.asList(permissions)), new ArrayList<String>());
                return;
            }
            RequestFragment fragment = new RequestFragment();
            fragment.permissions = permissions;
            fragment.requestCode = requestCode;
            fragment.callback = callback;
            activity.getFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
        }
    }

    /** Calls the callback's @PermissionYes method when nothing is denied, else its @PermissionNo one. */
    static void dispatch(Object callback, int requestCode, List<String> granted, List<String> denied) {
        if (callback == null) {
            return;
        }
        boolean yes = denied.isEmpty();
        for (Class<?> type = callback.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                boolean match = yes
                        ? method.isAnnotationPresent(PermissionYes.class) && method.getAnnotation(PermissionYes.class).value() == requestCode
                        : method.isAnnotationPresent(PermissionNo.class) && method.getAnnotation(PermissionNo.class).value() == requestCode;
                if (match) {
                    try {
                        method.setAccessible(true);
                        method.invoke(callback, yes ? granted : denied);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException("permission callback not callable: " + method, e);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw new IllegalStateException("permission callback failed: " + method, cause);
                    }
                    return;
                }
            }
        }
    }

    /** Headless fragment that asks for the permissions and hands the answer to dispatch. */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        int requestCode;
        Object callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // Re-created by the system after the request's owner was gone: nothing to answer.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, requestCode);
        }

        @Override
        public void onRequestPermissionsResult(int code, String[] names, int[] results) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            if (names.length == 0) {
                // The request was interrupted before the user answered: nothing was granted.
                denied.addAll(Arrays.asList(permissions));
            }
            for (int i = 0; i < names.length; i++) {
                if (i < results.length && results[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(names[i]);
                } else {
                    denied.add(names[i]);
                }
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            dispatch(callback, requestCode, granted, denied);
        }
    }
}
