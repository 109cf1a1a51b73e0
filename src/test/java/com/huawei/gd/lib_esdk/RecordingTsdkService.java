package com.huawei.gd.lib_esdk;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.ecterminalsdk.TsdkInterfaceService;
import com.huawei.ecterminalsdk.models.AdaptJsonInterface;
import com.huawei.ecterminalsdk.models.ldap.TsdkLdapFrontstageManager;
import com.huawei.ecterminalsdk.models.login.TsdkLoginManager;
import com.huawei.ecterminalsdk.models.maintain.TsdkMaintainManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Field;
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

    /**
     * The stand-in's reset, no request recorded, and, as in a new process, a new service for the
     * SDK's JSON adapter (one made in another test has another shadow) and new managers using it.
     */
    public static void restart() throws ReflectiveOperationException {
        ShadowTsdkInterfaceService.reset();
        Object[][] singletons = {{AdaptJsonInterface.class, "ins"}, {TsdkLoginManager.class, "object"},
                {TsdkMaintainManager.class, "object"}, {TsdkLdapFrontstageManager.class, "object"}};
        for (Object[] singleton : singletons) {
            Field field = ((Class<?>) singleton[0]).getDeclaredField((String) singleton[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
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
