// Stand-in for the image loader's Size: ORIGINAL keeps the image's own size.
package coil.size

class Size private constructor() {
    companion object {
        val ORIGINAL = Size()
    }
}
