/*
 * Runs as around advice on each method annotated with PermissionCheck and checks the named
 * permissions against the Postcard's Context before letting the call continue.
 */
package permission;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.Postcard;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

/**
 * Acts on @PermissionCheck: the method runs only when its route's Context holds every permission
 * the annotation names; otherwise it is skipped, and the route goes no further.
 */
@Aspect
public class PermissionAspect {

    /**
     * args(postcard, ..) binds the first argument, so an annotated method whose first parameter is
     * not a Postcard does not match and is never checked.
     */
    @Around("execution(@permission.PermissionCheck * *(..)) && @annotation(check) && args(postcard, ..)")
    public Object checkPermissions(ProceedingJoinPoint joinPoint, PermissionCheck check, Postcard postcard)
            throws Throwable {
        for (String permission : check.value()) {
            if (ContextCompat.checkSelfPermission(postcard.getContext(), permission)
                    != PackageManager.PERMISSION_GRANTED) {
                // Stops at the first missing permission, so the method body never runs and its
                // caller gets null; an empty value array skips the loop and always proceeds.
                return null;
            }
        }
        return joinPoint.proceed();
    }
}
