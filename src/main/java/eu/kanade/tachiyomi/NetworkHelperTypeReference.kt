package eu.kanade.tachiyomi

import eu.kanade.tachiyomi.network.NetworkHelper
import uy.kohesive.injekt.api.FullTypeReference

// Type token used to resolve NetworkHelper through Injekt
class NetworkHelperTypeReference() : FullTypeReference<NetworkHelper>() {
    /**
     * The Int argument is ignored; this only delegates to the no-arg constructor.
     */
    constructor(unused: Int) : this()
}
