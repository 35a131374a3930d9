/*
 * ARouter interceptor that sorts navigations by route path. The camera route goes through a method
 * annotated with the CAMERA and WRITE_EXTERNAL_STORAGE permissions, the album route goes through
 * one annotated with WRITE_EXTERNAL_STORAGE only, and every other path continues unchanged. Both
 * annotated methods only call onContinue, so any permission request depends on how PermissionCheck
 * is processed.
 */
package com.tordatec.magiccamera.arouter_interceptor;

import android.Manifest;
import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

import permission.PermissionCheck;

/**
 * ARouter 拦截器，对 app_magiccamera 模块中的 activity 进行权限的过滤
 * 外部模块使用 路由跳转 app_magiccamera 模块 中的 activity 时候都走这里的拦截器
 */

@Interceptor(name = "AppMagiccamera", priority = 55)
public class AppMagiccamera_InterceptorImpl implements IInterceptor {
    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        String path = postcard.getPath();
        // Paths are matched exactly, so any other spelling passes through without a check.
        if (path.equals("/comcayermagiccameraactivity/CameraActivity")) {
            requirePermission_CameraActivity(postcard,callback);
        }else if(path.equals("/comcayermagicalbumactivity/AlbumActivity")){
            requirePermission_AlbumActivity(postcard,callback);
        }else{
            // Every branch must end in onContinue, because ARouter holds the navigation until the
            // interceptor continues or interrupts it.
            callback.onContinue(postcard);
        }
    }

    @PermissionCheck({Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE})
    private void requirePermission_CameraActivity(Postcard postcard, InterceptorCallback callback){
        callback.onContinue(postcard);
    }

    @PermissionCheck({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    private void requirePermission_AlbumActivity(Postcard postcard, InterceptorCallback callback){
        callback.onContinue(postcard);
    }

    /**
     * Intentionally empty, since the interceptor keeps no state to set up.
     */
    @Override
    public void init(Context context) {

    }
}
