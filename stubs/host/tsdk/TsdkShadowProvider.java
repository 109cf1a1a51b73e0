/*
 * Part of the stand-in for the terminal SDK's native library (see ShadowTsdkInterfaceService):
 * lets Robolectric reset the stand-in after each test, as it resets its own shadows. Registered
 * in META-INF/services; the shadow itself is named in robolectric.properties.
 */
package tsdk;

import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

public class TsdkShadowProvider implements ShadowProvider {
    @Override
    public void reset(ClassTracker classTracker) {
        ShadowTsdkInterfaceService.reset();
    }

    @Override
    public String[] getProvidedPackageNames() {
        return new String[0];
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        return Collections.emptyList();
    }
}
