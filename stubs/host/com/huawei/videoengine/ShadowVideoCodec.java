package com.huawei.videoengine;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaCodec;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the parts of the device's hardware video codec that Robolectric's ShadowMediaCodec
 * leaves out (a Robolectric shadow extending it): an input surface for GL input, and the
 * parameters that setParameters hands a running codec, kept by key.
 */
@Implements(MediaCodec.class)
public class ShadowVideoCodec extends ShadowMediaCodec {
    private static final Map<String, Object> PARAMETERS = new ConcurrentHashMap<>();

    @Implementation
    protected Surface createInputSurface() {
        return new Surface(new SurfaceTexture(0));
    }

    @Implementation
    protected void setParameters(String[] keys, Object[] values) {
        for (int i = 0; i < keys.length; i++) {
            PARAMETERS.put(keys[i], values[i]);
        }
    }

    /**
     * The last value given for each key, by any codec.
     */
    public static Map<String, Object> parameters() {
        return PARAMETERS;
    }
}
