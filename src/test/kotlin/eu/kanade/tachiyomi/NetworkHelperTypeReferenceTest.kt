package eu.kanade.tachiyomi

import eu.kanade.tachiyomi.network.NetworkHelper
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import uy.kohesive.injekt.Injekt

@RunWith(RobolectricTestRunner::class)
class NetworkHelperTypeReferenceTest {
    @Test
    fun registersAndGetsTheHelperThroughTheToken() {
        val helper = NetworkHelper(RuntimeEnvironment.getApplication())
        Injekt.addSingleton(NetworkHelperTypeReference(), helper)
        assertSame(helper, Injekt.getInstance<NetworkHelper>(NetworkHelperTypeReference().type))
        assertSame(NetworkHelper::class.java, NetworkHelperTypeReference().type)
    }
}
