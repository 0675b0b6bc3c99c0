// Stand-in for Material 3's pinned top app bar scroll behaviour (private in the library).
package androidx.compose.material3

class PinnedScrollBehavior
