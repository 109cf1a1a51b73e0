package com.huawei.videoengine;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.display.DisplayManagerGlobal;
import android.hardware.display.IVirtualDisplayCallback;
import android.hardware.display.VirtualDisplay;
import android.media.projection.IMediaProjection;
import android.media.projection.IMediaProjectionCallback;
import android.os.Binder;
import android.os.Bundle;
import android.view.Display;
import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSurface;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the device's screen and its screen-capture service (a Robolectric shadow of
 * VirtualDisplay). Robolectric makes virtual displays but draws nothing into them: this keeps the
 * live ones, and drawScreen() posts a frame to each one's surface the way the compositor does
 * (the SurfaceTexture's frame-available event). projectionGrant() gives what the system's
 * screen-capture consent returns: an Intent holding a projection token whose stop() reports
 * onStop back, as the service does.
 */
@Implements(VirtualDisplay.class)
public class ShadowVirtualDisplay {
    private static final List<VirtualDisplay> LIVE = new CopyOnWriteArrayList<>();

    @RealObject
    private VirtualDisplay realDisplay;

    @Implementation
    protected void __constructor__(DisplayManagerGlobal global, Display display,
                                   IVirtualDisplayCallback token, Surface surface) {
        Shadow.invokeConstructor(VirtualDisplay.class, realDisplay,
                ClassParameter.from(DisplayManagerGlobal.class, global),
                ClassParameter.from(Display.class, display),
                ClassParameter.from(IVirtualDisplayCallback.class, token),
                ClassParameter.from(Surface.class, surface));
        LIVE.add(realDisplay);
    }

    @Implementation
    protected void release() {
        LIVE.remove(realDisplay);
        reflector(VirtualDisplayReflector.class, realDisplay).release();
    }

    /**
     * Posts one frame to every live virtual display whose surface is still valid; returns how
     * many got one.
     */
    public static int drawScreen() {
        int drawn = 0;
        for (VirtualDisplay display : LIVE) {
            Surface surface = display.getSurface();
            if (surface == null || !surface.isValid()) {
                continue;
            }
            SurfaceTexture texture = ((ShadowSurface) Shadow.extract(surface)).getSurfaceTexture();
            if (texture != null) {
                ReflectionHelpers.callStaticMethod(SurfaceTexture.class, "postEventFromNative",
                        ClassParameter.from(WeakReference.class, new WeakReference<>(texture)));
                drawn++;
            }
        }
        return drawn;
    }

    /**
     * The result data of an accepted screen-capture request (result code Activity.RESULT_OK).
     */
    public static Intent projectionGrant() {
        final Binder token = new Binder();
        final IMediaProjectionCallback[] started = new IMediaProjectionCallback[1];
        IMediaProjection projection = (IMediaProjection) Proxy.newProxyInstance(
                IMediaProjection.class.getClassLoader(), new Class<?>[]{IMediaProjection.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "asBinder":
                            return token;
                        case "start":
                            started[0] = (IMediaProjectionCallback) args[0];
                            return null;
                        case "stop":
                            if (started[0] != null) {
                                started[0].onStop();
                            }
                            return null;
                        default:
                            Class<?> type = method.getReturnType();
                            return type == boolean.class ? Boolean.TRUE
                                    : type == int.class ? 0 : type == long.class ? 0L : null;
                    }
                });
        token.attachInterface(projection, IMediaProjection.class.getName());
        Bundle extras = new Bundle();
        extras.putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", token);
        return new Intent().putExtras(extras);
    }

    @ForType(VirtualDisplay.class)
    interface VirtualDisplayReflector {
        @Direct
        void release();
    }
}
