package com.huawei.gd.lib_esdk;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.ecterminalsdk.TsdkInterfaceService;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

import tsdk.ShadowTsdkInterfaceService;

/** The native stand-in, keeping each request's param under its description for the tests. */
@Implements(value = TsdkInterfaceService.class, isInAndroidSdk = false)
public class RecordingTsdkService extends ShadowTsdkInterfaceService {
    static final List<Object[]> REQUESTS = new ArrayList<>();

    @Implementation
    @Override
    protected String callCMD(String cmdJson) {
        JsonObject req = new JsonParser().parse(cmdJson).getAsJsonObject();
        synchronized (REQUESTS) {
            REQUESTS.add(new Object[] {req.get("description").getAsString(), req.getAsJsonObject("param")});
        }
        return super.callCMD(cmdJson);
    }

    /** The stand-in's reset (with the SDK's singletons, as in a new process), no request recorded. */
    public static void restart() {
        ShadowTsdkInterfaceService.reset();
        synchronized (REQUESTS) {
            REQUESTS.clear();
        }
    }

    /** The params of the requests of that description, in order. */
    static List<JsonObject> requests(String description) {
        List<JsonObject> params = new ArrayList<>();
        synchronized (REQUESTS) {
            for (Object[] request : REQUESTS) {
                if (request[0].equals(description)) {
                    params.add((JsonObject) request[1]);
                }
            }
        }
        return params;
    }
}
