/*
 * Registers a NetworkHelper singleton in an Injekt scope under a NetworkHelperTypeReference and
 * reads it back through that reference's type. assertSame checks identity, so the scope must
 * return the very instance it was given. A fresh reference's type must be exactly NetworkHelper's
 * class.
 */
package eu.kanade.tachiyomi

import eu.kanade.tachiyomi.network.NetworkHelper
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import uy.kohesive.injekt.api.InjektScope
import uy.kohesive.injekt.registry.default.DefaultRegistrar

@RunWith(RobolectricTestRunner::class)
class NetworkHelperTypeReferenceTest {
    @Test
    fun registersAndGetsTheHelperThroughTheToken() {
        val helper = NetworkHelper(RuntimeEnvironment.getApplication())
        val injekt = InjektScope(DefaultRegistrar())
        injekt.addSingleton(NetworkHelperTypeReference(), helper)
        assertSame(helper, injekt.getInstance<NetworkHelper>(NetworkHelperTypeReference().type))
        assertSame(NetworkHelper::class.java, NetworkHelperTypeReference().type)
    }
}
